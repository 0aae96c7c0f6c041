package com.xuexiang.xpage.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.utils.Utils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Stand-in for XPage's XPageFragment: inflates getLayoutId, binds the checked-in ButterKnife
 * bindings, runs initPage, and goes back with popToBack.
 */
public abstract class XPageFragment extends Fragment {

    private View mRootView;
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void initListeners() {
    }

    protected void initPage() {
        initViews();
        initListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        initPage();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * The @Page name, or the class's simple name when the page gives none.
     */
    public String getPageTitle() {
        Page page = getClass().getAnnotation(Page.class);
        return page != null && !page.name().isEmpty() ? page.name() : getClass().getSimpleName();
    }

    /**
     * Goes back to the previous page of this activity, or closes the activity when this page is
     * its first. Safe to call from any thread.
     */
    public void popToBack() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            hideCurrentPageSoftInput();
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            } else {
                activity.finish();
            }
        });
    }

    protected void hideCurrentPageSoftInput() {
        Utils.hideSoftInputClearFocus(getView());
    }
}
