/*
 * Shows one product's detail page. initInject posts the goods id and user id; on a 200 code the
 * response is copied into fields and refubishView fills the banner, info lines, latest comment,
 * pager and an HTML description WebView. Scrolling the IdeaScrollView fades the header and tab bar
 * in, and keeps the RadioGroup tabs and the scroll sections in step using offsets measured after
 * the web page loads. The spec popup reports choices back through selectedAttribute and
 * uncheckAttribute, which store them in atts and strs and update stock and price. Its confirm
 * button runs qure, which either posts an add-to-cart request or opens the order screen, depending
 * on popState set by the button that opened the popup.
 */
package com.syvolia.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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
import com.syvolia.common.util.imageOptionUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ApiResponse;
import com.syvolia.medol.BuyShopListBean;
import com.syvolia.medol.GoodsAttrsBean;
import com.syvolia.medol.SerializableMap;
import com.syvolia.medol.ShopDetailsBean;
import com.syvolia.ui.home.adapter.CommentGridAdapter;
import com.syvolia.ui.home.adapter.LvAdapter;
import com.syvolia.ui.home.adapter.NewPupAdapter;
import com.syvolia.ui.home.adapter.PupAdapter;
import com.syvolia.ui.home.adapter.SKUInterface;
import com.syvolia.ui.my.PhoneKefuActivity;
import com.syvolia.widget.IdeaScrollView;
import com.syvolia.widget.IdeaViewPager;
import com.syvolia.widget.MyGridView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import qiu.niorgai.StatusBarCompat;

/**
 * 商品详情
 */

