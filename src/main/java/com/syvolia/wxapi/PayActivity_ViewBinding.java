/*
 * Connects PayActivity's annotated view fields and click methods to the inflated layout, and
 * releases them again. The constructor looks up each required view by id and casts it to the field
 * type. For the four clickable views it keeps a reference and installs a listener that forwards to
 * qure, wx, zfb or back. unbind clears the fields and listeners and may be called only once.
 */
package com.syvolia.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View qureClick;
  private View wxClick;
  private View zfbClick;
  private View backClick;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // The one-argument form binds against the activity's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given description if the id is missing or has the
    // wrong type, so layout ids and field types must match.
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_prie = Utils.findRequiredViewAsType(source, R.id.tv_prie, "field 'tv_prie'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_qure, "field 'tv_qure' and method 'qure'");
    target.tv_qure = Utils.castView(view, R.id.tv_qure, "field 'tv_qure'", TextView.class);
    // Kept so that unbind can remove the listener later.
    qureClick = view;
    // The debouncing listener guards against repeated clicks in quick succession, such as a double
    // tap on confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qure();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_wx, "field 'rb_wx' and method 'wx'");
    target.rb_wx = Utils.castView(view, R.id.rb_wx, "field 'rb_wx'", RadioButton.class);
    wxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wx();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_zfb, "field 'rb_zfb' and method 'zfb'");
    target.rb_zfb = Utils.castView(view, R.id.rb_zfb, "field 'rb_zfb'", RadioButton.class);
    zfbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zfb();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_num = null;
    target.tv_prie = null;
    target.tv_qure = null;
    target.rb_wx = null;
    target.rb_zfb = null;
    target.iv_back = null;

    // Listeners are removed so that the views no longer reference the activity through these
    // callbacks.
    qureClick.setOnClickListener(null);
    qureClick = null;
    wxClick.setOnClickListener(null);
    wxClick = null;
    zfbClick.setOnClickListener(null);
    zfbClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
