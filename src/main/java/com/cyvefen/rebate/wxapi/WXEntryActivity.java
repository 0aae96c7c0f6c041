/*
 * Receives WeChat's reply through the shared Constant.wx_api and runs a chain from it. onResp
 * takes the login code, login posts it on an HttpUtil worker thread, and an answer whose code is
 * 200 stores the token. After that, UserPresenter.userinfo loads the user, and its answer comes
 * back to success or failed here. Both of these move to the UI thread and finish the activity, so
 * it stays open only while the network calls run.
 */
package com.cyvefen.rebate.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyvefen.rebate.core.Constant;
import com.cyvefen.rebate.core.DataLink;
import com.cyvefen.rebate.presenters.UserPresenter;
import com.cyvefen.rebate.presenters.view.IUserView;
import com.cyvefen.rebate.utils.HttpUtil;
import com.cyvefen.rebate.utils.ToastUtils;
import com.cyvefen.rebate.utils.TokenUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.xuexiang.xutil.net.JsonUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat's answer to the login that LoginFragment asked for (the SDK opens this fixed class). A
 * granted login posts its code to the backend, keeps the token, fills the user and closes the
 * login page; a cancelled or refused one toasts and keeps the user signed out.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler, IUserView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no API handle, or an intent the handle does not accept, there is nothing to process
        // and the screen closes at once.
        if (Constant.wx_api == null || !Constant.wx_api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest reply when this instance is reused.
        setIntent(intent);
        Constant.wx_api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not served; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful auth response carries a code; any other error code or response type is
        // reported as cancelled.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            login(((SendAuth.Resp) resp).code);
        } else {
            failed("微信登录已取消");
        }
    }

    private void login(String code) {
        Map<String, Object> data = new HashMap<>();
        data.put("code", code);
        HttpUtil.post(DataLink.wechatLogin_url, Constant.getHeader(), JsonUtil.toJson(data), new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The JSON code field decides success, not the HTTP status: an HTTP 200 reply
                    // whose code is 500 fails with the backend's message.
                    if (jsonObject.getInt("code") != 200) {
                        failed("微信登录失败," + jsonObject.getString("message"));
                        return;
                    }
                    // If data or token is missing, the getters throw and the catch reports failure
                    // before anything is stored.
                    TokenUtils.handleLoginSuccess(jsonObject.getJSONObject("data").getString("token"));
                } catch (Exception e) {
                    failed("微信登录失败");
                    return;
                }
                // Reached only once the token is stored; the presenter reports back to this
                // activity through IUserView.
                new UserPresenter(WXEntryActivity.this).userinfo();
            }

            @Override
            public void onError(String error) {
                failed("微信登录失败");
            }
        });
    }

    /**
     * The user is filled in (flag 3): the login page closes.
     */
    @Override
    public void success(int flag, Object obj) {
        // Presenters call back from worker threads, so the fragment and activity work is posted to
        // the UI thread; the flag is not checked, so any success closes the login page.
        runOnUiThread(() -> {
            if (DataLink.loginFragment != null) {
                DataLink.loginFragment.popToBack();
            }
            finish();
        });
    }

    @Override
    public void failed(String msg) {
        runOnUiThread(() -> {
            ToastUtils.error(msg);
            finish();
        });
    }
}
