/*
 * Asks for an order number and answers a find click. An empty number shows an error toast.
 * Otherwise the loading dialog is shown, the calling thread sleeps 500 ms, the dialog is dismissed
 * and a toast says the order does not exist. mMiniLoadingDialog is created in initViews, before
 * any click can arrive.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.base.BaseFragment;
import com.cyvefen.rebate.utils.ToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.common.StringUtils;

/**
 * @description: 找回订单
 */
@Page(anim = CoreAnim.none)
public class FindOrderFragment extends BaseFragment {

    MiniLoadingDialog mMiniLoadingDialog;
    @BindView(R.id.orderNo)
    EditText etOrderNo;

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("找回订单");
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
        return R.layout.fragment_find_order;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        //初始化Loading组件
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext());
    }

    /**
     * This page has no SingleClick, so the binding's debouncing listener is the only filter for
     * repeat clicks.
     */
    @OnClick({R.id.findOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.findOrder:
                String orderNo = etOrderNo.getText().toString();
                if (StringUtils.isEmpty(orderNo)) {
                    ToastUtils.error("请输入正确的订单号");
                } else {
                    //显示Loading
                    mMiniLoadingDialog.show();
                    // Thread.sleep blocks the thread running the click for 500 ms. If the sleep is
                    // interrupted, the empty catch skips both the dismiss and the toast.
                    try {
                        Thread.sleep(500);
                        //关闭Loading
                        mMiniLoadingDialog.dismiss();
                        // Every non-empty number reaches this toast, and the number only appears
                        // in the message. For example, 12345 produces "12345 订单不存在，如已付款请联系客服".
                        ToastUtils.error(orderNo + " 订单不存在，如已付款请联系客服");
                    } catch (Exception e) {

                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
