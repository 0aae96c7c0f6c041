/*
 * Shows a login screen where sign-in starts through WeChat, but only after the agreement box is
 * ticked. The agreement and privacy links open web pages, and close pops the page. wechatLogin
 * stores shared state in DataLink and Constant, registers the app with the WeChat SDK and sends an
 * authorization request.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.base.BaseFragment;
import com.cyvefen.rebate.core.Constant;
import com.cyvefen.rebate.core.DataLink;
import com.cyvefen.rebate.utils.ToastUtils;
import com.cyvefen.rebate.utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

@Page(anim = CoreAnim.none)
public class LoginFragment extends BaseFragment {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.isAgree)
    SmoothCheckBox isAgree;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected void initViews() {
        setStatusBarFullTransparent();
        StatusBarUtils.setStatusBarLightMode(getActivity());
        // Unticked each time the views are set up, so the box must be ticked again before every
        // login attempt.
        isAgree.setChecked(false);
    }

    @OnClick({R.id.wechatLogin, R.id.agreement, R.id.privacy, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wechatLogin:
                // Without the tick, only an info toast is shown asking the user to read and accept
                // the terms below.
                if(isAgree.isChecked()) {
                    wechatLogin();
                } else {
                    ToastUtils.info("请先阅读并同意下方协议");
                }
                break;
            case R.id.agreement:
                Utils.goWeb(getContext(), Constant.user_agreement_url);
                break;
            case R.id.privacy:
                Utils.goWeb(getContext(), Constant.privacy_policy_url);
                break;
            case R.id.close:
                popToBack();
                break;
            default:
                break;
        }
    }

    public void wechatLogin() {
        // Both DataLink fields and Constant.wx_api are set before the install check, so they stay
        // set even when that check returns early.
        DataLink.loginSuccess = true;
        // The true argument asks the SDK to check the app signature. The same id is passed again
        // to registerApp.
        final IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), WECHAT_APP_ID, true);
        Constant.wx_api = api;
        api.registerApp(WECHAT_APP_ID);
        DataLink.loginFragment = this;
        if (!api.isWXAppInstalled()) {
            ToastUtils.toast("您还未安装微信客户端");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        // Requests the snsapi_userinfo scope. state is an opaque value that comes back with the
        // authorization reply.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
