/*
 * Binds the collected-goods screen's list, refresh layout and back button to fields of the
 * activity, throwing if a view is missing or has the wrong type. Taps on the back button go to
 * back(). unbind clears the three fields and the listener, and it may run only once.
 */
package com.syvolia.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
    private MyCollectActivity target;

    private View viewIvBack;

    @UiThread
    public MyCollectActivity_ViewBinding(MyCollectActivity target) {
        // The window's decor view is the root, so the ids are searched for across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
        this.target = target;

        View view;
        target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
        target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // Kept only so that unbind can detach its listener, which holds the activity.
        viewIvBack = view;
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
        MyCollectActivity target = this.target;
        // A null target means the bindings are already cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_recycler_view = null;
        target.swipe_container = null;
        target.iv_back = null;

        // Detaching the listener stops the view from keeping the activity reachable through the
        // anonymous class.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
