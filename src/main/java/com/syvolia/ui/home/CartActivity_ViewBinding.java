/*
 * Finds each annotated view of CartActivity under a root view, stores it in the activity's field,
 * and attaches click listeners that forward to the activity's handlers. A layout without one of
 * these ids makes findRequiredView throw, with the field and method named in the message. Views
 * that get listeners are also kept here so that unbind can detach them. unbind clears every field
 * and works only once.
 */
package com.syvolia.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  /**
   * Only views with a click handler are held here; views without one are only assigned to the
   * activity's fields.
   */
  private View tvTitlebarRightView;

  private View llSelectAllView;

  private View btnOrderView;

  private View btnDeleteView;

  private View tvTitlebarLeftView;

  private View ivBackView;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitlebarCenter = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight' and method 'onViewClicked'");
    target.tvTitlebarRight = Utils.castView(view, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
    tvTitlebarRightView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a fast double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The right title, the order button and the left title all share onViewClicked, which
        // tells them apart by view id.
        target.onViewClicked(clickedView);
      }
    });
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", ListView.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'llSelectAll' and method 'sele_all'");
    target.llSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    llSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sele_all();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onViewClicked'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'delete'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.delete();
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.rlTotalPrice = Utils.findRequiredViewAsType(source, R.id.rl_total_price, "field 'rlTotalPrice'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ivNoContant = Utils.findRequiredViewAsType(source, R.id.iv_no_contant, "field 'ivNoContant'", ImageView.class);
    target.rlNoContant = Utils.findRequiredViewAsType(source, R.id.rl_no_contant, "field 'rlNoContant'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft' and method 'onViewClicked'");
    target.tvTitlebarLeft = Utils.castView(view, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'", TextView.class);
    tvTitlebarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    // The back icon's click reaches back, which finishes the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartActivity target = this.target;
    // target is set to null before the fields are cleared, so a second call fails here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlebarCenter = null;
    target.tvTitlebarRight = null;
    target.elvShoppingCar = null;
    target.ivSelectAll = null;
    target.llSelectAll = null;
    target.btnOrder = null;
    target.btnDelete = null;
    target.tvTotalPrice = null;
    target.rlTotalPrice = null;
    target.rl = null;
    target.ivNoContant = null;
    target.rlNoContant = null;
    target.tvTitlebarLeft = null;
    target.swipe_refresh = null;
    target.iv_back = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listener classes.
    tvTitlebarRightView.setOnClickListener(null);
    tvTitlebarRightView = null;
    llSelectAllView.setOnClickListener(null);
    llSelectAllView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    tvTitlebarLeftView.setOnClickListener(null);
    tvTitlebarLeftView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
