/*
 * Connects TianXieWuLiuActivity to its layout. The constructor finds each required view by id,
 * casts it into the activity's fields, and attaches debounced click listeners that call back() and
 * next(). unbind undoes this: it nulls the activity's fields and detaches the two listeners. It
 * may run only once per binding.
 */
package com.syvolia.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;
import com.syvolia.widget.WorksView;

public class TianXieWuLiuActivity_ViewBinding implements Unbinder {
    private TianXieWuLiuActivity target;

    private View backView;
    private View nextView;

    /**
     * The one-argument form searches the window's decor view, so the activity's content view must
     * already be set.
     */
    @UiThread
    public TianXieWuLiuActivity_ViewBinding(TianXieWuLiuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TianXieWuLiuActivity_ViewBinding(final TianXieWuLiuActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is missing, so a layout
        // that loses this view fails here instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // The raw view is kept so unbind can detach its listener after the activity's field is
        // cleared.
        backView = view;
        // The debounced listener filters rapid repeat taps before calling into the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // These views have no click handler, so a typed lookup is enough.
        target.mWorksView = Utils.findRequiredViewAsType(source, R.id.dialog_note_fragment_layout, "field 'mWorksView'", WorksView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'next'");
        target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
        target.et_gongsi = Utils.findRequiredViewAsType(source, R.id.et_gongsi, "field 'et_gongsi'", EditText.class);
        target.et_danhao = Utils.findRequiredViewAsType(source, R.id.et_danhao, "field 'et_danhao'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_shuoming = Utils.findRequiredViewAsType(source, R.id.et_shuoming, "field 'et_shuoming'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TianXieWuLiuActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.mWorksView = null;
        target.tv_next = null;
        target.et_gongsi = null;
        target.et_danhao = null;
        target.et_phone = null;
        target.et_shuoming = null;

        // Listeners are removed from the stored views so they no longer reference the activity.
        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
