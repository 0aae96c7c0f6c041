package com.cyvefen.rebate.utils;

import android.content.Context;

import com.cyvefen.rebate.activity.MainActivity;
import com.cyvefen.rebate.base.BaseActivity;
import com.cyvefen.rebate.core.webview.XPageWebViewFragment;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xutil.app.ActivityUtils;

/**
 * App-wide page helpers.
 */
public class Utils {

    /**
     * Opens the URL in the app's web page, in a new screen hosted by BaseActivity (Back steps
     * through the page's history first).
     */
    public static void goWeb(Context context, String url) {
        new PageOption(XPageWebViewFragment.class)
                .setNewActivity(true)
                .setContainActivityClazz(BaseActivity.class)
                .putString(XPageWebViewFragment.KEY_URL, url)
                .open(context);
    }

    /**
     * Brings the main page back when it is no longer open.
     */
    public static void syncMainPageStatus() {
        if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            ActivityUtils.startActivity(MainActivity.class);
        }
    }
}
