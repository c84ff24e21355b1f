/*
 * Connects MySettingActivity's layout views to its fields and attaches debounced click listeners.
 * The back icon calls back(), and seven rows call swichOnclick with the clicked view, which
 * switches on its id. Each clickable view is also kept in its own field so unbind can remove its
 * listener. unbind clears all eleven bound fields and those listeners, and may run only once.
 */
package com.syvolia.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;

public class MySettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value means the bindings are live.
   */
  private MySettingActivity target;

  private View ivBackView;

  private View quitView;

  private View upView;

  private View aboutView;

  private View shearAppView;

  private View feedbackView;

  private View cleanCacheView;

  private View yinshiView;

  @UiThread
  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // Binds against the activity's decor view, so the content view must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws if its id is missing from the layout, with the quoted field and
    // method names in the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    // castView checks the found view's type and throws, naming the field, if it is not the
    // declared class.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Passing p0 lets swichOnclick tell the rows apart by getId(); all seven rows share that one
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_quit, "field 'll_quit' and method 'swichOnclick'");
    target.ll_quit = Utils.castView(view, R.id.ll_quit, "field 'll_quit'", LinearLayout.class);
    quitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_up, "field 'll_up' and method 'swichOnclick'");
    target.ll_up = Utils.castView(view, R.id.ll_up, "field 'll_up'", LinearLayout.class);
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'll_about' and method 'swichOnclick'");
    target.ll_about = Utils.castView(view, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shear_app, "field 'll_shear_app' and method 'swichOnclick'");
    target.ll_shear_app = Utils.castView(view, R.id.ll_shear_app, "field 'll_shear_app'", LinearLayout.class);
    shearAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'll_feedback' and method 'swichOnclick'");
    target.ll_feedback = Utils.castView(view, R.id.ll_feedback, "field 'll_feedback'", LinearLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clean_cache, "field 'll_clean_cache' and method 'swichOnclick'");
    target.ll_clean_cache = Utils.castView(view, R.id.ll_clean_cache, "field 'll_clean_cache'", LinearLayout.class);
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOnclick(p0);
      }
    });
    // tv_size and viewNoteRightSwitch take no click, so they are found and cast in one step and no
    // view is stored for them.
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.viewNoteRightSwitch = Utils.findRequiredViewAsType(source, R.id.view_note_right_switch, "field 'viewNoteRightSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ll_yinshi, "field 'll_yinshi' and method 'swichOnclick'");
    target.ll_yinshi = Utils.castView(view, R.id.ll_yinshi, "field 'll_yinshi'", LinearLayout.class);
    yinshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOnclick(p0);
      }
    });
    // tv_version is found last; initInject later writes the version text into it.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettingActivity target = this.target;
    // A second unbind finds target null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.ll_quit = null;
    target.ll_up = null;
    target.ll_about = null;
    target.ll_shear_app = null;
    target.ll_feedback = null;
    target.ll_clean_cache = null;
    target.tv_size = null;
    target.viewNoteRightSwitch = null;
    target.ll_yinshi = null;
    target.tv_version = null;

    // Each listener is removed before its stored view is dropped, so the views no longer hold
    // callbacks into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    quitView.setOnClickListener(null);
    quitView = null;
    upView.setOnClickListener(null);
    upView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    shearAppView.setOnClickListener(null);
    shearAppView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    yinshiView.setOnClickListener(null);
    yinshiView = null;
  }
}
