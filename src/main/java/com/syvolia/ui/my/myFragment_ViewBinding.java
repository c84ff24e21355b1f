/*
 * Binds myFragment's view fields to views in the inflated layout and sends clicks on ll_photo and
 * iv_news to llPhoto and news. unbind clears the fields and listeners.
 */
package com.syvolia.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;

public class myFragment_ViewBinding implements Unbinder {
  private myFragment target;

  private View llPhotoClickView;

  private View newsClickView;

  @UiThread
  public myFragment_ViewBinding(final myFragment target, View source) {
    this.target = target;

    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'll_photo' and method 'llPhoto'");
    target.ll_photo = Utils.castView(view, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    llPhotoClickView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap starts the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.llPhoto();
      }
    });
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_news, "field 'iv_news' and method 'news'");
    target.iv_news = Utils.castView(view, R.id.iv_news, "field 'iv_news'", ImageView.class);
    newsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.news();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    myFragment target = this.target;
    // A second unbind throws IllegalStateException because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, which is why its asynchronous image
    // callbacks check iv_photo first.
    target.gridview = null;
    target.iv_photo = null;
    target.ll_photo = null;
    target.tv_nick = null;
    target.iv_news = null;

    // Removing the listeners drops the views' references to the fragment.
    llPhotoClickView.setOnClickListener(null);
    llPhotoClickView = null;
    newsClickView.setOnClickListener(null);
    newsClickView = null;
  }
}
