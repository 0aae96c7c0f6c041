/*
 * Robolectric tests that drive the goods search page against the backend that setUp starts. Each
 * test builds SearchActivity, types a keyword through search() and then polls ids() on one
 * platform tab's list until the expected goods appear. The helpers reach tab pages through the
 * ViewPager's FragmentAdapter, so they read whichever fragments the current activity's adapter
 * holds. tearDown puts DataLink.searchGoods_url back because one test points it at a dead port,
 * and that static would otherwise carry into later tests.
 */
package com.cyvefen.rebate.goods;

import static com.cyvefen.rebate.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.TestSupport;
import com.cyvefen.rebate.activity.MainActivity;
import com.cyvefen.rebate.activity.SearchActivity;
import com.cyvefen.rebate.core.DataLink;
import com.cyvefen.rebate.core.webview.XPageWebViewFragment;
import com.cyvefen.rebate.entity.GoodInfo;
import com.cyvefen.rebate.presenters.view.IGoodsView;
import com.google.android.material.tabs.TabLayout;
import com.xuexiang.xui.adapter.FragmentAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Search from Home, by platform tab, sorted, paged, empty, and opening a row's short link.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsTest {

    /**
     * Each test assigns this before calling any helper, and reassigns it after a recreate, because
     * search, tab, fragment and page all read their views from it.
     */
    private SearchActivity activity;

    @Before
    public void setUp() {
        // Every search here is a real request, so the backend must be up before each test.
        TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Restores the value that tabSwitchWaitsForKeywordAndFailureClosesLoading replaces with an
        // unreachable address.
        DataLink.searchGoods_url = DataLink.home_service + "goods/search";
    }

    @Test
    public void searchFromHomeListsPagesOpensAndCloses() {
        // Under Robolectric the click on searchGoods only records the Intent it starts, so the
        // test builds SearchActivity from that Intent itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.searchGoods).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // On tab 0 this keyword yields exactly the five goods 1001 to 1005, in the backend's
        // order.
        search("连衣裙", false);
        waitFor(() -> ids(0).equals(List.of("1001", "1002", "1003", "1004", "1005")));
        // A keyword is already entered, so switching to tab 1 searches that platform with it.
        tab(1);
        waitFor(() -> ids(1).equals(List.of("2002", "2003", "2004")));
        // The keyboard path: a first page of 20 rows, then loadMore adds 2 for 22, so this keyword
        // has 22 hits on tab 1.
        search("正品", true);
        waitFor(() -> ids(1).size() == 20);
        RecyclerView list = page(1).findViewById(R.id.goodsList);
        HomeGoodsTest.loadMore(list);
        waitFor(() -> ids(1).size() == 22);
        // A fresh search by button starts again from the first page, giving 20 rows rather than
        // 42, and load-more then works again from there.
        search("正品", false);
        waitFor(() -> ids(1).size() == 20);
        HomeGoodsTest.loadMore(list);
        waitFor(() -> ids(1).size() == 22);
        list.scrollToPosition(0);
        // Pull-to-refresh reloads only the first page, dropping the list from 22 back to 20.
        HomeGoodsTest.pull(page(1).findViewById(R.id.refreshLayout));
        waitFor(() -> ids(1).size() == 20);
        // The first row is good 2001; tapping it opens a web page whose KEY_URL is the server's
        // short link /s/2001 under the rebate.server property.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(System.getProperty("rebate.server") + "/s/2001",
                HomeGoodsTest.nextStarted().getStringExtra(XPageWebViewFragment.KEY_URL));
        // A keyword with no hits shows nogoods and hides the whole refreshLayout.
        search("羽绒服", false);
        waitFor(() -> page(1).findViewById(R.id.nogoods).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page(1).findViewById(R.id.refreshLayout).getVisibility());
        activity.findViewById(R.id.back).performClick();
        // The back click may post work; idling the main looper lets it run before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** 价格 starts ascending, then flips, with its arrows; a tab switch keeps the order; 销量, 综合 reset it. */
    @Test
    public void sortsFlipPriceOrderAndKeepOrderAcrossTabs() {
        // Built without an Intent, the page opens straight on search with tab 0 selected.
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search("运动鞋", false);
        waitFor(() -> ids(0).equals(List.of("1006", "1007", "1008", "1009")));
        // The first tap on price sorts ascending, so the default order 1006, 1007, 1008, 1009
        // becomes 1009, 1008, 1006, 1007 and only the top arrow is checked.
        activity.findViewById(R.id.jiage).performClick();
        waitFor(() -> ids(0).equals(List.of("1009", "1008", "1006", "1007")));
        assertArrows(R.mipmap.top_check, R.mipmap.down_nor);
        // A second tap flips to descending, the exact reverse of the ascending order, and the
        // checked arrow moves to down.
        activity.findViewById(R.id.jiage).performClick();
        waitFor(() -> ids(0).equals(List.of("1007", "1006", "1008", "1009")));
        assertArrows(R.mipmap.top_nor, R.mipmap.down_check);
        // Tab 1 is searched with the descending price order still in force, so its goods arrive
        // already sorted.
        tab(1);
        waitFor(() -> ids(1).equals(List.of("2006", "2005", "2007", "2008")));
        // Sorting by sales clears the price order, so both arrows go back to their unchecked
        // images.
        activity.findViewById(R.id.xiaoliang).performClick();
        waitFor(() -> ids(1).equals(List.of("2008", "2005", "2007", "2006")));
        assertArrows(R.mipmap.top_nor, R.mipmap.down_nor);
        // The comprehensive sort brings back the backend's default order, 2005 to 2008.
        activity.findViewById(R.id.zonghe).performClick();
        waitFor(() -> ids(1).equals(List.of("2005", "2006", "2007", "2008")));
    }

    /** Made anew, as on rotation, the page restores its platform tabs, which still search; a gone tab ignores its answer. */
    @Test
    public void recreatedPageStillSearches() {
        // recreate() replaces the activity the way a configuration change does.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        activity = controller.get();
        // Holds tab 0's fragment from the first instance so that an answer can be sent to it after
        // that instance is gone.
        IGoodsView gone = (IGoodsView) fragment(0);
        activity = controller.recreate().get();
        // The stale fragment takes an empty answer without affecting the new page; the search
        // after it proves the restored tab 0 still receives results.
        gone.success(new ArrayList<GoodInfo>(), 2);
        search("连衣裙", false);
        waitFor(() -> ids(0).equals(List.of("1001", "1002", "1003", "1004", "1005")));
    }

    /** Without a keyword a tab switch asks nothing; a failed search only closes the loading dialog. */
    @Test
    public void tabSwitchWaitsForKeywordAndFailureClosesLoading() throws Exception {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // No keyword has been entered, so the switch must not start a request, and no loading
        // dialog has ever been shown.
        tab(1);
        assertNull(ShadowDialog.getLatestDialog());
        // Nothing listens on port 1 of the loopback address, so the search request fails.
        DataLink.searchGoods_url = "http://127.0.0.1:1/";
        search("面霜", false);
        // The search shows a loading dialog at once, which the failure must close, leaving tab 1
        // empty.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor(() -> !loading.isShowing());
        assertEquals(0, ids(1).size());
        // The dialog is shown again, and failed is called through callFromWorker, after which the
        // dialog must be closed.
        loading.show();
        TestSupport.callFromWorker(() -> ((IGoodsView) fragment(1)).failed("加载失败"));
        assertFalse(loading.isShowing());
    }

    /**
     * Callers poll for results afterwards, because this only starts the search. The keyboard flag
     * chooses between the IME search action on the field and a click on the find button.
     */
    private void search(String keyword, boolean keyboard) {
        EditText word = activity.findViewById(R.id.goodsWord);
        word.setText(keyword);
        if (keyboard) {
            word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else {
            activity.findViewById(R.id.findGoods).performClick();
        }
    }

    /**
     * Idling the main looper lets the work posted by the tab selection, such as the page change
     * and any search, run before the caller checks.
     */
    private void tab(int position) {
        ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getItem returns the adapter's fragment for that position, which is the instance the current
     * activity shows.
     */
    private Fragment fragment(int position) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return ((FragmentAdapter<?>) pager.getAdapter()).getItem(position);
    }

    private View page(int position) {
        return fragment(position).getView();
    }

    /**
     * Reads the goods ids in list order through HomeGoodsTest.ids, so sort checks compare exact
     * sequences.
     */
    private List<String> ids(int position) {
        return HomeGoodsTest.ids(page(position).findViewById(R.id.goodsList));
    }

    /**
     * Compares the resource each arrow's drawable was created from, which is how the checked and
     * unchecked images are told apart.
     */
    private void assertArrows(int top, int down) {
        assertEquals(top, shadowOf(((ImageView) activity.findViewById(R.id.top)).getDrawable()).getCreatedFromResId());
        assertEquals(down, shadowOf(((ImageView) activity.findViewById(R.id.down)).getDrawable()).getCreatedFromResId());
    }
}
