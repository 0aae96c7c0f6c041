package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (not the library's code).
 */
public interface OnRefreshListener {

    /**
     * Called once when a pull-to-refresh starts.
     */
    void onRefresh(RefreshLayout refreshLayout);
}
