/*
 * Binds a ShopsListActivity's views into its fields and wires four click handlers, then releases
 * them all on unbind. The constructor looks up each view under a root view and casts it to its
 * field type. Each clickable view is also kept in a private field of this class, so unbind can
 * detach its listener. unbind may run only once; after it, every bound field on the activity is
 * null.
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
import com.syvolia.widget.SearchView;

public class ShopsListActivity_ViewBinding implements Unbinder {
  private ShopsListActivity target;

  /**
   * Holds the back icon so unbind can remove its click listener; the next three fields do the same
   * for the two sort tabs and the search row.
   */
  private View view2131296512;

  private View view2131296916;

  private View view2131296946;

  private View view2131296744;

  @UiThread
  public ShopsListActivity_ViewBinding(ShopsListActivity target) {
    // Searches the window's decor view, so ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopsListActivity_ViewBinding(final ShopsListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", SwipeRefreshLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    View view;
    // Found untyped first, because the same view is both cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296512 = view;
    // DebouncingOnClickListener ignores clicks that come in too quickly after one it has just
    // handled, so a rapid double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moren, "field 'tv_moren' and method 'swichOclick'");
    target.tv_moren = Utils.castView(view, R.id.tv_moren, "field 'tv_moren'", TextView.class);
    view2131296916 = view;
    // Both tabs share swichOclick and pass along the clicked view, so the activity tells them
    // apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pinlun, "field 'tv_pinlun' and method 'swichOclick'");
    target.tv_pinlun = Utils.castView(view, R.id.tv_pinlun, "field 'tv_pinlun'", TextView.class);
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOclick(p0);
      }
    });
    target.iv_p1 = Utils.findRequiredViewAsType(source, R.id.iv_p1, "field 'iv_p1'", ImageView.class);
    target.iv_p2 = Utils.findRequiredViewAsType(source, R.id.iv_p2, "field 'iv_p2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'search'");
    target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    view2131296744 = view;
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
    ShopsListActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops referring to the activity.
    this.target = null;

    target.id_recycler_view = null;
    target.swipe_container = null;
    target.searchView = null;
    target.iv_back = null;
    target.tv_moren = null;
    target.tv_pinlun = null;
    target.iv_p1 = null;
    target.iv_p2 = null;
    target.rl_search = null;

    // Each anonymous listener captures target, so detaching it stops the view from holding the
    // activity.
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
  }
}
