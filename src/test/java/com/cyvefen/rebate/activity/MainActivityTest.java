/*
 * Taps the three bottom tabs from the last to the first. Each tap must show the tab's title, move
 * the pager to the same index, and find the matching fragment class at that adapter position. The
 * tapped tab's icon must come from its selected resource, while the other two icons use their
 * normal resources.
 */
package com.cyvefen.rebate.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.TestSupport;
import com.cyvefen.rebate.fragment.AcHotFragment;
import com.cyvefen.rebate.fragment.HomeFragment;
import com.cyvefen.rebate.fragment.MineFragment;
import com.cyvefen.rebate.view.MainViewPager;
import com.jpeng.jptabbar.JPTabBar;
import com.xuexiang.xui.adapter.FragmentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app starts on MainActivity with its tab bar over Home, AcHot and Mine.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsShowTheirPagesAndSelectedIcons() {
        TestSupport.startBackend();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        JPTabBar tabBar = activity.findViewById(R.id.main_tabbar);
        MainViewPager pager = activity.findViewById(R.id.view_pager);
        FragmentAdapter<?> adapter = (FragmentAdapter<?>) pager.getAdapter();
        String[] titles = {"首页", "活动", "我的"};
        Class<?>[] pages = {HomeFragment.class, AcHotFragment.class, MineFragment.class};
        int[] selected = {R.mipmap.home_pre, R.mipmap.achot_pre, R.mipmap.mine_pre};
        int[] normal = {R.mipmap.home_nor, R.mipmap.achot_nor, R.mipmap.mine_nor};
        // Counting down from 2 means the first tap moves the pager away from its default item 0,
        // and the last tap brings it back.
        for (int i = 2; i >= 0; i--) {
            ViewGroup tab = (ViewGroup) tabBar.getChildAt(i);
            tab.performClick();
            // In each tab view, child 1 is the title and child 0 is the icon.
            assertEquals(titles[i], ((TextView) tab.getChildAt(1)).getText().toString());
            assertEquals(i, pager.getCurrentItem());
            assertEquals(pages[i], adapter.getItem(i).getClass());
            for (int j = 0; j < 3; j++) {
                ImageView icon = (ImageView) ((ViewGroup) tabBar.getChildAt(j)).getChildAt(0);
                // For example, with i = 1, tab 1 expects achot_pre, while tabs 0 and 2 expect
                // home_nor and mine_nor.
                assertEquals(j == i ? selected[j] : normal[j], shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }
    }
}
