/*
 * Connects a BindAccountFragment to its layout. It assigns six TextViews and two Buttons to the
 * fragment's fields and routes both button clicks to onViewClicked. unbind clears all of them.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvefen.rebate.R;

public class BindAccountFragment_ViewBinding implements Unbinder {
  private BindAccountFragment target;

  private View bindAccountView;

  private View unbindAccountView;

  /**
   * Each lookup throws if its id is missing from source, so the fragment never sees a partially
   * filled set of fields.
   */
  public BindAccountFragment_ViewBinding(final BindAccountFragment target, View source) {
    this.target = target;

    target.alipayAccount = Utils.findRequiredViewAsType(source, R.id.alipayAccount, "field 'alipayAccount'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
    target.sfz = Utils.findRequiredViewAsType(source, R.id.sfz, "field 'sfz'", TextView.class);
    target.alipayAccountText = Utils.findRequiredViewAsType(source, R.id.alipayAccountText, "field 'alipayAccountText'", TextView.class);
    target.realNameText = Utils.findRequiredViewAsType(source, R.id.realNameText, "field 'realNameText'", TextView.class);
    target.sfzText = Utils.findRequiredViewAsType(source, R.id.sfzText, "field 'sfzText'", TextView.class);
    View view;
    // One lookup serves both the Button field and the click handler. castView throws if the view
    // is not a Button.
    view = Utils.findRequiredView(source, R.id.bindAccount, "field 'bindAccount' and method 'onViewClicked'");
    target.bindAccount = Utils.castView(view, R.id.bindAccount, "field 'bindAccount'", Button.class);
    // Kept only so unbind can remove this button's listener after the fragment field is nulled.
    bindAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unbindAccount, "field 'unbindAccount' and method 'onViewClicked'");
    target.unbindAccount = Utils.castView(view, R.id.unbindAccount, "field 'unbindAccount'", Button.class);
    unbindAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Target is copied to a local before being cleared, so its fields can still be nulled while a
   * second call throws.
   */
  @Override
  public void unbind() {
    BindAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alipayAccount = null;
    target.realName = null;
    target.sfz = null;
    target.alipayAccountText = null;
    target.realNameText = null;
    target.sfzText = null;
    target.bindAccount = null;
    target.unbindAccount = null;

    // Removing the listeners drops the listeners' references to the fragment.
    bindAccountView.setOnClickListener(null);
    bindAccountView = null;
    unbindAccountView.setOnClickListener(null);
    unbindAccountView = null;
  }
}
