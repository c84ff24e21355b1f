/*
 * Connects the views of EnterpriseShopActivity's layout to the activity's fields and routes their
 * clicks to its methods. The constructor looks up each view by id under the source view and
 * assigns it to the matching target field. For clickable views it also attaches a debouncing
 * listener that calls back into the activity, and keeps those views in this object's own fields.
 * unbind reverses this: it clears every target field, detaches each stored listener and drops this
 * object's hold on the activity. It may be called at most once per binding.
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
import com.syvolia.widget.WorksView;

public class EnterpriseShopActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private EnterpriseShopActivity target;

  /**
   * Views that received click listeners are held here only so unbind can detach those listeners.
   * Views bound without a click handler are not stored in this object.
   */
  private View viewIvBack;

  private View viewTvNext3;

  private View viewTvNext1;

  private View viewTvNext2;

  private View viewLlSfz1;

  private View viewLlSfz2;

  private View viewLlSfz3;

  private View viewLlSfz4;

  private View viewLlSfz5;

  private View viewLlSfz6;

  private View viewLlSfz7;

  private View viewLlSeleKemu;

  private View viewLlSeleGongsi;

  /**
   * Binds against the activity's whole window. The decor view is the root of everything the
   * activity has inflated, so each id is searched for from the top. This must run after the
   * content layout is set, or every required lookup fails.
   */
  @UiThread
  public EnterpriseShopActivity_ViewBinding(EnterpriseShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Used with an explicit root view. Every lookup is required: findRequiredView and
   * findRequiredViewAsType throw an IllegalStateException naming the field when an id is absent
   * from source, and a view of the wrong class fails at the cast. So a layout edit that drops or
   * retypes any of these views breaks the screen when it binds, rather than later.
   */
  @UiThread
  public EnterpriseShopActivity_ViewBinding(final EnterpriseShopActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that has both a field and a click handler. It is
    // copied into the matching view field before it is overwritten.
    View view;
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    target.ll_three = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
    // Views with click handlers are found untyped first. The same instance can then be cast for
    // the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debouncing listener is still pending. A quick double tap therefore does not run back()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_one1 = Utils.findRequiredViewAsType(source, R.id.tv_one1, "field 'tv_one1'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_two1 = Utils.findRequiredViewAsType(source, R.id.tv_two1, "field 'tv_two1'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_three1 = Utils.findRequiredViewAsType(source, R.id.tv_three1, "field 'tv_three1'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_shibai = Utils.findRequiredViewAsType(source, R.id.iv_shibai, "field 'iv_shibai'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_3, "field 'tv_next_3' and method 'next3'");
    target.tv_next_3 = Utils.castView(view, R.id.tv_next_3, "field 'tv_next_3'", TextView.class);
    viewTvNext3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next3();
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.iv_4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv_4'", ImageView.class);
    target.iv_5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv_5'", ImageView.class);
    target.iv_6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv_6'", ImageView.class);
    target.iv_7 = Utils.findRequiredViewAsType(source, R.id.iv_7, "field 'iv_7'", ImageView.class);
    target.iv_8 = Utils.findRequiredViewAsType(source, R.id.iv_8, "field 'iv_8'", ImageView.class);
    // The seven ll_sfz views, tv_next_1 and tv_next_2 all call the same swichOnclick(View)
    // handler. It receives the tapped view and must tell them apart itself, for example by id.
    view = Utils.findRequiredView(source, R.id.ll_sfz_1, "field 'll_sfz_1' and method 'swichOnclick'");
    target.ll_sfz_1 = Utils.castView(view, R.id.ll_sfz_1, "field 'll_sfz_1'", LinearLayout.class);
    viewLlSfz1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfz_2, "field 'll_sfz_2' and method 'swichOnclick'");
    target.ll_sfz_2 = Utils.castView(view, R.id.ll_sfz_2, "field 'll_sfz_2'", LinearLayout.class);
    viewLlSfz2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfz_3, "field 'll_sfz_3' and method 'swichOnclick'");
    target.ll_sfz_3 = Utils.castView(view, R.id.ll_sfz_3, "field 'll_sfz_3'", LinearLayout.class);
    viewLlSfz3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfz_4, "field 'll_sfz_4' and method 'swichOnclick'");
    target.ll_sfz_4 = Utils.castView(view, R.id.ll_sfz_4, "field 'll_sfz_4'", LinearLayout.class);
    viewLlSfz4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfz_5, "field 'll_sfz_5' and method 'swichOnclick'");
    target.ll_sfz_5 = Utils.castView(view, R.id.ll_sfz_5, "field 'll_sfz_5'", LinearLayout.class);
    viewLlSfz5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfz_6, "field 'll_sfz_6' and method 'swichOnclick'");
    target.ll_sfz_6 = Utils.castView(view, R.id.ll_sfz_6, "field 'll_sfz_6'", LinearLayout.class);
    viewLlSfz6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfz_7, "field 'll_sfz_7' and method 'swichOnclick'");
    target.ll_sfz_7 = Utils.castView(view, R.id.ll_sfz_7, "field 'll_sfz_7'", LinearLayout.class);
    viewLlSfz7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichOnclick(v);
      }
    });
    // ll_sfz_8 is bound as a field only. Tapping it calls nothing, unlike ll_sfz_1 to ll_sfz_7.
    target.ll_sfz_8 = Utils.findRequiredViewAsType(source, R.id.ll_sfz_8, "field 'll_sfz_8'", LinearLayout.class);
    // Field names and ids differ here: mWorksView comes from dialog_note_fragment_layout and
    // mWorksView1 from dialog_note_fragment_layout1. Renaming either id means changing this
    // lookup.
    target.mWorksView = Utils.findRequiredViewAsType(source, R.id.dialog_note_fragment_layout, "field 'mWorksView'", WorksView.class);
    target.mWorksView1 = Utils.findRequiredViewAsType(source, R.id.dialog_note_fragment_layout1, "field 'mWorksView1'", WorksView.class);
    // tv_next_1 reaches the shared swichOnclick handler rather than a method of its own, so that
    // handler must recognise it by its view.
    view = Utils.findRequiredView(source, R.id.tv_next_1, "field 'tv_next_1' and method 'swichOnclick'");
    target.tv_next_1 = Utils.castView(view, R.id.tv_next_1, "field 'tv_next_1'", TextView.class);
    viewTvNext1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sele_kemu, "field 'll_sele_kemu' and method 'seleKemu'");
    target.ll_sele_kemu = Utils.castView(view, R.id.ll_sele_kemu, "field 'll_sele_kemu'", LinearLayout.class);
    viewLlSeleKemu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seleKemu();
      }
    });
    target.tv_kemu = Utils.findRequiredViewAsType(source, R.id.tv_kemu, "field 'tv_kemu'", TextView.class);
    target.et_shop_name = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'et_shop_name'", ClearEditText.class);
    target.et_emils = Utils.findRequiredViewAsType(source, R.id.et_emils, "field 'et_emils'", ClearEditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ClearEditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    target.et_sfz = Utils.findRequiredViewAsType(source, R.id.et_sfz, "field 'et_sfz'", ClearEditText.class);
    target.et_shicaoren = Utils.findRequiredViewAsType(source, R.id.et_shicaoren, "field 'et_shicaoren'", ClearEditText.class);
    target.et_scr_phone = Utils.findRequiredViewAsType(source, R.id.et_scr_phone, "field 'et_scr_phone'", ClearEditText.class);
    target.et_scr_sfz = Utils.findRequiredViewAsType(source, R.id.et_scr_sfz, "field 'et_scr_sfz'", ClearEditText.class);
    // tv_next_2 likewise goes to swichOnclick. Adding a new button to that handler needs a
    // matching case there, not only a binding here.
    view = Utils.findRequiredView(source, R.id.tv_next_2, "field 'tv_next_2' and method 'swichOnclick'");
    target.tv_next_2 = Utils.castView(view, R.id.tv_next_2, "field 'tv_next_2'", TextView.class);
    viewTvNext2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichOnclick(v);
      }
    });
    target.et_scr_hongsi_name = Utils.findRequiredViewAsType(source, R.id.et_scr_hongsi_name, "field 'et_scr_hongsi_name'", ClearEditText.class);
    target.et_scr_shop_address = Utils.findRequiredViewAsType(source, R.id.et_scr_shop_address, "field 'et_scr_shop_address'", ClearEditText.class);
    target.et_scr_xinyong = Utils.findRequiredViewAsType(source, R.id.et_scr_xinyong, "field 'et_scr_xinyong'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_sele_gongsi, "field 'll_sele_gongsi' and method 'seleGs'");
    target.ll_sele_gongsi = Utils.castView(view, R.id.ll_sele_gongsi, "field 'll_sele_gongsi'", LinearLayout.class);
    viewLlSeleGongsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seleGs();
      }
    });
    target.tv_sele_gongsi = Utils.findRequiredViewAsType(source, R.id.tv_sele_gongsi, "field 'tv_sele_gongsi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above rejects a repeat call even if a
    // later step throws.
    this.target = null;

    // Clearing the fields stops the activity from holding these views after unbinding. Activity
    // code that reads them afterwards sees null.
    target.ll_one = null;
    target.ll_two = null;
    target.ll_three = null;
    target.iv_back = null;
    target.tv_one = null;
    target.tv_one1 = null;
    target.tv_two = null;
    target.tv_two1 = null;
    target.tv_three = null;
    target.tv_three1 = null;
    target.tv_title3 = null;
    target.tv_time = null;
    target.iv_shibai = null;
    target.tv_next_3 = null;
    target.tv_content = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.iv_5 = null;
    target.iv_6 = null;
    target.iv_7 = null;
    target.iv_8 = null;
    target.ll_sfz_1 = null;
    target.ll_sfz_2 = null;
    target.ll_sfz_3 = null;
    target.ll_sfz_4 = null;
    target.ll_sfz_5 = null;
    target.ll_sfz_6 = null;
    target.ll_sfz_7 = null;
    target.ll_sfz_8 = null;
    target.mWorksView = null;
    target.mWorksView1 = null;
    target.tv_next_1 = null;
    target.ll_sele_kemu = null;
    target.tv_kemu = null;
    target.et_shop_name = null;
    target.et_emils = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_sfz = null;
    target.et_shicaoren = null;
    target.et_scr_phone = null;
    target.et_scr_sfz = null;
    target.tv_next_2 = null;
    target.et_scr_hongsi_name = null;
    target.et_scr_shop_address = null;
    target.et_scr_xinyong = null;
    target.ll_sele_gongsi = null;
    target.tv_sele_gongsi = null;

    // Each listener captures the activity, so removing it breaks the link from the view back to
    // the activity. A view left with its listener would keep the activity reachable for as long as
    // the view lives.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvNext3.setOnClickListener(null);
    viewTvNext3 = null;
    viewLlSfz1.setOnClickListener(null);
    viewLlSfz1 = null;
    viewLlSfz2.setOnClickListener(null);
    viewLlSfz2 = null;
    viewLlSfz3.setOnClickListener(null);
    viewLlSfz3 = null;
    viewLlSfz4.setOnClickListener(null);
    viewLlSfz4 = null;
    viewLlSfz5.setOnClickListener(null);
    viewLlSfz5 = null;
    viewLlSfz6.setOnClickListener(null);
    viewLlSfz6 = null;
    viewLlSfz7.setOnClickListener(null);
    viewLlSfz7 = null;
    viewTvNext1.setOnClickListener(null);
    viewTvNext1 = null;
    viewLlSeleKemu.setOnClickListener(null);
    viewLlSeleKemu = null;
    viewTvNext2.setOnClickListener(null);
    viewTvNext2 = null;
    viewLlSeleGongsi.setOnClickListener(null);
    viewLlSeleGongsi = null;
  }
}
