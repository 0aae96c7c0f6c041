/*
 * Connects HomeFragment to its layout. The constructor looks up fifteen views by id into the
 * fragment's fields and gives fourteen clickable views a debouncing listener that calls
 * onViewClicked. Each clicked view is also kept in a field here, since the fragment holds none of
 * them, so unbind can remove its listener. unbind reverses the constructor once by nulling the
 * fragment's fields and these view fields; a second call throws.
 */
package com.cyvefen.rebate.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvefen.rebate.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, and checked there to detect that the bindings are already gone.
   */
  private HomeFragment target;

  /**
   * This and the other View fields are kept only so unbind can remove each listener; the fragment
   * has no field for these views.
   */
  private View pddAct1View;

  private View taobaoView;

  private View tianmaoView;

  private View jdView;

  private View pddView;

  private View meituanView;

  private View suningView;

  private View vphView;

  private View kaolaView;

  private View goods1View;

  private View searchGoodsView;

  private View goods2View;

  private View goods3View;

  private View goods4View;

  /**
   * source is the root searched for every id. target is captured by the anonymous listeners, which
   * call back into it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing under source or the
    // view has another type. The quoted text names the field in that message.
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // seckillGoods is the container whose visibility the fragment's handler toggles. The four
    // images and eight price TextViews bound below are filled from the seckill reply.
    target.seckillGoods = Utils.findRequiredViewAsType(source, R.id.seckillGoods, "field 'seckillGoods'", LinearLayout.class);
    target.seckillImg1 = Utils.findRequiredViewAsType(source, R.id.seckillImg1, "field 'seckillImg1'", ImageView.class);
    target.seckillImg2 = Utils.findRequiredViewAsType(source, R.id.seckillImg2, "field 'seckillImg2'", ImageView.class);
    target.seckillImg3 = Utils.findRequiredViewAsType(source, R.id.seckillImg3, "field 'seckillImg3'", ImageView.class);
    target.seckillImg4 = Utils.findRequiredViewAsType(source, R.id.seckillImg4, "field 'seckillImg4'", ImageView.class);
    target.currentPrice1 = Utils.findRequiredViewAsType(source, R.id.currentPrice1, "field 'currentPrice1'", TextView.class);
    target.marketPrice1 = Utils.findRequiredViewAsType(source, R.id.marketPrice1, "field 'marketPrice1'", TextView.class);
    target.currentPrice2 = Utils.findRequiredViewAsType(source, R.id.currentPrice2, "field 'currentPrice2'", TextView.class);
    target.marketPrice2 = Utils.findRequiredViewAsType(source, R.id.marketPrice2, "field 'marketPrice2'", TextView.class);
    target.currentPrice3 = Utils.findRequiredViewAsType(source, R.id.currentPrice3, "field 'currentPrice3'", TextView.class);
    target.marketPrice3 = Utils.findRequiredViewAsType(source, R.id.marketPrice3, "field 'marketPrice3'", TextView.class);
    target.currentPrice4 = Utils.findRequiredViewAsType(source, R.id.currentPrice4, "field 'currentPrice4'", TextView.class);
    target.marketPrice4 = Utils.findRequiredViewAsType(source, R.id.marketPrice4, "field 'marketPrice4'", TextView.class);
    // The click targets need only View, so findRequiredView does no cast. Its message names
    // onViewClicked as the method that required the view.
    view = Utils.findRequiredView(source, R.id.pddAct1, "method 'onViewClicked'");
    pddAct1View = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable, posted to the main
    // thread, has run. A quick double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view. onViewClicked picks the action from its id, which lets all
        // fourteen listeners call the same method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao, "method 'onViewClicked'");
    taobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tianmao, "method 'onViewClicked'");
    tianmaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jd, "method 'onViewClicked'");
    jdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pdd, "method 'onViewClicked'");
    pddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meituan, "method 'onViewClicked'");
    meituanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suning, "method 'onViewClicked'");
    suningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vph, "method 'onViewClicked'");
    vphView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kaola, "method 'onViewClicked'");
    kaolaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // searchGoods takes the same path; onViewClicked starts the search screen for its id.
    view = Utils.findRequiredView(source, R.id.searchGoods, "method 'onViewClicked'");
    searchGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // goods1 to goods4 are clickable views separate from seckillImg1 to seckillImg4. For these
    // ids, onViewClicked passes the fragment's goods1 to goods4 fields.
    view = Utils.findRequiredView(source, R.id.goods1, "method 'onViewClicked'");
    goods1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods2, "method 'onViewClicked'");
    goods2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods3, "method 'onViewClicked'");
    goods3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods4, "method 'onViewClicked'");
    goods4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before this.target is cleared, so the rest of the method can still reach
    // the fragment.
    HomeFragment target = this.target;
    // A second call to unbind ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the view tree. Fragment code that uses them
    // after unbind gets null.
    target.goodsList = null;
    target.mRefreshLayout = null;
    target.seckillGoods = null;
    target.seckillImg1 = null;
    target.seckillImg2 = null;
    target.seckillImg3 = null;
    target.seckillImg4 = null;
    target.currentPrice1 = null;
    target.marketPrice1 = null;
    target.currentPrice2 = null;
    target.marketPrice2 = null;
    target.currentPrice3 = null;
    target.marketPrice3 = null;
    target.currentPrice4 = null;
    target.marketPrice4 = null;

    // Each listener is removed before its view reference is dropped, so a later tap no longer
    // calls into the fragment.
    pddAct1View.setOnClickListener(null);
    pddAct1View = null;
    taobaoView.setOnClickListener(null);
    taobaoView = null;
    tianmaoView.setOnClickListener(null);
    tianmaoView = null;
    jdView.setOnClickListener(null);
    jdView = null;
    pddView.setOnClickListener(null);
    pddView = null;
    meituanView.setOnClickListener(null);
    meituanView = null;
    suningView.setOnClickListener(null);
    suningView = null;
    vphView.setOnClickListener(null);
    vphView = null;
    kaolaView.setOnClickListener(null);
    kaolaView = null;
    searchGoodsView.setOnClickListener(null);
    searchGoodsView = null;
    goods1View.setOnClickListener(null);
    goods1View = null;
    goods2View.setOnClickListener(null);
    goods2View = null;
    goods3View.setOnClickListener(null);
    goods3View = null;
    goods4View.setOnClickListener(null);
    goods4View = null;
  }
}
