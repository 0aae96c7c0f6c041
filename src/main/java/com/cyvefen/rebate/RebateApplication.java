/*
 * Process-wide Application that, in onCreate, stores itself in a static field and starts the
 * libraries the app relies on: XUI, MMKV storage, multidex, UserConstant, an activity lifecycle
 * handler and the XPage page registry. Static accessors then give that instance and its context to
 * code that has no Context of its own.
 */
package com.cyvefen.rebate;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.cyvefen.rebate.core.UserConstant;
import com.cyvefen.rebate.handler.MyLivecycleHandler;
import com.tencent.mmkv.MMKV;
import com.xuexiang.xpage.AppPageConfig;
import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xpage.PageConfiguration;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.model.PageInfo;
import com.xuexiang.xui.XUI;

import java.util.List;

public class RebateApplication extends Application {

    private static RebateApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else. Until this runs, getInstance returns null and getContext
        // throws a NullPointerException.
        mInstance = this;

        XUI.init(this);

        MMKV.initialize(this);

        MultiDex.install(this);

        UserConstant.init();
        registerActivityLifecycleCallbacks(new MyLivecycleHandler());

        // Pages come from AppPageConfig and are hosted in XPageActivity, with page logging under
        // the PageLog tag.
        PageConfig.getInstance().setPageConfiguration(new PageConfiguration() {
            @Override
            public List<PageInfo> registerPages(Context context) {
                return AppPageConfig.getInstance().getPages();
            }
        }).debug("PageLog").setContainActivityClazz(XPageActivity.class).enableWatcher(false).init(this);
    }

    public int appCount;

    public static boolean isFirstLocation = true;

    public static final String TAG = "RebateApplication";

    public static final String APP_FOLDER_NAME = "RebateApplication";

    public static RebateApplication getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return mInstance.getApplicationContext();
    }

    public static boolean isDebug() {
        return false;
    }


}
