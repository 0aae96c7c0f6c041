package com.xuexiang.xhttp2.subsciber.impl;

/**
 * Stand-in for XHttp2's IProgressLoader: a loading indicator that a request shows while it runs
 * (not the library's code).
 */
public interface IProgressLoader {

    /**
     * Whether the indicator is showing.
     */
    boolean isLoading();

    /**
     * Changes the message shown.
     */
    void updateMessage(String msg);

    /**
     * Shows the indicator.
     */
    void showLoading();

    /**
     * Hides the indicator.
     */
    void dismissLoading();
}
