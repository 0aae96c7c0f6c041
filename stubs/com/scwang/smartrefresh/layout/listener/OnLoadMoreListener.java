package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (not the library's code).
 */
public interface OnLoadMoreListener {

    /**
     * Called once when the content has been scrolled to its end.
     */
    void onLoadMore(RefreshLayout refreshLayout);
}
