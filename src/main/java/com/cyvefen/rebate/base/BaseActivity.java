package com.cyvefen.rebate.base;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.cyvefen.rebate.core.webview.FragmentKeyDown;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.utils.StatusBarUtils;

/**
 * Base of every activity: hosts the pages, styles the status bar, and lets the shown page take a
 * key first (FragmentKeyDown).
 */
public class BaseActivity extends XPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarStyle();
    }

    /**
     * Light status bar with dark icons; pages that keep the system style override this.
     */
    protected void initStatusBarStyle() {
        StatusBarUtils.setStatusBarLightMode(this);
    }

    /**
     * Whether the page may be closed by a swipe from the edge.
     */
    protected boolean isSupportSlideBack() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment page = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (page instanceof FragmentKeyDown && ((FragmentKeyDown) page).onFragmentKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
