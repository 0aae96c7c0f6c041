package com.cyvefen.rebate.presenters.view;

/**
 * Goods results: success(result, requestCode) with 1 list, 2 search, 3 seckill, 4 short link. Presenters call it from their request thread.
 */
public interface IGoodsView {
    void success(Object res, int requestCode);

    void failed(String msg);
}
