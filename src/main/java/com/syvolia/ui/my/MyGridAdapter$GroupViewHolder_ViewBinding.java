/*
 * Fills a grid cell holder's label, icon and two divider views from the cell's inflated view.
 * unbind clears them and throws if it is called a second time.
 */
package com.syvolia.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvolia.R;

public class MyGridAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private MyGridAdapter.GroupViewHolder target;

  @UiThread
  public MyGridAdapter$GroupViewHolder_ViewBinding(MyGridAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
    target.iv_item = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'iv_item'", ImageView.class);
    // The dividers are bound as plain views, so any view type with these ids is accepted.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.v_line1 = Utils.findRequiredView(source, R.id.v_line1, "field 'v_line1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGridAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item = null;
    target.iv_item = null;
    target.v_line = null;
    target.v_line1 = null;
  }
}
