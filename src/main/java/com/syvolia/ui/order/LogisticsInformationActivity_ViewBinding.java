/*
 * Wires LogisticsInformationActivity's view fields to the views in its layout and routes clicks on
 * the back button to its back method. The one-argument constructor binds against the activity's
 * window decor view, and the two-argument one does the lookups, failing if a required id is
 * missing or has the wrong type. unbind reverses this once: it clears every bound field and
 * detaches the click listener, and a second call throws.
 */
package com.syvolia.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;

public class LogisticsInformationActivity_ViewBinding implements Unbinder {
  private LogisticsInformationActivity target;

  /**
   * Keeps the back button so unbind can remove its listener.
   */
  private View view2131296512;

  @UiThread
  public LogisticsInformationActivity_ViewBinding(LogisticsInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsInformationActivity_ViewBinding(final LogisticsInformationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296512 = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap calls back only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_gongsi = Utils.findRequiredViewAsType(source, R.id.tv_gongsi, "field 'tv_gongsi'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.lv_mylist = Utils.findRequiredViewAsType(source, R.id.lv_mylist, "field 'lv_mylist'", ListView.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsInformationActivity target = this.target;
    // Clearing target first makes a repeat call fail fast instead of touching already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_img = null;
    target.tv_state = null;
    target.tv_gongsi = null;
    target.tv_order_num = null;
    target.lv_mylist = null;
    target.swipe_container = null;

    view2131296512.setOnClickListener(null);
    view2131296512 = null;
  }
}
