/*
 * Looks up the fragment's expandable list and refresh layout by id in the inflated view and
 * assigns them to its fields, then sets them back to null on unbind.
 */
package com.syvolia.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.syvolia.R;

public class WaitDeliveryOrderFragment_ViewBinding implements Unbinder {
  private WaitDeliveryOrderFragment target;

  @UiThread
  public WaitDeliveryOrderFragment_ViewBinding(WaitDeliveryOrderFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the field description is used in
    // that exception message.
    target.elv_mylist = Utils.findRequiredViewAsType(source, R.id.elv_mylist, "field 'elv_mylist'", ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitDeliveryOrderFragment target = this.target;
    // The target is cleared before the fields, so a second unbind reaches this check and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elv_mylist = null;
    target.refreshLayout = null;
  }
}
