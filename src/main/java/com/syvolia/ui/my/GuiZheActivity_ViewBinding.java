/*
 * Binds the back button and the web view of the web page screen to fields of the activity, and
 * sends back-button taps to back(). unbind clears both fields and removes the click listener, and
 * it may be called only once.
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

public class GuiZheActivity_ViewBinding implements Unbinder {
    private GuiZheActivity target;

    private View viewIvBack;

    @UiThread
    public GuiZheActivity_ViewBinding(GuiZheActivity target) {
        // The root is the window's decor view, so both ids are searched for across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuiZheActivity_ViewBinding(final GuiZheActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // Kept only so that unbind can remove the listener, which holds the activity.
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        target.wv_webview = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'wv_webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuiZheActivity target = this.target;
        // The null target marks a binding that is already cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.wv_webview = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // class.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
