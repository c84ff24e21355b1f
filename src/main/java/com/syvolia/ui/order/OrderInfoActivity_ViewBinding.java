/*
 * Connects OrderInfoActivity's view fields to the views with matching ids and routes clicks on its
 * seven action views to onSwich. The constructor looks up each id under source and casts it to the
 * field's type. It also keeps each clickable view in its own field so unbind can remove that
 * view's listener later. unbind may run once: it clears the target's view fields and every stored
 * listener, and a second call throws.
 */
package com.syvolia.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;
import com.syvolia.widget.MyListView;

/**
 * Holds the activity and the clickable views from construction until unbind.
 */
public class OrderInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private OrderInfoActivity target;

    /**
     * One field per clickable view, kept only so unbind can detach its listener; each is assigned
     * right after the matching findRequiredView call.
     */
    private View view2131296512;
    private View view2131296967;
    private View view2131296956;
    private View view2131296882;
    private View view2131296955;
    private View view2131296960;
    private View view2131296873;

    /**
     * Uses the window's decor view as the search root, so every bound id must exist somewhere in
     * the activity's window.
     */
    @UiThread
    public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every bound view under source. findRequiredView and findRequiredViewAsType throw
     * IllegalStateException when an id is missing or the view has the wrong type, naming the
     * quoted field in the message.
     */
    @UiThread
    public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onSwich'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131296512 = view;
        // DebouncingOnClickListener suppresses quick repeat clicks, and doClick passes the clicked
        // view on so onSwich can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwich(p0);
            }
        });
        // Display-only views are bound by type, with no listener.
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_state_time = Utils.findRequiredViewAsType(source, R.id.tv_state_time, "field 'tv_state_time'", TextView.class);
        target.tv_delivery_pp = Utils.findRequiredViewAsType(source, R.id.tv_delivery_pp, "field 'tv_delivery_pp'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_mess = Utils.findRequiredViewAsType(source, R.id.tv_mess, "field 'tv_mess'", TextView.class);
        target.lv_mylist = Utils.findRequiredViewAsType(source, R.id.lv_mylist, "field 'lv_mylist'", MyListView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
        target.must_price = Utils.findRequiredViewAsType(source, R.id.must_price, "field 'must_price'", TextView.class);
        target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        target.tv_zf_type = Utils.findRequiredViewAsType(source, R.id.tv_zf_type, "field 'tv_zf_type'", TextView.class);
        target.iv_add_time = Utils.findRequiredViewAsType(source, R.id.iv_add_time, "field 'iv_add_time'", TextView.class);
        // Follows the same pattern as iv_back: look up, cast, remember the view, and forward its
        // clicks to onSwich.
        view = Utils.findRequiredView(source, R.id.tv_shouhou, "field 'tv_shouhou' and method 'onSwich'");
        target.tv_shouhou = Utils.castView(view, R.id.tv_shouhou, "field 'tv_shouhou'", TextView.class);
        view2131296967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwich(p0);
            }
        });
        // Listeners are attached in a fixed order, but each forwards the view itself, so that
        // order has no effect on which branch of onSwich runs.
        view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'onSwich'");
        target.tv_clean = Utils.castView(view, R.id.tv_clean, "field 'tv_clean'", TextView.class);
        view2131296873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwich(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qure, "field 'tv_qure' and method 'onSwich'");
        target.tv_qure = Utils.castView(view, R.id.tv_qure, "field 'tv_qure'", TextView.class);
        view2131296956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwich(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dele, "field 'tv_dele' and method 'onSwich'");
        target.tv_dele = Utils.castView(view, R.id.tv_dele, "field 'tv_dele'", TextView.class);
        view2131296882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwich(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_saidan, "field 'tv_saidan' and method 'onSwich'");
        target.tv_saidan = Utils.castView(view, R.id.tv_saidan, "field 'tv_saidan'", TextView.class);
        view2131296960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwich(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tv_queren' and method 'onSwich'");
        target.tv_queren = Utils.castView(view, R.id.tv_queren, "field 'tv_queren'", TextView.class);
        view2131296955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwich(p0);
            }
        });
    }

    /**
     * Releases the bindings once; reading this.target first and then nulling it makes a second
     * call fail at once with IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so code in OrderInfoActivity must not
        // touch them once unbind has run.
        target.iv_back = null;
        target.tv_state = null;
        target.tv_state_time = null;
        target.tv_delivery_pp = null;
        target.tv_address = null;
        target.tv_mess = null;
        target.lv_mylist = null;
        target.tv_price = null;
        target.tv_freight = null;
        target.must_price = null;
        target.tv_order_num = null;
        target.tv_zf_type = null;
        target.iv_add_time = null;
        target.tv_shouhou = null;
        target.tv_clean = null;
        target.tv_qure = null;
        target.tv_dele = null;
        target.tv_saidan = null;
        target.tv_queren = null;

        // Each stored view loses its listener and its reference is dropped, so the views no longer
        // hold this binding or the activity.
        view2131296512.setOnClickListener(null);
        view2131296512 = null;
        view2131296967.setOnClickListener(null);
        view2131296967 = null;
        view2131296873.setOnClickListener(null);
        view2131296873 = null;
        view2131296956.setOnClickListener(null);
        view2131296956 = null;
        view2131296882.setOnClickListener(null);
        view2131296882 = null;
        view2131296960.setOnClickListener(null);
        view2131296960 = null;
        view2131296955.setOnClickListener(null);
        view2131296955 = null;
    }
}
