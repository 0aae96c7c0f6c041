/*
 * Connects an AboutFragment to its inflated layout. The constructor finds the version TextView and
 * routes clicks on the privacy and user rows to onViewClicked. unbind removes those listeners and
 * references so the fragment and views can be released.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvefen.rebate.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * Kept only so unbind can remove this row's listener.
   */
  private View privacyView;

  private View userView;

  /**
   * findRequiredView throws if the id is absent from the source view, and the quoted description
   * names the field or method in the error.
   */
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'tvVersion'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user, "method 'onViewClicked'");
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws, because target is cleared first.
   */
  @Override
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    privacyView.setOnClickListener(null);
    privacyView = null;
    userView.setOnClickListener(null);
    userView = null;
  }
}
