/*
 * Binds each view field of a NewCartAdapter.ViewHoder to the child of the row view with the
 * matching id, and clears those fields again in unbind. The constructor fills all nine fields at
 * once. unbind drops the holder reference before clearing them, so a second unbind throws
 * IllegalStateException instead of running twice.
 */
package com.syvolia.ui.shopping.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvolia.R;

public class NewCartAdapter$ViewHoder_ViewBinding implements Unbinder {
  private NewCartAdapter.ViewHoder target;

  @UiThread
  public NewCartAdapter$ViewHoder_ViewBinding(NewCartAdapter.ViewHoder target, View source) {
    // Keeps the holder so that unbind can clear the same fields later.
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class; the quoted
    // field text names the field in the error when the view is missing.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPriceKey = Utils.findRequiredViewAsType(source, R.id.tv_price_key, "field 'tvPriceKey'", TextView.class);
    target.tvPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'tvPriceValue'", TextView.class);
    target.ivEditSubtract = Utils.findRequiredViewAsType(source, R.id.iv_edit_subtract, "field 'ivEditSubtract'", ImageView.class);
    target.tvEditBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_edit_buy_number, "field 'tvEditBuyNumber'", TextView.class);
    target.ivEditAdd = Utils.findRequiredViewAsType(source, R.id.iv_edit_add, "field 'ivEditAdd'", ImageView.class);
    target.tv_guige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tv_guige'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCartAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind hit the check above.
    this.target = null;

    target.ivSelect = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvPriceKey = null;
    target.tvPriceValue = null;
    target.ivEditSubtract = null;
    target.tvEditBuyNumber = null;
    target.ivEditAdd = null;
    target.tv_guige = null;
  }
}
