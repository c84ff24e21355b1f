/*
 * Wires UpPasswordActivity's fields to views in its layout and routes clicks on the back, submit
 * and code views to back(), qure() and code(). The constructor finds each view by id, casts it to
 * the field's type and stores it. unbind() reverses this and may run only once per binding.
 */
package com.syvolia.ui.my;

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

public class UpPasswordActivity_ViewBinding implements Unbinder {
  private UpPasswordActivity target;

  /**
   * The three clicked views are kept here so that unbind() can remove their listeners.
   */
  private View view2131296512;

  private View view2131296910;

  private View view2131296876;

  @UiThread
  public UpPasswordActivity_ViewBinding(UpPasswordActivity target) {
    // Binds against the activity's whole decor view, so every id must be present in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpPasswordActivity_ViewBinding(final UpPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296512 = view;
    // The debouncing listener drops further clicks until the first has been handled, so one quick
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'qure'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qure();
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'code'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code();
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", ClearEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpPasswordActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_login = null;
    target.tv_phone = null;
    target.tv_code = null;
    target.et_code = null;
    target.et_password = null;

    // Clearing the listeners stops the views from holding the activity through their click
    // callbacks.
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
  }
}
