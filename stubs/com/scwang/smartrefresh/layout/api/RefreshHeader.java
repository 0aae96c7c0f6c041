package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader (not the library's code): marks the header
 * view that a SmartRefreshLayout takes out of its children.
 */
public interface RefreshHeader {

    /**
     * @return the header as a view
     */
    View getView();
}
