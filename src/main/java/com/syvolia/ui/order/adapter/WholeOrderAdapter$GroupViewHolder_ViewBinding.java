/*
 * Binds the order-number and order-status text views of a group header into a
 * WholeOrderAdapter.GroupViewHolder and releases them on unbind. As with the child binding, a
 * second unbind throws IllegalStateException.
 */
package com.syvolia.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvolia.R;

public class WholeOrderAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private WholeOrderAdapter.GroupViewHolder target;

  @UiThread
  public WholeOrderAdapter$GroupViewHolder_ViewBinding(WholeOrderAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Either lookup throws if the group layout lacks the id or the view found cannot be cast to
    // TextView.
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeOrderAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_number = null;
    target.tv_order_state = null;
  }
}
