/*
 * Finds MyDddressActivity's views by id under a root view, stores them in the activity's fields
 * and routes four of them to its click handlers. Those four clickable views are also kept here so
 * unbind can detach their listeners. unbind clears the activity's view fields and may run only
 * once; a second call throws.
 */
package com.syvolia.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;

public class MyDddressActivity_ViewBinding implements Unbinder {
  private MyDddressActivity target;

  private View view2131296922;

  private View view2131296512;

  private View view2131296895;

  private View view2131296889;

  @UiThread
  public MyDddressActivity_ViewBinding(MyDddressActivity target) {
    // With no root given, it searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDddressActivity_ViewBinding(final MyDddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails during binding if the id is absent from the layout, and the text
    // names the field and method involved.
    view = Utils.findRequiredView(source, R.id.tv_new_add, "field 'tv_new_add' and method 'newAdd'");
    target.tv_new_add = Utils.castView(view, R.id.tv_new_add, "field 'tv_new_add'", TextView.class);
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newAdd();
      }
    });
    target.lv_mylist = Utils.findRequiredViewAsType(source, R.id.lv_mylist, "field 'lv_mylist'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'swichOnclick'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    view2131296889 = view;
    // tv_finish and tv_guanli share swichOnclick and pass the tapped view, which the handler tells
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanli, "field 'tv_guanli' and method 'swichOnclick'");
    target.tv_guanli = Utils.castView(view, R.id.tv_guanli, "field 'tv_guanli'", TextView.class);
    view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichOnclick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDddressActivity target = this.target;
    // Clearing target first makes any later call fail here rather than touch views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_new_add = null;
    target.lv_mylist = null;
    target.iv_back = null;
    target.tv_finish = null;
    target.tv_guanli = null;
    target.progressBar = null;

    // Each stored view drops its listener, so it can no longer call into the closed activity.
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
  }
}
