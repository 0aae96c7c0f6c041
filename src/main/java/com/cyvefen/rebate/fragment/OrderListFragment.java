/*
 * Shows one list of orders, filtered by an int state that is handed to OrderPresenter.list.
 * initViews builds the presenter and an adapter with an empty list, and buildData asks for the
 * data. The answer comes back through success or failed, which pass it to a Handler so that the
 * views change on the thread that created the fragment. A non-null result replaces the adapter's
 * rows and shows the list; a null result shows the no-data image instead.
 */
package com.cyvefen.rebate.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.adapter.OrderAdapter;
import com.cyvefen.rebate.base.BaseFragment;
import com.cyvefen.rebate.entity.Order;
import com.cyvefen.rebate.presenters.OrderPresenter;
import com.cyvefen.rebate.presenters.view.IOrderView;
import com.cyvefen.rebate.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Page(anim = CoreAnim.none)
public class OrderListFragment extends BaseFragment implements IOrderView {


    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.orderList)
    RecyclerView orderList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Passed unchanged to OrderPresenter.list. A fragment rebuilt through the no-argument
     * constructor keeps the default 0.
     */
    private int state;


    OrderAdapter orderAdapter;
    OrderPresenter orderPresenter;


    /**
     * For the fragment manager, which makes a fragment anew when it restores it.
     */
    public OrderListFragment() {
    }

    public OrderListFragment(int state) {
        this.state = state;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected void initViews() {
        orderPresenter = new OrderPresenter(this);
        WidgetUtils.initRecyclerView(orderList, 0);
        // This local list shadows the orderList field, so the line after next needs this. to reach
        // the RecyclerView.
        List<Order> orderList = new ArrayList<>();
        orderAdapter = new OrderAdapter(orderList);
        this.orderList.setAdapter(orderAdapter);
    }

    public void buildData() {
        loadData(state);
    }

    private void loadData(int state) {
        // Lets loadData run even if no presenter has been created yet.
        if (orderPresenter == null) {
            orderPresenter = new OrderPresenter(this);
        }
        orderPresenter.list(state);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // nodata is set to null by unbind, so an answer arriving after the view is gone does
            // nothing.
            if (nodata == null) {
                return;
            }
            // An empty but non-null list still takes this branch: the no-data image is hidden and
            // an empty list is shown.
            if (msg.obj != null) {
                nodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                List<Order> orders = (List<Order>) msg.obj;
                orderAdapter.refresh(orders);
            } else {
                nodata.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void success(Object obj) {
        // sendMessage only queues the message, so the views are touched later in handleMessage,
        // even if the presenter calls back from another thread.
        Message message = new Message();
        message.obj = obj;
        handler.sendMessage(message);
    }

    @Override
    public void failed(String msg) {
        handler.post(() -> ToastUtils.error(msg));
    }
}
