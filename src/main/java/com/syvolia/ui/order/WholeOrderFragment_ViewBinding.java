/*
 * Connects WholeOrderFragment's list and refresh-layout fields to views in its inflated layout,
 * and clears them on unbind.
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

public class WholeOrderFragment_ViewBinding implements Unbinder {
  private WholeOrderFragment target;

  @UiThread
  public WholeOrderFragment_ViewBinding(WholeOrderFragment target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has another type, naming the field in the
    // message.
    target.elv_mylist = Utils.findRequiredViewAsType(source, R.id.elv_mylist, "field 'elv_mylist'", ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeOrderFragment target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elv_mylist = null;
    target.refreshLayout = null;
  }
}
