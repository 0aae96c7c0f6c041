/*
 * Fills OrderDetailFragment's nine view fields from the inflated layout by id and type, and unbind
 * sets them back to null. No click listeners are attached, so unbind has only fields to clear.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvefen.rebate.R;

public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks this and throws instead of clearing the fields
   * again.
   */
  private OrderDetailFragment target;

  public OrderDetailFragment_ViewBinding(OrderDetailFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the quoted field name.
    // The layout must therefore keep all nine ids with these view types.
    target.rebateAmount = Utils.findRequiredViewAsType(source, R.id.rebateAmount, "field 'rebateAmount'", TextView.class);
    target.rebateTime = Utils.findRequiredViewAsType(source, R.id.rebateTime, "field 'rebateTime'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goodsTitle, "field 'goodsTitle'", TextView.class);
    target.platformName = Utils.findRequiredViewAsType(source, R.id.platformName, "field 'platformName'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.orderAmount, "field 'orderAmount'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.orderCreateTime, "field 'orderCreateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's hold on the old view tree; initViews needs a new
    // binding before it can fill them again.
    target.rebateAmount = null;
    target.rebateTime = null;
    target.goodsImg = null;
    target.goodsTitle = null;
    target.platformName = null;
    target.storeName = null;
    target.orderAmount = null;
    target.orderNumber = null;
    target.orderCreateTime = null;
  }
}
