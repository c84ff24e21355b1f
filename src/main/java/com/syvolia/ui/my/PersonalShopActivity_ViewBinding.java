/*
 * Connects the PersonalShopActivity layout to the activity's view fields and click handlers, then
 * undoes that connection. The constructor looks up each required view in the source view by
 * resource id, casts it to the field's declared type and assigns it to the target. For the eight
 * clickable views it also keeps its own reference and installs a debouncing listener that forwards
 * to a target method. unbind must be called once, after construction, and clears both the target
 * fields and those listeners.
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
import com.syvolia.widget.ClearEditText;

public class PersonalShopActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the constructor sets it and unbind nulls it, and unbind uses that
   * null state to reject a second call.
   */
  private PersonalShopActivity target;

  /**
   * Each of the eight View fields keeps one clickable view paired with one setOnClickListener call
   * below, so unbind can detach the listener after the target's own field has already been nulled.
   */
  private View view2131296604;

  private View view2131296605;

  private View view2131296606;

  private View view2131296926;

  private View view2131296600;

  private View view2131296927;

  private View view2131296512;

  private View view2131296928;

  @UiThread
  public PersonalShopActivity_ViewBinding(PersonalShopActivity target) {
    // Binds against the activity's window decor view, so every id below is searched across the
    // whole window content; the activity's content view must already be set when this runs, or the
    // lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalShopActivity_ViewBinding(final PersonalShopActivity target, View source) {
    this.target = target;

    View view;
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    // A view that is both a field and a click target is fetched once, cast for the field, stored
    // for unbind, and then given its listener, in that order.
    view = Utils.findRequiredView(source, R.id.ll_sfz_1, "field 'll_sfz_1' and method 'sfz1'");
    target.ll_sfz_1 = Utils.castView(view, R.id.ll_sfz_1, "field 'll_sfz_1'", LinearLayout.class);
    view2131296604 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a fast double tap reaches target.sfz1() only once; each listener captures
    // target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sfz1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfz_2, "field 'll_sfz_2' and method 'sfz2'");
    target.ll_sfz_2 = Utils.castView(view, R.id.ll_sfz_2, "field 'll_sfz_2'", LinearLayout.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sfz2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfz_3, "field 'll_sfz_3' and method 'sfz3'");
    target.ll_sfz_3 = Utils.castView(view, R.id.ll_sfz_3, "field 'll_sfz_3'", LinearLayout.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sfz3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_1, "field 'tv_next_1' and method 'next1'");
    target.tv_next_1 = Utils.castView(view, R.id.tv_next_1, "field 'tv_next_1'", TextView.class);
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next1();
      }
    });
    // Views with no click handler use findRequiredViewAsType directly and get no stored reference,
    // because there is no listener to remove later.
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sele_kemu, "field 'll_sele_kemu' and method 'seleKemu'");
    target.ll_sele_kemu = Utils.castView(view, R.id.ll_sele_kemu, "field 'll_sele_kemu'", LinearLayout.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seleKemu();
      }
    });
    target.tv_kemu = Utils.findRequiredViewAsType(source, R.id.tv_kemu, "field 'tv_kemu'", TextView.class);
    // The ClearEditText class passed here must match the widget class declared in the layout, or
    // the cast check throws at bind time.
    target.et_shop_name = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'et_shop_name'", ClearEditText.class);
    target.et_emils = Utils.findRequiredViewAsType(source, R.id.et_emils, "field 'et_emils'", ClearEditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ClearEditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    target.et_sfz = Utils.findRequiredViewAsType(source, R.id.et_sfz, "field 'et_sfz'", ClearEditText.class);
    target.ll_three = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next_2, "field 'tv_next_2' and method 'next2'");
    target.tv_next_2 = Utils.castView(view, R.id.tv_next_2, "field 'tv_next_2'", TextView.class);
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_one1 = Utils.findRequiredViewAsType(source, R.id.tv_one1, "field 'tv_one1'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_two1 = Utils.findRequiredViewAsType(source, R.id.tv_two1, "field 'tv_two1'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_three1 = Utils.findRequiredViewAsType(source, R.id.tv_three1, "field 'tv_three1'", TextView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_shibai = Utils.findRequiredViewAsType(source, R.id.iv_shibai, "field 'iv_shibai'", ImageView.class);
    // Bound after the other views, but the order has no effect because each lookup is independent;
    // only the pairing of each stored field with its listener matters for unbind.
    view = Utils.findRequiredView(source, R.id.tv_next_3, "field 'tv_next_3' and method 'next3'");
    target.tv_next_3 = Utils.castView(view, R.id.tv_next_3, "field 'tv_next_3'", TextView.class);
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next3();
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalShopActivity target = this.target;
    // Calling unbind a second time finds target already null and throws, so callers must unbind
    // exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity stops holding its view hierarchy
    // once unbound.
    target.ll_one = null;
    target.ll_sfz_1 = null;
    target.ll_sfz_2 = null;
    target.ll_sfz_3 = null;
    target.tv_next_1 = null;
    target.ll_two = null;
    target.ll_sele_kemu = null;
    target.tv_kemu = null;
    target.et_shop_name = null;
    target.et_emils = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_sfz = null;
    target.ll_three = null;
    target.tv_next_2 = null;
    target.iv_back = null;
    target.tv_one = null;
    target.tv_one1 = null;
    target.tv_two = null;
    target.tv_two1 = null;
    target.tv_three = null;
    target.tv_three1 = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.tv_title3 = null;
    target.tv_time = null;
    target.iv_shibai = null;
    target.tv_next_3 = null;
    target.tv_content = null;

    // Listeners are removed through the stored views rather than the target's fields, which were
    // nulled just above; each stored reference is then dropped.
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
  }
}
