/*
 * Binds the feedback screen's views to fields of the activity and sends taps on three of them to
 * its methods, using ButterKnife's helper calls. The constructor looks each view up by id under a
 * root view and throws if a view is missing or has the wrong type. It keeps the three tappable
 * views so that their listeners can be removed later. unbind clears the fields and the listeners
 * and may run only once, because a second call throws.
 */
package com.syvolia.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;
import com.syvolia.widget.ClearEditText;
import com.syvolia.widget.WorksView;

public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Also serves as the "still bound" marker: unbind sets it to null, and a later unbind checks
     * it.
     */
    private FeedBackActivity target;
    /**
     * These three views are kept only so that unbind can detach their click listeners.
     */
    private View viewIvBack;
    private View viewLlFeed;
    private View viewTvSend;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // The window's decor view is used as the root, so every id is searched for across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewIvBack = view;
        // ButterKnife's debouncing listener drops repeated taps that arrive before the first one
        // is handled, so back runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        // The field name and the layout id differ. The error text names the field, which is the
        // name that shows in a failure.
        target.mWorksView = Utils.findRequiredViewAsType(source, R.id.dialog_note_fragment_layout, "field 'mWorksView'", WorksView.class);
        view = Utils.findRequiredView(source, R.id.ll_feed, "field 'll_feed' and method 'feed'");
        target.ll_feed = Utils.castView(view, R.id.ll_feed, "field 'll_feed'", LinearLayout.class);
        viewLlFeed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.feed();
            }
        });
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        // The field is filled from id et_context, and a missing view is reported under the name
        // et_contne.
        target.et_contne = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'et_contne'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'tvSend'");
        target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
        viewTvSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvSend();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second unbind fails here with a clear message instead of a null dereference further
        // down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.mWorksView = null;
        target.ll_feed = null;
        target.tv_state = null;
        target.et_contne = null;
        target.tv_send = null;
        target.progressBar = null;

        // Each anonymous listener holds the activity, so removing the listeners stops the views
        // from keeping it reachable.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlFeed.setOnClickListener(null);
        viewLlFeed = null;
        viewTvSend.setOnClickListener(null);
        viewTvSend = null;
    }
}
