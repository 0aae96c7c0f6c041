package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xutil.app.ActivityUtils;

/**
 * Stand-in for XUI's XUI entry point: keeps the application context for the other stand-ins
 * (not the library's code).
 */
public final class XUI {

    private static Application sContext;

    private XUI() {
    }

    /**
     * Keeps the application, and starts XUtil's activity tracking (the app never initialises XUtil
     * itself); call it from Application.onCreate.
     */
    public static void init(Application context) {
        sContext = context;
        ActivityUtils.track(context);
    }

    /**
     * The application given to init.
     *
     * @throws IllegalStateException when init has not been called
     */
    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("XUI.init(Application) has not been called");
        }
        return sContext;
    }
}
