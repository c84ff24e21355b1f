/*
 * Looks up the five views WuLiuActivity shows, by id, and assigns them to its fields; unbind()
 * clears them again. No click listeners are attached here.
 */
package com.syvolia.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvolia.R;

public class WuLiuActivity_ViewBinding implements Unbinder {
  private WuLiuActivity target;

  @UiThread
  public WuLiuActivity_ViewBinding(WuLiuActivity target) {
    // Uses the activity's decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuLiuActivity_ViewBinding(WuLiuActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type.
    target.et_gongsi = Utils.findRequiredViewAsType(source, R.id.et_gongsi, "field 'et_gongsi'", TextView.class);
    target.et_danhao = Utils.findRequiredViewAsType(source, R.id.et_danhao, "field 'et_danhao'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    target.et_shuoming = Utils.findRequiredViewAsType(source, R.id.et_shuoming, "field 'et_shuoming'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuLiuActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.et_gongsi = null;
    target.et_danhao = null;
    target.et_phone = null;
    target.et_shuoming = null;
    target.gridview = null;
  }
}
