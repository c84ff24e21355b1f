/*
 * Finds the fragment's expandable list and refresh layout in the inflated view by id, and sets
 * those fields back to null on unbind.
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

public class WaitOrderFragment_ViewBinding implements Unbinder {
  private WaitOrderFragment target;

  @UiThread
  public WaitOrderFragment_ViewBinding(WaitOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another type, and
    // names the field in its message.
    target.elv_mylist = Utils.findRequiredViewAsType(source, R.id.elv_mylist, "field 'elv_mylist'", ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitOrderFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elv_mylist = null;
    target.refreshLayout = null;
  }
}
