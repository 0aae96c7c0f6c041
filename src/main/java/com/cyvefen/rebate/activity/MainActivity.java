/*
 * Home screen with a three-tab JPTabBar above a MainViewPager that holds one fragment per tab:
 * HomeFragment, AcHotFragment and MineFragment. onCreate inflates the layout and calls initTabbar.
 * initTabbar builds the fragments, hands them to the pager through an adapter and binds the tab
 * bar to the pager, so tapping a tab and swiping pages stay in step.
 */
package com.cyvefen.rebate.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;
import com.cyvefen.rebate.R;
import com.cyvefen.rebate.base.BaseActivity;
import com.cyvefen.rebate.base.BaseFragment;
import com.cyvefen.rebate.fragment.AcHotFragment;
import com.cyvefen.rebate.fragment.HomeFragment;
import com.cyvefen.rebate.fragment.MineFragment;
import com.cyvefen.rebate.view.MainViewPager;
import com.xuexiang.xui.adapter.FragmentAdapter;

public class MainActivity extends BaseActivity implements OnTabSelectListener {


    /**
     * JPTabBar reads these annotated arrays for tab titles, normal icons and selected icons. Index
     * i of each array must match fragment i in initTabbar.
     */
    @Titles
    private static final int[] mTitles = {R.string.tab1, R.string.tab2, R.string.tab3};
    @NorIcons
    private static final int[] mNormalIcons = {R.mipmap.home_nor,
            R.mipmap.achot_nor, R.mipmap.mine_nor};
    @SeleIcons
    private static final int[] mSeleIcons = {R.mipmap.home_pre,
            R.mipmap.achot_pre, R.mipmap.mine_pre};

    private JPTabBar mTabbar;

    private MainViewPager mViewPager;
    private FrameLayout loadingBg;

    private SparseArray<BaseFragment> mFragments = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initTabbar();
    }

    /*-----------------------------设置tabbar--------------------------------------*/


    /*
        初始化TabBar
     */
    protected void initTabbar() {

        mTabbar = findViewById(R.id.main_tabbar);
        mTabbar.setGradientEnable(true);
        mTabbar.setPageAnimateEnable(true);
        mViewPager = findViewById(R.id.view_pager);
        // The order of this array sets the tab order: home first, then AcHot, then mine.
        BaseFragment[] fragments = new BaseFragment[]{new HomeFragment(), new AcHotFragment(), new MineFragment()};
        FragmentAdapter<BaseFragment> adapter = new FragmentAdapter<>(getSupportFragmentManager(), fragments);

        mViewPager.setAdapter(adapter);
        // A limit of 3 keeps all three pages alive off-screen, so switching tabs does not rebuild
        // their fragments.
        mViewPager.setOffscreenPageLimit(3);
        // Links the tab bar to the pager, so a tab selection moves the page and a swipe updates
        // the selected tab.
        mTabbar.setContainer(mViewPager);
        mTabbar.setTabListener(this);

    }

    @Override
    public boolean onInterruptSelect(int index) {
        return false;
    }

    @Override
    public void onTabSelect(int i) {

    }

}
