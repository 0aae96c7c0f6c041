/*
 * WebView subclass in which every constructor routes the given context through getFixedContext
 * before handing it to the platform WebView. On API 21 and 22 the context is swapped for one built
 * from a fresh default Configuration. On any other version it passes through unchanged.
 */
package com.cyvefen.rebate.core.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * @description: 在 Android 5.0/5.1 上使用新的 Configuration 创建 WebView 的 Context
 */

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(getFixedContext(context), attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyle, defStyleRes);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyle, privateBrowsing);
    }

    public static Context getFixedContext(Context context) {
        // createConfigurationContext returns a new context based on the original but with the
        // supplied, all-default configuration applied.
        return isLollipopWebViewBug() ? context.createConfigurationContext(new Configuration()) : context;
    }

    public static boolean isLollipopWebViewBug() {
        // SDK_INT 21 or 22 gives true. 23 (M) and 19 both give false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
