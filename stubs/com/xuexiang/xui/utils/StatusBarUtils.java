package com.xuexiang.xui.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Stand-in for XUI's StatusBarUtils: only the light status bar mode (not the library's code).
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Makes the status bar draw dark icons (for a light page); other system UI flags are kept.
     *
     * @return false when there is no activity, or the system is older than Android 6
     */
    @SuppressWarnings("deprecation")
    public static boolean setStatusBarLightMode(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
