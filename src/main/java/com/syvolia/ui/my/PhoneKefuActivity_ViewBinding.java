/*
 * Wires the phone screen's back icon and content text into PhoneKefuActivity and removes that
 * wiring on unbind. The constructor finds both required views in the source view and casts them to
 * the field types. It also gives the back icon a debouncing listener that calls target.back().
 * unbind clears the fields and that listener, and throws if it is called a second time.
 */
package com.syvolia.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;

public class PhoneKefuActivity_ViewBinding implements Unbinder {
  private PhoneKefuActivity target;

  /**
   * Kept so unbind can take the listener off the back icon, because that listener captures target.
   */
  private View view2131296512;

  @UiThread
  public PhoneKefuActivity_ViewBinding(PhoneKefuActivity target) {
    // The decor view makes the id lookup cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneKefuActivity_ViewBinding(final PhoneKefuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneKefuActivity target = this.target;
    // A null target means unbind already ran; calling it again throws rather than repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_content = null;

    view2131296512.setOnClickListener(null);
    view2131296512 = null;
  }
}
