/*
 * Connects AboutActivity's three view fields to its layout through ButterKnife and sends taps on
 * the back image to back(); unbind() undoes both. Views are looked up under the source view, so
 * the layout must already be in place when the constructor runs.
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

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    /**
     * Holds the back image so unbind() can still remove its listener after the activity's fields
     * are cleared.
     */
    private View view2131296512;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // With no source given, lookups start at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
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
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind() fails here rather than touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_version = null;
        target.tv_content = null;

        // The anonymous listener captures the activity, so removing it drops that reference from
        // the view.
        view2131296512.setOnClickListener(null);
        view2131296512 = null;
    }
}
