/*
 * Connects BangDingPhoneActivity's annotated fields to the views in its layout and routes clicks
 * on the back, code and login views to back, getCodes and login. The one-argument constructor
 * looks views up under the activity's decor view. unbind reverses all of this and may run only
 * once.
 */
package com.syvolia.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;
import com.syvolia.widget.ClearEditText;

public class BangDingPhoneActivity_ViewBinding implements Unbinder {
  private BangDingPhoneActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296512;

  private View view2131296876;

  private View view2131296910;

  @UiThread
  public BangDingPhoneActivity_ViewBinding(BangDingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangDingPhoneActivity_ViewBinding(final BangDingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296512 = view;
    // The debouncing listener ignores repeated taps that arrive while a click is still being
    // handled, so a double tap does not call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'getCodes'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getCodes();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'login'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BangDingPhoneActivity target = this.target;
    // A second unbind throws instead of clearing twice; target is nulled first so that this check
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_code = null;
    target.tv_login = null;

    // Listeners are detached so the views no longer call into the activity.
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
  }
}
