/*
 * Looks up the eight views of an address row in a given root view by resource id and stores them
 * in the matching fields of the holder. unbind later sets those fields back to null. The
 * constructor must run first. unbind may run only once after it, because a second call finds the
 * target already cleared and throws IllegalStateException.
 */
package com.syvolia.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvolia.R;

public class AddressAdapter$AddsHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private AddressAdapter.AddsHolder target;

  @UiThread
  public AddressAdapter$AddsHolder_ViewBinding(AddressAdapter.AddsHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type in source. The quoted field name goes into
    // the error message when the view is missing or has another type.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_botton = Utils.findRequiredViewAsType(source, R.id.ll_botton, "field 'll_botton'", LinearLayout.class);
    target.rb_button = Utils.findRequiredViewAsType(source, R.id.rb_button, "field 'rb_button'", RadioButton.class);
    target.iv_up = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'iv_up'", ImageView.class);
    target.iv_clean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'iv_clean'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the holder's views can still
    // be nulled below.
    AddressAdapter.AddsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.tv_state = null;
    target.tv_address = null;
    target.ll_botton = null;
    target.rb_button = null;
    target.iv_up = null;
    target.iv_clean = null;
    target.tv_name = null;
  }
}
