/*
 * Screen that shows BindPhoneFragment, passing along any extras from the launching intent.
 * Swipe-to-go-back is turned off, and the status bar setup is overridden to do nothing.
 */
package com.cyvefen.rebate.activity;

import android.os.Bundle;

import com.cyvefen.rebate.base.BaseActivity;
import com.cyvefen.rebate.fragment.BindPhoneFragment;

public class BindPhoneActivity extends BaseActivity {


    @Override
    protected boolean isSupportSlideBack() {
        return false;
    }

    @Override
    protected void initStatusBarStyle() {
        //非沉浸式状态栏
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        openPage(BindPhoneFragment.class,getIntent().getExtras());
    }
}
