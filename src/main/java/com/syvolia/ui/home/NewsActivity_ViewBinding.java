/*
 * Binds the activity's tab layout, pager and back image from a root view and routes clicks on the
 * back image to back(). unbind clears the three fields and removes the click listener. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.syvolia.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;
import com.syvolia.widget.CommonTabLayout;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  private View ivBackView;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // The decor view is the root of the whole window, so any view in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.activity_news_tab_layout, "field 'indicator'", CommonTabLayout.class);
    target.vp_pager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vp_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept apart from target.iv_back so unbind can still remove the listener after this binding
    // has nulled the target's fields.
    ivBackView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a quick double tap does not
    // run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    // A binding can be released once; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.vp_pager = null;
    target.iv_back = null;

    // Removing the listener means the view no longer holds a reference to this binding's target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
