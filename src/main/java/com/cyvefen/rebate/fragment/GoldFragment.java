/*
 * Shows the gold-coin center page: a colored title bar over the fragment_gold layout. initViews
 * sets nothing up and onViewClicked has no cases, so any click that reaches it does nothing.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;

import butterknife.OnClick;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.base.BaseFragment;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * @description:  金币中心
 */
@Page(anim = CoreAnim.none)
public class GoldFragment extends BaseFragment {


    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("金币中心");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }


    /**
     * 布局的资源id
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gold;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {

    }

    /**
     * The id list is empty, so the binding attaches this handler to the page's root view, where
     * the empty switch ignores every click.
     */
    @OnClick({})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
