/*
 * Connects AccountNumberActivity's eight view fields to its layout through ButterKnife and clears
 * them in unbind(). The phone row, password row and back image get click listeners that call
 * upIphone(), upPassword() and back(). The other five views are only looked up. unbind() must
 * follow the constructor and may run only once.
 */
package com.syvolia.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;

public class AccountNumberActivity_ViewBinding implements Unbinder {
    private AccountNumberActivity target;

    /**
     * Each of these three fields holds one clickable view so unbind() can detach its listener; in
     * order they belong to ll_iphone, ll_password and iv_back.
     */
    private View view2131296584;

    private View view2131296593;

    private View view2131296512;

    @UiThread
    public AccountNumberActivity_ViewBinding(AccountNumberActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountNumberActivity_ViewBinding(final AccountNumberActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and castView throws when
        // the view has another type. The description string names the field and the method in that
        // error.
        view = Utils.findRequiredView(source, R.id.ll_iphone, "field 'll_iphone' and method 'upIphone'");
        target.ll_iphone = Utils.castView(view, R.id.ll_iphone, "field 'll_iphone'", LinearLayout.class);
        view2131296584 = view;
        // The debouncing base ignores a tap that arrives before the previous one is handled, so a
        // quick double tap starts UpIphoneActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.upIphone();
            }
        });
        target.tv_iphone = Utils.findRequiredViewAsType(source, R.id.tv_iphone, "field 'tv_iphone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_password, "field 'll_password' and method 'upPassword'");
        target.ll_password = Utils.castView(view, R.id.ll_password, "field 'll_password'", LinearLayout.class);
        view2131296593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.upPassword();
            }
        });
        // Views without a click handler are found and type-checked in one step, and no reference
        // to them is stored here.
        target.ll_weixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
        target.tv_weixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
        target.ll_qq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'll_qq'", LinearLayout.class);
        target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131296512 = view;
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
        AccountNumberActivity target = this.target;
        // Throws on a second unbind() rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_iphone = null;
        target.tv_iphone = null;
        target.ll_password = null;
        target.ll_weixin = null;
        target.tv_weixin = null;
        target.ll_qq = null;
        target.tv_qq = null;
        target.iv_back = null;

        // Detaching each listener releases the activity that the anonymous listener captured.
        view2131296584.setOnClickListener(null);
        view2131296584 = null;
        view2131296593.setOnClickListener(null);
        view2131296593 = null;
        view2131296512.setOnClickListener(null);
        view2131296512 = null;
    }
}
