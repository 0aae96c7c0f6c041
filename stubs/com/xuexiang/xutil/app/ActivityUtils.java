package com.xuexiang.xutil.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.xuexiang.xui.XUI;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XUtil's ActivityUtils: starts an activity from the application context kept by
 * XUI.init, and tells whether an activity of a class is open (not the library's code).
 */
public final class ActivityUtils {

    private static final List<Activity> sActivities = new ArrayList<>();

    private ActivityUtils() {
    }

    /**
     * Follows the application's activities from now on; XUI.init calls it, as the app never
     * initialises XUtil itself.
     */
    public static void track(Application application) {
        sActivities.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Whether an activity of this class is open and not finishing.
     */
    public static boolean isActivityExistsInStack(Class<? extends Activity> clazz) {
        for (Activity activity : sActivities) {
            if (activity.getClass() == clazz && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the activity in a new task (the context is the application, not an activity).
     */
    public static void startActivity(Class<? extends Activity> clazz) {
        Context context = XUI.getContext();
        Intent intent = new Intent(context, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
