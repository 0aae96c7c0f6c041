/*
 * Binds a PlatformGoodsFragment's goods RecyclerView, refresh layout and no-goods image by id, and
 * throws if one is missing or has the wrong type. unbind sets them back to null, and the
 * fragment's Handler checks the cleared nogoods to drop answers that arrive late. target is
 * cleared first, so a second unbind throws.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvefen.rebate.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatformGoodsFragment_ViewBinding implements Unbinder {
  private PlatformGoodsFragment target;

  public PlatformGoodsFragment_ViewBinding(PlatformGoodsFragment target, View source) {
    this.target = target;

    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.nogoods = Utils.findRequiredViewAsType(source, R.id.nogoods, "field 'nogoods'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlatformGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsList = null;
    target.mRefreshLayout = null;
    target.nogoods = null;
  }
}
