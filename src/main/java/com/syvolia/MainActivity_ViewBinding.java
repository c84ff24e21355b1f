/*
 * Binds MainActivity's container and its four tab buttons from a root view, and routes each
 * button's click to swichOnclick through a debouncing listener. The constructor must run after the
 * layout is set, because each required-view lookup throws when its id is missing. unbind undoes
 * this once: it clears the target's fields and removes the listeners. A second call throws because
 * target is already null.
 */
package com.syvolia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can detach the listener after the target's button field has been cleared.
   */
  private View viewBtnTabTwo;

  private View viewBtnTabOne;

  private View viewBtnTabThree;

  private View viewBtnTabFour;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the root, so the ids are found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tab_two, "field 'btn_tab_two' and method 'swichOnclick'");
    target.btn_tab_two = Utils.castView(view, R.id.btn_tab_two, "field 'btn_tab_two'", Button.class);
    viewBtnTabTwo = view;
    // The debouncing listener ignores clicks fired in quick succession, so rapid taps do not
    // switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.swichOnclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_one, "field 'btn_tab_one' and method 'swichOnclick'");
    target.btn_tab_one = Utils.castView(view, R.id.btn_tab_one, "field 'btn_tab_one'", Button.class);
    viewBtnTabOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.swichOnclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_three, "field 'btn_tab_three' and method 'swichOnclick'");
    target.btn_tab_three = Utils.castView(view, R.id.btn_tab_three, "field 'btn_tab_three'", Button.class);
    viewBtnTabThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.swichOnclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_four, "field 'btn_tab_four' and method 'swichOnclick'");
    target.btn_tab_four = Utils.castView(view, R.id.btn_tab_four, "field 'btn_tab_four'", Button.class);
    viewBtnTabFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.swichOnclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes this check reject a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_container = null;
    target.btn_tab_two = null;
    target.btn_tab_one = null;
    target.btn_tab_three = null;
    target.btn_tab_four = null;

    viewBtnTabTwo.setOnClickListener(null);
    viewBtnTabTwo = null;
    viewBtnTabOne.setOnClickListener(null);
    viewBtnTabOne = null;
    viewBtnTabThree.setOnClickListener(null);
    viewBtnTabThree = null;
    viewBtnTabFour.setOnClickListener(null);
    viewBtnTabFour = null;
  }
}
