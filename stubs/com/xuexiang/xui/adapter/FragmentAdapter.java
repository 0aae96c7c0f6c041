package com.xuexiang.xui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XUI's FragmentAdapter: a FragmentPagerAdapter over a fixed array of fragments,
 * with optional page titles for TabLayout.setupWithViewPager (not the library's code).
 */
public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final T[] mFragments;
    private final List<String> mTitles = new ArrayList<>();

    /**
     * Every page stays resumed, as with the one-argument FragmentPagerAdapter constructor.
     */
    @SuppressWarnings("deprecation")
    public FragmentAdapter(FragmentManager fm, T[] fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mFragments = fragments;
    }

    /**
     * Appends page titles; title i belongs to page i.
     */
    public void addTitles(List<String> titles) {
        if (titles != null) {
            mTitles.addAll(titles);
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.length;
    }

    /**
     * The title added for this page, or null when there is none.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return position >= 0 && position < mTitles.size() ? mTitles.get(position) : null;
    }
}
