/*
 * Binds LoginFragment's checkbox field and wires four clickable views to onViewClicked through
 * debouncing listeners. Each of those views is kept here so unbind can detach its listener and
 * drop the reference. unbind works once; a second call throws.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvefen.rebate.R;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View wechatLoginView;

  private View agreementView;

  private View privacyView;

  private View closeView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks isAgree or the view is not a
    // SmoothCheckBox.
    target.isAgree = Utils.findRequiredViewAsType(source, R.id.isAgree, "field 'isAgree'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.wechatLogin, "method 'onViewClicked'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, and onViewClicked chooses the action by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails at the check above instead of
    // touching nulled views.
    this.target = null;

    target.isAgree = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
