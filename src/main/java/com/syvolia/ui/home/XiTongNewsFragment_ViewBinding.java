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

/**
 * Finds the fragment's list, progress bar and placeholder image by id under the given root view.
 * It fails with the field name if a view is missing or of another type. unbind nulls these fields,
 * so the fragment's null checks see the views as gone, and it throws if called a second time.
 */
public class XiTongNewsFragment_ViewBinding implements Unbinder {
  private XiTongNewsFragment target;

  @UiThread
  public XiTongNewsFragment_ViewBinding(XiTongNewsFragment target, View source) {
    this.target = target;

    target.lv_cache = Utils.findRequiredViewAsType(source, R.id.lv_cache, "field 'lv_cache'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.iv_cache = Utils.findRequiredViewAsType(source, R.id.iv_cache, "field 'iv_cache'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiTongNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_cache = null;
    target.progressBar = null;
    target.iv_cache = null;

  }
}
