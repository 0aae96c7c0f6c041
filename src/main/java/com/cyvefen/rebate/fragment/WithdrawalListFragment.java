/*
 * Lists the user's past withdrawal applications, or an empty-state image when there are none.
 * initViews attaches an adapter over an empty list, shows the loading dialog and asks
 * UserPresenter for the list. The presenter answers through failed or success, which post a
 * Message to handler, and handler updates the views according to the code.
 */
package com.cyvefen.rebate.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.adapter.WithdrawalAdapter;
import com.cyvefen.rebate.base.BaseFragment;
import com.cyvefen.rebate.core.DataLink;
import com.cyvefen.rebate.entity.UserCashApply;
import com.cyvefen.rebate.presenters.UserPresenter;
import com.cyvefen.rebate.presenters.view.IUserView;
import com.cyvefen.rebate.utils.ToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import java.util.ArrayList;
import java.util.List;

@Page(anim = CoreAnim.none)
public class WithdrawalListFragment extends BaseFragment implements IUserView {

    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.withdrawalList)
    RecyclerView withdrawalList;

    MiniLoadingDialog withdrawalDialog;
    UserPresenter userPresenter;
    WithdrawalAdapter withdrawalAdapter;

    /**
     * Every message dismisses the dialog first, whatever its code, so a reply of any kind ends the
     * loading state. Codes other than 6 and 100 change nothing else.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            withdrawalDialog.dismiss();
            switch (msg.what) {
                case 6:
                    // 提现列表
                    if (msg.obj != null) {
                        // Only a null result shows the empty image. A non-null list, even one of
                        // size zero, hides the image and shows the list.
                        nodata.setVisibility(View.GONE);
                        withdrawalList.setVisibility(View.VISIBLE);
                        // The unchecked cast relies on code 6 carrying a List of UserCashApply.
                        withdrawalAdapter.refresh((List<UserCashApply>) msg.obj);
                    } else {
                        nodata.setVisibility(View.VISIBLE);
                        withdrawalList.setVisibility(View.GONE);
                    }
                    break;
                case 100:
                    // 错误处理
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
        return R.layout.fragment_withdrawal_list;
    }

    @Override
    protected void initViews() {
        withdrawalDialog = WidgetUtils.getMiniLoadingDialog(getContext(), "加载中");
        userPresenter = new UserPresenter(this);
        WidgetUtils.initRecyclerView(withdrawalList, 0);
        // Starting with an empty list gives the adapter valid data before the first result
        // arrives.
        List<UserCashApply> userCashApplyList = new ArrayList<>();
        withdrawalAdapter = new WithdrawalAdapter(userCashApplyList);
        withdrawalList.setAdapter(withdrawalAdapter);
        // The dialog is shown before the request so it stays up until handler dismisses it on the
        // reply.
        withdrawalDialog.show();
        userPresenter.cashApplyList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the query, so each time it is set leads to one request.
        if (DataLink.needReloadAccount) {
            DataLink.needReloadAccount = false;
            userPresenter.queryPayeeAccount();
        }
    }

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
}
