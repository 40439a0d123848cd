/*
 * Shares one Gson instance, which may be used from several threads, and parses a JSON object into
 * a string map.
 */
package com.norvano.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class GsonUtils {
    public static final Gson GSON = new Gson();

    // JSON 对象转为字符串表
    public static HashMap<String, String> createObj(String json) {
        return GSON.fromJson(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }
}
