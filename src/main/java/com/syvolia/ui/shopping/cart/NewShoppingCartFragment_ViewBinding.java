/*
 * Binds the shopping-cart fragment's layout to its fields and click handlers through ButterKnife.
 * The constructor looks up each required view by id under `source`, stores it in the fragment, and
 * attaches debounced click listeners to five views that call `onViewClicked`, `sele_all` or
 * `delete`. Those five views are also kept here so `unbind` can detach their listeners. `unbind`
 * works once per instance and throws on a second call.
 */
package com.syvolia.ui.shopping.cart;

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

public class NewShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`, so it also marks whether the bindings are still
   * live.
   */
  private NewShoppingCartFragment target;

  /**
   * Holds the clickable title-bar view only so `unbind` can remove its listener.
   */
  private View tvTitlebarRightView;

  private View llSelectAllView;

  private View btnOrderView;

  private View btnDeleteView;

  private View tvTitlebarLeftView;

  @UiThread
  public NewShoppingCartFragment_ViewBinding(final NewShoppingCartFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast for the fragment field, then kept in
    // the matching field here, so both refer to the same object.
    View view;
    target.tvTitlebarCenter = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'", TextView.class);
    // The description names both the field and the handler; ButterKnife puts it in the exception
    // raised when the id is absent from `source`.
    view = Utils.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight' and method 'onViewClicked'");
    target.tvTitlebarRight = Utils.castView(view, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
    tvTitlebarRightView = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Three views share `onViewClicked`, so the fragment must tell them apart by the id of
        // `clickedView`.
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
        // `sele_all` takes no argument, so the clicked view is not passed on.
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
        // `delete` also takes no argument.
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
    // A missing id or wrong type at any earlier lookup throws before this line, leaving the
    // fragment only partly bound.
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShoppingCartFragment target = this.target;
    // Guards against a second `unbind`, which would otherwise dereference the already-cleared
    // listener fields.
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

    // Each anonymous listener captures `target`, so removing them stops the views from keeping the
    // fragment reachable.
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
  }
}
