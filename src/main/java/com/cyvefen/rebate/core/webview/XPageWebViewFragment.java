package com.cyvefen.rebate.core.webview;

import android.view.KeyEvent;
import android.webkit.WebViewClient;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.base.BaseActivity;
import com.cyvefen.rebate.base.BaseFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.core.PageOption;

/**
 * Shows a web address inside the app. Back first steps back through the page's own history.
 */
@Page(name = "网页")
public class XPageWebViewFragment extends BaseFragment implements FragmentKeyDown {

    public static final String KEY_URL = "key_url";

    private LollipopFixedWebView mWebView;

    /**
     * Opens the URL in a new screen, hosted by BaseActivity so that Back reaches onFragmentKeyDown.
     */
    public static void openUrl(BaseFragment fragment, String url) {
        fragment.openPage(new PageOption(XPageWebViewFragment.class).setNewActivity(true)
                .setContainActivityClazz(BaseActivity.class), KEY_URL, url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initViews() {
        mWebView = getRootView().findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new MiddlewareChromeClient());
        mWebView.loadUrl(getArguments().getString(KEY_URL));
    }

    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }
}
