/*
 * Connects YinSiActivity's back button and WebView fields to its layout and sends back-button
 * clicks to back(). unbind() undoes both and must be called at most once.
 */
package com.syvolia.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;

public class YinSiActivity_ViewBinding implements Unbinder {
  private YinSiActivity target;

  /**
   * Held so that unbind() can detach the click listener.
   */
  private View view2131296512;

  @UiThread
  public YinSiActivity_ViewBinding(YinSiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinSiActivity_ViewBinding(final YinSiActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296512 = view;
    // Debouncing drops extra clicks that arrive before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.wv_webview = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'wv_webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YinSiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.wv_webview = null;

    // Removing the listener ends the view's reference to the activity.
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
  }
}
