/*
 * Connects FindOrderFragment to its layout. It sets etOrderNo from the orderNo view and sends
 * clicks on findOrder to onViewClicked through a debouncing listener that ignores quick repeats.
 * unbind clears the field and the listener, and throws IllegalStateException if it runs a second
 * time.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvefen.rebate.R;

public class FindOrderFragment_ViewBinding implements Unbinder {
  private FindOrderFragment target;

  private View findOrderClickView;

  public FindOrderFragment_ViewBinding(final FindOrderFragment target, View source) {
    this.target = target;

    target.etOrderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'etOrderNo'", EditText.class);
    View view;
    // The find button has no field in the fragment, so only the view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.findOrder, "method 'onViewClicked'");
    findOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOrderNo = null;

    // Removing the listener drops its reference to the fragment.
    findOrderClickView.setOnClickListener(null);
    findOrderClickView = null;
  }
}
