/*
 * Wires AppraiseActivity's back image, list and next button to its layout, and routes taps on the
 * back and next views to back() and qure(). The one-argument constructor searches from the
 * window's decor view. unbind clears the fields and detaches both click listeners, and it may be
 * called only once.
 */
package com.syvolia.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;

public class AppraiseActivity_ViewBinding implements Unbinder {
  private AppraiseActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target fields are
   * nulled.
   */
  private View backView;

  private View nextView;

  @UiThread
  public AppraiseActivity_ViewBinding(AppraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraiseActivity_ViewBinding(AppraiseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.lv_mylist = Utils.findRequiredViewAsType(source, R.id.lv_mylist, "field 'lv_mylist'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'qure'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseActivity target = this.target;
    // After the first call target is null, so any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.lv_mylist = null;
    target.tv_next = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity through target.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
