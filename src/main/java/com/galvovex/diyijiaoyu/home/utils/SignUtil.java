package com.galvovex.diyijiaoyu.home.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

/**
 * Signs the app's requests to the server.
 */
public class SignUtil {
    /** The MD5 of key followed by data, in lower-case hex. */
    public static String sign(String key, String data) throws GeneralSecurityException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest((key + data).getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
