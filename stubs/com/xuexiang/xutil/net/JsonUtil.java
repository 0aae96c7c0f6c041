package com.xuexiang.xutil.net;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Stand-in for XUtil's JsonUtil: JSON through Gson (not the library's code).
 */
public final class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    /**
     * The object as JSON (null gives "null").
     */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Reads JSON as an object of this class; null for null input or JSON that does not parse.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            Log.w("JsonUtil", "cannot read " + clazz.getName() + " from JSON", e);
            return null;
        }
    }
}
