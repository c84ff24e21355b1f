/*
 * Connects ShopSearchListActivity's view fields and click handlers to the views of its layout. The
 * constructor looks each view up by id under the given root, which defaults to the window's decor
 * view, and stores it in the activity's field. For each clickable view it also keeps the view here
 * and sets a debouncing listener that calls back, search or swichOclick. unbind clears every field
 * and listener and drops the target; a second call throws, so it must run once, after which the
 * activity's view fields are null.
 */
package com.syvolia.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;

public class ShopSearchListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which is how a repeat unbind is detected.
   */
  private ShopSearchListActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View ivBackView;

  private View tvMorenView;

  private View tvNewGoodsView;

  private View tvPriceView;

  private View tvPinlunView;

  private View tvXiaoliangView;

  private View rlSearchView;

  @UiThread
  public ShopSearchListActivity_ViewBinding(ShopSearchListActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSearchListActivity_ViewBinding(final ShopSearchListActivity target, View source) {
    this.target = target;

    // A view that is missing, or of the wrong type, fails here rather than leaving the field null.
    target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so back is not run twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // All five tabs share swichOclick, which tells them apart by the passed view's id.
    view = Utils.findRequiredView(source, R.id.tv_moren, "field 'tv_moren' and method 'swichOclick'");
    target.tv_moren = Utils.castView(view, R.id.tv_moren, "field 'tv_moren'", TextView.class);
    tvMorenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_goods, "field 'tv_new_goods' and method 'swichOclick'");
    target.tv_new_goods = Utils.castView(view, R.id.tv_new_goods, "field 'tv_new_goods'", TextView.class);
    tvNewGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'swichOclick'");
    target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pinlun, "field 'tv_pinlun' and method 'swichOclick'");
    target.tv_pinlun = Utils.castView(view, R.id.tv_pinlun, "field 'tv_pinlun'", TextView.class);
    tvPinlunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoliang, "field 'tv_xiaoliang' and method 'swichOclick'");
    target.tv_xiaoliang = Utils.castView(view, R.id.tv_xiaoliang, "field 'tv_xiaoliang'", TextView.class);
    tvXiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOclick(p0);
      }
    });
    // These views get no listener, so unbind only nulls their fields.
    target.iv_p1 = Utils.findRequiredViewAsType(source, R.id.iv_p1, "field 'iv_p1'", ImageView.class);
    target.iv_p2 = Utils.findRequiredViewAsType(source, R.id.iv_p2, "field 'iv_p2'", ImageView.class);
    target.iv_xl1 = Utils.findRequiredViewAsType(source, R.id.iv_xl1, "field 'iv_xl1'", ImageView.class);
    target.iv_xl2 = Utils.findRequiredViewAsType(source, R.id.iv_xl2, "field 'iv_xl2'", ImageView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'search'");
    target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before anything else makes a second call throw instead of touching views
    // already cleared.
    ShopSearchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_recycler_view = null;
    target.swipe_container = null;
    target.iv_back = null;
    target.tv_moren = null;
    target.tv_new_goods = null;
    target.tv_price = null;
    target.tv_pinlun = null;
    target.tv_xiaoliang = null;
    target.iv_p1 = null;
    target.iv_p2 = null;
    target.iv_xl1 = null;
    target.iv_xl2 = null;
    target.rl_no_data = null;
    target.rl_search = null;

    // Listeners are removed as well, because each one still holds the activity through the target
    // it captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMorenView.setOnClickListener(null);
    tvMorenView = null;
    tvNewGoodsView.setOnClickListener(null);
    tvNewGoodsView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvPinlunView.setOnClickListener(null);
    tvPinlunView = null;
    tvXiaoliangView.setOnClickListener(null);
    tvXiaoliangView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
