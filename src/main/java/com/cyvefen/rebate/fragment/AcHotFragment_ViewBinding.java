/*
 * Connects an AcHotFragment to its layout. The constructor looks up each of the fourteen tile
 * views and gives each one a debouncing listener that forwards to onViewClicked. unbind detaches
 * all of them. No view is stored on the fragment, so every reference lives in this object until
 * unbind.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvefen.rebate.R;

public class AcHotFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives clicks. It is nulled in unbind, and that null is also the marker
   * for bindings already cleared.
   */
  private AcHotFragment target;

  /**
   * Each actNView field is held only so unbind can find the same view again and remove its
   * listener.
   */
  private View act1View;

  private View act2View;

  private View act3View;

  private View act4View;

  private View act5View;

  private View act6View;

  private View act7View;

  private View act8View;

  private View act9View;

  private View act10View;

  private View act11View;

  private View act12View;

  private View act13View;

  private View act14View;

  /**
   * target is final so the anonymous listeners can capture it. Each listener calls the fragment
   * directly, so the fragment stays reachable from its views until unbind runs.
   */
  public AcHotFragment_ViewBinding(final AcHotFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup. It is copied into the matching field before the next
    // findRequiredView call overwrites it.
    View view;
    // Throws if act1 is missing from the inflated layout, and the description string names the
    // handler method in the error.
    view = Utils.findRequiredView(source, R.id.act1, "method 'onViewClicked'");
    act1View = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view, so
    // the fragment can tell tiles apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act2, "method 'onViewClicked'");
    act2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act3, "method 'onViewClicked'");
    act3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act4, "method 'onViewClicked'");
    act4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // act5 is wired here like the others, so its taps do reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.act5, "method 'onViewClicked'");
    act5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act6, "method 'onViewClicked'");
    act6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act7, "method 'onViewClicked'");
    act7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act8, "method 'onViewClicked'");
    act8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act9, "method 'onViewClicked'");
    act9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act10, "method 'onViewClicked'");
    act10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act11, "method 'onViewClicked'");
    act11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act12, "method 'onViewClicked'");
    act12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act13, "method 'onViewClicked'");
    act13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // act14 is the last lookup; any missing id throws before later tiles are wired.
    view = Utils.findRequiredView(source, R.id.act14, "method 'onViewClicked'");
    act14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * This must run at most once. A second call throws instead of dereferencing fields that are
   * already null.
   */
  @Override
  public void unbind() {
    // Unlike other binders, this one sets no fields on the fragment, so nulling target is all the
    // fragment-side cleanup needed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener before dropping the field breaks the view-to-fragment reference held
    // by the anonymous listener.
    act1View.setOnClickListener(null);
    act1View = null;
    act2View.setOnClickListener(null);
    act2View = null;
    act3View.setOnClickListener(null);
    act3View = null;
    act4View.setOnClickListener(null);
    act4View = null;
    act5View.setOnClickListener(null);
    act5View = null;
    act6View.setOnClickListener(null);
    act6View = null;
    act7View.setOnClickListener(null);
    act7View = null;
    act8View.setOnClickListener(null);
    act8View = null;
    act9View.setOnClickListener(null);
    act9View = null;
    act10View.setOnClickListener(null);
    act10View = null;
    act11View.setOnClickListener(null);
    act11View = null;
    act12View.setOnClickListener(null);
    act12View = null;
    act13View.setOnClickListener(null);
    act13View = null;
    // After this line every field is null, so only a new binder can rewire the page.
    act14View.setOnClickListener(null);
    act14View = null;
  }
}
