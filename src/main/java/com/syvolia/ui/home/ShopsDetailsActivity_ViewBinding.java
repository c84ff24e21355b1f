/*
 * Binds the product-detail screen's views to the fields of a ShopsDetailsActivity and sends clicks
 * on eleven of those views to its handler methods. Each required view is looked up by id in a root
 * view, cast to the field's type and stored on the activity. Each clickable view is also kept in a
 * private field here, so unbind() can later detach its listener. unbind() nulls every bound field
 * and listener and can run only once per binding object.
 */
package com.syvolia.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;
import com.syvolia.widget.IdeaScrollView;
import com.syvolia.widget.IdeaViewPager;
import com.syvolia.widget.MyGridView;
import com.youth.banner.Banner;

public class ShopsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null, and that null marks the binding as already
     * cleared.
     */
    private ShopsDetailsActivity target;

    /**
     * Views that carry a click listener, held so unbind() can remove each listener; the activity's
     * own fields for these views are nulled separately.
     */
    private View guigeClickTarget;
    private View canshuClickTarget;
    private View shouchangClickTarget;
    private View shangpuClickTarget;
    private View addCartClickTarget;
    private View buyClickTarget;
    private View wholeCommentsClickTarget;
    private View backClickTarget;
    private View cartClickTarget;
    private View kefuClickTarget;
    private View playClickTarget;

    /**
     * Uses the window's decor view as the lookup root, so any view in the activity's whole window
     * hierarchy can be found; the window must already hold the content view.
     */
    @UiThread
    public ShopsDetailsActivity_ViewBinding(ShopsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup below is required, so an id missing from the layout makes the constructor throw
     * at once instead of leaving a null field.
     */
    @UiThread
    public ShopsDetailsActivity_ViewBinding(final ShopsDetailsActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view: it is found once, cast into the
        // activity field, kept in a click-target field and then given its listener.
        View view;
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
        target.headerParent = Utils.findRequiredViewAsType(source, R.id.headerParent, "field 'headerParent'", LinearLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.ideaScrollView = Utils.findRequiredViewAsType(source, R.id.ideaScrollView, "field 'ideaScrollView'", IdeaScrollView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", IdeaViewPager.class);
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.layer = Utils.findRequiredView(source, R.id.layer, "field 'layer'");
        target.rating_bar_spoken = Utils.findRequiredViewAsType(source, R.id.rating_bar_spoken, "field 'rating_bar_spoken'", RatingBar.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
        target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        target.tv_off_content = Utils.findRequiredViewAsType(source, R.id.tv_off_content, "field 'tv_off_content'", TextView.class);
        // The lookup message names both the field and the handler method, so a failure points at
        // both uses of this id.
        view = Utils.findRequiredView(source, R.id.ll_guige, "field 'll_guige' and method 'guige'");
        target.ll_guige = Utils.castView(view, R.id.ll_guige, "field 'll_guige'", LinearLayout.class);
        guigeClickTarget = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // finished, so a fast double tap calls guige() once; every handler below uses the same
        // kind of listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.guige();
            }
        });
        target.tv_guige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tv_guige'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_canshu, "field 'll_canshu' and method 'canshu'");
        target.ll_canshu = Utils.castView(view, R.id.ll_canshu, "field 'll_canshu'", LinearLayout.class);
        canshuClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.canshu();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_shouchang, "field 'bt_shouchang' and method 'shouchang'");
        target.bt_shouchang = Utils.castView(view, R.id.bt_shouchang, "field 'bt_shouchang'", Button.class);
        shouchangClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shouchang();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_shangpu, "field 'bt_shangpu' and method 'shangpu'");
        target.bt_shangpu = Utils.castView(view, R.id.bt_shangpu, "field 'bt_shangpu'", Button.class);
        shangpuClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shangpu();
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
        target.tv_xiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tv_xiaoliang'", TextView.class);
        target.tv_yunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tv_yunfei'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'tv_add_cart' and method 'addCart'");
        target.tv_add_cart = Utils.castView(view, R.id.tv_add_cart, "field 'tv_add_cart'", TextView.class);
        addCartClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addCart();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'buy'");
        target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
        buyClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buy();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_whole_comments, "field 'tv_whole_comments' and method 'wholeComments'");
        target.tv_whole_comments = Utils.castView(view, R.id.tv_whole_comments, "field 'tv_whole_comments'", TextView.class);
        wholeCommentsClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.wholeComments();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        target.rl_iv_bg = Utils.findRequiredViewAsType(source, R.id.rl_iv_bg, "field 'rl_iv_bg'", RelativeLayout.class);
        target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_cart, "field 'iv_cart' and method 'cart'");
        target.iv_cart = Utils.castView(view, R.id.iv_cart, "field 'iv_cart'", ImageView.class);
        cartClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cart();
            }
        });
        target.tv_cansu = Utils.findRequiredViewAsType(source, R.id.tv_cansu, "field 'tv_cansu'", TextView.class);
        target.tv_pinlun = Utils.findRequiredViewAsType(source, R.id.tv_pinlun, "field 'tv_pinlun'", TextView.class);
        target.tv_people_name = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tv_people_name'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_com_guige = Utils.findRequiredViewAsType(source, R.id.tv_com_guige, "field 'tv_com_guige'", TextView.class);
        target.tv_com_time = Utils.findRequiredViewAsType(source, R.id.tv_com_time, "field 'tv_com_time'", TextView.class);
        target.tv_totle = Utils.findRequiredViewAsType(source, R.id.tv_totle, "field 'tv_totle'", TextView.class);
        // The field is named mBanner but the id is banner; the quoted text in the lookup uses the
        // field name, which keeps error messages pointing at the Java field.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.bt_kefu, "field 'bt_kefu' and method 'kefu'");
        target.bt_kefu = Utils.castView(view, R.id.bt_kefu, "field 'bt_kefu'", Button.class);
        kefuClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.kefu();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'play'");
        target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
        playClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.play();
            }
        });
        target.tv_jianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tv_jianjie'", TextView.class);
    }

    /**
     * Call once, on the main thread, when the views go away; after it returns every bound field on
     * the activity is null.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShopsDetailsActivity target = this.target;
        // A second unbind() fails here, because the first call already replaced target with null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so even if a later step throws, the binding already counts as
        // released.
        this.target = null;

        // Nulls every bound field, so the activity holds no view references after unbind.
        target.header = null;
        target.headerParent = null;
        target.icon = null;
        target.radioGroup = null;
        target.ideaScrollView = null;
        target.viewPager = null;
        target.layer = null;
        target.rating_bar_spoken = null;
        target.gridview = null;
        target.tv_comment = null;
        target.tv_off_content = null;
        target.ll_guige = null;
        target.tv_guige = null;
        target.ll_canshu = null;
        target.bt_shouchang = null;
        target.bt_shangpu = null;
        target.tv_title = null;
        target.tv_price = null;
        target.tv_price1 = null;
        target.tv_xiaoliang = null;
        target.tv_yunfei = null;
        target.tv_add_cart = null;
        target.tv_buy = null;
        target.tv_whole_comments = null;
        target.progressBar = null;
        target.iv_back = null;
        target.rl_iv_bg = null;
        target.ll_right = null;
        target.iv_cart = null;
        target.tv_cansu = null;
        target.tv_pinlun = null;
        target.tv_people_name = null;
        target.iv_img = null;
        target.tv_com_guige = null;
        target.tv_com_time = null;
        target.tv_totle = null;
        target.mBanner = null;
        target.bt_kefu = null;
        target.iv_play = null;
        target.tv_jianjie = null;

        // The anonymous listeners capture the final target parameter, so they still point at the
        // activity; removing each one from its view drops that reference, and then the view itself
        // is released.
        guigeClickTarget.setOnClickListener(null);
        guigeClickTarget = null;
        canshuClickTarget.setOnClickListener(null);
        canshuClickTarget = null;
        shouchangClickTarget.setOnClickListener(null);
        shouchangClickTarget = null;
        shangpuClickTarget.setOnClickListener(null);
        shangpuClickTarget = null;
        addCartClickTarget.setOnClickListener(null);
        addCartClickTarget = null;
        buyClickTarget.setOnClickListener(null);
        buyClickTarget = null;
        wholeCommentsClickTarget.setOnClickListener(null);
        wholeCommentsClickTarget = null;
        backClickTarget.setOnClickListener(null);
        backClickTarget = null;
        cartClickTarget.setOnClickListener(null);
        cartClickTarget = null;
        kefuClickTarget.setOnClickListener(null);
        kefuClickTarget = null;
        playClickTarget.setOnClickListener(null);
        playClickTarget = null;
    }
}
