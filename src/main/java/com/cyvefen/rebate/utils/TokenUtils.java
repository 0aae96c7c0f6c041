/*
 * Keeps the token through MMKVUtils under one key: login writes it, logout removes the key, and
 * hasToken treats a missing or empty value as signed out.
 */
package com.cyvefen.rebate.utils;

import com.xuexiang.xutil.common.StringUtils;

/**
 * The sign-in token that the backend gave, kept across restarts.
 */
public class TokenUtils {

    private static final String KEY_TOKEN = "user_token";

    public static String getToken() {
        return MMKVUtils.getString(KEY_TOKEN, "");
    }

    public static boolean hasToken() {
        return !StringUtils.isEmpty(getToken());
    }

    public static void handleLoginSuccess(String token) {
        MMKVUtils.put(KEY_TOKEN, token);
    }

    /**
     * Passing null makes MMKVUtils remove the key, so getToken falls back to its default.
     */
    public static void handleLogoutSuccess() {
        MMKVUtils.put(KEY_TOKEN, null);
    }
}
