/*
 * Binds ShangPingFragment's annotated view fields by looking each id up in the inflated layout,
 * and routes clicks on the five tab views to swichOclick. unbind undoes both: it clears the
 * fragment's fields and removes the listeners, and it may run only once.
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

public class ShangPingFragment_ViewBinding implements Unbinder {
  private ShangPingFragment target;

  /**
   * The five tab views are kept here as well as in the fragment, so unbind can still remove their
   * listeners after the fragment's fields are cleared.
   */
  private View tvMorenView;
  private View tvNewGoodsView;
  private View tvPriceView;
  private View tvPinlunView;
  private View tvXiaoliangView;

  @UiThread
  public ShangPingFragment_ViewBinding(final ShangPingFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw, naming the field, when the id is missing from source
    // or the view has another type. A layout without one of these ids therefore fails here, not
    // later.
    target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", SwipeRefreshLayout.class);
    // Tab views are looked up untyped first, so the same View is both cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_moren, "field 'tv_moren' and method 'swichOclick'");
    target.tv_moren = Utils.castView(view, R.id.tv_moren, "field 'tv_moren'", TextView.class);
    tvMorenView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together before it calls
    // doClick, so a quick double tap reaches swichOclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.swichOclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_goods, "field 'tv_new_goods' and method 'swichOclick'");
    target.tv_new_goods = Utils.castView(view, R.id.tv_new_goods, "field 'tv_new_goods'", TextView.class);
    tvNewGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.swichOclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'swichOclick'");
    target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.swichOclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pinlun, "field 'tv_pinlun' and method 'swichOclick'");
    target.tv_pinlun = Utils.castView(view, R.id.tv_pinlun, "field 'tv_pinlun'", TextView.class);
    tvPinlunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.swichOclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoliang, "field 'tv_xiaoliang' and method 'swichOclick'");
    target.tv_xiaoliang = Utils.castView(view, R.id.tv_xiaoliang, "field 'tv_xiaoliang'", TextView.class);
    tvXiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.swichOclick(clickedView);
      }
    });
    // The arrow images and the no-data view get no listeners, so unbind only clears their fields.
    target.iv_p1 = Utils.findRequiredViewAsType(source, R.id.iv_p1, "field 'iv_p1'", ImageView.class);
    target.iv_p2 = Utils.findRequiredViewAsType(source, R.id.iv_p2, "field 'iv_p2'", ImageView.class);
    target.iv_xl1 = Utils.findRequiredViewAsType(source, R.id.iv_xl1, "field 'iv_xl1'", ImageView.class);
    target.iv_xl2 = Utils.findRequiredViewAsType(source, R.id.iv_xl2, "field 'iv_xl2'", ImageView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangPingFragment target = this.target;
    // A second call throws. target is cleared before anything else, so the guard holds from the
    // first step on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment's view fields are null, and fragment code that runs later must
    // not rely on them.
    target.id_recycler_view = null;
    target.swipe_container = null;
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

    // Removing the listeners stops the views from keeping references to the binding and, through
    // it, the fragment.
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
  }
}
