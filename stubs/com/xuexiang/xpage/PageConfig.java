package com.xuexiang.xpage;

import android.content.Context;

import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.model.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XPage's PageConfig: keeps the registered pages and the activity that hosts a page
 * opened in a new activity.
 */
public class PageConfig {
    private static final PageConfig sInstance = new PageConfig();

    private PageConfiguration mPageConfiguration;
    private Class<? extends XPageActivity> mContainActivityClazz = XPageActivity.class;
    private final List<PageInfo> mPages = new ArrayList<>();

    public static PageConfig getInstance() {
        return sInstance;
    }

    public PageConfig setPageConfiguration(PageConfiguration pageConfiguration) {
        mPageConfiguration = pageConfiguration;
        return this;
    }

    /**
     * The stand-in logs nothing; the tag is accepted for the callers' chain.
     */
    public PageConfig debug(String tag) {
        return this;
    }

    public PageConfig setContainActivityClazz(Class<? extends XPageActivity> clazz) {
        mContainActivityClazz = clazz;
        return this;
    }

    /**
     * The stand-in has no page watcher; the flag is accepted for the callers' chain.
     */
    public PageConfig enableWatcher(boolean enable) {
        return this;
    }

    public void init(Context context) {
        mPages.clear();
        mPages.addAll(mPageConfiguration.registerPages(context));
    }

    public Class<? extends XPageActivity> getContainActivityClazz() {
        return mContainActivityClazz;
    }

    /**
     * The page registered under this name, or null.
     */
    public PageInfo getPage(String name) {
        for (PageInfo page : mPages) {
            if (page.getName().equals(name)) {
                return page;
            }
        }
        return null;
    }
}
