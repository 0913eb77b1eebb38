package com.belsalia.mall.utils;

import com.google.gson.Gson;

/**
 * Shared Gson instance for passing beans as JSON strings between screens.
 */
public class GSONUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Returns null for null input; malformed JSON throws JsonSyntaxException.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
