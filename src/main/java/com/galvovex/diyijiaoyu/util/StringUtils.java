package com.galvovex.diyijiaoyu.util;

/**
 * String checks and conversions used across the app.
 */
public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    public static boolean isNumeric(String s) {
        return !isEmpty(s) && s.matches("-?\\d+(\\.\\d+)?");
    }

    /** Whether s is one or more digits and nothing else. */
    public static boolean isDigits(String s) {
        return !isEmpty(s) && s.matches("\\d+");
    }

    /** The value as an int, 0 when it is missing or not a number. */
    public static int toInt(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A title on one line: line breaks become spaces, ends trimmed. */
    public static String formatTitle(String title) {
        return title == null ? "" : title.replaceAll("[\\r\\n]+", " ").trim();
    }

    /** The value of name in a query string such as "a=1&b=2", or null. */
    public static String getParam(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.substring(query.indexOf('?') + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return null;
    }
}
