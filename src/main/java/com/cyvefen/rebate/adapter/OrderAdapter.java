/*
 * Shows each order as a row with platform, creation time, saved amount and expected rebate time,
 * and opens the order detail screen when the row's detail button is tapped.
 */
package com.cyvefen.rebate.adapter;

import android.view.View;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.activity.OrderDetailActivity;
import com.cyvefen.rebate.core.DataLink;
import com.cyvefen.rebate.entity.Order;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.List;

public class OrderAdapter extends BaseRecyclerAdapter<Order> {
    public List<Order> items;

    public OrderAdapter(){}

    public OrderAdapter(List<Order> items) {
        this.items = items;
        refresh(items);
    }

    @Override
    protected int getItemLayoutId(int viewType) {

        return R.layout.adapter_order_item;
    }

    /**
     * data is final because the click listener below captures it; each binding installs a new
     * listener for the order now in that row.
     */
    @Override
    protected void bindData(RecyclerViewHolder holder, int position, final Order data) {
         holder.text(R.id.platformName,data.getPlatformName());
         holder.text(R.id.createTime,data.getCreateTime());
         holder.text(R.id.rebateAmount,"已省￥"+data.getRebateAmount());
         holder.text(R.id.rebateTime,"返利预计"+data.getRebateTime()+"到账");
        holder.click(R.id.orderDetail, new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                // The order reaches the detail screen through the static DataLink.orderDetail
                // rather than intent extras, so it is assigned just before the activity starts.
                DataLink.orderDetail=data;
                ActivityUtils.startActivity(OrderDetailActivity.class);
            }
        });

    }
}
