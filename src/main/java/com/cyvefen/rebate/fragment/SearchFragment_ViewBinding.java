/*
 * Wires a SearchFragment to its layout. It looks up the search field, tab strip, pager, sort
 * labels and arrow images by id, stores them in the fragment, and sends clicks on five views to
 * onViewClicked. A lookup throws at once if its view is missing or has the wrong type. unbind sets
 * the fragment's fields to null, removes each click listener through the views kept here, and then
 * drops those views. target is cleared first, so a second unbind throws.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyvefen.rebate.R;
import com.cyvefen.rebate.view.MainViewPager;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept so unbind can remove the listeners. back and findGoods have no field in the fragment, so
   * this class is the only place that holds them.
   */
  private View backView;

  private View findGoodsView;

  private View zongheView;

  private View xiaoliangView;

  private View jiageView;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.etGoodsWord = Utils.findRequiredViewAsType(source, R.id.goodsWord, "field 'etGoodsWord'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MainViewPager.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener. The description string names both in any error.
    view = Utils.findRequiredView(source, R.id.zonghe, "field 'zonghe' and method 'onViewClicked'");
    target.zonghe = Utils.castView(view, R.id.zonghe, "field 'zonghe'", TextView.class);
    zongheView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its posted reset, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoliang, "field 'xiaoliang' and method 'onViewClicked'");
    target.xiaoliang = Utils.castView(view, R.id.xiaoliang, "field 'xiaoliang'", TextView.class);
    xiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiage, "field 'jiage' and method 'onViewClicked'");
    target.jiage = Utils.castView(view, R.id.jiage, "field 'jiage'", TextView.class);
    jiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    // back and findGoods are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.findGoods, "method 'onViewClicked'");
    findGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGoodsWord = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.zonghe = null;
    target.xiaoliang = null;
    target.jiage = null;
    target.top = null;
    target.down = null;

    // Removing the listeners stops them from calling into a fragment whose fields are now null.
    zongheView.setOnClickListener(null);
    zongheView = null;
    xiaoliangView.setOnClickListener(null);
    xiaoliangView = null;
    jiageView.setOnClickListener(null);
    jiageView = null;
    backView.setOnClickListener(null);
    backView = null;
    findGoodsView.setOnClickListener(null);
    findGoodsView = null;
  }
}
