package com.galvovex.diyijiaoyu.common;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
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

    /** The server's rows as the lists take them: each field as text, nested values as their JSON. */
    public static ArrayList<HashMap<String, String>> toRows(JsonArray list) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        for (JsonElement item : list) {
            HashMap<String, String> row = new HashMap<>();
            for (Map.Entry<String, JsonElement> field : item.getAsJsonObject().entrySet()) {
                row.put(field.getKey(), field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : field.getValue().toString());
            }
            rows.add(row);
        }
        return rows;
    }
}
