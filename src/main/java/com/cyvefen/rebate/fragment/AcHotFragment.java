/*
 * Shows a full-screen page of promotion tiles. Each tapped tile opens one URL from Constant inside
 * the in-app XPageWebViewFragment, so the user stays in the app. Clicks arrive through the
 * ButterKnife binding class, which attaches one listener per tile id listed in OnClick.
 */
package com.cyvefen.rebate.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.base.BaseFragment;
import com.cyvefen.rebate.core.Constant;
import com.cyvefen.rebate.core.webview.XPageWebViewFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(anim = CoreAnim.none)
public class AcHotFragment extends BaseFragment {

    /**
     * Makes the status bar fully transparent so the layout draws beneath it, which suits a page
     * with no title bar.
     */
    @Override
    protected void initViews() {
        setStatusBarFullTransparent();
    }


    /**
     * Returning null means no TitleBar is created for this page.
     */
    @Override
    protected TitleBar initTitle() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ac_hot;
    }

    /**
     * Ids are matched by value, not by their order in this list. act1 to act4 go to the pdd
     * entries, act6 to act9 to taobao, act10 and act11 to meituan, and act12 to act14 to suning.
     */
    @OnClick({R.id.act1, R.id.act2, R.id.act3, R.id.act4, R.id.act6, R.id.act7,
            R.id.act8, R.id.act9, R.id.act10, R.id.act11, R.id.act12, R.id.act13, R.id.act14,
            R.id.act5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act1:
                XPageWebViewFragment.openUrl(this, Constant.pdd_act1);
                break;
            case R.id.act2:
                XPageWebViewFragment.openUrl(this, Constant.pdd_act2);
                break;
            case R.id.act3:
                XPageWebViewFragment.openUrl(this, Constant.pdd_act3);
                break;
            case R.id.act4:
                XPageWebViewFragment.openUrl(this, Constant.pdd_act4);
                break;
            case R.id.act6:
                XPageWebViewFragment.openUrl(this, Constant.taobao_act1);
                break;
            case R.id.act7:
                XPageWebViewFragment.openUrl(this, Constant.taobao_act2);
                break;
            case R.id.act8:
                XPageWebViewFragment.openUrl(this, Constant.taobao_act3);
                break;
            case R.id.act9:
                XPageWebViewFragment.openUrl(this, Constant.taobao_act4);
                break;
            case R.id.act10:
                XPageWebViewFragment.openUrl(this, Constant.meituan_icon);
                break;
            case R.id.act11:
                XPageWebViewFragment.openUrl(this, Constant.meituan_act2);
                break;
            case R.id.act12:
                XPageWebViewFragment.openUrl(this, Constant.suning_act1);
                break;
            case R.id.act13:
                XPageWebViewFragment.openUrl(this, Constant.suning_act2);
                break;
            case R.id.act14:
                XPageWebViewFragment.openUrl(this, Constant.suning_act3);
                break;
            case R.id.act5:
                break;
        }
    }

    /**
     * Opens the URL in whichever external app handles ACTION_VIEW. startActivity throws
     * ActivityNotFoundException if no app can, and Uri.parse does not validate the string.
     */
    public void systemApi(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
