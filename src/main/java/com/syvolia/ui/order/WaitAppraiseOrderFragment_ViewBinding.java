/*
 * Fills the two view fields of WaitAppraiseOrderFragment from the inflated layout when
 * constructed, and sets them back to null in unbind.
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

public class WaitAppraiseOrderFragment_ViewBinding implements Unbinder {
  private WaitAppraiseOrderFragment target;

  @UiThread
  public WaitAppraiseOrderFragment_ViewBinding(WaitAppraiseOrderFragment target, View source) {
    this.target = target;

    // Looks up each id in the source view and casts it. The string names the field in the
    // exception thrown if the view is missing or of another type.
    target.elv_mylist = Utils.findRequiredViewAsType(source, R.id.elv_mylist, "field 'elv_mylist'", ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitAppraiseOrderFragment target = this.target;
    // Unbind may run only once, because target is cleared here and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elv_mylist = null;
    target.refreshLayout = null;
  }
}
