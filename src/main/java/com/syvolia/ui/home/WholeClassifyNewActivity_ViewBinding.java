/*
 * Connects WholeClassifyNewActivity to its layout. The constructor assigns the menu list, title,
 * grid, back icon, search widget and search row from a root view. It sends back-icon clicks to
 * back() and search-row clicks to search(). The two clickable views are also kept here, so unbind
 * can detach their listeners after nulling the activity's fields. unbind may be called only once.
 */
package com.syvolia.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;
import com.syvolia.widget.GridViewForScrollView;
import com.syvolia.widget.SearchView;

public class WholeClassifyNewActivity_ViewBinding implements Unbinder {
  private WholeClassifyNewActivity target;

  /**
   * Back icon, held so unbind can remove its listener; the next field does the same for the search
   * row.
   */
  private View view2131296512;

  private View view2131296744;

  @UiThread
  public WholeClassifyNewActivity_ViewBinding(WholeClassifyNewActivity target) {
    // Uses the window's decor view, so ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeClassifyNewActivity_ViewBinding(final WholeClassifyNewActivity target, View source) {
    this.target = target;

    target.lv_menu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lv_menu'", ListView.class);
    target.tv_titile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tv_titile'", TextView.class);
    // Throws if the grid is missing or is not a GridViewForScrollView; the quoted text names the
    // field in that error.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewForScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296512 = view;
    // DebouncingOnClickListener ignores clicks that come in too quickly after one it has just
    // handled, so rapid taps call back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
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
    WholeClassifyNewActivity target = this.target;
    // A second unbind throws here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_menu = null;
    target.tv_titile = null;
    target.gridView = null;
    target.iv_back = null;
    target.searchView = null;
    target.rl_search = null;

    // Each listener captures target, so detaching it releases the view's hold on the activity.
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
  }
}
