/*
 * Lets the user request a cash withdrawal from the available balance to a bound payee account, and
 * shows either that account or an entry to bind one. UserPresenter makes the requests and reports
 * back through failed and success, which wrap each result in a Message for handler to act on by
 * its code. Shared state lives in static fields: DataLink.account gates withdrawals,
 * UserConstant.availableBalance is both shown and checked, and DataLink.needReloadAccount asks
 * onResume to fetch the account again. initViews creates the dialog and presenter that every click
 * and callback uses.
 */
package com.cyvefen.rebate.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.activity.BindAccountActivity;
import com.cyvefen.rebate.activity.WithdrawalListActivity;
import com.cyvefen.rebate.base.BaseFragment;
import com.cyvefen.rebate.core.DataLink;
import com.cyvefen.rebate.core.UserConstant;
import com.cyvefen.rebate.presenters.UserPresenter;
import com.cyvefen.rebate.presenters.view.IUserView;
import com.cyvefen.rebate.utils.ToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.StringUtils;

import java.math.BigDecimal;

@Page(anim = CoreAnim.none)
public class WithdrawalFragment extends BaseFragment implements IUserView {

    @BindView(R.id.availableBalance)
    TextView availableBalance;
    @BindView(R.id.alipayAccount)
    TextView alipayAccount;

    @BindView(R.id.bindAccount)
    LinearLayout bindAccount;
    @BindView(R.id.withdrawalPrice)
    EditText withdrawalPrice;

    /**
     * Created in initViews; shown before a withdrawal request and dismissed by case 2 or case 100.
     */
    MiniLoadingDialog withdrawalDialog;
    UserPresenter userPresenter;

    /**
     * Handler() with no looper binds to the thread that creates the fragment, so presenter
     * callbacks from any thread have their view updates run there. Codes not listed below are
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // An account that is null, or whose account string is empty, counts as unbound;
                // the withdraw button uses the same test.
                case 1:
                    // 显示收款账号或绑定入口
                    if (DataLink.account != null && !StringUtils.isEmpty(DataLink.account.getAlipayAccount())) {

                        alipayAccount.setVisibility(View.VISIBLE);
                        bindAccount.setVisibility(View.GONE);
                        alipayAccount.setText(DataLink.account.getAlipayAccount());
                    } else {
                        alipayAccount.setVisibility(View.GONE);
                        bindAccount.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    // 提现申请成功
                    withdrawalDialog.dismiss();
                    // Clearing the amount means a second tap on withdraw gets the enter-amount
                    // prompt instead of resubmitting. User info is then requested again after the
                    // successful application.
                    withdrawalPrice.setText("");
                    ToastUtils.success("提现申请成功");
                    userPresenter.userinfo();
                    break;
                case 3:
                    // 更新可提现金额
                    DataLink.loginSuccess = true;
                    // Concatenating with "" turns the double balance into text, e.g. 12.5 shows as
                    // "12.5" and 10 as "10.0".
                    availableBalance.setText(""+UserConstant.availableBalance);
                    break;
                case 100:
                    // 错误处理
                    withdrawalDialog.dismiss();
                    // msg.obj is the text that was passed to failed, so the cast holds for code
                    // 100.
                    ToastUtils.error((String) msg.obj);
                    break;
            }
        }
    };

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("现金提取");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdrawal;
    }

    @Override
    protected void initViews() {
        withdrawalDialog = WidgetUtils.getMiniLoadingDialog(getContext(),"申请提现中");
        userPresenter = new UserPresenter(this);
        // The balance shown first is whatever UserConstant holds now; the account query result
        // arrives later through handler case 1.
        availableBalance.setText(""+UserConstant.availableBalance);
        // 判断是否有收款账号
        userPresenter.queryPayeeAccount();
    }

    @OnClick({R.id.bindAccount, R.id.withdrawal, R.id.withdrawalList})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bindAccount:
                // 绑定提现账号
                DataLink.withdrawalGoTo = true;
                ActivityUtils.startActivity(BindAccountActivity.class);
                break;
            case R.id.withdrawal:
                // 申请提现
                if (DataLink.account != null && !StringUtils.isEmpty(DataLink.account.getAlipayAccount())) {
                    String price = withdrawalPrice.getText().toString();
                    if (!StringUtils.isEmpty(price) && isNumber(price)) {
                        // The balance minus the amount must be strictly positive. With a balance
                        // of 50.5, "20" leaves 30.5 and is sent, while "50.5" leaves 0 and gets
                        // the insufficient-funds toast. BigDecimal.valueOf goes through the
                        // double's string form, so 50.5 subtracts exactly.
                        BigDecimal bigDecimal = BigDecimal.valueOf(UserConstant.availableBalance);
                        double sub = bigDecimal.subtract(new BigDecimal(price)).doubleValue();
                        if (sub > 0) {
                            withdrawalDialog.show();
                            // The dialog is shown before the request so it stays up until handler
                            // case 2 or 100 dismisses it. The amount text is parsed again here and
                            // passed as a double.
                            userPresenter.cashApply(DataLink.account.getAlipayAccount(), new BigDecimal(price).doubleValue(), DataLink.account.getPayeeName(), 2);
                        } else {
                            ToastUtils.info("可用提现返利金额不足");
                        }
                    } else {
                        ToastUtils.info("请输入提取金额");
                    }
                } else {
                    ToastUtils.info("请先绑定收款账号");
                }
                break;
            case R.id.withdrawalList:
                ActivityUtils.startActivity(WithdrawalListActivity.class);
                break;
        }
    }

    /**
     * Whether the typed amount reads as a number; a lone "." does not, and counts as no amount.
     */
    private static boolean isNumber(String price) {
        try {
            new BigDecimal(price);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Code 100 is kept for failures, apart from the success codes 1, 2 and 3 that handler acts on.
     */
    @Override
    public void failed(String msg) {
        Message message = new Message();
        message.what = 100;
        message.obj = msg;
        handler.sendMessage(message);
    }

    @Override
    public void success(int code, Object response) {
        Message message = new Message();
        message.what = code;
        message.obj = response;
        handler.sendMessage(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before querying, so each time it is set leads to one request.
        if (DataLink.needReloadAccount) {
            DataLink.needReloadAccount = false;
            // 绑定完收款账号后返回，需要刷新账号信息
            userPresenter.queryPayeeAccount();
        }
    }
}
