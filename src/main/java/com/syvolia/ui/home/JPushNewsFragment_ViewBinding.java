/*
 * Finds the fragment's three views in a root view and assigns them to its fields, then sets them
 * back to null on unbind, which is why the fragment checks them for null before use.
 */
package com.syvolia.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvolia.R;

public class JPushNewsFragment_ViewBinding implements Unbinder {
  private JPushNewsFragment target;

  @UiThread
  public JPushNewsFragment_ViewBinding(JPushNewsFragment target, View source) {
    this.target = target;

    // Butter Knife throws if a view with this id is missing or is of another type.
    target.lv_cache = Utils.findRequiredViewAsType(source, R.id.lv_cache, "field 'lv_cache'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.iv_cache = Utils.findRequiredViewAsType(source, R.id.iv_cache, "field 'iv_cache'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JPushNewsFragment target = this.target;
    // Each binding can be released only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_cache = null;
    target.progressBar = null;
    target.iv_cache = null;
  }
}
