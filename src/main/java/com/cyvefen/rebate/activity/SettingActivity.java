/*
 * Screen that opens SettingFragment with the launching intent's extras, which may be null.
 * Swipe-to-go-back is off, and BaseActivity handles the status bar.
 */
package com.cyvefen.rebate.activity;

import android.os.Bundle;

import com.cyvefen.rebate.base.BaseActivity;
import com.cyvefen.rebate.fragment.SettingFragment;

public class SettingActivity extends BaseActivity {
    @Override
    protected boolean isSupportSlideBack() {
        return false;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(SettingFragment.class, getIntent().getExtras());
    }
}
