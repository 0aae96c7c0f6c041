/*
 * Connects WithdrawalFragment to its layout. The constructor finds four views for the fragment's
 * fields and routes clicks on bindAccount, withdrawal and withdrawalList to onViewClicked, and
 * unbind undoes both. Lookups throw if an id is missing or a view has the wrong type, so layout
 * mistakes fail at bind time.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvefen.rebate.R;

public class WithdrawalFragment_ViewBinding implements Unbinder {
  private WithdrawalFragment target;

  /**
   * The three clicked views are held here because only bindAccount is also a fragment field, and
   * unbind needs each one to remove its listener.
   */
  private View bindAccountClickView;
  private View withdrawalClickView;
  private View withdrawalListClickView;

  public WithdrawalFragment_ViewBinding(final WithdrawalFragment target, View source) {
    this.target = target;

    View view;
    target.availableBalance = Utils.findRequiredViewAsType(source, R.id.availableBalance, "field 'availableBalance'", TextView.class);
    target.alipayAccount = Utils.findRequiredViewAsType(source, R.id.alipayAccount, "field 'alipayAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bindAccount, "field 'bindAccount' and method 'onViewClicked'");
    target.bindAccount = Utils.castView(view, R.id.bindAccount, "field 'bindAccount'", LinearLayout.class);
    bindAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.withdrawalPrice = Utils.findRequiredViewAsType(source, R.id.withdrawalPrice, "field 'withdrawalPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.withdrawal, "method 'onViewClicked'");
    withdrawalClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked, adding to
    // the @SingleClick check on the withdraw button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawalList, "method 'onViewClicked'");
    withdrawalListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalFragment target = this.target;
    // Target is read into a local and set to null first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.availableBalance = null;
    target.alipayAccount = null;
    target.bindAccount = null;
    target.withdrawalPrice = null;

    bindAccountClickView.setOnClickListener(null);
    bindAccountClickView = null;
    withdrawalClickView.setOnClickListener(null);
    withdrawalClickView = null;
    withdrawalListClickView.setOnClickListener(null);
    withdrawalListClickView = null;
  }
}
