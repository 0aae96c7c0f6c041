/*
 * Shows one order's details, read from the shared DataLink.orderDetail slot at view setup rather
 * than from arguments, so whoever opens this page must set that field first. With no order it
 * warns and pops back; otherwise it fills the rebate lines, product image and order fields.
 */
package com.cyvefen.rebate.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.base.BaseFragment;
import com.cyvefen.rebate.core.DataLink;
import com.cyvefen.rebate.entity.Order;
import com.cyvefen.rebate.utils.ToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;

@Page(anim = CoreAnim.none)
public class OrderDetailFragment extends BaseFragment {

    @BindView(R.id.rebateAmount)
    TextView rebateAmount;
    @BindView(R.id.rebateTime)
    TextView rebateTime;
    @BindView(R.id.goodsImg)
    ImageView goodsImg;
    @BindView(R.id.goodsTitle)
    TextView goodsTitle;
    @BindView(R.id.platformName)
    TextView platformName;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.orderAmount)
    TextView orderAmount;
    @BindView(R.id.orderNumber)
    TextView orderNumber;
    @BindView(R.id.orderCreateTime)
    TextView orderCreateTime;

    private Order order;

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("订单详情");
        titleBar.setBackgroundColor(this.getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    @Override
    protected void initViews() {
        // Only the value present at setup is used; a later change to DataLink.orderDetail does not
        // refresh this page.
        order = DataLink.orderDetail;
        if (order == null) {
            ToastUtils.warning("订单不存在");
            popToBack();
        } else {
            // Both lines use the rebate amount: for a rebate of 3.5 the first reads 已省3.5元 and the
            // second starts with 3.5元, followed by the rebate time. Values are concatenated, so a
            // null getter result shows as the text null.
            rebateAmount.setText("已省" + order.getRebateAmount() + "元");
            rebateTime.setText(order.getRebateAmount() + "元返利预计" + order.getRebateTime() + "到账");
            ImageLoader.get().loadImage(goodsImg, order.getImgUrl());
            goodsTitle.setText(order.getGoodsTitle());
            platformName.setText(order.getPlatformName());
            storeName.setText(order.getStoreName());
            orderAmount.setText(order.getOrderAmount() + "元");
            orderNumber.setText(order.getOrderNumber());
            orderCreateTime.setText(order.getOrderCreateTime());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
