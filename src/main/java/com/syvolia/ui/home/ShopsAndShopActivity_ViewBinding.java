/*
 * Binds ShopsAndShopActivity's back icon, tab layout and pager by id, and wires the icon's click
 * to back. unbind clears the three fields and detaches the click listener; it throws if called a
 * second time.
 */
package com.syvolia.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;
import com.syvolia.widget.CommonTabLayout;

public class ShopsAndShopActivity_ViewBinding implements Unbinder {
    private ShopsAndShopActivity target;

    /**
     * Kept only so unbind can remove the back icon's click listener.
     */
    private View view2131296512;

    @UiThread
    public ShopsAndShopActivity_ViewBinding(ShopsAndShopActivity target) {
        // Searches from the window's decor view, so the ids must be in the activity's own content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopsAndShopActivity_ViewBinding(final ShopsAndShopActivity target, View source) {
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
        // indicator is bound to activity_news_tab_layout. A missing id, or a view there that is
        // not a CommonTabLayout, makes binding throw.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.activity_news_tab_layout, "field 'indicator'", CommonTabLayout.class);
        target.vp_pager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vp_pager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopsAndShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.indicator = null;
        target.vp_pager = null;

        view2131296512.setOnClickListener(null);
        view2131296512 = null;
    }
}
