/*
 * Connects NewAddAddsActivity's fields to the views in its layout by id, checking each view's
 * type. It routes clicks on the back icon, the region row and the save button to back, seleAdds
 * and savaAddress. unbind nulls the fields and detaches the listeners, and can run only once per
 * instance.
 */
package com.syvolia.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;
import com.syvolia.widget.ClearEditText;
import com.syvolia.widget.ToggleButton;

public class NewAddAddsActivity_ViewBinding implements Unbinder {
  private NewAddAddsActivity target;

  /**
   * The clickable views are kept here so unbind can still detach their listeners after the
   * target's fields are nulled.
   */
  private View viewIvBack;

  private View viewLlAdss;

  private View viewTvSava;

  @UiThread
  public NewAddAddsActivity_ViewBinding(NewAddAddsActivity target) {
    // Lookups start from the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddAddsActivity_ViewBinding(final NewAddAddsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is missing, and the description text is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // doesn't run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ClearEditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_adss, "field 'll_adss' and method 'seleAdds'");
    target.ll_adss = Utils.castView(view, R.id.ll_adss, "field 'll_adss'", LinearLayout.class);
    viewLlAdss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seleAdds();
      }
    });
    target.slidebutton = Utils.findRequiredViewAsType(source, R.id.slidebutton, "field 'slidebutton'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tv_sava, "field 'tv_sava' and method 'savaAddress'");
    target.tv_sava = Utils.castView(view, R.id.tv_sava, "field 'tv_sava'", TextView.class);
    viewTvSava = view;
    // The debounce matters most here, where a second tap would send a duplicate save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savaAddress();
      }
    });
    target.et_add = Utils.findRequiredViewAsType(source, R.id.et_add, "field 'et_add'", ClearEditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddAddsActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.et_name = null;
    target.et_phone = null;
    target.tv_add = null;
    target.ll_adss = null;
    target.slidebutton = null;
    target.tv_sava = null;
    target.et_add = null;
    target.tv_title = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlAdss.setOnClickListener(null);
    viewLlAdss = null;
    viewTvSava.setOnClickListener(null);
    viewTvSava = null;
  }
}
