/*
 * Lists every page for XPage. The private constructor fills a single list of PageInfo entries,
 * each holding a page name, the fragment's class name as a string, and its opening animation.
 * getInstance builds that list on first use and returns the same instance afterwards. The class
 * names are plain strings, so the compiler does not notice when a fragment is moved or renamed.
 */
package com.xuexiang.xpage;

import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xpage.model.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's pages: every @Page class with its name (the @Page name, else the class's simple name)
 * and animation. XPage's annotation processor writes this class; it is kept here by hand, as the
 * ButterKnife bindings are.
 */
public class AppPageConfig {

    private static AppPageConfig sInstance;

    private final List<PageInfo> mPages = new ArrayList<>();

    private AppPageConfig() {
        // Each name must equal the class's @Page name: the web page is listed under its @Page name
        // with a slide animation, and each of the other nineteen under its simple class name with
        // none.
        mPages.add(new PageInfo("网页", "com.cyvefen.rebate.core.webview.XPageWebViewFragment", CoreAnim.slide));
        // A new page needs its own line here as well as its @Page annotation, with the same name
        // in both places.
        mPages.add(new PageInfo("AboutFragment", "com.cyvefen.rebate.fragment.AboutFragment", CoreAnim.none));
        mPages.add(new PageInfo("AcHotFragment", "com.cyvefen.rebate.fragment.AcHotFragment", CoreAnim.none));
        mPages.add(new PageInfo("BindAccountFragment", "com.cyvefen.rebate.fragment.BindAccountFragment", CoreAnim.none));
        mPages.add(new PageInfo("BindPhoneFragment", "com.cyvefen.rebate.fragment.BindPhoneFragment", CoreAnim.none));
        mPages.add(new PageInfo("FeedbackFragment", "com.cyvefen.rebate.fragment.FeedbackFragment", CoreAnim.none));
        mPages.add(new PageInfo("FindOrderFragment", "com.cyvefen.rebate.fragment.FindOrderFragment", CoreAnim.none));
        mPages.add(new PageInfo("GoldFragment", "com.cyvefen.rebate.fragment.GoldFragment", CoreAnim.none));
        mPages.add(new PageInfo("HomeFragment", "com.cyvefen.rebate.fragment.HomeFragment", CoreAnim.none));
        mPages.add(new PageInfo("LoginFragment", "com.cyvefen.rebate.fragment.LoginFragment", CoreAnim.none));
        mPages.add(new PageInfo("MessageFragment", "com.cyvefen.rebate.fragment.MessageFragment", CoreAnim.none));
        mPages.add(new PageInfo("MineFragment", "com.cyvefen.rebate.fragment.MineFragment", CoreAnim.none));
        mPages.add(new PageInfo("OrderDetailFragment", "com.cyvefen.rebate.fragment.OrderDetailFragment", CoreAnim.none));
        mPages.add(new PageInfo("OrderFragment", "com.cyvefen.rebate.fragment.OrderFragment", CoreAnim.none));
        mPages.add(new PageInfo("OrderListFragment", "com.cyvefen.rebate.fragment.OrderListFragment", CoreAnim.none));
        mPages.add(new PageInfo("PlatformGoodsFragment", "com.cyvefen.rebate.fragment.PlatformGoodsFragment", CoreAnim.none));
        mPages.add(new PageInfo("SearchFragment", "com.cyvefen.rebate.fragment.SearchFragment", CoreAnim.none));
        mPages.add(new PageInfo("SettingFragment", "com.cyvefen.rebate.fragment.SettingFragment", CoreAnim.none));
        mPages.add(new PageInfo("WithdrawalFragment", "com.cyvefen.rebate.fragment.WithdrawalFragment", CoreAnim.none));
        mPages.add(new PageInfo("WithdrawalListFragment", "com.cyvefen.rebate.fragment.WithdrawalListFragment", CoreAnim.none));
    }

    /**
     * Builds the list on the first call only; each later call returns that same object.
     */
    public static AppPageConfig getInstance() {
        if (sInstance == null) {
            sInstance = new AppPageConfig();
        }
        return sInstance;
    }

    /**
     * Returns the live list, not a copy, so a change made by one caller is seen by every later
     * caller.
     */
    public List<PageInfo> getPages() {
        return mPages;
    }
}
