/*
 * Wires IndexFragment's view fields to views under a root supplied by the caller, routes their
 * taps to the fragment's handlers, and undoes all of it in unbind. Only the two-argument
 * constructor exists, so the caller must pass the fragment's inflated root. The four category rows
 * and the group row share swichOnclick(View), while the five sort tabs share swichOclick(View).
 * Both handlers receive the tapped view, which is the only thing that tells those calls apart.
 * Every clickable view is kept in a field so that unbind can detach its listener.
 */
package com.syvolia.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolia.R;
import com.syvolia.widget.SearchView;
import com.syvolia.widget.VpSwipeRefreshLayout;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private IndexFragment target;

  /**
   * One field per clickable view, each held only so unbind can remove its listener. Adding a
   * clickable view needs a field here, a listener in the constructor and a removal in unbind.
   */
  private View llWholeClassifyClick;
  private View tvShopsClick;
  private View rlNewsClick;
  private View llNongziClick;
  private View llShuiguoClick;
  private View llJixieClick;
  private View llXumuClick;
  private View rlSearchClick;
  private View tvMorenClick;
  private View tvNewGoodsClick;
  private View tvPriceClick;
  private View tvPinlunClick;
  private View tvXiaoliangClick;
  private View tvTopClick;
  private View llGroupClick;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // Views without click handling are found and cast in one step, so IndexFragment must declare
    // them non-private with matching types, such as VpSwipeRefreshLayout and Banner.
    target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", VpSwipeRefreshLayout.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.ll_whole_classify, "field 'll_whole_classify' and method 'wholeClassify'");
    target.ll_whole_classify = Utils.castView(view, R.id.ll_whole_classify, "field 'll_whole_classify'", LinearLayout.class);
    llWholeClassifyClick = view;
    // Each listener is ButterKnife's debouncing kind; its enabled flag is shared by all debounced
    // views, so a tap on one view blocks taps on any other until the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wholeClassify();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shops, "field 'tv_shops' and method 'shops'");
    // tv_shops is bound as an ImageView despite its prefix, so the fragment field must have that
    // type.
    target.tv_shops = Utils.castView(view, R.id.tv_shops, "field 'tv_shops'", ImageView.class);
    tvShopsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shops();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_news, "field 'rl_news' and method 'news'");
    target.rl_news = Utils.castView(view, R.id.rl_news, "field 'rl_news'", RelativeLayout.class);
    rlNewsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.news();
      }
    });
    // Bound without a click handler.
    target.tv_news_num = Utils.findRequiredViewAsType(source, R.id.tv_news_num, "field 'tv_news_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nongzi, "field 'll_nongzi' and method 'swichOnclick'");
    target.ll_nongzi = Utils.castView(view, R.id.ll_nongzi, "field 'll_nongzi'", LinearLayout.class);
    llNongziClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // ll_nongzi, ll_shuiguo, ll_jixie and ll_xumu all reach the same swichOnclick, so the
        // handler has only the passed view to tell which row was tapped.
        target.swichOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shuiguo, "field 'll_shuiguo' and method 'swichOnclick'");
    target.ll_shuiguo = Utils.castView(view, R.id.ll_shuiguo, "field 'll_shuiguo'", LinearLayout.class);
    llShuiguoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jixie, "field 'll_jixie' and method 'swichOnclick'");
    target.ll_jixie = Utils.castView(view, R.id.ll_jixie, "field 'll_jixie'", LinearLayout.class);
    llJixieClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xumu, "field 'll_xumu' and method 'swichOnclick'");
    target.ll_xumu = Utils.castView(view, R.id.ll_xumu, "field 'll_xumu'", LinearLayout.class);
    llXumuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'search'");
    target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    rlSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moren, "field 'tv_moren' and method 'swichOclick'");
    target.tv_moren = Utils.castView(view, R.id.tv_moren, "field 'tv_moren'", TextView.class);
    tvMorenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The sort tabs tv_moren, tv_new_goods, tv_price, tv_pinlun and tv_xiaoliang call
        // swichOclick, a different method from swichOnclick whose name differs by one letter;
        // check which one a new tab should call.
        target.swichOclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_goods, "field 'tv_new_goods' and method 'swichOclick'");
    target.tv_new_goods = Utils.castView(view, R.id.tv_new_goods, "field 'tv_new_goods'", TextView.class);
    tvNewGoodsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichOclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'swichOclick'");
    target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
    tvPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichOclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pinlun, "field 'tv_pinlun' and method 'swichOclick'");
    target.tv_pinlun = Utils.castView(view, R.id.tv_pinlun, "field 'tv_pinlun'", TextView.class);
    tvPinlunClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichOclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoliang, "field 'tv_xiaoliang' and method 'swichOclick'");
    target.tv_xiaoliang = Utils.castView(view, R.id.tv_xiaoliang, "field 'tv_xiaoliang'", TextView.class);
    tvXiaoliangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichOclick(v);
      }
    });
    // progressBar and the images iv_p1, iv_p2, iv_xl1 and iv_xl2 are bound without handlers.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.iv_p1 = Utils.findRequiredViewAsType(source, R.id.iv_p1, "field 'iv_p1'", ImageView.class);
    target.iv_p2 = Utils.findRequiredViewAsType(source, R.id.iv_p2, "field 'iv_p2'", ImageView.class);
    target.iv_xl1 = Utils.findRequiredViewAsType(source, R.id.iv_xl1, "field 'iv_xl1'", ImageView.class);
    target.iv_xl2 = Utils.findRequiredViewAsType(source, R.id.iv_xl2, "field 'iv_xl2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tv_top' and method 'top'");
    target.tv_top = Utils.castView(view, R.id.tv_top, "field 'tv_top'", TextView.class);
    tvTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls top() with no argument, unlike the shared tab and row handlers.
        target.top();
      }
    });
    // The field is named llGroup while the id is ll_group, and the description uses the field
    // name; this row joins the category rows in calling swichOnclick.
    view = Utils.findRequiredView(source, R.id.ll_group, "field 'llGroup' and method 'swichOnclick'");
    target.llGroup = Utils.castView(view, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    llGroupClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichOnclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // Calling unbind twice throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every view field of the fragment is null, so fragment code running after
    // unbind must not touch them.
    target.id_recycler_view = null;
    target.swipe_container = null;
    target.app_bar_layout = null;
    target.mBanner = null;
    target.searchView = null;
    target.ll_whole_classify = null;
    target.tv_shops = null;
    target.rl_news = null;
    target.tv_news_num = null;
    target.ll_nongzi = null;
    target.ll_shuiguo = null;
    target.ll_jixie = null;
    target.ll_xumu = null;
    target.rl_search = null;
    target.tv_moren = null;
    target.tv_new_goods = null;
    target.tv_price = null;
    target.tv_pinlun = null;
    target.tv_xiaoliang = null;
    target.progressBar = null;
    target.iv_p1 = null;
    target.iv_p2 = null;
    target.iv_xl1 = null;
    target.iv_xl2 = null;
    target.tv_top = null;
    target.llGroup = null;

    // Listeners are removed so the views stop holding the fragment through the anonymous listeners
    // that capture it.
    llWholeClassifyClick.setOnClickListener(null);
    llWholeClassifyClick = null;
    tvShopsClick.setOnClickListener(null);
    tvShopsClick = null;
    rlNewsClick.setOnClickListener(null);
    rlNewsClick = null;
    llNongziClick.setOnClickListener(null);
    llNongziClick = null;
    llShuiguoClick.setOnClickListener(null);
    llShuiguoClick = null;
    llJixieClick.setOnClickListener(null);
    llJixieClick = null;
    llXumuClick.setOnClickListener(null);
    llXumuClick = null;
    rlSearchClick.setOnClickListener(null);
    rlSearchClick = null;
    tvMorenClick.setOnClickListener(null);
    tvMorenClick = null;
    tvNewGoodsClick.setOnClickListener(null);
    tvNewGoodsClick = null;
    tvPriceClick.setOnClickListener(null);
    tvPriceClick = null;
    tvPinlunClick.setOnClickListener(null);
    tvPinlunClick = null;
    tvXiaoliangClick.setOnClickListener(null);
    tvXiaoliangClick = null;
    tvTopClick.setOnClickListener(null);
    tvTopClick = null;
    llGroupClick.setOnClickListener(null);
    llGroupClick = null;
  }
}
