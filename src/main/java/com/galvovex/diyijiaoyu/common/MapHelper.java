package com.galvovex.diyijiaoyu.common;

import java.util.Map;

/**
 * Reads the values of a list row.
 */
public class MapHelper {
    /** The value under key as text; "" when there is none. */
    public static String getString(Map map, String key) {
        Object value = map.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
