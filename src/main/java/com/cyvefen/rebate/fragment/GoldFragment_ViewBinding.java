/*
 * Sends clicks on the fragment's root view to onViewClicked through a debouncing listener, and
 * keeps the view so unbind can remove the listener. unbind throws IllegalStateException if called
 * twice.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public class GoldFragment_ViewBinding implements Unbinder {
  private GoldFragment target;

  private View viewSource;

  public GoldFragment_ViewBinding(final GoldFragment target, View source) {
    this.target = target;

    View view;
    // There is no id lookup: the listener goes on source itself, the whole inflated view.
    view = source;
    this.viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Checks the field directly instead of a local copy, and keeps the same once-only rule.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
