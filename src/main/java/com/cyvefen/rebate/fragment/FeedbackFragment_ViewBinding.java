/*
 * Connects FeedbackFragment to its layout. It sets etFeedbackInfo from the feedbackInfo view and
 * sends clicks on subFeedback to onViewClicked through a debouncing listener. unbind clears the
 * field and the listener, and throws IllegalStateException if called again.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvefen.rebate.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View subFeedbackClickView;

  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    target.etFeedbackInfo = Utils.findRequiredViewAsType(source, R.id.feedbackInfo, "field 'etFeedbackInfo'", EditText.class);
    View view;
    // The submit button has no field in the fragment, so only its view is kept, for removing the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.subFeedback, "method 'onViewClicked'");
    subFeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedbackInfo = null;

    subFeedbackClickView.setOnClickListener(null);
    subFeedbackClickView = null;
  }
}
