/*
 * Binds WithdrawalListFragment's two views, the empty-state image and the list, into its fields
 * and clears them on unbind. No clicks are bound, so no views are kept for listener removal.
 * Lookups throw if an id is missing or the view has the wrong type.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvefen.rebate.R;

public class WithdrawalListFragment_ViewBinding implements Unbinder {
  private WithdrawalListFragment target;

  public WithdrawalListFragment_ViewBinding(WithdrawalListFragment target, View source) {
    this.target = target;

    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    target.withdrawalList = Utils.findRequiredViewAsType(source, R.id.withdrawalList, "field 'withdrawalList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithdrawalListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodata = null;
    target.withdrawalList = null;
  }
}
