/*
 * Ties the order-number and order-state text views of ServiceOrderAdapter.GroupViewHolder to a
 * group row's layout, and clears both fields again in unbind.
 */
package com.syvolia.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvolia.R;

public class ServiceOrderAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ServiceOrderAdapter.GroupViewHolder target;

  @UiThread
  public ServiceOrderAdapter$GroupViewHolder_ViewBinding(ServiceOrderAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row, naming the field in the message.
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderAdapter.GroupViewHolder target = this.target;
    // The first call clears target and any later call throws, so unbinding is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_number = null;
    target.tv_order_state = null;
  }
}
