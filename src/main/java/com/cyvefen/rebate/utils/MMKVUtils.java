package com.cyvefen.rebate.utils;

import com.tencent.mmkv.MMKV;

/**
 * Keeps values across restarts in MMKV's default store.
 */
public class MMKVUtils {

    /**
     * Stores an Integer, Double or String (a null String removes the key).
     */
    public static void put(String key, Object value) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (value instanceof Integer) {
            mmkv.encode(key, (Integer) value);
        } else if (value instanceof Double) {
            mmkv.encode(key, (Double) value);
        } else if (value == null) {
            mmkv.removeValueForKey(key);
        } else {
            mmkv.encode(key, value.toString());
        }
    }

    public static int getInt(String key, int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    public static double getDouble(String key, double defaultValue) {
        return MMKV.defaultMMKV().decodeDouble(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }
}
