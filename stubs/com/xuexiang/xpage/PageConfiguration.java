package com.xuexiang.xpage;

import android.content.Context;

import com.xuexiang.xpage.model.PageInfo;

import java.util.List;

/**
 * Stand-in for XPage's PageConfiguration: hands XPage the app's page list.
 */
public interface PageConfiguration {
    List<PageInfo> registerPages(Context context);
}
