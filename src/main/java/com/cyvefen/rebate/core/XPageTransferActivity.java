/*
 * Routing activity: once the router has injected pageName, it opens that page with all the intent
 * extras. If the name is empty or openPage returns null, it shows a not-found toast and finishes.
 */
package com.cyvefen.rebate.core;

import android.os.Bundle;

import com.cyvefen.rebate.base.BaseActivity;
import com.cyvefen.rebate.utils.ToastUtils;
import com.cyvefen.rebate.utils.Utils;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xutil.common.StringUtils;

public class XPageTransferActivity extends BaseActivity {

    @AutoWired
    String pageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before pageName is read, or the field stays null and the not-found branch is
        // taken.
        XRouter.getInstance().inject(this);
        if (!StringUtils.isEmpty(pageName)) {
            if (openPage(pageName, getIntent().getExtras()) == null) {
                ToastUtils.toast("页面未找到！");
                finish();
            }
        } else {
            ToastUtils.toast("页面未找到！");
            finish();
        }
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Runs after the base release so the main page's state is resynced once this page goes
        // away.
        Utils.syncMainPageStatus();
    }
}
