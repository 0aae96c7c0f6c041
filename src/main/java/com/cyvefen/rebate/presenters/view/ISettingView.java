package com.cyvefen.rebate.presenters.view;

/**
 * Feedback results. Presenters call it from their request thread.
 */
public interface ISettingView {
    void success(Object obj);

    void failed(String msg);
}
