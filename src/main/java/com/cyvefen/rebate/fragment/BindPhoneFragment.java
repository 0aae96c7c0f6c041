/*
 * Binds a phone number to the user through SMS verification with SMSSDK. A send click requests a
 * code and starts a 60-second button countdown, driven by a Handler that reposts itself. A bind
 * click shows the loading dialog and submits the code. The result arrives in the registered
 * EventHandler eh, which stores the number in UserConstant and shows a toast. eh must be
 * registered in initViews before either request is made, and is unregistered in onDestroyView and
 * in success. Errors go to failed, which posts its toast to the main thread.
 */
package com.cyvefen.rebate.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.base.BaseFragment;
import com.cyvefen.rebate.core.UserConstant;
import com.cyvefen.rebate.presenters.view.IUserView;
import com.cyvefen.rebate.utils.ToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.common.StringUtils;

/**
 * @description: 绑定手机号
 */
@Page(anim = CoreAnim.none)
public class BindPhoneFragment extends BaseFragment implements IUserView {

    /**
     * Created in initViews. It is shown before the code is submitted, and eh dismisses it on a
     * verified code or on any error.
     */
    MiniLoadingDialog mMiniLoadingDialog;
    /**
     * Length of the send-code lockout in seconds: the label counts down from 60s to 1s and then
     * the button is enabled again.
     */
    private static final int COUNTDOWN = 60;
    @BindView(R.id.mobile)
    EditText etMobile;
    @BindView(R.id.verCode)
    EditText etVerCode;
    @BindView(R.id.sendVerCode)
    Button getCode;
    @BindView(R.id.bindPhone)
    Button bindPhone;

    private int type = 1;
    private Handler handler;
    /**
     * Seconds left on the countdown. The send click sets it to COUNTDOWN and each handler message
     * lowers it by one.
     */
    private int currentSecond;


    //短信SDK事件回调
    EventHandler eh=new EventHandler(){
        // SMS SDK callback. On RESULT_COMPLETE, a verified code binds the phone and closes the
        // dialog, and events 2 and 1 show the "sent" toast. Any other result is an error: its
        // Throwable is printed, the dialog closes and failed shows its message.
        @Override
        public void afterEvent(int event, int result, Object data) {
            if (result == SMSSDK.RESULT_COMPLETE) {
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    mMiniLoadingDialog.dismiss();
                    // Reads the mobile field as it stands when the callback arrives, not the value
                    // that was submitted earlier.
                    UserConstant.setUserPhone(etMobile.getText().toString());
                    ToastUtils.success("绑定成功");
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    ToastUtils.success("发送成功");
                } else if (event != 8) {
                    if (event == 1) {
                        ToastUtils.success("发送成功");
                    }
                }
            } else {
                // On any non-complete result, data is cast to Throwable, so a value of another
                // type here throws ClassCastException.
                Throwable throwable = (Throwable) data;
                throwable.printStackTrace();
                mMiniLoadingDialog.dismiss();
                failed(throwable.getMessage());
            }
        }
    };


    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("绑定手机号");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }


    /**
     * 布局的资源id
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        //初始化Loading组件
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext(), "绑定中");
        // Registered once per view setup, unregistered when the view is destroyed or on success().
        SMSSDK.registerEventHandler(eh);
        initListeners();
    }

    @Override
    public void onDestroyView() {
        SMSSDK.unregisterEventHandler(eh);
        super.onDestroyView();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Countdown loop. Each message either shows the seconds left, disables the button and
        // reposts itself 1000 ms later, or at zero restores the label and enables the button.
        // Starting from 60 it runs 61 messages, about one minute.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Once the view bindings set getCode to null, no message reposts itself, so the
                // loop ends.
                if (getCode != null) {
                    if (currentSecond > 0) {
                        getCode.setText("发送验证码 (" + currentSecond + "s)");
                        getCode.setEnabled(false);
                        currentSecond--;
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        getCode.setText("发送验证码");
                        getCode.setEnabled(true);
                    }
                }
            }
        };

    }

    @OnClick({R.id.bindPhone, R.id.sendVerCode})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bindPhone:
                String mobile = etMobile.getText().toString();
                String code = etVerCode.getText().toString();
                if (StringUtils.isEmpty(mobile)) {
                    ToastUtils.error("请输入手机号!");
                } else if (StringUtils.isEmpty(code)) {
                    ToastUtils.error("请输入验证码");
                } else {
                    //显示Loading
                    mMiniLoadingDialog.show();
                    //提交验证码
                    SMSSDK.submitVerificationCode("86", mobile, code);
                }
                break;
            case R.id.sendVerCode:
                String phone = etMobile.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.error("请输入手机号!");
                } else {
                    //获取验证码，开始倒计时
                    currentSecond = COUNTDOWN;
                    // Posts the first tick right away, so the button is disabled before the SMS
                    // request goes out.
                    handler.sendEmptyMessage(0);
                    // 86 is passed as the country code for the number.
                    SMSSDK.getVerificationCode("86", phone);
                }
                break;
        }
    }


    @Override
    public void success(int type, Object obj) {
        // From here on, eh no longer receives SMS results for this fragment.
        SMSSDK.unregisterEventHandler(eh);
    }

    @Override
    public void failed(String msg) {
        // Posted to the main looper, so the toast runs on the UI thread whichever thread calls
        // failed, the SMS callback included.
        new Handler(Looper.getMainLooper()).post(() -> ToastUtils.error(msg));
    }
}
