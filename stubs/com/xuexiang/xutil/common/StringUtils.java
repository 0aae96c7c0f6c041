package com.xuexiang.xutil.common;

/**
 * Stand-in for XUtil's StringUtils: only isEmpty (not the library's code).
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null or a zero-length string (blank text is not empty).
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
