package com.cyvefen.rebate.adapter;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.entity.Order;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

/**
 * Row layout is adapter_order_item.
 */
public class CollectionAdapter extends BaseRecyclerAdapter<Order> {
    public List<Order> items;

    public CollectionAdapter(){}

    /**
     * Keeps the list in items and also passes it to refresh so the rows show at once.
     */
    public CollectionAdapter(List<Order> items) {
        this.items = items;
        refresh(items);
    }

    @Override
    protected int getItemLayoutId(int viewType) {

        return R.layout.adapter_order_item;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, Order item) {
        

    }
}
