/*
 * Wires OrderFragment's container, five tab TextViews and five underline Views to the given source
 * view, and sends a click on any tab to swichOnclick with the tapped view. Each tab is looked up
 * once, cast to TextView, kept in its own field and given a listener, while the underlines are
 * bound as plain Views. Lookups fail if a required id is absent or has the wrong type. unbind
 * clears every bound field and each tab listener, and it may run only once: a second call throws
 * IllegalStateException.
 */
package com.syvolia.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Each of these five fields holds one tab view so unbind can detach its listener; they are
   * filled in the same order as tv_tab1 to tv_tab5.
   */
  private View view2131296974;

  private View view2131296975;

  private View view2131296976;

  private View view2131296977;

  private View view2131296978;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1' and method 'swichOnclick'");
    target.tv_tab1 = Utils.castView(view, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    view2131296974 = view;
    // All five listeners forward the clicked view, so swichOnclick tells the tabs apart by the
    // view's id; debouncing collapses rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tv_tab2' and method 'swichOnclick'");
    target.tv_tab2 = Utils.castView(view, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab3, "field 'tv_tab3' and method 'swichOnclick'");
    target.tv_tab3 = Utils.castView(view, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab4, "field 'tv_tab4' and method 'swichOnclick'");
    target.tv_tab4 = Utils.castView(view, R.id.tv_tab4, "field 'tv_tab4'", TextView.class);
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab5, "field 'tv_tab5' and method 'swichOnclick'");
    target.tv_tab5 = Utils.castView(view, R.id.tv_tab5, "field 'tv_tab5'", TextView.class);
    view2131296978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOnclick(p0);
      }
    });
    // The underlines get no listener; OrderFragment only changes their visibility.
    target.v_line1 = Utils.findRequiredView(source, R.id.v_line1, "field 'v_line1'");
    target.v_line2 = Utils.findRequiredView(source, R.id.v_line2, "field 'v_line2'");
    target.v_line3 = Utils.findRequiredView(source, R.id.v_line3, "field 'v_line3'");
    target.v_line4 = Utils.findRequiredView(source, R.id.v_line4, "field 'v_line4'");
    target.v_line5 = Utils.findRequiredView(source, R.id.v_line5, "field 'v_line5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clears means a repeat unbind throws instead of running against
    // fields that are already null.
    this.target = null;

    target.fragment_container = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.tv_tab3 = null;
    target.tv_tab4 = null;
    target.tv_tab5 = null;
    target.v_line1 = null;
    target.v_line2 = null;
    target.v_line3 = null;
    target.v_line4 = null;
    target.v_line5 = null;

    // Removing the listeners stops the tab views, if they are still alive, from calling into the
    // unbound fragment.
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
  }
}
