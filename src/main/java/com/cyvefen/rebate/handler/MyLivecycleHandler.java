/*
 * Counts started activities to notice when the app comes back to the foreground. onActivityStarted
 * logs a foreground switch whenever the count is zero before it is raised. onActivityStopped
 * lowers the count and records the stop time, and the other callbacks do nothing.
 */
package com.cyvefen.rebate.handler;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * 监听app前后台切换的类
 */
public class MyLivecycleHandler implements Application.ActivityLifecycleCallbacks {
    //最近一次页面停止的时间
    private long time;
    // 用count记录已启动的页面数
    private int count = 0;
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Zero here means every earlier activity had stopped, for example on a cold start or on a
        // return from the background.
        if (count == 0) {
            //0说明后台之前没有已经活动的页面
            Log.v("MyLivecycleHandler", "》》》》》》》》》》》》》》》》》》》APP切换到前台");
        }
        count++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        count--;
        time = System.currentTimeMillis();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
