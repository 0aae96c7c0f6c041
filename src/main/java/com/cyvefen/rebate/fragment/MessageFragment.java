/*
 * Shows a page built from the fragment_message layout, under a title bar with fixed center text on
 * the primary color, and otherwise adds no behavior of its own.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;

import butterknife.OnClick;

import com.cyvefen.rebate.R;
import com.cyvefen.rebate.base.BaseFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(anim = CoreAnim.none)
public class MessageFragment extends BaseFragment {





    @Override
    protected TitleBar initTitle() {
        // Starts from the base class's bar, so only its center text and background color are
        // changed here.
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("消息中心");
        titleBar.setBackgroundColor(this.getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    @Override
    protected void initViews() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }










    @OnClick({ })
    public void onViewClicked(View view) {
    }



    @Override
    public void onResume() {
        super.onResume();
    }
}
