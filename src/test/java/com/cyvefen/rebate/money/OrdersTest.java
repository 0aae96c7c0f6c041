/*
 * Robolectric tests of the order tabs, their lists and the order detail page, run against the
 * backend. Each test signs in its own user whose orders the backend supplies. tab() finds a tab's
 * fragment under the fragment hosted in android.R.id.content, by the "android:switcher:<pager
 * id>:<position>" tag that pager fragments are filed under. Lists are checked by polling adapter
 * counts.
 */
package com.cyvefen.rebate.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.TestSupport;
import com.cyvefen.rebate.activity.OrderActivity;
import com.cyvefen.rebate.activity.OrderDetailActivity;
import com.cyvefen.rebate.entity.Order;
import com.cyvefen.rebate.fragment.OrderListFragment;
import com.cyvefen.rebate.presenters.OrderPresenter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The order tabs, their lists and the order detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends MoneyPages {

    /**
     * A page is only found once the pager has created it; until then the lookup gives null.
     */
    private static Fragment tab(OrderActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    @Test
    public void tabsListOrdersOfTheirStatusAndRowOpensDetail() throws Exception {
        TestSupport.signIn("orders");
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab);
        String[] titles = {"全部", "待结算", "已完成", "已失效"};
        // The counts by status (2 pending, 3 completed and 1 expired) add up to the 6 under 全部.
        int[] counts = {6, 2, 3, 1};
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).view.performClick();
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            RecyclerView list = tab(activity, i).getView().findViewById(R.id.orderList);
            int count = counts[i];
            // The test waits for a laid-out row as well as the count, because the pending tab
            // reads its first row's views.
            TestSupport.waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
            // Only the pending tab's first row is checked in detail. Its detail tap starts the
            // detail page, whose Intent is read after the loop.
            if (i == 1) {
                View row = list.getChildAt(0);
                assertEquals("唯品会", text(row.findViewById(R.id.platformName)));
                assertEquals("2024-06-15 10:21:33", text(row.findViewById(R.id.createTime)));
                assertEquals("已省￥9.54", text(row.findViewById(R.id.rebateAmount)));
                assertEquals("返利预计2024-07-25到账", text(row.findViewById(R.id.rebateTime)));
                row.findViewById(R.id.orderDetail).performClick();
            }
        }
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The detail page built from that Intent shows the same order: the 9.54 rebate and the
        // 159.0 order amount.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, started).setup().get();
        assertEquals("VIP2024061500123", text(detail.findViewById(R.id.orderNumber)));
        assertEquals("ONLY 碎花雪纺连衣裙 夏季新款 正品", text(detail.findViewById(R.id.goodsTitle)));
        assertEquals("9.54元返利预计2024-07-25到账", text(detail.findViewById(R.id.rebateTime)));
        assertEquals("159.0元", text(detail.findViewById(R.id.orderAmount)));
    }

    /** Made anew, as on rotation, the page restores its order tabs, which still list; a gone tab ignores its answer. */
    @Test
    public void recreatedPageStillListsOrders() throws Exception {
        TestSupport.signIn("orders-recreated");
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class).setup();
        // Kept from the first instance so that it can be sent an answer after recreate() has
        // replaced it.
        OrderListFragment gone = (OrderListFragment) tab(controller.get(), 0);
        OrderActivity activity = controller.recreate().get();
        // The gone fragment takes an empty list without effect, and the new page's pending tab
        // still lists its 2 orders.
        gone.success(new ArrayList<Order>());
        ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(1).view.performClick();
        RecyclerView list = tab(activity, 1).getView().findViewById(R.id.orderList);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void statusWithoutOrdersShowsNodata() throws Exception {
        TestSupport.signIn("orders-none");
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        OrderListFragment all = (OrderListFragment) tab(activity, 0);
        RecyclerView list = all.getView().findViewById(R.id.orderList);
        // Waiting for the All tab's 6 orders first ensures that its first answer doesn't arrive
        // after the empty one below.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 6);
        // A new presenter bound to the All fragment asks for status 3. That returns no orders for
        // this user, so the fragment swaps its list for nodata.
        new OrderPresenter(all).list(3);
        TestSupport.waitFor(() -> all.getView().findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, all.getView().findViewById(R.id.refreshLayout).getVisibility());
        // failed, called through callFromWorker, toasts the message it was given.
        TestSupport.callFromWorker(() -> all.failed("查询失败"));
        assertEquals("查询失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailWithoutOrderToastsAndGoesBack() {
        // With the backend up but no order to show, the detail page toasts and finishes during
        // setup.
        TestSupport.startBackend();
        assertTrue(Robolectric.buildActivity(OrderDetailActivity.class).setup().get().isFinishing());
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }
}
