/*
 * Binds UpIphoneActivity's views and clicks. The constructor resolves five views by id into the
 * activity's fields and hooks the back, confirm and code buttons to back(), next() and code()
 * through debounced listeners. unbind may run once: it nulls those fields, then removes the three
 * listeners.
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
import com.syvolia.widget.ClearEditText;

public class UpIphoneActivity_ViewBinding implements Unbinder {
    private UpIphoneActivity target;

    private View backView;
    private View loginView;
    private View codeView;

    /**
     * Searches the window's decor view, so the content view must be set before this runs.
     */
    @UiThread
    public UpIphoneActivity_ViewBinding(UpIphoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpIphoneActivity_ViewBinding(final UpIphoneActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails immediately with the quoted description, naming both the field and
        // the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // tv_login's click goes to next(), which checks the entered code.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'next'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
        // tv_code's click goes to code(), which also disables the view while the countdown runs.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'code'");
        target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.code();
            }
        });
        // These two views take no clicks, so only a typed lookup is done.
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpIphoneActivity target = this.target;
        // A repeat call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_login = null;
        target.tv_code = null;
        target.tv_phone = null;
        target.et_code = null;

        // Each stored view has its listener removed so it no longer reaches the activity.
        backView.setOnClickListener(null);
        backView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        codeView.setOnClickListener(null);
        codeView = null;
    }
}
