/*
 * A single Gson instance with default settings serves every call; Gson instances can be shared
 * between threads.
 */
package com.belsalia.mall.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Shared Gson instance for passing beans as JSON strings between screens.
 */
public class GSONUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Returns null for null input and for text that is not JSON of that type (callers check for null).
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // Only syntax or type-mismatch failures are caught; other Gson exceptions still reach the
        // caller.
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
