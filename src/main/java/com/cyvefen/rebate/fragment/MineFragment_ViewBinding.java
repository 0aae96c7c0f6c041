/*
 * Connects MineFragment to its inflated layout. The constructor looks up seven views by id and
 * stores them in the fragment's fields. It then attaches a debounced click listener to each of
 * seventeen views, each one calling onViewClicked with the tapped view. Each clickable view is
 * also kept in a field of its own so unbind can detach its listener. unbind clears the target
 * reference first, nulls the fragment's fields and removes every listener; a second call throws
 * because target is already null.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvefen.rebate.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove this listener; the same holds for every View field below.
   */
  private View userInfoView;
  private View settingView;
  private View messageView;
  private View withdrawalView;
  private View myOrderView;
  private View findOrderView;
  private View act2View;
  private View eggView;
  private View hongbaoView;
  private View guakaView;
  private View chongzhiView;
  private View mineAct1View;
  private View mineAct2View;
  private View mineAct3View;
  private View mineAct4View;
  private View mineAct5View;
  private View mineAct6View;

  /**
   * Each required lookup throws when the id is missing, or, for typed lookups, when the view has
   * another type. The error names the field or method from its description string, so a layout
   * change that drops one of these ids fails here rather than later.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each click target; the copy that matters afterwards is the one kept in the
    // target's own field.
    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.availableBalance = Utils.findRequiredViewAsType(source, R.id.availableBalance, "field 'availableBalance'", TextView.class);
    target.comingMoney = Utils.findRequiredViewAsType(source, R.id.comingMoney, "field 'comingMoney'", TextView.class);
    target.totalRebateAmount = Utils.findRequiredViewAsType(source, R.id.totalRebateAmount, "field 'totalRebateAmount'", TextView.class);
    target.loginTitle = Utils.findRequiredViewAsType(source, R.id.loginTitle, "field 'loginTitle'", LinearLayout.class);
    target.noLoginTitle = Utils.findRequiredViewAsType(source, R.id.noLoginTitle, "field 'noLoginTitle'", LinearLayout.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", RadiusImageView.class);
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so a
    // quick double tap on any of these entries reaches onViewClicked once.
    view = Utils.findRequiredView(source, R.id.userInfo, "method 'onViewClicked'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view along so onViewClicked can switch on its id; all seventeen
        // listeners share that one method.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'onViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal, "method 'onViewClicked'");
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myOrder, "method 'onViewClicked'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.findOrder, "method 'onViewClicked'");
    findOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same pattern for each remaining id. Adding an entry to the @OnClick list in MineFragment
    // needs a matching lookup here and a matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.act2, "method 'onViewClicked'");
    act2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.egg, "method 'onViewClicked'");
    eggView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hongbao, "method 'onViewClicked'");
    hongbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.guaka, "method 'onViewClicked'");
    guakaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongzhi, "method 'onViewClicked'");
    chongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineAct1, "method 'onViewClicked'");
    mineAct1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineAct2, "method 'onViewClicked'");
    mineAct2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineAct3, "method 'onViewClicked'");
    mineAct3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineAct4, "method 'onViewClicked'");
    mineAct4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineAct5, "method 'onViewClicked'");
    mineAct5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineAct6, "method 'onViewClicked'");
    mineAct6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the field nulling below still reaches the
    // fragment.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its hold on the old view tree; loadUser needs a
    // new binding before it can touch them again.
    target.userName = null;
    target.availableBalance = null;
    target.comingMoney = null;
    target.totalRebateAmount = null;
    target.loginTitle = null;
    target.noLoginTitle = null;
    target.userImg = null;

    // Each listener captures target, so removing it stops the retained views from holding the
    // fragment; the field is nulled after its listener is detached.
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    findOrderView.setOnClickListener(null);
    findOrderView = null;
    act2View.setOnClickListener(null);
    act2View = null;
    eggView.setOnClickListener(null);
    eggView = null;
    hongbaoView.setOnClickListener(null);
    hongbaoView = null;
    guakaView.setOnClickListener(null);
    guakaView = null;
    chongzhiView.setOnClickListener(null);
    chongzhiView = null;
    mineAct1View.setOnClickListener(null);
    mineAct1View = null;
    mineAct2View.setOnClickListener(null);
    mineAct2View = null;
    mineAct3View.setOnClickListener(null);
    mineAct3View = null;
    mineAct4View.setOnClickListener(null);
    mineAct4View = null;
    mineAct5View.setOnClickListener(null);
    mineAct5View = null;
    mineAct6View.setOnClickListener(null);
    mineAct6View = null;
  }
}
