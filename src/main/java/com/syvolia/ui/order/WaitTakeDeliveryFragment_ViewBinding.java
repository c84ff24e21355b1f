/*
 * Connects the fragment's two bound fields, the list and the refresh layout, to views in the
 * inflated layout, and sets them back to null on unbind.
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

public class WaitTakeDeliveryFragment_ViewBinding implements Unbinder {
  private WaitTakeDeliveryFragment target;

  @UiThread
  public WaitTakeDeliveryFragment_ViewBinding(WaitTakeDeliveryFragment target, View source) {
    this.target = target;

    // The lookup fails at bind time with an error naming the field if the view is missing or has a
    // different type.
    target.elv_mylist = Utils.findRequiredViewAsType(source, R.id.elv_mylist, "field 'elv_mylist'", ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitTakeDeliveryFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elv_mylist = null;
    target.refreshLayout = null;
  }
}
