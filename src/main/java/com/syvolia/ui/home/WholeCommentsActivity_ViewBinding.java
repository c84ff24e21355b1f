package com.syvolia.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;

/**
 * Finds the activity's list, refresh layout, back button and total label by id under a root view,
 * stores them in its fields, and sends back-button clicks to back(). unbind undoes this. Each
 * required lookup fails at once, naming the field, if the view is missing or of another type.
 */
public class WholeCommentsActivity_ViewBinding implements Unbinder {
  private WholeCommentsActivity target;

  private View  ivBackView;

  @UiThread
  public WholeCommentsActivity_ViewBinding(WholeCommentsActivity activity) {
    // With no root given, views are searched under the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WholeCommentsActivity_ViewBinding(final WholeCommentsActivity target, View source) {
    this.target = target;

    View view;
    target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept so that unbind can detach the click listener.
    ivBackView =view;
    // ButterKnife's debouncing listener ignores repeated clicks in quick succession, so a double
    // tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeCommentsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the activity's null check on swipe_container sees that the
    // views are gone.
    target.id_recycler_view = null;
    target.swipe_container = null;
    target.iv_back = null;
    target.tv_total = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

  }
}
