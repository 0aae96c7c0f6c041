/*
 * Connects SettingFragment to its layout. The constructor looks up six views by id, stores them in
 * the fragment's fields and routes clicks from five of them to onViewClicked, and unbind reverses
 * all of it. The clicked views are also kept in fields here, because about, feedback and accounts
 * are not stored on the fragment and unbind needs them to detach the listeners. An instance can be
 * unbound only once.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvefen.rebate.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null also marks the binding as already cleared.
   */
  private SettingFragment target;

  private View logoutClickView;
  private View bindPhoneClickView;
  private View aboutClickView;
  private View feedbackClickView;
  private View accountsClickView;

  /**
   * Each required lookup throws with the quoted description if the id is missing from source, and
   * castView throws if the view has another type. A layout change therefore fails at bind time
   * rather than on first use.
   */
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", Button.class);
    logoutClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked, so a
    // double tap does not open an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views take no clicks, so each is looked up and cast in one step.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitationCode, "field 'invitationCode'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bindPhone, "field 'bindPhone' and method 'onViewClicked'");
    target.bindPhone = Utils.castView(view, R.id.bindPhone, "field 'bindPhone'", LinearLayout.class);
    bindPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // about, feedback and accounts are only clickable, and their views are held solely so unbind
    // can remove the listeners.
    view = Utils.findRequiredView(source, R.id.about, "method 'onViewClicked'");
    aboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
    feedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accounts, "method 'onViewClicked'");
    accountsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws instead of touching cleared fields. Reading target into a local first
    // lets the fragment's fields be cleared after this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logout = null;
    target.userImg = null;
    target.userName = null;
    target.invitationCode = null;
    target.phone = null;
    target.bindPhone = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the fragment.
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;
    bindPhoneClickView.setOnClickListener(null);
    bindPhoneClickView = null;
    aboutClickView.setOnClickListener(null);
    aboutClickView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;
    accountsClickView.setOnClickListener(null);
    accountsClickView = null;
  }
}
