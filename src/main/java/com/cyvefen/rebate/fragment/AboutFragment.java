/*
 * Shows the About page. It sets a coloured title bar, displays the app version, and hands the
 * privacy policy or user agreement URL to Utils.goWeb when that row is tapped.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.base.BaseFragment;
import com.cyvefen.rebate.core.Constant;
import com.cyvefen.rebate.utils.Utils;
import com.cyvefen.rebate.utils.VersionUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(anim = CoreAnim.none)
public class AboutFragment extends BaseFragment {

    @BindView(R.id.version)
    TextView tvVersion;

    /**
     * Reuses the base title bar and only changes its centre text and background colour.
     */
    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("关于我们");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }


    @Override
    protected void initViews() {
        // Concatenating with an empty string turns a null version name into the text "null"
        // instead of throwing.
        tvVersion.setText(""+VersionUtils.getVersionName(getContext()));
    }

    /**
     * SingleClick drops repeat taps within a short interval, on top of the debouncing listener
     * installed by the binding class.
     */
    @SingleClick
    @OnClick({R.id.privacy, R.id.user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.privacy:
                Utils.goWeb(getContext(), Constant.privacy_policy_url);
                break;
            case R.id.user:
                Utils.goWeb(getContext(), Constant.user_agreement_url);
                break;
            default:
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

}
