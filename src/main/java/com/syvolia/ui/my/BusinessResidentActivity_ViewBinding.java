/*
 * Connects BusinessResidentActivity's four views to its layout through ButterKnife and makes each
 * one clickable. tv_personal_shop, tv_enterprise, iv_back and tv_guizhe call personalShop(),
 * enterpriseShop(), back() and guizhe(). unbind() reverses this once: it clears the activity's
 * fields, then each listener.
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

public class BusinessResidentActivity_ViewBinding implements Unbinder {
    private BusinessResidentActivity target;

    /**
     * These four fields hold the clicked views for unbind(); in order they belong to
     * tv_personal_shop, tv_enterprise, iv_back and tv_guizhe.
     */
    private View view2131296943;

    private View view2131296888;

    private View view2131296512;

    private View view2131296898;

    @UiThread
    public BusinessResidentActivity_ViewBinding(BusinessResidentActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessResidentActivity_ViewBinding(final BusinessResidentActivity target, View source) {
        this.target = target;

        View view;
        // Each view is found, type-checked and stored before its listener is set. A missing id or
        // a wrong type throws here, naming the field and method from the description string.
        view = Utils.findRequiredView(source, R.id.tv_personal_shop, "field 'tv_personal_shop' and method 'personalShop'");
        target.tv_personal_shop = Utils.castView(view, R.id.tv_personal_shop, "field 'tv_personal_shop'", TextView.class);
        view2131296943 = view;
        // Taps reach the activity through the captured target. The debouncing base drops a tap
        // that comes before the previous one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.personalShop();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_enterprise, "field 'tv_enterprise' and method 'enterpriseShop'");
        target.tv_enterprise = Utils.castView(view, R.id.tv_enterprise, "field 'tv_enterprise'", TextView.class);
        view2131296888 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterpriseShop();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131296512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_guizhe, "field 'tv_guizhe' and method 'guizhe'");
        target.tv_guizhe = Utils.castView(view, R.id.tv_guizhe, "field 'tv_guizhe'", TextView.class);
        view2131296898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.guizhe();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessResidentActivity target = this.target;
        // A second call fails fast instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_personal_shop = null;
        target.tv_enterprise = null;
        target.iv_back = null;
        target.tv_guizhe = null;

        // Listeners are detached after the fields are nulled. They still capture the activity, so
        // removing them lets the views let go of it.
        view2131296943.setOnClickListener(null);
        view2131296943 = null;
        view2131296888.setOnClickListener(null);
        view2131296888 = null;
        view2131296512.setOnClickListener(null);
        view2131296512 = null;
        view2131296898.setOnClickListener(null);
        view2131296898 = null;
    }
}
