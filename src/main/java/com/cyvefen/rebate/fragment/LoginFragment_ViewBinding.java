package com.cyvefen.rebate.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvefen.rebate.R;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

/**
 * Binds isAgree and wires the four click views to onViewClicked. unbind reverses both.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View view7f090358;

  private View view7f09007f;

  private View view7f090251;

  private View view7f0900e0;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout has no isAgree view or that view is not a
    // SmoothCheckBox.
    target.isAgree = Utils.findRequiredViewAsType(source, R.id.isAgree, "field 'isAgree'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.wechatLogin, "method 'onViewClicked'");
    view7f090358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view7f0900e0 = view;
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isAgree = null;

    // The listeners are removed so the views no longer reach the fragment captured in them.
    view7f090358.setOnClickListener(null);
    view7f090358 = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
  }
}
