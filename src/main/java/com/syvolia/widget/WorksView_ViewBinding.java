/*
 * Finds the required grid by id under a source view and stores it in the WorksView field. unbind
 * clears that field and may run only once.
 */
package com.syvolia.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvolia.R;

public class WorksView_ViewBinding implements Unbinder {
  private WorksView target;

  @UiThread
  public WorksView_ViewBinding(WorksView target) {
    // The view itself is the root searched for the grid.
    this(target, target);
  }

  @UiThread
  public WorksView_ViewBinding(WorksView target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.view_gridview, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}
