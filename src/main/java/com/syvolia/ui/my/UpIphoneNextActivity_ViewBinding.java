/*
 * Binds UpIphoneNextActivity's layout. The constructor resolves the two input boxes and three
 * clickable views into the activity's fields, and routes the code, confirm and back taps to
 * code(), qure() and back() through debounced listeners. unbind may run once per binding: it nulls
 * the five fields and then detaches the three listeners from the views it kept.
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

public class UpIphoneNextActivity_ViewBinding implements Unbinder {
    private UpIphoneNextActivity target;

    private View codeView;
    private View loginView;
    private View backView;

    /**
     * Uses the window's decor view as the search root, which requires the content view to be set
     * already.
     */
    @UiThread
    public UpIphoneNextActivity_ViewBinding(UpIphoneNextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpIphoneNextActivity_ViewBinding(final UpIphoneNextActivity target, View source) {
        this.target = target;

        View view;
        // The input boxes are typed lookups only; their text is read later in code() and qure().
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", ClearEditText.class);
        // A missing id fails here with the quoted description instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'code'");
        target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.code();
            }
        });
        // The confirm view's click runs qure(), the submit step.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'qure'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        loginView = view;
        // Debouncing filters rapid repeat taps on submit before qure() is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qure();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view;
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
        UpIphoneNextActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.et_code = null;
        target.tv_code = null;
        target.tv_login = null;
        target.iv_back = null;

        // Listeners are removed so the views no longer hold the activity.
        codeView.setOnClickListener(null);
        codeView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
