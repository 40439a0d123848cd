/*
 * Serializes a map to JSON text with the shared Gson instance.
 */
package com.norvano.utils;

import java.util.HashMap;

public class HashmapToJson {
    public static String toJson(HashMap<String, Object> map) {
        return GsonUtils.GSON.toJson(map);
    }
}
