/*
 * Shows one shop's page: a header with the shop's name, address, fan count and avatar, an image
 * banner, a two-column staggered grid of the shop's goods, and a follow toggle. initData reads the
 * shopCategory and id extras, builds the empty grid through refurbishView, then dataHttp posts a
 * JSON body. On a "200" reply, refurbishData fills the header and grid, and refurbishBean fills
 * the banner. The isFollow string is seeded from the reply, sets the follow button's text, and is
 * flipped by guanzhu after each successful request. Tapping a grid item or a banner slide opens
 * ShopsDetailsActivity with that entry's goodsId.
 */
package com.syvolia.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.L;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ApiResponse;
import com.syvolia.medol.ShopsListDetailsBean;
import com.syvolia.ui.home.adapter.ShopsAdapter;
import com.syvolia.widget.GlideRoundTransform;
import com.syvolia.widget.RecyclerViewItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 店铺详情页
 */

public class ShopsActivity extends BaseActivity implements OnBannerClickListener {
    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;

    @BindView(R.id.tv_title)
    TextView tv_title;//商家名称
    @BindView(R.id.tv_ider)
    TextView tv_ider;//商家 地址  粉丝
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;//关注
    @BindView(R.id.iv_back1)
    ImageView iv_back1;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.iv_right)
    ImageView iv_right;//搜索
    @BindView(R.id.tv_name)
    TextView tv_name;//商家名称
    @BindView(R.id.banner)
    Banner mBanner;


    private ShopsAdapter adapter;
    private ArrayList<ShopsListDetailsBean.ShopAd> bannerData;
    private ArrayList<String> imageArray;
    /**
     * Goods from the latest reply. Grid clicks index into it by position, so it must be the same
     * list the adapter is showing.
     */
    private ArrayList<ShopsListDetailsBean.ShopGoods> rets;
    /**
     * Stays null until a successful reply arrives. guanzhu returns early while it is null, so
     * follow taps before loading do nothing.
     */
    private ShopsListDetailsBean.ShopInfos infos;

    private String shopCategory;
    private String id;//店铺 id
    /**
     * Only the exact string "true" counts as followed; any other value, including null, shows the
     * unfollowed label.
     */
    private String isFollow;//是否关注 [true,false]

    @Override
    protected void initInject() {
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative as it
                // collapses. Pull-to-refresh is therefore allowed only when the header is fully
                // shown.
                if (verticalOffset >= 0) {
                    swipe_container.setEnabled(true);
                } else {
                    swipe_container.setEnabled(false);
                }
            }
        });
        swipe_container.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_red_light, android.R.color.holo_red_light,
                android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //只结束刷新动画
                if (swipe_container != null) {
                    // No request is made here, so pulling down never reloads the shop data.
                    swipe_container.setRefreshing(false);
                }
            }
        });
    }

    @OnClick(R.id.iv_back1)
    void back() {
        finish();
    }

    @OnClick(R.id.iv_right)
    void right() {
        startActivity(new Intent(mContext, ShopSearchActivity.class));
    }

    @OnClick(R.id.tv_guanzhu)
    void guanzhu() {
        if (infos == null) {
            return;
        }
        // The same three fields are sent whether the user is following or unfollowing. No follow
        // or unfollow flag is included, only the user, the shop id and the followType from the
        // last details reply.
        Map<String, String> map = new HashMap<>();
        map.put("userId", memberId);
        map.put("valueId", infos.shopId);
        map.put("followType", infos.followType);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // 网络请求数据
        DataManager.getInstance().followShop(body)
                .subscribe(new RxObserver<ApiResponse>(this, false) {

                    @Override
                    public void onNext(ApiResponse response) {

                        super.onNext(response);
                        // Local state flips only on code "200". Example: isFollow "true" plus a
                        // 200 reply gives "false" and the label 关注. Any other code leaves isFollow
                        // and the button unchanged and shows the server's message.
                        if (response.getCode().equals("200")) {
                            if ("true".equals(isFollow)) {//已经关注 --点击取消
                                isFollow = "false";
                                tv_guanzhu.setText("关注");
                                UIUtils.showToastLong("取消成功");
                            } else {
                                isFollow = "true";
                                tv_guanzhu.setText("已关注");
                                UIUtils.showToastLong("已关注");
                            }
                        } else {
                            UIUtils.showToastLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    @Override
    protected void initData() {
        // Both extras are passed unchanged into dataHttp's request body as shopCategory and
        // shopId.
        shopCategory = getIntent().getStringExtra("shopCategory");
        id = getIntent().getStringExtra("id");
        // refurbishView must run before dataHttp, because the reply handler calls adapter.setData
        // and adapter is only created in refurbishView.
        refurbishView();
        dataHttp();
    }

    private void dataHttp() {
        Map<String, String> map = new HashMap<>();
        map.put("shopCategory", shopCategory);
        map.put("userId", memberId);
        map.put("shopId", id);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // 网络请求数据
        DataManager.getInstance().getShopsDetails(body)
                .subscribe(new RxObserver<ShopsListDetailsBean>(this, false) {

                    @Override
                    public void onNext(ShopsListDetailsBean bean) {

                        super.onNext(bean);
                        // A 200 reply with null data changes nothing on screen. A non-200 reply
                        // only shows the server message, and errors are handled by RxObserver.
                        if (bean.code.equals("200")) {
                            if (bean.data != null) {
                                refurbishData(bean.data);
                                refurbishBean(bean.data.shopAd);
                            }
                        } else {
                            UIUtils.showToastLong(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * banner
     *
     * @param bannerData
     */
    private void refurbishBean(ArrayList<ShopsListDetailsBean.ShopAd> bannerData) {
        // Keeps the ad list so OnBannerClick can map a tapped slide back to its goodsId.
        // imageArray holds just the URLs, one per ad, in the same order.
        this.bannerData = bannerData;
        imageArray = new ArrayList<>();
        imageArray.removeAll(imageArray);
        // A null or empty ad list leaves imageArray empty; the banner is still configured and
        // started, with no images.
        if (bannerData != null && bannerData.size() != 0) {
            for (int i = 0; i < bannerData.size(); i++) {
                imageArray.add(bannerData.get(i).url);
            }
        }

        //设置banner显示样式
        mBanner.setBannerStyle(1);
        //设置指示器位置
        mBanner.setIndicatorGravity(6);

        // 设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        // 设置图片网址或地址的集合
        mBanner.setImages(imageArray);
        // 设置轮播间隔时间
        mBanner.setDelayTime(2000);
        // 设置点击监听事件
        mBanner.setOnBannerClickListener(this);
        // banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    /**
     * 店铺信息与商品列表
     *
     * @param data
     */
    private void refurbishData(ShopsListDetailsBean.Data data) {
        // rets is replaced by the reply's list, which may be null, and handed to the adapter at
        // the end, so what is displayed and what clicks read stay the same list.
        this.rets = data.shopGoods;
        this.infos = data.shopInfos;
        if (infos != null) {
            // isFollow is only reset when shopInfos is present. If it is missing, the previous
            // value decides the button text below.
            isFollow = infos.isFollow;
            tv_title.setText(infos.shopName);
            // Example: address "A St" and fansNo 12 display as "A St 粉丝12".
            tv_ider.setText(infos.shopAddress + " 粉丝" + infos.fansNo);
            tv_name.setText(infos.shopName);
            // The launcher icon shows until the shop image loads, and dontAnimate makes the loaded
            // image replace it without a transition.
            Glide.with(mContext)
                    .load(infos.shopImg)
                    .placeholder(R.mipmap.ic_launcher)
                    .dontAnimate()
                    .into(iv_icon);
        }
        if ("true".equals(isFollow)) {
            tv_guanzhu.setText("已关注");
        } else {
            tv_guanzhu.setText("关注");
        }
        adapter.setData(rets);
    }

    /*******************************
     * shop后面的recycler
     ******************************/
    private void refurbishView() {
        // Two vertical columns. GAP_HANDLING_NONE stops the layout manager from moving items
        // between columns to close gaps, so each item keeps its column while scrolling.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // With no item animator, adapter updates redraw items without change animations.
        id_recycler_view.setItemAnimator(null);
        RecyclerViewItemDecoration decoration = new RecyclerViewItemDecoration(32);
        id_recycler_view.addItemDecoration(decoration);
        id_recycler_view.setLayoutManager(manager);
        adapter = new ShopsAdapter(mContext, rets);
        id_recycler_view.setAdapter(adapter);

        //点击itme
        adapter.setOnItemClickListener(new ShopsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, ShopsDetailsActivity.class);
                // position indexes rets directly, so it relies on rets matching the adapter's
                // current contents.
                intent.putExtra("goodsId", rets.get(position).goodsId);
                startActivity(intent);
            }
        });
    }

    /**
     * banner 点击事件监听
     *
     * @param position
     */
    @Override
    public void OnBannerClick(int position) {
        Intent intent = new Intent(mContext, ShopsDetailsActivity.class);
        // The position is treated as 1-based: a tap on the first slide reads bannerData index 0.
        L.d(TAG, bannerData.get(position - 1).goodsId + "-----goodsId");
        intent.putExtra("goodsId", bannerData.get(position - 1).goodsId);
        startActivity(intent);
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shops;
    }

    /***
     * banner图片处理
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path is cast to String to match the URL strings put in imageArray. FitCenter scales
            // the image into the view first, then GlideRoundTransform is applied, and crossFade
            // fades it in.
            Glide.with(context)
                    .load((String) path)
                    .transform(new FitCenter(context), new GlideRoundTransform(context))
                    .crossFade()
                    .into(imageView);
        }
    }
}