public class ShopsDetailsActivity extends BaseActivity implements SKUInterface {
    /**
     * Suffix of the file a video's extracted frame is written to; refubishView prefixes it with
     * the current time in milliseconds and "1", so each save gets a new path.
     */
    private static final String IMAGE_FILE_NAME = "faceImagesvideo.jpg";
    //上次设置文字颜色时的渐变比例
    private float currentPercentage = 0f;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ideaScrollView)
    IdeaScrollView ideaScrollView;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.viewPager)
    IdeaViewPager viewPager;
    @BindView(R.id.tv_off_content)
    TextView tv_off_content;
    @BindView(R.id.tv_yunfei)
    TextView tv_yunfei;
    //评论处
    @BindView(R.id.tv_people_name)
    TextView tv_people_name;
    //总评论数
    @BindView(R.id.tv_pinlun)
    TextView tv_pinlun;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.rating_bar_spoken)
    RatingBar rating_bar_spoken;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_jianjie)
    TextView tv_jianjie;
    @BindView(R.id.tv_guige)
    TextView tv_guige;
    @BindView(R.id.tv_com_guige)
    TextView tv_com_guige;
    @BindView(R.id.tv_com_time)
    TextView tv_com_time;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price1)
    TextView tv_price1;
    /**
     * Cart badge; after each successful addCart it is made visible and shows the running total.
     */
    @BindView(R.id.tv_totle)
    TextView tv_totle;
    @BindView(R.id.tv_add_cart)
    TextView tv_add_cart;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_xiaoliang)
    TextView tv_xiaoliang;
    @BindView(R.id.ll_guige)
    LinearLayout ll_guige;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.tv_whole_comments)
    TextView tv_whole_comments;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rl_iv_bg)
    RelativeLayout rl_iv_bg;
    @BindView(R.id.ll_canshu)
    LinearLayout ll_canshu;
    @BindView(R.id.tv_cansu)
    TextView tv_cansu;
    @BindView(R.id.iv_cart)
    ImageView iv_cart;
    @BindView(R.id.bt_kefu)
    Button bt_kefu;
    @BindView(R.id.bt_shangpu)
    Button bt_shangpu;
    @BindView(R.id.bt_shouchang)
    Button bt_shouchang;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.layer)
    View layer;
    /**
     * Its measured height is subtracted in initData and setHeight so scroll offsets land below the
     * fixed header.
     */
    @BindView(R.id.headerParent)
    LinearLayout headerParent;
    //商品id
    private String goodsId;
    private ShopDetailsBean.Goods goodsInfo;
    /**
     * Sales count from the response, shown as 销量…单 by refubishInfo.
     */
    private String goodsSv;
    //是否收藏
    private String isFollow;
    private ShopDetailsBean.GoodsComment goodsComment;
    /**
     * Nested spec tree: each entry may hold a subset list for the next attribute level; read by
     * forSubset and refubishProduct.
     */
    private ArrayList<ShopDetailsBean.GoodsProduct> goodsProduct;
    /**
     * One entry per sellable combination, each with a productInfo list of attribute names in tab
     * order plus id, price, stock number and image url; entry 0 supplies the defaults shown before
     * a choice is made.
     */
    private ArrayList<ShopDetailsBean.ProductInfos> productInfos;
    //规格数据
    private ArrayList<ShopDetailsBean.ProductValue> productValue;
    /**
     * Name/value pairs listed in the parameter popup; the first pair is also shown in tv_cansu.
     */
    private ArrayList<ShopDetailsBean.GoodsAttribute> goodsAttribute;
    //价格
    private TextView tv_price_pup;
    //是否特价商品
    private String isSo;
    //库存
    private TextView tv_kucun_num;
    //pupwindow中已选
    private TextView tv_can;
    //购物车数量
    private int total;
    /**
     * Spec text written into tv_guige by qure and passed as guige to the order screen; replaced by
     * selectedAttribute and uncheckAttribute.
     */
    private String strs;
    private ImageView iv_icon;
    /**
     * Chosen quantity, shared by every opening of the spec popup, so it persists between them; it
     * never goes below 1 and is only raised while below totalNum.
     */
    private int number = 1;

    private String price;
    private PopupWindow popupWindow;
    /**
     * Leaf of goodsProduct matched by forSubset; qure passes it to addCart.
     */
    private ShopDetailsBean.Subset indexGoodsPro;
    /**
     * Cap for the quantity + button: stock of productInfos[0] after loading, then of the product
     * matched in selectedAttribute.
     */
    private int totalNum;
    /**
     * Stock of the current product; zero stops qure and buyNew with a toast.
     */
    private int shopNumber;
    /**
     * productId, price and url are set together by buyNew and addCart from the matched product;
     * when no product matches they keep their earlier values.
     */
    private String productId;
    private String url;
    /**
     * Current choice per attribute tab from the SKU adapter, index-aligned with productValue and
     * with each productInfo list. An empty slot means that tab is unchosen; null means no choice
     * was ever reported.
     */
    private String[] atts;
    private String[] selectedValue;
    /**
     * Unit text copied from goodsInfo when the spec popup opens, appended to stock numbers in
     * selectedAttribute.
     */
    private String unit;
    //判断点击的是哪个按钮
    private int popState = 0;
    /**
     * Total comment count from the response, shown in tv_pinlun.
     */
    private int commenTotal;
    /**
     * Passed to PhoneKefuActivity as the shopTel extra.
     */
    private String shopTel;


    @Override
    protected int getLayout() {
        return R.layout.activity_shops_details;
    }

    /**
     * Reads the goodsId extra and starts the detail request; every content update on this screen
     * waits for that response.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void initInject() {
        goodsId = getIntent().getStringExtra("goodsId");
        dataHttp();
    }

    /**
     * Fills title, prices, sales, freight and the spec line from goodsInfo and the first entry of
     * productInfos, so productInfos and its first productInfo list must be non-empty. It also
     * seeds strs and shopNumber from that first product, so qure has values before the user picks
     * anything.
     */
    private void refubishInfo() {
        shopNumber = productInfos.get(0).number;
        tv_title.setText(goodsInfo.goodsName);
        tv_jianjie.setText("【" + goodsInfo.brief + "】");
        tv_price.setText("¥" + goodsInfo.retailPrice);
        tv_price1.setText("¥" + goodsInfo.counterPrice);
        tv_xiaoliang.setText("销量" + goodsSv + "单");
        tv_yunfei.setText("快递" + goodsInfo.expressPrice);
        // Example: productName "Red", number 1 and unit "件" give "规格:  Red  1件".
        tv_guige.setText("规格:  " + productInfos.get(0).productInfo.get(0).productName + "  " + number + goodsInfo.unit);
        strs = productInfos.get(0).productInfo.get(0).productName;
        if (goodsAttribute != null && goodsAttribute.size() != 0) {
            tv_cansu.setText(goodsAttribute.get(0).attribute + ":  " + goodsAttribute.get(0).value);
        }

    }

    /**
     * Recolors every tab for the current fade level and asks the scroll view to jump to the
     * checked tab's section. The jump is skipped while isNeedScrollTo is false, which is the case
     * when the scroll view itself changed the checked tab.
     */
    private RadioGroup.OnCheckedChangeListener radioGroupListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            for (int i = 0, size = radioGroup.getChildCount(); i < size; i++) {
                RadioButton radio = (RadioButton) radioGroup.getChildAt(i);
                radio.setTextColor(radio.isChecked() ? getRadioCheckedAlphaColor(currentPercentage) : getRadioAlphaColor(currentPercentage));
                if (radio.isChecked() && isNeedScrollTo) {
                    ideaScrollView.setPosition(i);
                }
            }
        }
    };

    /**
     * Cleared around radioGroup.check in onSelectedChanged, so a selection caused by scrolling
     * does not scroll again.
     */
    private boolean isNeedScrollTo = true;

    /**
     * Only redraws when the fade level moved by at least 0.1 since the last redraw. Example: with
     * currentPercentage 0.3, a value of 0.35 leaves the colors alone, while 0.42 recolors all tabs
     * and stores 0.42.
     */
    public void setRadioButtonTextColor(float percentage) {
        //两次数值相差大于等于0.1时才切换颜色
        if (Math.abs(percentage - currentPercentage) >= 0.1f) {
            RadioButton radio;
            for (int i = 0, size = radioGroup.getChildCount(); i < size; i++) {
                radio = (RadioButton) radioGroup.getChildAt(i);
                radio.setTextColor(radio.isChecked() ? getRadioCheckedAlphaColor(percentage) : getRadioAlphaColor(percentage));
            }
            currentPercentage = percentage;
        }
    }

    /**
     * Measures with unspecified width and height, so the result is the view's full natural height
     * rather than what fits on screen; a null view counts as 0.
     */
    public int getMeasureHeight(View view) {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (view == null) {
            return 0;
        }
        view.measure(width, height);
        return view.getMeasuredHeight();
    }

    /**
     * This and the three helpers below keep a fixed RGB and map percentage 0..1 to alpha 0..255 by
     * truncation; e.g. 0.5 gives alpha 127 and 1.0 gives 255.
     */
    public int getAlphaColor(float percentage) {
        return Color.argb((int) (percentage * 255),
                245,
                156,
                7);
    }

    public int getLayerAlphaColor(float percentage) {
        return Color.argb((int) (percentage * 255),
                9,
                193,
                244);
    }

    /**
     * Text color for the checked tab; getRadioAlphaColor below gives the one for unchecked tabs.
     */
    public int getRadioCheckedAlphaColor(float percentage) {
        return Color.argb((int) (percentage * 255),
                68,
                68,
                68);
    }

    public int getRadioAlphaColor(float percentage) {
        return Color.argb((int) (percentage * 255),
                255,
                255,
                255);
    }

    /*
     * 立即购买
     * */
    @OnClick(R.id.tv_buy)
    void buy() {
        // popState 2 makes the popup's confirm button go to buyNew.
        popState = 2;
        showPopupWindow(ll_guige);
    }

    /*
     * 跳转到客服界面
     * */
    @OnClick(R.id.bt_kefu)
    void kefu() {
        Intent intent = new Intent();
        intent.setClass(mContext, PhoneKefuActivity.class);
        intent.putExtra("shopTel", shopTel);
        startActivity(intent);
    }

    /*
     * 购物车
     * */
    @OnClick(R.id.iv_cart)
    void cart() {
        startActivity(new Intent(mContext, CartActivity.class));
    }

    /*
     * 返回
     * */
    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /*
    * 进入店铺
    * */
    @OnClick(R.id.bt_shangpu)
    void shangpu() {
        // Shop id and category come from the loaded goods, so nothing happens until the detail
        // request has succeeded.
        if (goodsInfo == null) {
            return;
        }
        Intent intent = new Intent(mContext, ShopsActivity.class);
        intent.putExtra("id", goodsInfo.shopId);
        intent.putExtra("shopCategory", goodsInfo.shopCategory);
        startActivity(intent);

    }

    /*
    * 收藏/取消收藏
    * */
    @OnClick(R.id.bt_shouchang)
    void shouchang() {
        // Ignored until goods are loaded, since the request needs goodsInfo.goodsId.
        if (goodsInfo == null) {
            return;
        }
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        // The same request is sent to follow and to unfollow; which one happened is decided
        // locally by flipping isFollow when the server answers with code 200.
        Map<String, String> map = new HashMap<>();
        map.put("userId", memberId);
        map.put("valueId", goodsInfo.goodsId);
        map.put("followType", "3");
        String toJson = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson);
        DataManager.getInstance().followShop(body)
                .subscribe(new RxObserver<ApiResponse>(this, false) {
                    @Override
                    public void onNext(ApiResponse response) {
                        // The spinner is hidden here and in onError, so it does not stay visible
                        // after the request ends either way.
                        if (progressBar != null)
                            progressBar.setVisibility(View.GONE);
                        super.onNext(response);
                        String code = response.getCode();
                        if (code.equals("200")) {
                            if (isFollow.equals("true")) {
                                isFollow = "false";
                                bt_shouchang.setSelected(false);
                                UIUtils.showToastLong("取消收藏成功");
                            } else {
                                isFollow = "true";
                                bt_shouchang.setSelected(true);
                                UIUtils.showToastLong("收藏成功");
                            }
                        } else {
                            UIUtils.showToastLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        if (progressBar != null)
                            progressBar.setVisibility(View.GONE);
                    }
                });

    }

    /*参数*/
    @OnClick(R.id.ll_canshu)
    void canshu() {
        showCanPopupWindow(ll_canshu);
    }

    private LvAdapter lvAdapter;

    /**
     * Builds a fresh popup listing goodsAttribute on each call and stores it in popupWindow, which
     * the close icon and dismiss listener refer to.
     */
    private void showCanPopupWindow(LinearLayout view) {
        View popView = View.inflate(this, R.layout.pupupwindow_canshu, null);
        ListView lv_mylist = popView.findViewById(R.id.lv_mylist);
        ImageView iv_clone = popView.findViewById(R.id.iv_clone);
        iv_clone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        lvAdapter = new LvAdapter(mContext, goodsAttribute);
        lv_mylist.setAdapter(lvAdapter);
        popupWindow = new PopupWindow(this);
        // Dims the activity window behind the popup; closePopupWindow resets alpha to 1.0 on
        // dismiss.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        int screenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();//获取屏幕宽
        int screenHight = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        int popupWindowWidth = screenWidth * 1 / 1;//设置宽度
        // Half the screen height, e.g. 960 px on a 1920 px display; the width is the full screen.
        int popupWindowHight = screenHight * 1 / 2;
        popupWindow.setWidth(popupWindowWidth);
        popupWindow.setHeight(popupWindowHight);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //取得焦点
        popupWindow.setFocusable(true);
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(popView);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow(popupWindow);
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /*
     * 规格
     * */
    @OnClick(R.id.ll_guige)
    void guige() {
        // Opens the spec popup without changing popState, so confirming repeats the action of the
        // last buy or add-cart press, or adds to cart if neither was pressed yet.
        showPopupWindow(ll_guige);
    }

    /*
     * 添加购物车
     * */
    @OnClick(R.id.tv_add_cart)
    void addCart() {
        // popState 1 sends the popup's confirm button to addCart.
        popState = 1;
        showPopupWindow(ll_guige);
    }

    private PupAdapter pupAdapter;
    private NewPupAdapter pupsAdapter;

    /**
     * Creates the spec popup: image, price and stock from productInfos[0], a quantity stepper
     * bound to number, and a NewPupAdapter over productValue that reports choices through
     * selectedAttribute and uncheckAttribute. tv_price_pup, tv_kucun_num, tv_can and iv_icon are
     * kept in fields because those callbacks update them.
     */
    private void showPopupWindow(LinearLayout view) {
        if (goodsInfo == null) {
            return;
        }
        View popView = View.inflate(this, R.layout.pupupwindow_share, null);
        RecyclerView rv_sku = popView.findViewById(R.id.rv_sku);
        TextView tv_close = popView.findViewById(R.id.tv_close);
        ImageView iv_clone = popView.findViewById(R.id.iv_clone);
        tv_price_pup = popView.findViewById(R.id.tv_price_pup);
        iv_icon = popView.findViewById(R.id.iv_img);
        // Stock is reset to that of productInfos[0] on every opening.
        shopNumber = productInfos.get(0).number;
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm runs the chosen action before dismissing; qure may stop early on zero
                // stock or an unchosen tab, and the popup closes anyway.
                qure();
                popupWindow.dismiss();
            }
        });
        if (!TextUtils.isEmpty(productInfos.get(0).url)) {
            Glide.with(mContext)
                    .load(productInfos.get(0).url)
                    .placeholder(R.mipmap.ic_launcher)
                    .dontAnimate()
                    .into(iv_icon);
        }
        tv_price_pup.setText("" + productInfos.get(0).price);
        ImageView iv_edit_subtract = popView.findViewById(R.id.iv_edit_subtract);
        TextView tv_edit_buy_number = popView.findViewById(R.id.tv_edit_buy_number);
        tv_edit_buy_number.setText("" + number);
        ImageView iv_edit_add = popView.findViewById(R.id.iv_edit_add);
        iv_clone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        iv_edit_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quantity never goes below 1.
                if (number > 1) {
                    number--;
                    tv_edit_buy_number.setText("" + number);
                } else {
                    UIUtils.showToastLong("商品不能再减少了");
                }
            }
        });
        iv_edit_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For special-offer goods the quantity stays at 1; otherwise it can rise to
                // totalNum. Example: totalNum 3 allows 1→2→3, and a fourth press shows the
                // out-of-stock toast.
                if (isSo.equals("true")) {
                    UIUtils.showToastLong("特价商品只能购买一个");
                } else {
                    if (number < totalNum) {
                        number++;
                        tv_edit_buy_number.setText("" + number);
                    } else {
                        UIUtils.showToastLong("已超出库存");
                    }
                }
            }
        });
        tv_kucun_num = popView.findViewById(R.id.tv_kucun_num);
        unit = goodsInfo.unit;
        tv_kucun_num.setText("库存" + productInfos.get(0).number + goodsInfo.unit);
        tv_can = popView.findViewById(R.id.tv_can);

        pupsAdapter = new NewPupAdapter(mContext, productValue, productInfos);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_sku.setLayoutManager(manager);
        rv_sku.setFocusable(false);
        // The adapter calls back into this activity through SKUInterface.
        pupsAdapter.setSKUInterface(this);
        rv_sku.setAdapter(pupsAdapter);
        popupWindow = new PopupWindow(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        int screenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();//获取屏幕宽
        int screenHight = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        int popupWindowWidth = screenWidth * 1 / 1;//设置宽度
        // Three fifths of the screen height, e.g. 1152 px on a 1920 px display.
        int popupWindowHight = screenHight * 3 / 5;
        popupWindow.setWidth(popupWindowWidth);
        popupWindow.setHeight(popupWindowHight);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //取得焦点
        popupWindow.setFocusable(true);
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(popView);
        // Restores the window alpha however the popup is closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow(popupWindow);
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /*
     * 全部评论
     * */
    @OnClick(R.id.tv_whole_comments)
    void wholeComments() {
        if (goodsInfo == null) {
            return;
        }
        Intent intent = new Intent(mContext, WholeCommentsActivity.class);
        intent.putExtra("goodsId", goodsInfo.goodsId);
        startActivity(intent);
    }

    /*
     * 确定
     * */
    private void qure() {
        // Zero stock of the current product stops here, before the spec line changes.
        if (shopNumber == 0) {
            UIUtils.showToastShort("没有更多库存");
            return;
        }
        tv_guige.setText("规格： " + strs + "  " + number + goodsInfo.unit);
        // 2 means buy now; every other value, including the initial 0, adds to cart.
        if (popState == 2) {
            buyNew();
        } else {
            addCart(indexGoodsPro);
        }
    }

    private ArrayList<String> str;
    private ArrayList<GoodsAttrsBean.AttributesBean> arrts;
    private GoodsAttrsBean.AttributesBean attriBean;

    /*
     * 立即购买
     * */
    private void buyNew() {
        if (shopNumber == 0) {
            UIUtils.showToastShort("没有更多库存");
            return;
        }
        // With a reported choice every tab must be filled; the first empty slot names its tab in a
        // toast. Then the first product whose productInfo names equal atts position by position is
        // taken. Example: atts {Red, L} skips an entry {Red, M} at the second name and takes {Red,
        // L}. An entry with an empty productInfo list never matches.
        if (atts != null) {
            for (int i = 0; i < atts.length; i++) {
                if (TextUtils.isEmpty(atts[i])) {
                    UIUtils.showToastLong("请选择:" + productValue.get(i).tabName);
                    return;
                }
            }
            for (int k = 0; k < productInfos.size(); k++) {
                int type = 0;
                ArrayList<ShopDetailsBean.ProductInfo> productInfo = productInfos.get(k).productInfo;
                for (int j = 0; j < productInfo.size(); j++) {
                    if (productInfo.get(j).productName.equals(atts[j])) {
                        type = 1;
                    } else {
                        type = 2;
                        break;
                    }
                }
                if (type == 1) {
                    productId = productInfos.get(k).productId;
                    price = productInfos.get(k).price + "";
                    url = productInfos.get(k).url;
                    L.d(TAG, productId + "----------" + price);
                    break;
                }
            }
        } else {
            // No choice reported yet, so the first product is used.
            productId = productInfos.get(0).productId;
            price = productInfos.get(0).price + "";
            url = productInfos.get(0).url;
        }
        productNumbers = new ArrayList<Map<String, Integer>>();
        // A linked map keeps insertion order. It holds one entry, productId → quantity, inside the
        // single-element list productNumbers that is passed on as "guige".
        Map<String, Integer> map = new LinkedHashMap<String, Integer>();
        SerializableMap bundleMap = new SerializableMap();

        // One order line carrying the spec text, quantity, price, image and goods name, passed as
        // rets together with the single goods id.
        ArrayList<BuyShopListBean> ret = new ArrayList<>();
        ret.add(new BuyShopListBean());
        ret.get(0).guige = strs;
        ret.get(0).number = number;
        ret.get(0).price = price;
        ret.get(0).url = url;
        ret.get(0).shopName = goodsInfo.goodsName;
        map.put(productId, number);
        productNumbers.add(map);
        String[] goodsIds = {goodsInfo.goodsId};
        bundleMap.setMap(productNumbers);
        Intent intent = new Intent(mContext, GenerateOrderActivity.class);
        intent.putExtra("guige", bundleMap);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("rets", ret);
        mBundle.putStringArray("goodsIds", goodsIds);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    /**
     * Rebuilt by each buyNew call, holding one productId → quantity map.
     */
    List<Map<String, Integer>> productNumbers;

    /**
     * Walks the goodsProduct tree for entries whose productName equals name[deep]. A match without
     * a subset is a leaf: it becomes indexGoodsPro and its stock is written to tv_kucun_num. A
     * leaf with zero stock is still kept, but shows a toast.
     */
    private void forSubset(ArrayList<ShopDetailsBean.Subset> subsets, int deep, String[] name) {
        for (int i = 0; i < subsets.size(); i++) {
            if (subsets.get(i).productName.equals(name[deep])) {
                if (subsets.get(i).subset == null) {
                    this.indexGoodsPro = subsets.get(i);
                    tv_kucun_num.setText("库存剩余：" + subsets.get(i).number);
                    if (subsets.get(i).number == 0) {
                        UIUtils.showToastLong("没有库存了请重新选择");
                    }
                    return;
                } else {
                    forSubset(goodsProduct.get(i).subset, deep, name);
                    deep++;
                }
            }
        }
    }

    /*
    * 加入购物车
     * */
    private void addCart(ShopDetailsBean.Subset indexGoodsPro) {
        // Resolves productId, price and url with the same checks and matching as buyNew.
        if (atts != null) {
            for (int i = 0; i < atts.length; i++) {
                if (TextUtils.isEmpty(atts[i])) {
                    UIUtils.showToastLong("请选择:" + productValue.get(i).tabName);
                    return;
                }
            }
            for (int k = 0; k < productInfos.size(); k++) {
                int type = 0;
                ArrayList<ShopDetailsBean.ProductInfo> productInfo = productInfos.get(k).productInfo;
                for (int j = 0; j < productInfo.size(); j++) {
                    if (productInfo.get(j).productName.equals(atts[j])) {
                        type = 1;
                    } else {
                        type = 2;
                        break;
                    }
                }
                if (type == 1) {
                    productId = productInfos.get(k).productId;
                    price = productInfos.get(k).price + "";
                    url = productInfos.get(k).url;
                    L.d(TAG, productId + "----------" + price);
                    break;
                }
            }
        } else {
            productId = productInfos.get(0).productId;
            price = productInfos.get(0).price + "";
            url = productInfos.get(0).url;
        }
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        // The cart request carries the user, product and goods ids, the quantity as text and the
        // goods name.
        Map<String, String> map = new HashMap<>();
        map.put("userId", memberId);
        map.put("productId", productId);
        map.put("goodsId", goodsInfo.goodsId);
        map.put("number", number + "");
        map.put("goodsName", goodsInfo.goodsName);
        String toJson = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson);
        DataManager.getInstance().addCart(body)
                .subscribe(new RxObserver<ApiResponse>(this, false) {
                    @Override
                    public void onNext(ApiResponse response) {
                        super.onNext(response);
                        if (progressBar != null)
                            progressBar.setVisibility(View.GONE);
                        String code = response.getCode();
                        if (code.equals("200")) {
                            UIUtils.showToastLong("已加入购物车");
                            // The badge count grows locally by the quantity just sent; it is not
                            // read back from the server.
                            total = total + number;
                            tv_totle.setVisibility(View.VISIBLE);
                            tv_totle.setText(total + "");
                        } else {
                            UIUtils.showToastLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (progressBar != null)
                            progressBar.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * The status bar is made translucent, so the visible frame's top is subtracted from the header
     * height to give the offset the scroll view uses for the pager; e.g. header 200 px and
     * frame.top 60 give 140. Icon and tab bar start invisible and fade in with scrolling, and the
     * first tab starts checked.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void initData() {
        StatusBarCompat.translucentStatusBar(this);
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        ideaScrollView.setViewPager(viewPager, getMeasureHeight(headerParent) - frame.top);
        icon.setImageAlpha(0);
        radioGroup.setAlpha(0f);
        radioGroup.check(radioGroup.getChildAt(0).getId());
    }

    /**
     * Section heights are measured only once the description page has finished loading, by calling
     * setHeight from here.
     */
    public class WebViewClentListener extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            ShopsDetailsActivity.this.setHeight();
        }
    }

    //html 图片缩放
    private String getNewContent(String htmltext) {
        // Every img tag gets width 100% and height auto, so pictures scale to the WebView width
        // and keep their aspect ratio; Jsoup returns the whole document, including the html and
        // body wrapper it adds.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Restores full window opacity, then dismisses only if still showing; when called from a
     * dismiss listener the popup is no longer showing, so dismiss is not called again.
     */
    private void closePopupWindow(PopupWindow popupWindow) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
        if ((null != popupWindow) && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /*
     * 播放视频
     * */
    @OnClick(R.id.iv_play)
    void play() {
        // Opens gallery[seleBanner] in an external viewer with a MIME type derived from its
        // extension; e.g. a .mp4 link gives video/mp4.
        String extension = MimeTypeMap.getFileExtensionFromUrl(goodsInfo.gallery[seleBanner]);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(goodsInfo.gallery[seleBanner]), mimeType);
        startActivity(intent);
    }

    //视频在图集中的下标
    private int seleBanner;

    /**
     * 刷新界面
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void refubishView() {
        // Stock of the first product caps the quantity until the user picks a spec.
        if (productInfos != null && productInfos.size() != 0) {
            totalNum = productInfos.get(0).number;
        }
        imageArray = new ArrayList<>();
        imageArray.removeAll(imageArray);
        if (goodsInfo.gallery != null && goodsInfo.gallery.length != 0) {
            for (int i = 0; i < goodsInfo.gallery.length; i++) {
                L.d(TAG, goodsInfo.gallery[i] + "-------+++++++-------------");
                // A video link is replaced in the banner by a frame grabbed 1000 microseconds in
                // and saved under external storage; other entries are shown as given. The play
                // icon shows at once only when the video is the first item.
                if (goodsInfo.gallery[i] != null && goodsInfo.gallery[i].contains(".mp4")) {
                    seleBanner = i;
                    if (seleBanner == 0) {
                        iv_play.setVisibility(View.VISIBLE);
                    }
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    media.setDataSource(goodsInfo.gallery[i], new HashMap<String, String>());
                    Bitmap frame = media.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    String img = imageOptionUtils.bitmapToString2(frame, Environment.getExternalStorageDirectory() + "/mamafan/" + System.currentTimeMillis() + "1" + IMAGE_FILE_NAME, 100);
                    imageArray.add(img);
                    L.d(TAG, img + "--------------------" + frame);
                } else {
                    L.d(TAG, "--------------------" + i);
                    imageArray.add(goodsInfo.gallery[i]);
                }
            }

        }
        // Without a bound banner the rest of the setup, including info text, comments and
        // listeners, is skipped.
        if (mBanner == null) {
            return;
        }
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(imageArray);

        //设置轮播时间
        mBanner.setDelayTime(2000);
        //设置点击事件，下标是从1开始
        mBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner positions start at 1 here, so position - 1 is the gallery index; only the
                // video entry reacts.
                if ((position - 1) == seleBanner) {
                    if (goodsInfo.gallery[seleBanner] != null && goodsInfo.gallery[seleBanner].contains(".mp4")) {
                        String extension = MimeTypeMap.getFileExtensionFromUrl(goodsInfo.gallery[seleBanner]);
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(goodsInfo.gallery[seleBanner]), mimeType);
                        startActivity(intent);
                    }
                }
            }
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float v, final int i1) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Page positions are offset by one, as in the click listener, so the play icon
                // shows only on the video's page.
                if (position == seleBanner + 1) {
                    if (goodsInfo.gallery[seleBanner] != null && goodsInfo.gallery[seleBanner].contains(".mp4")) {
                        if (iv_play != null)
                            iv_play.setVisibility(View.VISIBLE);
                    } else {
                        if (iv_play != null)
                            iv_play.setVisibility(View.GONE);
                    }
                } else {
                    if (iv_play != null)
                        iv_play.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();

        if (isFollow.equals("true")) {
            bt_shouchang.setSelected(true);
        } else {
            bt_shouchang.setSelected(false);
        }
        refubishInfo();
        refubishComment();
        refubishPager();

        // Sections one and two are measured by setHeight; three is kept as a field.
        one = findViewById(R.id.one);
        two = findViewById(R.id.two);
        findViewById(R.id.four);
        three = findViewById(R.id.three);
        WebView web_detail = findViewById(R.id.webView);
        // 取得web视图设定对象
        WebSettings settings = web_detail.getSettings();
        // Wide viewport with overview mode shows the page zoomed out to the screen width, matching
        // the 100% image widths from getNewContent.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 加载web视图
        web_detail.loadDataWithBaseURL(null, getNewContent(goodsInfo.detail), "text/html", "utf-8", null);
        web_detail.setWebViewClient(new WebViewClentListener());
        ideaScrollView.setOnScrollChangedColorListener(new IdeaScrollView.OnScrollChangedColorListener() {
            @Override
            public void onChanged(float percentage) {
                //超过0.9时按完全显示处理
                float alpha = percentage > 0.9f ? 1.0f : percentage;

                // Example: percentage 0.95 becomes alpha 1.0, so header, tab bar, image background
                // and right panel turn fully opaque, while setRadioButtonTextColor still receives
                // the raw 0.95.
                int color = getAlphaColor(alpha);
                header.setBackgroundDrawable(new ColorDrawable(color));
                //同上
                radioGroup.setBackgroundDrawable(new ColorDrawable(color));

                //图片透明度渐变
                icon.setImageAlpha((int) (255 * alpha));
                radioGroup.setAlpha(255 * alpha);
                rl_iv_bg.setBackgroundDrawable(new ColorDrawable(color));
                ll_right.setBackgroundDrawable(new ColorDrawable(color));

                //改变RadioButton中字体的颜色，模拟渐变效果，传入当前进度百分比
                setRadioButtonTextColor(percentage);
            }

            @Override
            public void onChangedFirstColor(float percentage) {
            }

            @Override
            public void onChangedSecondColor(float percentage) {
            }
        });
        ideaScrollView.setOnSelectedIndicateChangedListener(new IdeaScrollView.OnSelectedIndicateChangedListener() {
            @Override
            public void onSelectedChanged(int id) {
                // Scrolling changed the section, so the tab is checked with isNeedScrollTo off to
                // keep radioGroupListener from scrolling back, then it is re-enabled for taps.
                isNeedScrollTo = false;
                radioGroup.check(radioGroup.getChildAt(id).getId());
                isNeedScrollTo = true;
            }
        });
        radioGroup.setOnCheckedChangeListener(radioGroupListener);
    }

    private MyPagerAdapter pagerAdapter;

    /**
     * Pager pages come straight from goodsInfo.gallery, unlike the banner, whose video entries are
     * replaced by frames.
     */
    private void refubishPager() {
        pagerAdapter = new MyPagerAdapter(mContext, goodsInfo.gallery);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * 评论
     */
    private void refubishComment() {

        // Only the comment returned with the goods is shown; commenTotal gives the full count.
        if (goodsComment != null) {
            tv_pinlun.setText("评价(" + commenTotal + ")条");
            CommentGridAdapter commentGridAdapter = new CommentGridAdapter(mContext, goodsComment.picUrls);
            gridview.setAdapter(commentGridAdapter);
            tv_comment.setText(goodsComment.content);
            if (goodsComment.officialContent != null && !TextUtils.isEmpty(goodsComment.officialContent)) {
                tv_off_content.setVisibility(View.VISIBLE);
                tv_off_content.setText("官方回复：" + goodsComment.officialContent);
            } else {
                tv_off_content.setVisibility(View.GONE);
            }
            rating_bar_spoken.setRating(goodsComment.star);
            tv_people_name.setText(goodsComment.nickName);
            Glide.with(mContext)
                    .load(goodsComment.userImg)
                    .placeholder(R.mipmap.ic_launcher)
                    .dontAnimate()
                    .into(iv_img);
            // Only the first specification string of the comment is shown.
            if (goodsComment.specifications != null)
                tv_com_guige.setText(goodsComment.specifications[0]);
            tv_com_time.setText(goodsComment.addTime);
        } else {
            tv_pinlun.setText("评价(0)条");
        }

    }

    /**
     * Scroll offsets of the three tab sections: the top, the end of section one and the end of
     * section two, each minus the header height. Example: one 1200, two 800 and header 150 give
     * [0, 1050, 1850].
     */
    private void setHeight() {
        ArrayList<Integer> mArrayDistance = new ArrayList<>();
        mArrayDistance.add(0);
        mArrayDistance.add(getMeasureHeight(one) - getMeasureHeight(headerParent));
        mArrayDistance.add(getMeasureHeight(one) + getMeasureHeight(two) - getMeasureHeight(headerParent));
        if (ideaScrollView != null)
            ideaScrollView.setArrayDistance(mArrayDistance);
    }


    /**
     * Banner loader; imageArray holds only strings, so the cast holds, and FitCenter scales each
     * picture to fit the banner.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context)
                    .load((String) path)
                    .transform(new FitCenter(context))
                    .crossFade().into(imageView);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Stores the adapter's choice in atts and sets strs to the value of the last tab, or 无 if that
     * slot is empty; e.g. {Red, L} gives 已选：L. The first product whose names equal the choice in
     * order then sets stock, totalNum, shopNumber, image and price in the popup; with no match
     * they keep their old values.
     */
    @Override
    public void selectedAttribute(String[] value) {
        String type = "";
        atts = value;
        String type2 = "";
        for (int i = 0; i < value.length; i++) {
            type2 = type2 + " " + productValue.get(i).tabName + "：";
            if (TextUtils.isEmpty(value[i])) {
                type = "无";
            } else {
                type = value[i];
            }
            type2 = type2 + type + " ";
        }
        strs = type;
        tv_can.setText("已选：" + strs);
        for (int k = 0; k < productInfos.size(); k++) {
            int type1 = 0;
            ArrayList<ShopDetailsBean.ProductInfo> productInfo = productInfos.get(k).productInfo;
            for (int j = 0; j < productInfo.size(); j++) {
                if (productInfo.get(j).productName.equals(atts[j])) {
                    type1 = 1;
                } else {
                    type1 = 2;
                    break;
                }
            }
            if (type1 == 1) {
                tv_kucun_num.setText("库存" + productInfos.get(k).number + unit);

                shopNumber = productInfos.get(k).number;
                totalNum = productInfos.get(k).number;
                url = productInfos.get(k).url;
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(mContext)
                            .load(url)
                            .placeholder(R.mipmap.ic_launcher)
                            .dontAnimate()
                            .into(iv_icon);
                }
                tv_price_pup.setText("" + productInfos.get(k).price);
                L.d(TAG, productId + "----------" + price);
                break;
            }
        }
    }

    /**
     * Called when a value is deselected. strs becomes a labelled string and tv_can a plain one;
     * e.g. tabs A and B with {Red, ""} give strs " A：Red  B：无 " and "已选: Red 无 ". Stock and price
     * in the popup stay as they were.
     */
    @Override
    public void uncheckAttribute(String[] value) {
        String type;
        String type1 = "";
        String type2 = "";
        atts = value;
        for (int i = 0; i < value.length; i++) {
            type1 = type1 + " " + productValue.get(i).tabName + "：";
            if (TextUtils.isEmpty(value[i])) {
                type = "无";
            } else {
                type = value[i];
            }
            type1 = type1 + type + " ";
        }
        for (int i = 0; i < value.length; i++) {
            type2 = type2 + (TextUtils.isEmpty(value[i])?"无":value[i]) + " ";

        }
        strs = type1;
        tv_can.setText("已选: " + type2);
    }

    /**
     * Listeners are bound through the click annotations and in refubishView.
     */
    @Override
    protected void initListener() {

    }

    /**
     * Section views measured by setHeight.
     */
    private View one, two, three;
    /**
     * Banner sources built by refubishView: gallery links, with each video link swapped for the
     * string returned when its frame is saved.
     */
    private ArrayList<String> imageArray;

    /**
     * Posts userId and goodsId as JSON. On code 200 the response fields are copied into the
     * activity before refubishView runs, since that method and the popups read them; any other
     * code only shows the server message.
     */
    private void dataHttp() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", memberId);
        map.put("goodsId", goodsId);
        String toJson = gson.toJson(map);
        L.d(TAG, toJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson);
        DataManager.getInstance().getGoodsInfos(body)
                .subscribe(new RxObserver<ShopDetailsBean>(this, false) {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onNext(ShopDetailsBean bean) {
                        super.onNext(bean);
                        String code = bean.code;
                        if (code.equals("200")) {
                            isFollow = bean.data.isFollowGoods;
                            goodsInfo = bean.data.goods;
                            isSo = bean.data.goods.isSo;
                            commenTotal = bean.data.total;
                            goodsSv = bean.data.goodsSv;
                            shopTel = bean.data.shopTel;
                            goodsComment = bean.data.goodsComment;
                            goodsProduct = bean.data.goodsProduct;
                            productInfos = bean.data.productInfos;
                            productValue = bean.data.productValue;
                            goodsAttribute = bean.data.goodsAttribute;
                            refubishView();
                        } else {
                            UIUtils.showToastLong(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Flattens the spec tree into arrts, one AttributesBean per level: tabName from the level's
     * first entry, items from all productName values at that level. Lower levels are read only
     * under the first entry; e.g. colors Red and Blue with sizes give [{Red, Blue}, {sizes under
     * Red}]. data must be non-empty.
     */
    private void refubishProduct(ArrayList<ShopDetailsBean.GoodsProduct> data) {
        arrts = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                attriBean = new GoodsAttrsBean.AttributesBean();
                str = new ArrayList<>();
                attriBean.tabName = data.get(i).totalName;
                str.add(data.get(i).productName);
            } else {
                str.add(data.get(i).productName);
            }

        }
        attriBean.attributesItem = str;
        arrts.add(attriBean);
        refubishSubset(data.get(0).subset);
    }

    /**
     * Adds one level, then recurses into the first entry's subset until an entry has none.
     */
    private void refubishSubset(ArrayList<ShopDetailsBean.Subset> data) {
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                attriBean = new GoodsAttrsBean.AttributesBean();
                str = new ArrayList<>();
                attriBean.tabName = data.get(i).totalName;
                str.add(data.get(i).productName);
            } else {
                str.add(data.get(i).productName);
            }
        }
        attriBean.attributesItem = str;
        arrts.add(attriBean);
        if (data.get(0).subset != null) {
            refubishSubset(data.get(0).subset);
        }
    }
}
