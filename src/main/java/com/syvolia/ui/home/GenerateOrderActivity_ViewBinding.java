/*
 * Wires GenerateOrderActivity's view fields and its back, confirm and address-row click handlers
 * to views under a given root, and undoes all of it in unbind. The one-argument constructor uses
 * the activity window's decor view as that root. Each clickable view is kept in a field only so
 * that unbind can remove its listener.
 */
package com.syvolia.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;
import com.syvolia.widget.MyListView;

public class GenerateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private GenerateOrderActivity target;

  private View ivBackClick;
  private View tvQureClick;
  private View rlSeleArdderrClick;

  @UiThread
  public GenerateOrderActivity_ViewBinding(GenerateOrderActivity target) {
    // The decor view is searched for every id, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenerateOrderActivity_ViewBinding(final GenerateOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout; the text
    // names both the field and the method, so the error points at whichever use failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackClick = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its posted re-enable has
    // run, which limits rapid repeated taps on back, confirm and address selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tv_delivery_pp = Utils.findRequiredViewAsType(source, R.id.tv_delivery_pp, "field 'tv_delivery_pp'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.lv_mylist = Utils.findRequiredViewAsType(source, R.id.lv_mylist, "field 'lv_mylist'", MyListView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qure, "field 'tv_qure' and method 'qure'");
    target.tv_qure = Utils.castView(view, R.id.tv_qure, "field 'tv_qure'", TextView.class);
    tvQureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qure();
      }
    });
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_sele_ardderr, "field 'rl_sele_ardderr' and method 'seleAddress'");
    target.rl_sele_ardderr = Utils.castView(view, R.id.rl_sele_ardderr, "field 'rl_sele_ardderr'", RelativeLayout.class);
    rlSeleArdderrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seleAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GenerateOrderActivity target = this.target;
    // A second call to unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_delivery_pp = null;
    target.tv_address = null;
    target.lv_mylist = null;
    target.tv_price = null;
    target.tv_freight = null;
    target.tv_price1 = null;
    target.tv_qure = null;
    target.et_message = null;
    target.rl_sele_ardderr = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listeners that capture it.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvQureClick.setOnClickListener(null);
    tvQureClick = null;
    rlSeleArdderrClick.setOnClickListener(null);
    rlSeleArdderrClick = null;
  }
}
