package com.just.agentweb.core.client;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's MiddlewareWebChromeBase (not the library's code): a WebChromeClient
 * link of a middleware chain. The callbacks that the app overrides (onJsAlert,
 * onProgressChanged) go on to the next client when one is set, else to WebChromeClient's
 * default.
 */
public class MiddlewareWebChromeBase extends WebChromeClient {

    private WebChromeClient mDelegate;

    public MiddlewareWebChromeBase() {
    }

    public MiddlewareWebChromeBase(WebChromeClient delegate) {
        mDelegate = delegate;
    }

    /**
     * Sets the next client of the chain (null for none).
     */
    public void setDelegate(WebChromeClient delegate) {
        mDelegate = delegate;
    }

    /**
     * @return the next client of the chain, or null
     */
    public WebChromeClient getDelegate() {
        return mDelegate;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (mDelegate != null) {
            return mDelegate.onJsAlert(view, url, message, result);
        }
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mDelegate != null) {
            mDelegate.onProgressChanged(view, newProgress);
        } else {
            super.onProgressChanged(view, newProgress);
        }
    }
}
