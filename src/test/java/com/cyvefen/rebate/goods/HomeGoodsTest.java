/*
 * Runs MainActivity against the test backend and checks the Home tab's two-column goods grid: a
 * first page of 20 items, load-more by scrolling, pull-to-refresh back to 20, and failure toasts.
 * It also checks the seckill block and the short links that open a web page. Tests point DataLink
 * URL statics at missing endpoints, an unreachable address or a local HttpServer, and tearDown
 * restores them. The local server records the first request body in asked and holds every answer
 * until reply completes, so a test can inspect HomeFragment's page counter while a request is
 * pending.
 */
package com.cyvefen.rebate.goods;

import static com.cyvefen.rebate.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.TestSupport;
import com.cyvefen.rebate.activity.MainActivity;
import com.cyvefen.rebate.base.BaseActivity;
import com.cyvefen.rebate.core.DataLink;
import com.cyvefen.rebate.core.webview.XPageWebViewFragment;
import com.cyvefen.rebate.entity.GoodInfo;
import com.cyvefen.rebate.fragment.HomeFragment;
import com.sun.net.httpserver.HttpServer;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

/**
 * Home's goods grid (paging, refresh, failures), its seckill block and short links.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeGoodsTest {

    /**
     * Completed by a test with the response body; tearDown completes it with "" so a handler
     * waiting on it is released before the server stops.
     */
    private final CompletableFuture<String> reply = new CompletableFuture<>();
    /**
     * Once completed, later complete calls are ignored, so this keeps the body of the first
     * request.
     */
    private final CompletableFuture<String> asked = new CompletableFuture<>();
    private HttpServer server;

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // The URL statics outlive the test, so they go back to their backend paths for the tests
        // that follow.
        DataLink.goodslist_url = DataLink.home_service + "goods/list";
        DataLink.seckillGoods_url = DataLink.home_service + "goods/seckill";
        DataLink.genShortLink_url = DataLink.home_service + "goods/genShortLink";
        reply.complete("");
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void homeListsPagesRefreshesAndToastsFailure() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.goodsList);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("ONLY 碎花雪纺连衣裙 夏季新款 正品", text(row, R.id.goodsTitle));
        assertEquals("约返 9.54", text(row, R.id.userCommission));
        assertEquals("399.0", text(row, R.id.marketPrice));
        assertEquals("￥159.0", text(row, R.id.currentPrice));
        // The market price is drawn struck through.
        assertTrue((((TextView) row.findViewById(R.id.marketPrice)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(R.mipmap.vip, badge(row));
        // Each row shows its own platform badge: row 0 the vip icon, row 1 the kaola icon.
        assertEquals(R.mipmap.kaola, badge(list.findViewHolderForAdapterPosition(1).itemView));
        loadMore(list);
        waitFor(() -> list.getAdapter().getItemCount() == 40);
        // Index 20 is the first item of the second page.
        assertEquals("1011", ids(list).get(20));
        list.scrollToPosition(0);
        // Scrolling to the top first lets the pull trigger a refresh, which keeps only the first
        // page's 20 items.
        pull(activity.findViewById(R.id.refreshLayout));
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // No server answers at this address, so the refresh fails with a toast.
        DataLink.goodslist_url = "http://127.0.0.1:1/";
        pull(activity.findViewById(R.id.refreshLayout));
        waitFor(() -> ShadowToast.showedToast("加载失败"));
    }

    /** A refused load-more toasts the server's message and asks the same page again; an empty page steps back. */
    @Test
    public void loadMoreStepsBackAfterFailureAndEmptyPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.goodsList);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        DataLink.goodslist_url = DataLink.home_service + "goods/none";
        loadMore(list);
        // A refused page toasts the server's message; the next load-more still gets the second
        // page, "1011" at index 20, so the same page was asked again.
        waitFor(() -> ShadowToast.showedToast("接口不存在"));
        DataLink.goodslist_url = DataLink.home_service + "goods/list";
        loadMore(list);
        waitFor(() -> list.getAdapter().getItemCount() == 40);
        assertEquals("1011", ids(list).get(20));
        loadMore(list);
        // The third page holds only 8 items, bringing the total to 48.
        waitFor(() -> list.getAdapter().getItemCount() == 48);
        DataLink.goodslist_url = serve();
        loadMore(list);
        waitFor(asked::isDone);
        // The next load-more asks for page 4, as the JSON request body shows.
        assertTrue(asked.get().contains("\"pageNo\":4"));
        HomeFragment home = (HomeFragment) ((FragmentAdapter<?>) ((ViewPager) activity.findViewById(R.id.view_pager))
                .getAdapter()).getItem(0);
        // The counter is already 4 while the answer is held back.
        assertEquals(4, (int) ReflectionHelpers.getField(home, "page"));
        reply.complete("{\"code\":200,\"data\":{\"dataList\":[]}}");
        // An empty dataList moves the counter back to 3 and adds nothing to the grid.
        waitFor(() -> (int) ReflectionHelpers.getField(home, "page") == 3);
        assertEquals(48, list.getAdapter().getItemCount());
        // failed called from a worker must have stepped the counter back again, from 3 to 2, and
        // toasted by the time the call returns.
        TestSupport.callFromWorker(() -> home.failed("加载失败"));
        assertEquals(2, (int) ReflectionHelpers.getField(home, "page"));
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seckillSlotsAndRowsOpenShortLinksAndRefusalsToast() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.seckillGoods).getVisibility() == View.VISIBLE);
        View block = activity.findViewById(R.id.seckillGoods);
        // In the seckill block, both prices carry ￥, while the grid shows its market price without
        // it.
        assertEquals("￥399.0", text(block, R.id.marketPrice1));
        assertEquals("￥159.0", text(block, R.id.currentPrice1));
        assertEquals("￥549.0", text(block, R.id.currentPrice4));
        waitFor(() -> ((ImageView) block.findViewById(R.id.seckillImg4)).getDrawable() != null);
        // Short links are expected as this base URL plus "/s/" and the goods id.
        String base = System.getProperty("rebate.server");
        block.findViewById(R.id.goods4).performClick();
        Intent intent = nextStarted();
        // A seckill slot starts BaseActivity hosting the web-view fragment, which must load the
        // short link.
        assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(XPageWebViewFragment.class.getName(), intent.getStringExtra(XPageActivity.KEY_PAGE_CLASS));
        BaseActivity web = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        assertEquals(base + "/s/1006", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        RecyclerView list = activity.findViewById(R.id.goodsList);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(base + "/s/2001", nextStarted().getStringExtra(XPageWebViewFragment.KEY_URL));
        DataLink.genShortLink_url = DataLink.home_service + "goods/none";
        block.findViewById(R.id.goods1).performClick();
        waitFor(() -> ShadowToast.showedToast("接口不存在"));
        // An image path gives a reply that is not a short-link answer, so the conversion-failed
        // toast is expected.
        DataLink.genShortLink_url = base + "/img/goods.png";
        block.findViewById(R.id.goods2).performClick();
        waitFor(() -> ShadowToast.showedToast("链接转化失败"));
    }

    @Test
    public void seckillBlockStaysHiddenWithFewerThanFour() throws Exception {
        DataLink.seckillGoods_url = serve();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View block = activity.findViewById(R.id.seckillGoods);
        // Forced visible first, so that seeing GONE proves the three-item answer hid the block.
        block.setVisibility(View.VISIBLE);
        reply.complete("{\"code\":200,\"data\":{\"dataList\":[{},{},{}]}}");
        waitFor(() -> block.getVisibility() == View.GONE);
    }

    /** Serves on 127.0.0.1, keeping the first request's body in asked and holding each answer until reply is given. */
    private String serve() throws IOException {
        // Port 0 lets the system pick a free port, and backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            asked.complete(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The handler thread blocks here until the test completes reply; every request then
            // gets that same body.
            byte[] bytes = reply.join().getBytes(StandardCharsets.UTF_8);
            // The body length is sent up front, so the response carries a fixed Content-Length.
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Scrolls away from the end and back, as a user asking for more does. */
    static void loadMore(RecyclerView list) {
        // Scrolling to the top and then to the last item, idling after each, gives the scroll
        // handling a fresh arrival at the end.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pull(View layout) {
        shadowOf(Looper.getMainLooper()).idle();
        // One gesture built from four events sharing one down time: down at y 50, moves to 200 and
        // 450, then up at 450, a 400-pixel pull downward.
        long t = SystemClock.uptimeMillis();
        int[][] steps = {{MotionEvent.ACTION_DOWN, 50}, {MotionEvent.ACTION_MOVE, 200},
                {MotionEvent.ACTION_MOVE, 450}, {MotionEvent.ACTION_UP, 450}};
        for (int[] step : steps) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        }
        // 150 ms of main-looper time lets the refresh layout finish reacting to the gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    static Intent nextStarted() {
        Intent[] started = new Intent[1];
        // Polls because the start may follow a network reply; the one-element array carries the
        // intent out of the lambda.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    @SuppressWarnings("unchecked")
    static List<String> ids(RecyclerView list) {
        // The goods ids in adapter order, used to check where a page's items landed.
        return ((BaseRecyclerAdapter<GoodInfo>) list.getAdapter()).getData().stream()
                .map(GoodInfo::getGoodsId).collect(Collectors.toList());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int badge(View row) {
        // The resource the row's platform icon was created from.
        return shadowOf(((ImageView) row.findViewById(R.id.platform)).getDrawable()).getCreatedFromResId();
    }
}
