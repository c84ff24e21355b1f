/*
 * Connects the activity to its layout. Each field is looked up by id in the source view and cast
 * to its declared type, and each of the six clickable views gets a DebouncingOnClickListener that
 * forwards to SwichOnclick. References to those six views are kept so that unbind can detach their
 * listeners. unbind clears the activity's nine view fields and these references, and it may run
 * only once.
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

public class userInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; unbind checks it to tell whether the bindings are still live.
   */
  private userInfoActivity target;

  private View viewIvBack;

  private View viewIvPhoto;

  private View viewLlNickName;

  private View viewLlSex;

  private View viewLlTime;

  private View viewTvNext;

  @UiThread
  public userInfoActivity_ViewBinding(userInfoActivity target) {
    // Uses the window's decor view as the root of the search, so the layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public userInfoActivity_ViewBinding(final userInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // the method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'SwichOnclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // does not run SwichOnclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.SwichOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'SwichOnclick'");
    target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    viewIvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.SwichOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "field 'll_nick_name' and method 'SwichOnclick'");
    target.ll_nick_name = Utils.castView(view, R.id.ll_nick_name, "field 'll_nick_name'", LinearLayout.class);
    viewLlNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.SwichOnclick(clicked);
      }
    });
    // Display-only views: they are found and cast, but get no listener.
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'll_sex' and method 'SwichOnclick'");
    target.ll_sex = Utils.castView(view, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
    viewLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.SwichOnclick(clicked);
      }
    });
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'll_time' and method 'SwichOnclick'");
    target.ll_time = Utils.castView(view, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.SwichOnclick(clicked);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'SwichOnclick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.SwichOnclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    userInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Because these fields are nulled here, the activity checks iv_photo for null in image
    // callbacks that arrive late.
    target.iv_back = null;
    target.iv_photo = null;
    target.ll_nick_name = null;
    target.tv_nick_name = null;
    target.ll_sex = null;
    target.tv_sex = null;
    target.ll_time = null;
    target.tv_time = null;
    target.tv_next = null;

    // Detaching the listeners ends their references to target, so late clicks no longer reach
    // SwichOnclick.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvPhoto.setOnClickListener(null);
    viewIvPhoto = null;
    viewLlNickName.setOnClickListener(null);
    viewLlNickName = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
