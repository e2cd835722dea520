/*
 * Stand-in for the payment server's order check, which can't be had here: it says whether an order has been paid.
 * No payment reaches it, so every order is unpaid until setPaid marks one (as a test does).
 */
package billing;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BillingServer {
    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();

    public static boolean isPaid(String orderId) {
        return orderId != null && PAID.contains(orderId);
    }

    public static void setPaid(String orderId) {
        PAID.add(orderId);
    }
}
