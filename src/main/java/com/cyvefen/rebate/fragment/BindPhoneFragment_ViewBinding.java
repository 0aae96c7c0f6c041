/*
 * Connects BindPhoneFragment to its inflated layout. It finds the two EditTexts and two Buttons by
 * id, assigns them to the fragment's fields, and sends clicks on both buttons to onViewClicked
 * through debouncing listeners. unbind undoes all of this and may run only once; a second call
 * throws IllegalStateException.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvefen.rebate.R;

public class BindPhoneFragment_ViewBinding implements Unbinder {
  private BindPhoneFragment target;

  private View sendVerCodeClickView;

  private View bindPhoneClickView;

  public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
    this.target = target;

    target.etMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'etMobile'", EditText.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.verCode, "field 'etVerCode'", EditText.class);
    View view;
    // The send button serves as a field and as a click source. It is found once, cast for getCode,
    // and kept in sendVerCodeClickView for unbind.
    view = Utils.findRequiredView(source, R.id.sendVerCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.sendVerCode, "field 'getCode'", Button.class);
    sendVerCodeClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession before handing
    // the click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindPhone, "field 'bindPhone' and method 'onViewClicked'");
    target.bindPhone = Utils.castView(view, R.id.bindPhone, "field 'bindPhone'", Button.class);
    bindPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail on the check above.
    this.target = null;

    target.etMobile = null;
    target.etVerCode = null;
    target.getCode = null;
    target.bindPhone = null;

    // Removing the listeners drops their reference to the fragment, so it is no longer reachable
    // through these views.
    sendVerCodeClickView.setOnClickListener(null);
    sendVerCodeClickView = null;
    bindPhoneClickView.setOnClickListener(null);
    bindPhoneClickView = null;
  }
}
