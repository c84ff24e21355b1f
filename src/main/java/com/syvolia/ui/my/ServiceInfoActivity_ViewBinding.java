/*
 * Wires ServiceInfoActivity's ten view fields and its three click handlers to the layout, and
 * tears that wiring down on unbind. The constructor looks up each required view by id in the
 * source view, casts it to the field type and assigns it to the target. For the cancel text, the
 * logistics row and the back icon, it also stores the view and installs a debouncing listener that
 * calls clan, wuliu or back. unbind must run once and reverses both steps.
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
import com.syvolia.widget.MyListView;

public class ServiceInfoActivity_ViewBinding implements Unbinder {
  private ServiceInfoActivity target;

  /**
   * Each of these three View fields keeps one clickable view so unbind can remove its listener
   * after the target fields are cleared.
   */
  private View view2131296872;

  private View view2131296622;

  private View view2131296512;

  @UiThread
  public ServiceInfoActivity_ViewBinding(ServiceInfoActivity target) {
    // Searches the activity's decor view, so the content view must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceInfoActivity_ViewBinding(final ServiceInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // A missing id or wrong view class throws here with the quoted field and method names, rather
    // than leaving tv_clan null.
    view = Utils.findRequiredView(source, R.id.tv_clan, "field 'tv_clan' and method 'clan'");
    target.tv_clan = Utils.castView(view, R.id.tv_clan, "field 'tv_clan'", TextView.class);
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clan();
      }
    });
    // Tapping the row reaches wuliu, which reads target.ret; repeat taps in quick succession are
    // dropped by the debouncing listener.
    view = Utils.findRequiredView(source, R.id.ll_wuliu, "field 'll_wuliu' and method 'wuliu'");
    target.ll_wuliu = Utils.castView(view, R.id.ll_wuliu, "field 'll_wuliu'", LinearLayout.class);
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wuliu();
      }
    });
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_wuliu = Utils.findRequiredViewAsType(source, R.id.tv_wuliu, "field 'tv_wuliu'", TextView.class);
    target.tv_mess = Utils.findRequiredViewAsType(source, R.id.tv_mess, "field 'tv_mess'", TextView.class);
    // lv_mylist must be a MyListView in the layout, or the type check in findRequiredViewAsType
    // throws.
    target.lv_mylist = Utils.findRequiredViewAsType(source, R.id.lv_mylist, "field 'lv_mylist'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceInfoActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so the activity no longer references its views.
    target.tv_refund = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_clan = null;
    target.ll_wuliu = null;
    target.tv_time1 = null;
    target.tv_wuliu = null;
    target.tv_mess = null;
    target.lv_mylist = null;
    target.iv_back = null;

    // Detaches each stored view's listener, which still captures target, and then drops the stored
    // reference.
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
  }
}
