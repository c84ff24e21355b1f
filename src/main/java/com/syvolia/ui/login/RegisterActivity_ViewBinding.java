/*
 * Connects a RegisterActivity to the views of its layout. The constructor looks up each required
 * view by id, stores it in the activity's field and, for five of them, attaches a click listener
 * that calls back(), login(), userinfo(), code() or hide() on the activity. unbind() reverses this
 * by clearing the activity's fields and removing those listeners, and it may run only once. Views
 * with click handlers are also kept in this object's own fields, so unbind can reach them after
 * the activity's fields are nulled.
 */
package com.syvolia.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;
import com.syvolia.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; unbind uses that null to detect a second call.
   */
  private RegisterActivity target;

  /**
   * Kept apart from target.iv_back so unbind can still remove the click listener after the
   * target's field is cleared; the other view fields below serve the same purpose.
   */
  private View viewIvBack;

  private View viewTvLogin;

  private View viewTvUserifo;

  private View viewTvCode;

  private View viewRlRegister;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window; the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // A debouncing listener ignores a click that comes before it re-enables itself, so a rapid
    // double tap does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'login'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userifo, "field 'tv_userifo' and method 'userinfo'");
    target.tv_userifo = Utils.castView(view, R.id.tv_userifo, "field 'tv_userifo'", TextView.class);
    viewTvUserifo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.userinfo();
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step
    // and attaches no listener.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'code'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.code();
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", ClearEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", ClearEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rl_register, "field 'rl_register' and method 'hide'");
    // The view with this id is cast to LinearLayout, so the cast fails if the layout uses another
    // view type for it.
    target.rl_register = Utils.castView(view, R.id.rl_register, "field 'rl_register'", LinearLayout.class);
    viewRlRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.hide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_login = null;
    target.tv_userifo = null;
    target.et_phone = null;
    target.tv_code = null;
    target.et_code = null;
    target.et_password = null;
    target.progressBar = null;
    target.rl_register = null;

    // The stored views still exist after the target's fields are nulled, so their listeners can be
    // removed here; each listener holds the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvUserifo.setOnClickListener(null);
    viewTvUserifo = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewRlRegister.setOnClickListener(null);
    viewRlRegister = null;
  }
}
