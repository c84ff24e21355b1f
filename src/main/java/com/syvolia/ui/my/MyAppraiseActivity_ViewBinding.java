/*
 * Looks up the comment screen's list, refresh layout, back button and total label under a root
 * view and assigns them to the activity, throwing if any is missing or has the wrong type. Only
 * the back button gets a click listener, which calls back(), so only that view is kept in a field.
 * unbind clears the four fields and that listener, and it may run only once.
 */
package com.syvolia.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;

public class MyAppraiseActivity_ViewBinding implements Unbinder {
    private MyAppraiseActivity target;

    private View viewIvBack;

    @UiThread
    public MyAppraiseActivity_ViewBinding(MyAppraiseActivity target) {
        // The window's decor view is the root, so the ids are searched for across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAppraiseActivity_ViewBinding(final MyAppraiseActivity target, View source) {
        this.target = target;

        View view;
        // The activity's layout must contain each of these ids, or the constructor throws before
        // the activity uses its fields.
        target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
        target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewIvBack = view;
        // ButterKnife's debouncing listener ignores repeated taps that arrive before the first is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAppraiseActivity target = this.target;
        // A cleared target means unbind already ran, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_recycler_view = null;
        target.swipe_container = null;
        target.iv_back = null;
        target.tv_total = null;

        // The anonymous listener holds the activity, so it is detached before the view reference
        // is dropped.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
