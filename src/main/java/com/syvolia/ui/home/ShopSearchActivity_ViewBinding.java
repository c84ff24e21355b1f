/*
 * Connects ShopSearchActivity's annotated fields to the views under a given root view, and wires
 * the back and clear-history clicks to back() and cleanLs(). unbind() reverses all of this. The
 * two clickable views are kept in fields so their listeners can be removed later.
 */
package com.syvolia.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;
import com.syvolia.widget.MyGridView;
import com.syvolia.widget.MyListView;
import com.syvolia.widget.SearchView;

public class ShopSearchActivity_ViewBinding implements Unbinder {
  private ShopSearchActivity target;

  private View view2131296512;

  private View view2131296874;

  @UiThread
  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    // With no root view given, the activity window's decor view is searched, so this must run
    // after the layout has been set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296512 = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so a quick
    // double tap does not finish twice or send two clear requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_clean_ls, "field 'tv_clean_ls' and method 'cleanLs'");
    target.tv_clean_ls = Utils.castView(view, R.id.tv_clean_ls, "field 'tv_clean_ls'", TextView.class);
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanLs();
      }
    });
    target.lv_mylist = Utils.findRequiredViewAsType(source, R.id.lv_mylist, "field 'lv_mylist'", MyListView.class);
  }

  /**
   * Runs only once: a second call throws IllegalStateException because target is already null. It
   * clears the activity's view fields and detaches both click listeners so the views no longer
   * reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.iv_back = null;
    target.gridview = null;
    target.tv_clean_ls = null;
    target.lv_mylist = null;

    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
  }
}
