/*
 * Connects Login1Activity's annotated fields to its layout views and routes taps on back,
 * register, forgot password and login to back, register, password and login. The one-argument
 * constructor searches under the activity's decor view, and each required lookup throws when its
 * id is missing. unbind clears the fields, detaches the four listeners and throws if called again.
 */
package com.syvolia.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;
import com.syvolia.widget.ClearEditText;

public class Login1Activity_ViewBinding implements Unbinder {
  private Login1Activity target;

  /**
   * view2131296512 holds the back view, view2131296892 the forgot-password view, view2131296910
   * the login view and view2131296959 the register view; they are kept so unbind can detach their
   * listeners.
   */
  private View view2131296512;

  private View view2131296892;

  private View view2131296910;

  private View view2131296959;

  @UiThread
  public Login1Activity_ViewBinding(Login1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login1Activity_ViewBinding(final Login1Activity target, View source) {
    this.target = target;

    View view;
    // The description string used in the lookup and cast errors names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296512 = view;
    // Each listener debounces repeated taps before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'register'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forger_password, "field 'tv_forger_password' and method 'password'");
    target.tv_forger_password = Utils.castView(view, R.id.tv_forger_password, "field 'tv_forger_password'", TextView.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.password();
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
    // The progress bar has no click handler, so it is looked up by type only and is not kept for
    // unbind.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Login1Activity target = this.target;
    // The target is cleared before the fields, so a repeat call fails here rather than nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.et_phone = null;
    target.et_password = null;
    target.tv_register = null;
    target.tv_forger_password = null;
    target.tv_login = null;
    target.progressBar = null;

    // Detaching the listeners stops late taps from reaching an activity whose fields are now null.
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
  }
}
