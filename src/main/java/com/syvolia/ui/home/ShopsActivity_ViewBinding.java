/*
 * Connects ShopsActivity to its layout. The constructor looks up each view by id, stores it in the
 * matching activity field, and attaches click listeners that call guanzhu, back and right. The
 * three clickable views are also kept here so that unbind can later detach their listeners. unbind
 * clears everything the constructor set and may run only once per binding.
 */
package com.syvolia.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;
import com.youth.banner.Banner;

public class ShopsActivity_ViewBinding implements Unbinder {
    private ShopsActivity target;

    /**
     * These fields hold the clickable views whose listeners unbind must later remove.
     */
    private View view2131296896;
    private View view2131296513;
    private View view2131296543;

    @UiThread
    public ShopsActivity_ViewBinding(ShopsActivity target) {
        // The search starts from the window's decor view, so every bound id must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopsActivity_ViewBinding(final ShopsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message. The layout and the field declarations must therefore agree.
        target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
        target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", SwipeRefreshLayout.class);
        target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_ider = Utils.findRequiredViewAsType(source, R.id.tv_ider, "field 'tv_ider'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tv_guanzhu' and method 'guanzhu'");
        target.tv_guanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
        view2131296896 = view;
        // DebouncingOnClickListener ignores further clicks until the next frame, so a rapid double
        // tap on the follow button triggers guanzhu once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.guanzhu();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back1, "field 'iv_back1' and method 'back'");
        target.iv_back1 = Utils.castView(view, R.id.iv_back1, "field 'iv_back1'", ImageView.class);
        view2131296513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'right'");
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        view2131296543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.right();
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopsActivity target = this.target;
        // A second unbind throws instead of silently running again on fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the activity's references to its views.
        target.id_recycler_view = null;
        target.swipe_container = null;
        target.app_bar_layout = null;
        target.tv_title = null;
        target.tv_ider = null;
        target.tv_guanzhu = null;
        target.iv_back1 = null;
        target.iv_icon = null;
        target.iv_right = null;
        target.tv_name = null;
        target.mBanner = null;

        // Detaching the listeners removes the views' references to the anonymous listeners, which
        // in turn hold target.
        view2131296896.setOnClickListener(null);
        view2131296896 = null;
        view2131296513.setOnClickListener(null);
        view2131296513 = null;
        view2131296543.setOnClickListener(null);
        view2131296543 = null;
    }
}
