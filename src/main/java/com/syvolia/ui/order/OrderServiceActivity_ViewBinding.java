/*
 * Connects OrderServiceActivity's annotated fields to views in its layout and forwards clicks on
 * the back button, reason row and submit button to swichOnclick. The constructor looks up each
 * view by id and throws if one is missing or has the wrong type. It keeps the three clickable
 * views so unbind can detach their listeners. unbind nulls every bound field and can run only
 * once.
 */
package com.syvolia.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;
import com.syvolia.widget.ClearEditText;
import com.syvolia.widget.MyListView;
import com.syvolia.widget.WorksView;

public class OrderServiceActivity_ViewBinding implements Unbinder {
  private OrderServiceActivity target;

  private View viewIvBack;

  private View viewLlSeleYuanyin;

  private View viewTvNext;

  @UiThread
  public OrderServiceActivity_ViewBinding(OrderServiceActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderServiceActivity_ViewBinding(final OrderServiceActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and appears in the exception thrown when
    // the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'swichOnclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a fast double tap on submit reaches swichOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sele_yuanyin, "field 'll_sele_yuanyin' and method 'swichOnclick'");
    target.ll_sele_yuanyin = Utils.castView(view, R.id.ll_sele_yuanyin, "field 'll_sele_yuanyin'", LinearLayout.class);
    viewLlSeleYuanyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichOnclick(v);
      }
    });
    // These views have no click handler, so only their fields are assigned.
    target.et_contne = Utils.findRequiredViewAsType(source, R.id.et_contne, "field 'et_contne'", ClearEditText.class);
    target.mWorksView = Utils.findRequiredViewAsType(source, R.id.dialog_note_fragment_layout, "field 'mWorksView'", WorksView.class);
    target.lv_mylist = Utils.findRequiredViewAsType(source, R.id.lv_mylist, "field 'lv_mylist'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'swichOnclick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichOnclick(v);
      }
    });
    target.tv_yuanyin = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin, "field 'tv_yuanyin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderServiceActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of failing on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.ll_sele_yuanyin = null;
    target.et_contne = null;
    target.mWorksView = null;
    target.lv_mylist = null;
    target.tv_next = null;
    target.tv_yuanyin = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click handlers.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlSeleYuanyin.setOnClickListener(null);
    viewLlSeleYuanyin = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
