/*
 * Shows the account page: a header that switches between a logged-in panel (name, balances and
 * avatar) and a logged-out panel, plus a set of entries. loadUser fills the header from the token
 * state and static UserConstant values. It runs at view setup, when onResume finds
 * DataLink.loginSuccess set, and when a presenter success with tag 3 reaches the handler.
 * Presenter callbacks are wrapped in Messages and passed through the handler, so the view work
 * runs on the thread that created the fragment. Each click first checks for a token and opens
 * LoginActivity when there is none.
 */
package com.cyvefen.rebate.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.activity.FindOrderActivity;
import com.cyvefen.rebate.activity.LoginActivity;
import com.cyvefen.rebate.activity.MessageActivity;
import com.cyvefen.rebate.activity.OrderActivity;
import com.cyvefen.rebate.activity.SettingActivity;
import com.cyvefen.rebate.activity.WithdrawalActivity;
import com.cyvefen.rebate.base.BaseFragment;
import com.cyvefen.rebate.core.Constant;
import com.cyvefen.rebate.core.DataLink;
import com.cyvefen.rebate.core.UserConstant;
import com.cyvefen.rebate.core.webview.XPageWebViewFragment;
import com.cyvefen.rebate.presenters.UserPresenter;
import com.cyvefen.rebate.presenters.view.IUserView;
import com.cyvefen.rebate.utils.ToastUtils;
import com.cyvefen.rebate.utils.TokenUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.app.ActivityUtils;

/**
 * 我的
 */
@Page(anim = CoreAnim.none)
public class MineFragment extends BaseFragment implements IUserView {

    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.availableBalance)
    TextView availableBalance;
    @BindView(R.id.comingMoney)
    TextView comingMoney;
    @BindView(R.id.totalRebateAmount)
    TextView totalRebateAmount;
    @BindView(R.id.loginTitle)
    LinearLayout loginTitle;
    @BindView(R.id.noLoginTitle)
    LinearLayout noLoginTitle;
    @BindView(R.id.userImg)
    RadiusImageView userImg;
    UserPresenter userPresenter;

    /**
     * Supplies no TitleBar; initViews makes the status bar fully transparent instead.
     */
    @Override
    protected TitleBar initTitle() {
        return null;
    }

    /**
     * Maps message codes to view work: 3 reloads the header, 100 shows obj as an error toast, and
     * any other code is dropped.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    loadUser();
                    break;
                case 100:
                    // The cast relies on obj being the String that failed stores; a success call
                    // with tag 100 would land here with its own object.
                    ToastUtils.error((String) msg.obj);
                    break;
            }
        }
    };

    @Override
    protected void initViews() {
        setStatusBarFullTransparent();
        userPresenter = new UserPresenter(this);
        loadUser();
    }

    /**
     * Shows the panel that matches TokenUtils.hasToken() and fills it from static UserConstant
     * fields, without making a request of its own. A balance of 12.5 reads ￥12.5, while coming
     * money and total rebate get no sign. The logged-out branch resets the avatar to the default
     * image, so the previous user's picture is not left showing.
     */
    private void loadUser() {
        if (TokenUtils.hasToken()) {
            loginTitle.setVisibility(View.VISIBLE);
            noLoginTitle.setVisibility(View.GONE);
            userName.setText(UserConstant.userName);
            availableBalance.setText("￥" + UserConstant.availableBalance);
            comingMoney.setText(UserConstant.comingMoney + "");
            totalRebateAmount.setText(UserConstant.totalRebateAmount + "");
            ImageLoader.get().loadImage(userImg, UserConstant.userAvatar);
        } else {
            loginTitle.setVisibility(View.GONE);
            noLoginTitle.setVisibility(View.VISIBLE);
            userImg.setImageResource(R.mipmap.default_tx);
        }
    }


    /**
     * Each id here needs a matching listener in MineFragment_ViewBinding, which routes taps into
     * this method. With a token, the id picks an activity to start or a page to open in
     * XPageWebViewFragment.
     */
    @OnClick({R.id.userInfo, R.id.setting, R.id.message, R.id.withdrawal, R.id.myOrder, R.id.findOrder, R.id.act2, R.id.egg, R.id.hongbao, R.id.guaka, R.id.chongzhi, R.id.mineAct1, R.id.mineAct2, R.id.mineAct3, R.id.mineAct4, R.id.mineAct5, R.id.mineAct6})
    public void onViewClicked(View view) {
        if (!TokenUtils.hasToken()) {
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            switch (view.getId()) {
                case R.id.userInfo:

                    break;
                case R.id.setting:
                    ActivityUtils.startActivity(SettingActivity.class);
                    break;
                case R.id.message:
                    ActivityUtils.startActivity(MessageActivity.class);
                    break;
                case R.id.withdrawal:
                    ActivityUtils.startActivity(WithdrawalActivity.class);
                    break;
                case R.id.myOrder:
                    ActivityUtils.startActivity(OrderActivity.class);
                    break;
                case R.id.findOrder:
                    ActivityUtils.startActivity(FindOrderActivity.class);
                    break;
                case R.id.act2:
                    XPageWebViewFragment.openUrl(this, "https://t.vip.com/E5CMHxRZEM9");
                    break;
                case R.id.egg:
                    XPageWebViewFragment.openUrl(this, Constant.mineEgg);
                    break;
                case R.id.hongbao:
                    XPageWebViewFragment.openUrl(this, Constant.mineHongbao);
                    break;
                case R.id.guaka:
                    XPageWebViewFragment.openUrl(this, Constant.mineGuaka);
                    break;
                case R.id.chongzhi:
                    XPageWebViewFragment.openUrl(this, Constant.mineChongzhi);
                    break;
                case R.id.mineAct1:
                    XPageWebViewFragment.openUrl(this, Constant.mineAct1);
                    break;
                case R.id.mineAct2:
                    XPageWebViewFragment.openUrl(this, Constant.mineAct2);
                    break;
                case R.id.mineAct3:
                    XPageWebViewFragment.openUrl(this, Constant.mineAct3);
                    break;
                case R.id.mineAct4:
                    XPageWebViewFragment.openUrl(this, Constant.mineAct4);
                    break;
                case R.id.mineAct5:
                    XPageWebViewFragment.openUrl(this, Constant.mineAct5);
                    break;
                case R.id.mineAct6:
                    XPageWebViewFragment.openUrl(this, Constant.mineAct6);
                    break;
            }
        }
    }

    /**
     * Lets the system choose an app that can view the parsed Uri; startActivity throws
     * ActivityNotFoundException when no app can.
     */
    public void systemApi(String value) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
    }

    /**
     * The shared DataLink.loginSuccess flag is cleared before reloading, so the header is rebuilt
     * once per completed login instead of on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (DataLink.loginSuccess) {
            DataLink.loginSuccess = false;
            loadUser();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Wraps the error text as code 100 so the handler shows it as a toast.
     */
    @Override
    public void failed(String msg) {
        Message message = new Message();
        message.what = 100;
        message.obj = msg;
        handler.sendMessage(message);
    }

    /**
     * Passes the presenter's tag through as the code; only tag 3 has an effect in the handler.
     */
    @Override
    public void success(int tag, Object object) {
        Message message = new Message();
        message.what = tag;
        message.obj = object;
        handler.sendMessage(message);
    }
}
