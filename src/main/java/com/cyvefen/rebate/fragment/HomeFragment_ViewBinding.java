package com.cyvefen.rebate.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvefen.rebate.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds HomeFragment's annotated fields to views in the given layout and routes every listed click
 * to onViewClicked. unbind reverses both.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here marks the bindings as already cleared.
   */
  private HomeFragment target;

  /**
   * Each clickable view is kept in its own field so that unbind can remove its listener.
   */
  private View view7f090247;

  private View view7f0902e7;

  private View view7f0902fd;

  private View view7f09019a;

  private View view7f090246;

  private View view7f0901e8;

  private View view7f0902d3;

  private View view7f090355;

  private View view7f09019e;

  private View view7f090157;

  private View view7f090280;

  private View view7f090158;

  private View view7f090159;

  private View view7f09015a;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the layout lacks the id or the
    // view has another type. Every field bound here must therefore exist in the layout with that
    // type.
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.seckillGoods = Utils.findRequiredViewAsType(source, R.id.seckillGoods, "field 'seckillGoods'", LinearLayout.class);
    target.seckillImg1 = Utils.findRequiredViewAsType(source, R.id.seckillImg1, "field 'seckillImg1'", ImageView.class);
    target.seckillImg2 = Utils.findRequiredViewAsType(source, R.id.seckillImg2, "field 'seckillImg2'", ImageView.class);
    target.seckillImg3 = Utils.findRequiredViewAsType(source, R.id.seckillImg3, "field 'seckillImg3'", ImageView.class);
    target.seckillImg4 = Utils.findRequiredViewAsType(source, R.id.seckillImg4, "field 'seckillImg4'", ImageView.class);
    target.currentPrice1 = Utils.findRequiredViewAsType(source, R.id.currentPrice1, "field 'currentPrice1'", TextView.class);
    target.marketPrice1 = Utils.findRequiredViewAsType(source, R.id.marketPrice1, "field 'marketPrice1'", TextView.class);
    target.currentPrice2 = Utils.findRequiredViewAsType(source, R.id.currentPrice2, "field 'currentPrice2'", TextView.class);
    target.marketPrice2 = Utils.findRequiredViewAsType(source, R.id.marketPrice2, "field 'marketPrice2'", TextView.class);
    target.currentPrice3 = Utils.findRequiredViewAsType(source, R.id.currentPrice3, "field 'currentPrice3'", TextView.class);
    target.marketPrice3 = Utils.findRequiredViewAsType(source, R.id.marketPrice3, "field 'marketPrice3'", TextView.class);
    target.currentPrice4 = Utils.findRequiredViewAsType(source, R.id.currentPrice4, "field 'currentPrice4'", TextView.class);
    target.marketPrice4 = Utils.findRequiredViewAsType(source, R.id.marketPrice4, "field 'marketPrice4'", TextView.class);
    // The click views are not stored on the fragment, only wired here. Each listener captures
    // target.
    view = Utils.findRequiredView(source, R.id.pddAct1, "method 'onViewClicked'");
    view7f090247 = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its posted
    // re-enable, so a quick double tap opens one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao, "method 'onViewClicked'");
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tianmao, "method 'onViewClicked'");
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jd, "method 'onViewClicked'");
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pdd, "method 'onViewClicked'");
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meituan, "method 'onViewClicked'");
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suning, "method 'onViewClicked'");
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vph, "method 'onViewClicked'");
    view7f090355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kaola, "method 'onViewClicked'");
    view7f09019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchGoods, "method 'onViewClicked'");
    view7f090280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods1, "method 'onViewClicked'");
    view7f090157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods2, "method 'onViewClicked'");
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods3, "method 'onViewClicked'");
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods4, "method 'onViewClicked'");
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws. target is cleared before the fields so that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view references are dropped so it no longer holds views from the old layout.
    target.goodsList = null;
    target.mRefreshLayout = null;
    target.seckillGoods = null;
    target.seckillImg1 = null;
    target.seckillImg2 = null;
    target.seckillImg3 = null;
    target.seckillImg4 = null;
    target.currentPrice1 = null;
    target.marketPrice1 = null;
    target.currentPrice2 = null;
    target.marketPrice2 = null;
    target.currentPrice3 = null;
    target.marketPrice3 = null;
    target.currentPrice4 = null;
    target.marketPrice4 = null;

    // Removing the listeners breaks the link from each view back to the fragment captured in its
    // listener.
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
    view7f090280.setOnClickListener(null);
    view7f090280 = null;
    view7f090157.setOnClickListener(null);
    view7f090157 = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
  }
}
