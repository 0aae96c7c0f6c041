package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not the library's code): what refresh and
 * load-more listeners are handed.
 */
public interface RefreshLayout {

    /**
     * @return the refresh layout itself
     */
    ViewGroup getLayout();

    /**
     * Ends the running pull-to-refresh.
     */
    void finishRefresh();

    /**
     * Ends the running load-more; false (a failed load) pauses load-more until
     * resetNoMoreData.
     */
    void finishLoadMore(boolean success);
}
