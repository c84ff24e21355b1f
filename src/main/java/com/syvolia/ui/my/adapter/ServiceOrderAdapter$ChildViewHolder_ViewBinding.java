/*
 * Binds each view field of ServiceOrderAdapter.ChildViewHolder to its view inside one child row,
 * and later clears those fields again. The constructor looks up every id under the given source
 * view, and unbind nulls the same fields, so the two lists must be kept in step when a field is
 * added or removed.
 */
package com.syvolia.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvolia.R;

public class ServiceOrderAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private ServiceOrderAdapter.ChildViewHolder target;

  @UiThread
  public ServiceOrderAdapter$ChildViewHolder_ViewBinding(ServiceOrderAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is not found under source, and the quoted text names the
    // field in the error message. The AsType calls below also check the view's class. v_line2 and
    // v_lines are plain View fields, so no cast is needed for them.
    target.v_line2 = Utils.findRequiredView(source, R.id.v_line2, "field 'v_line2'");
    target.tv_button1 = Utils.findRequiredViewAsType(source, R.id.tv_button1, "field 'tv_button1'", TextView.class);
    target.tv_button2 = Utils.findRequiredViewAsType(source, R.id.tv_button2, "field 'tv_button2'", TextView.class);
    target.tv_button3 = Utils.findRequiredViewAsType(source, R.id.tv_button3, "field 'tv_button3'", TextView.class);
    target.tv_button4 = Utils.findRequiredViewAsType(source, R.id.tv_button4, "field 'tv_button4'", TextView.class);
    target.tv_button5 = Utils.findRequiredViewAsType(source, R.id.tv_button5, "field 'tv_button5'", TextView.class);
    target.tv_button6 = Utils.findRequiredViewAsType(source, R.id.tv_button6, "field 'tv_button6'", TextView.class);
    target.tv_sprice = Utils.findRequiredViewAsType(source, R.id.tv_sprice, "field 'tv_sprice'", TextView.class);
    target.tv_must_price = Utils.findRequiredViewAsType(source, R.id.tv_must_price, "field 'tv_must_price'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_guige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tv_guige'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_lines = Utils.findRequiredView(source, R.id.v_lines, "field 'v_lines'");
    target.ll_button = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'll_button'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // holder.
    ServiceOrderAdapter.ChildViewHolder target = this.target;
    // unbind works only once per binding: after the first call target is null and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from keeping the row's views reachable.
    target.v_line2 = null;
    target.tv_button1 = null;
    target.tv_button2 = null;
    target.tv_button3 = null;
    target.tv_button4 = null;
    target.tv_button5 = null;
    target.tv_button6 = null;
    target.tv_sprice = null;
    target.tv_must_price = null;
    target.tv_number = null;
    target.tv_guige = null;
    target.iv_img = null;
    target.tv_title = null;
    target.v_lines = null;
    target.ll_button = null;
  }
}
