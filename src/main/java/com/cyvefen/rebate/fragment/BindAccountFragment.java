/*
 * Shows, binds and unbinds the user's Alipay payee account. The screen renders from the shared
 * DataLink.account and asks UserPresenter to refresh it. The presenter reports back through failed
 * or success, which post a Message to a Handler. Handler flags select the follow-up: 1 re-renders,
 * 4 finishes a bind, 5 finishes an unbind, and 100 shows an error. Buttons are disabled and a
 * loading dialog is shown while a request runs, and both are restored when the Handler processes
 * the result.
 */
package com.cyvefen.rebate.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.base.BaseFragment;
import com.cyvefen.rebate.core.DataLink;
import com.cyvefen.rebate.presenters.UserPresenter;
import com.cyvefen.rebate.presenters.view.IUserView;
import com.cyvefen.rebate.utils.ToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.common.StringUtils;

@Page(anim = CoreAnim.none)
public class BindAccountFragment extends BaseFragment implements IUserView {
    /**
     * The three editable fields are shown only while no account is bound.
     */
    @BindView(R.id.alipayAccount)
    TextView alipayAccount;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.sfz)
    TextView sfz;
    /**
     * The three read-only labels are shown only while an account is bound.
     */
    @BindView(R.id.alipayAccountText)
    TextView alipayAccountText;
    @BindView(R.id.realNameText)
    TextView realNameText;
    @BindView(R.id.sfzText)
    TextView sfzText;
    @BindView(R.id.bindAccount)
    Button bindAccount;
    @BindView(R.id.unbindAccount)
    Button unbindAccount;

    /**
     * Shared by bind and unbind requests, and dismissed for every handled message.
     */
    MiniLoadingDialog bindDialog;
    
    UserPresenter userPresenter;

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("收款账号");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }


    /**
     * Order matters here. The dialog and presenter must exist before any callback can arrive, and
     * the cached account is drawn first so the screen has content before the query answers.
     */
    @Override
    protected void initViews() {
        bindDialog = WidgetUtils.getMiniLoadingDialog(this.getContext(),"操作中");
        userPresenter = new UserPresenter(this);
        loadAccount();
        userPresenter.queryPayeeAccount();
    }

    /**
     * The fields are checked in the order account, name, then ID number. The first empty one shows
     * a toast and returns before the button is disabled, so the user can retry at once.
     */
    @SingleClick
    @OnClick({R.id.bindAccount, R.id.unbindAccount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bindAccount:
                String alipayAccountStr = alipayAccount.getText().toString();
                if (StringUtils.isEmpty(alipayAccountStr)){
                    ToastUtils.info("请输入支付宝账号");
                    return;
                }
                String realNameStr = realName.getText().toString();
                if (StringUtils.isEmpty(realNameStr)){
                    ToastUtils.info("请输入支付宝实名姓名");
                    return;
                }
                String sfzStr = sfz.getText().toString();
                if (StringUtils.isEmpty(sfzStr)){
                    ToastUtils.info("请输入身份证号");
                    return;
                }
                // Disabling first stops a second submit. Only Handler flags 4 and 100 enable this
                // button again.
                bindAccount.setEnabled(false);
                bindDialog.show();
                userPresenter.bindPayeeAccount(alipayAccountStr,realNameStr,sfzStr);
                break;
            case R.id.unbindAccount:
                showConfirmDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back. Only Confirm starts the
     * unbind, and Cancel does nothing.
     */
    private void showConfirmDialog() {
        new MaterialDialog.Builder(this.getContext())
                .content("是否继续解绑收款账号")
                .positiveText("确定")
                .onPositive((dialog, which) -> {
                    unbindAccount.setEnabled(false);
                    bindDialog.show();
                    userPresenter.unbindPayeeAccount();
                })
                .negativeText("取消")
                .cancelable(false)
                .show();
    }

    /**
     * Bound means DataLink.account is non-null and its Alipay account is not empty. For example, a
     * record with an empty Alipay account shows the input fields and the bind button. Each view's
     * visibility is set on every call, so the method can be re-run after any account change.
     */
    private void loadAccount() {
        boolean isBind = DataLink.account != null && !StringUtils.isEmpty(DataLink.account.getAlipayAccount());
        bindAccount.setVisibility(isBind ? View.GONE : View.VISIBLE);
        unbindAccount.setVisibility(isBind ? View.VISIBLE : View.GONE);
        alipayAccountText.setVisibility(isBind ? View.VISIBLE : View.GONE);
        realNameText.setVisibility(isBind ? View.VISIBLE : View.GONE);
        sfzText.setVisibility(isBind ? View.VISIBLE : View.GONE);
        // The labels are filled only when bound, so the null account is never dereferenced.
        if (isBind) {
            alipayAccountText.setText(DataLink.account.getAlipayAccount());
            realNameText.setText(DataLink.account.getPayeeName());
            sfzText.setText(DataLink.account.getPayeeIdNumber());
        }
        alipayAccount.setVisibility(isBind ? View.GONE : View.VISIBLE);
        realName.setVisibility(isBind ? View.GONE : View.VISIBLE);
        sfz.setVisibility(isBind ? View.GONE : View.VISIBLE);
    }

    /**
     * 100 is the failure code in the Handler below, so no success flag may use 100.
     */
    @Override
    public void failed(String msg) {
        Message message = new Message();
        message.what = 100;
        message.obj = msg;
        handler.sendMessage(message);
    }

    /**
     * The presenter's flag becomes msg.what unchanged. Only 1, 4 and 5 have a case, and any other
     * flag falls through to default after the dialog is dismissed.
     */
    @Override
    public void success(int flag, Object obj) {
        Message message = new Message();
        message.what = flag;
        message.obj = obj;
        handler.sendMessage(message);
    }

    /**
     * new Handler() binds to the Looper of the thread that constructs this fragment, so callbacks
     * from any thread touch views on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This runs for every message, including results of the initial query when the dialog
            // was never shown.
            bindDialog.dismiss();
            switch (msg.what) {
                case 1:
                    loadAccount();
                    break;
                case 5:
                    ToastUtils.success("解绑成功");
                    unbindAccount.setEnabled(true);
                    userPresenter.queryPayeeAccount();
                    break;
                // When withdrawalGoTo is set, the flag is cleared so it only fires once.
                // needReloadAccount is set for whoever gets the screen back, and this screen
                // closes. Otherwise it stays open and re-queries to show the new account.
                case 4:
                    bindAccount.setEnabled(true);
                    if (DataLink.withdrawalGoTo){
                        DataLink.withdrawalGoTo = false;
                        DataLink.needReloadAccount = true;
                        popToBack();
                    }else{
                        userPresenter.queryPayeeAccount();
                    }
                    break;
                // Both buttons are re-enabled, because a failure can come from either bind or
                // unbind.
                case 100:
                    unbindAccount.setEnabled(true);
                    bindAccount.setEnabled(true);
                    String fail = (String)msg.obj;
                    ToastUtils.error(fail);
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_account;
    }

}
