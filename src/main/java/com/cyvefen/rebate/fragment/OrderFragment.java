/*
 * Builds the order page: four titled tabs, each paired with an OrderListFragment given a status
 * code of -1, 0, 1 or 2, shown in a pager through a FragmentAdapter. The tab bar is tied to the
 * pager, so swiping and tapping stay in sync, and tab selection is what makes a list load its
 * data.
 */
package com.cyvefen.rebate.fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cyvefen.rebate.R;
import com.cyvefen.rebate.base.BaseFragment;
import com.cyvefen.rebate.view.MainViewPager;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Page(anim = CoreAnim.none)
public class OrderFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    MainViewPager mViewPager;

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("我的订单");
        titleBar.setBackgroundColor(this.getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    /**
     * Index i holds the list for tab i; onTabSelected relies on this, so titles and fragments must
     * be added in the same order.
     */
    OrderListFragment[] fragments;

    @Override
    protected void initViews() {
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待结算");
        titles.add("已完成");
        titles.add("已失效");
        for (String s : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(s));
        }
        tabLayout.addOnTabSelectedListener(this);
        // The -1 list sits under the first tab, and codes 0 to 2 follow the remaining titles in
        // order.
        fragments = new OrderListFragment[]{new OrderListFragment(-1), new OrderListFragment(0), new OrderListFragment(1), new OrderListFragment(2)};
        FragmentAdapter<OrderListFragment> adapter = new FragmentAdapter<OrderListFragment>(getChildFragmentManager(), fragments);
        // The adapter gets the same titles, because the tab bar linked to the pager labels its
        // tabs from the adapter.
        adapter.addTitles(titles);
        mViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Loads that list whenever its tab becomes selected. Reselecting the same tab does not
        // reload it. Posted through the pager, so the first tab's list is asked for only once
        // the pager has laid out its page and the answer finds its views.
        int position = tab.getPosition();
        mViewPager.post(() -> fragments[position].buildData());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
