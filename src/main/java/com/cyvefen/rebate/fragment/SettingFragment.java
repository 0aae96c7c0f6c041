/*
 * Shows the account settings screen. initViews fills the header from the static values in
 * UserConstant and uses TokenUtils and UserConstant.checkPhone to decide which controls appear.
 * onViewClicked sends taps on five views either to logout or to one of four activities.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.activity.AboutActivity;
import com.cyvefen.rebate.activity.BindAccountActivity;
import com.cyvefen.rebate.activity.BindPhoneActivity;
import com.cyvefen.rebate.activity.FeedbackActivity;
import com.cyvefen.rebate.base.BaseFragment;
import com.cyvefen.rebate.core.UserConstant;
import com.cyvefen.rebate.utils.TokenUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.StringUtils;

@Page(anim = CoreAnim.none)
public class SettingFragment extends BaseFragment {
    @BindView(R.id.logout)
    Button logout;
    @BindView(R.id.userImg)
    ImageView userImg;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.invitationCode)
    TextView invitationCode;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.bindPhone)
    LinearLayout bindPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("设置");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        return titleBar;
    }

    @Override
    protected void initViews() {
        // Logout is hidden when there is no token, since there is nothing to clear then.
        logout.setVisibility(TokenUtils.hasToken() ? View.VISIBLE : View.GONE);

        // An empty avatar string loads the bundled default_tx image instead of a URL, so a user
        // without an avatar still sees a placeholder.
        ImageLoader.get().loadImage(userImg, StringUtils.isEmpty(UserConstant.userAvatar) ? R.mipmap.default_tx : UserConstant.userAvatar);
        userName.setText(UserConstant.userName);
        invitationCode.setText(UserConstant.invitationCode);
        // The phone row and the bind-phone entry are mutually exclusive: when checkPhone is true
        // the number is shown and the bind entry hidden, and otherwise the reverse. The number is
        // written only when it will be visible.
        boolean checkPhone = UserConstant.checkPhone();
        if (checkPhone) {
            phone.setText(UserConstant.userPhone);
        }
        phone.setVisibility(checkPhone ? View.VISIBLE : View.GONE);
        bindPhone.setVisibility(checkPhone ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.logout, R.id.bindPhone, R.id.about, R.id.feedback, R.id.accounts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logout:
                // 清除登录凭证并返回
                TokenUtils.handleLogoutSuccess();
                // popToBack runs only after handleLogoutSuccess returns, so the page is left once
                // the credentials are cleared.
                popToBack();
                break;
            case R.id.bindPhone:
                ActivityUtils.startActivity(BindPhoneActivity.class);
                break;
            case R.id.about:
                ActivityUtils.startActivity(AboutActivity.class);
                break;
            case R.id.feedback:
                ActivityUtils.startActivity(FeedbackActivity.class);
                break;
            case R.id.accounts:
                ActivityUtils.startActivity(BindAccountActivity.class);
                break;
            // Taps reach this method only from the five ids listed in @OnClick, so the default
            // branch does nothing.
            default:
                break;
        }
    }

    /**
     * onResume adds nothing to the base class, so the user data shown stays as initViews set it
     * after returning from the bind-phone or account pages.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
