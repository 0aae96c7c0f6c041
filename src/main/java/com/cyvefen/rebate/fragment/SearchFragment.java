/*
 * Runs a goods search across two platform tabs, each backed by its own PlatformGoodsFragment in a
 * pager. The keyword, sort type and direction are kept here. The keyboard's search action, the
 * findGoods button, a sort button or a tab change sends them through buildData to the fragment at
 * the selected tab's position. buildTab must fill fragments before any of these handlers run.
 */
package com.cyvefen.rebate.fragment;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.cyvefen.rebate.R;
import com.cyvefen.rebate.base.BaseFragment;
import com.cyvefen.rebate.view.MainViewPager;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

@Page(anim = CoreAnim.none)
public class SearchFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.goodsWord)
    EditText etGoodsWord;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    MainViewPager mViewPager;

    /**
     * Index i serves tab i; the array is filled by buildTab.
     */
    PlatformGoodsFragment[] fragments;

    @BindView(R.id.zonghe)
    TextView zonghe;
    @BindView(R.id.xiaoliang)
    TextView xiaoliang;
    @BindView(R.id.jiage)
    TextView jiage;
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.down)
    ImageView down;

    private String keyword = "";

    private int type = 0;//0-综合，1-销量，2-价格

    private boolean desc = true; //排序 true-降序，false-升序

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected void initViews() {
        setStatusBarFullTransparent();
        StatusBarUtils.setStatusBarLightMode(getActivity());
        buildTab();

        etGoodsWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning false for every
                // action leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etGoodsWord.getWindowToken(), 0);
                    // Stored so that switching tabs later runs the same search again.
                    keyword = v.getText().toString();
                    fragments[tabLayout.getSelectedTabPosition()].buildData(keyword, type, desc);
                }
                return false;
            }
        });
    }

    private void buildTab() {
        List<String> platformList = new ArrayList<>();
        // The order of these titles must match the platform keys in fragments below, because a tab
        // position indexes that array.
        platformList.add("唯品会");
        platformList.add("考拉");
        for (String platform : platformList) {
            tabLayout.addTab(tabLayout.newTab().setText(platform));
        }
        // With this listener, a later tab change runs the current search again on the newly
        // selected fragment.
        tabLayout.addOnTabSelectedListener(this);

        fragments = new PlatformGoodsFragment[]{
                new PlatformGoodsFragment("vipshop"),
                new PlatformGoodsFragment("kaola")
        };
        FragmentAdapter<Fragment> adapter = new FragmentAdapter<>(getChildFragmentManager(),
                fragments);
        // setupWithViewPager replaces the tabs added above with tabs built from the adapter's
        // titles, which is why the same list is given here.
        adapter.addTitles(platformList);
        mViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewPager);
    }


    @OnClick({R.id.back, R.id.findGoods, R.id.zonghe, R.id.xiaoliang, R.id.jiage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                popToBack();
                break;
            case R.id.findGoods:
                // The button reads the text itself, so an empty keyword is still sent.
                keyword = etGoodsWord.getText().toString();
                fragments[tabLayout.getSelectedTabPosition()].buildData(keyword, type, desc);
                break;
            case R.id.zonghe:
                // zonghe and xiaoliang always reset desc to true and both arrows to their plain
                // images.
                type = 0;
                zonghe.setTextColor(getResources().getColor(R.color.colorPrimary));
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                jiage.setTextColor(getResources().getColor(R.color.black));
                top.setImageResource(R.mipmap.top_nor);
                down.setImageResource(R.mipmap.down_nor);
                desc = true;
                fragments[tabLayout.getSelectedTabPosition()].buildData(keyword, type, desc);
                break;
            case R.id.xiaoliang:
                type = 1;
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setTextColor(getResources().getColor(R.color.colorPrimary));
                jiage.setTextColor(getResources().getColor(R.color.black));
                top.setImageResource(R.mipmap.top_nor);
                down.setImageResource(R.mipmap.down_nor);
                desc = true;
                fragments[tabLayout.getSelectedTabPosition()].buildData(keyword, type, desc);
                break;
            case R.id.jiage:
                type = 2;
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                jiage.setTextColor(getResources().getColor(R.color.colorPrimary));
                // The arrows show desc as it was before the flip. If desc was true, top shows
                // top_check and down shows down_nor, then desc becomes false and the query is sent
                // with false. A second tap shows down_check and sends true.
                top.setImageResource(desc ? R.mipmap.top_check : R.mipmap.top_nor);
                down.setImageResource(!desc ? R.mipmap.down_check : R.mipmap.down_nor);
                desc = !desc;
                fragments[tabLayout.getSelectedTabPosition()].buildData(keyword, type, desc);
                break;
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab change before any keyword is set sends no query. Otherwise the new tab's fragment
        // reloads page 1 with the current settings.
        if (!StringUtils.isEmpty(keyword)) {
            fragments[tab.getPosition()].buildData(keyword, type, desc);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
