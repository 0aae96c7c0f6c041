package com.cyvefen.rebate.presenters.view;

/**
 * Order list results: success(null) when the user has no orders. Presenters call it from their request thread.
 */
public interface IOrderView {
    void success(Object obj);

    void failed(String msg);
}
