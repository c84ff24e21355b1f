/*
 * Shows search results as a two-column staggered grid, filtered by title, typeId and detailedId
 * from the launching Intent and ordered by one of five sort tabs. initData reads the extras,
 * builds the grid in refurbishView and asks for page 1. Each tab click, pull-to-refresh and price
 * pick resets page to 1 and calls dataHttp again, which posts the criteria as JSON and hands good
 * replies to refurbishData. Scrolling to the last item while isLoading is false and page is below
 * totlePage raises page after a 100 ms delay and asks for the next page. Each request keeps its
 * own page number, so replies made stale by a reset are ignored.
 */
package com.syvolia.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.L;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ShopSearchListBean;
import com.syvolia.ui.home.adapter.ShopSearchMoreAdapter;
import com.syvolia.ui.login.LoginActivity;
import com.syvolia.widget.ActionSheetDialog;
import com.syvolia.widget.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Description ShopSearchListActivity
 * 搜索结果页
 */

public class ShopSearchListActivity extends BaseActivity {

    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_moren)
    TextView tv_moren;
    @BindView(R.id.tv_new_goods)
    TextView tv_new_goods;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_pinlun)
    TextView tv_pinlun;
    @BindView(R.id.tv_xiaoliang)
    TextView tv_xiaoliang;
    @BindView(R.id.iv_p1)
    ImageView iv_p1;
    @BindView(R.id.iv_p2)
    ImageView iv_p2;
    @BindView(R.id.iv_xl1)
    ImageView iv_xl1;
    @BindView(R.id.iv_xl2)
    ImageView iv_xl2;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    /**
     * Set when a load-more is scheduled. Cleared when its reply or error arrives, or on any reset.
     * While it is true, reaching the end of the list schedules nothing.
     */
    private boolean isLoading;
    /**
     * Runs the delayed load-more. Its pending posts are removed on every reset, so a stale page++
     * cannot follow a reset to page 1.
     */
    private final Handler handler = new Handler();
    /**
     * Active sort tab, 0 to 4 in the order of texts. dataHttp picks the sort key from it.
     */
    private int index;
    /**
     * 总共多少页
     */
    private int totlePage;
    /**
     * List the adapter shows. Page 1 replaces it, later pages append to it, and item clicks index
     * into it by position.
     */
    private ArrayList<ShopSearchListBean.Obj> mDatas;
    /**
     * 第几页
     */
    private int page = 1;
    private ShopSearchMoreAdapter adapter;
    /**
     * Largest last-visible position across both columns. It is updated in onScrolled and compared
     * with the item count to detect the end of the list.
     */
    private int lastVisibleItem;
    /**
     * Tab whose text is currently selected. It starts at 0 to match texts[0], which initInject
     * selects.
     */
    private int currentTabIndex;
    private TextView[] texts;
    private String title;
    /**
     * pinlunState and xiaoliangState are 0 while their tab is inactive, then alternate between 1
     * and 2 on each click of that tab. The value is sent as it stands in the request.
     */
    private int pinlunState;
    private int xiaoliangState;
    private int priceState = 0;
    /**
     * Range picked in the dialog, as a comma-joined pair of bounds, or a single lower bound for
     * the top item. It is sent only while index is 2.
     */
    private String sectionValue;
    private String typeId;
    private String detailedId;
    private boolean isSightseer;

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * Needs the tab views already bound, since texts[0] is used at once. Also wires
     * pull-to-refresh to restart from page 1 with the current tab and filters.
     */
    @Override
    protected void initInject() {
        texts = new TextView[]{tv_moren, tv_new_goods, tv_price, tv_pinlun, tv_xiaoliang};
        texts[0].setSelected(true);
        swipe_container.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_red_light,
                android.R.color.holo_red_light,
                android.R.color.holo_red_light);

        //下拉刷新
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden straight away, not when the reply arrives.
                if (swipe_container != null) {
                    swipe_container.setRefreshing(false);
                }
                // A load-more still waiting to be sent is dropped, and so is its reply.
                handler.removeCallbacksAndMessages(null);
                isLoading = false;
                page = 1;
                dataHttp();
            }
        });
    }


    @OnClick(R.id.rl_search)
    void search() {
        Intent intent = new Intent(mContext, ShopSearchActivity.class);
        startActivity(intent);
    }

    /**
     * Resets paging and any pending load-more first, so a reply for the old tab's later page fails
     * the currPage check in dataHttp. Tabs 0, 1, 3 and 4 request at once. The price tab only opens
     * the dialog and requests when a range is picked.
     */
    @OnClick({R.id.tv_moren, R.id.tv_new_goods, R.id.tv_price, R.id.tv_pinlun, R.id.tv_xiaoliang})
    void swichOclick(View view) {
        handler.removeCallbacksAndMessages(null);
        isLoading = false;
        page = 1;
        switch (view.getId()) {
            case R.id.tv_moren:
                index = 0;
                refubishState(index);
                dataHttp();
                break;
            case R.id.tv_new_goods:
                index = 1;
                refubishState(index);
                dataHttp();
                break;
            case R.id.tv_price:
                index = 2;
                showPriceDialog();
                refubishState(index);
                break;
            case R.id.tv_pinlun:
                index = 3;
                // A repeat click flips between 1 and 2. Coming from any other tab the state is 0,
                // because refubishState cleared it, so the first click gives 1.
                if (pinlunState == 1) {
                    pinlunState = 2;
                } else {
                    pinlunState = 1;
                }
                refubishState(index);
                dataHttp();
                break;
            case R.id.tv_xiaoliang:
                index = 4;
                if (xiaoliangState == 1) {
                    xiaoliangState = 2;
                } else {
                    xiaoliangState = 1;
                }
                refubishState(index);
                dataHttp();
                break;
        }
        // The highlight moves only when the tab changes. The < 5 check keeps the old index within
        // texts.
        if (currentTabIndex != index) {
            if (currentTabIndex < 5) {
                texts[currentTabIndex].setSelected(false);
            }
            texts[index].setSelected(true);
            currentTabIndex = index;
        }

    }

    /**
     * Clears the states of every tab other than currentid and shows both arrows of each inactive
     * sorting tab. For tab 3 or 4 it shows only the arrow for the current state: 1 shows the first
     * arrow, 2 the second. It must run after swichOclick flips the state.
     */
    private void refubishState(int currentid) {
        switch (currentid) {
            case 0:
                priceState = 0;
                pinlunState = 0;
                xiaoliangState = 0;
                iv_xl1.setVisibility(View.VISIBLE);
                iv_xl2.setVisibility(View.VISIBLE);
                iv_p1.setVisibility(View.VISIBLE);
                iv_p2.setVisibility(View.VISIBLE);
                tv_price.setText("价格区间");
                break;
            case 1:
                priceState = 0;
                pinlunState = 0;
                xiaoliangState = 0;
                iv_xl1.setVisibility(View.VISIBLE);
                iv_xl2.setVisibility(View.VISIBLE);
                iv_p1.setVisibility(View.VISIBLE);
                iv_p2.setVisibility(View.VISIBLE);
                tv_price.setText("价格区间");
                break;
            // The tv_price label is left alone here; a dialog pick then replaces it with the
            // chosen range.
            case 2:
                pinlunState = 0;
                xiaoliangState = 0;

                iv_xl1.setVisibility(View.VISIBLE);
                iv_xl2.setVisibility(View.VISIBLE);
                iv_p1.setVisibility(View.VISIBLE);
                iv_p2.setVisibility(View.VISIBLE);

                break;
            case 3:
                priceState = 0;
                xiaoliangState = 0;
                iv_xl1.setVisibility(View.VISIBLE);
                iv_xl2.setVisibility(View.VISIBLE);
                if (pinlunState == 1) {
                    iv_p1.setVisibility(View.VISIBLE);
                    iv_p2.setVisibility(View.GONE);
                } else {
                    iv_p1.setVisibility(View.GONE);
                    iv_p2.setVisibility(View.VISIBLE);
                }
                tv_price.setText("价格区间");
                break;
            case 4:
                priceState = 0;
                pinlunState = 0;
                iv_p1.setVisibility(View.VISIBLE);
                iv_p2.setVisibility(View.VISIBLE);
                if (xiaoliangState == 1) {
                    iv_xl1.setVisibility(View.VISIBLE);
                    iv_xl2.setVisibility(View.GONE);
                } else {
                    iv_xl1.setVisibility(View.GONE);
                    iv_xl2.setVisibility(View.VISIBLE);
                }
                tv_price.setText("价格区间");
                break;
        }
    }

    /**
     * 数据请求
     */
    private void dataHttp() {
        // Page at send time. Both callbacks compare it with the live page to tell whether the
        // reply is still wanted.
        final int currPage = page;
        // The body always carries the user id and page. searchName and detailedId go in only when
        // non-empty, typeId is put even when null, and then at most one sort key is added by
        // index.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", memberId);
        map.put("currPage", page);
        if (!TextUtils.isEmpty(title)) {
            map.put("searchName", title);
        }
        map.put("typeId", typeId);
        if (!TextUtils.isEmpty(detailedId)) {
            map.put("detailedId", detailedId);
        }
        // Tab 0 adds no sort key. For example, tab 3 clicked once sends pls=1, and clicked again
        // sends pls=2.
        switch (index) {
            case 0:

                break;
            case 1:
                map.put("newGoods", "1");
                break;
            case 2:
                map.put("sectionValue", sectionValue);
                break;
            case 3:
                map.put("pls", pinlunState);
                break;
            case 4:
                map.put("xl", xiaoliangState);
                break;
        }
        String json = gson.toJson(map);
        L.d(TAG, json + "------------");
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance().getSearchOrder(body).subscribe(new RxObserver<ShopSearchListBean>(ShopSearchListActivity.this,false) {
            @Override
            public void onNext(ShopSearchListBean bean) {
                super.onNext(bean);
                // A reply for a page asked before a refresh or a tab change is dropped.
                if (currPage != page) {
                    return;
                }
                isLoading = false;
                // The code is compared as a string. Any other code only shows the server message,
                // and the list stays as it was; a later page is then asked again by the next
                // load-more.
                if (bean.code.equals("200")) {
                    // An empty page 1 shows the no-data panel. An empty later page hides the panel
                    // and keeps the list as it is.
                    if (bean.data == null || bean.data.obj == null ||bean.data.obj.size() == 0) {
                        if (page == 1) {
                            rl_no_data.setVisibility(View.VISIBLE);
                        } else {
                            rl_no_data.setVisibility(View.GONE);
                        }
                    } else {
                        refurbishData(bean.data);
                        if (rl_no_data != null) {
                            rl_no_data.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (page > 1) {
                        page--;
                    }
                    UIUtils.showToastLong(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed later page is asked again by the next load-more.
                if (currPage == page) {
                    isLoading = false;
                    if (page > 1) {
                        page--;
                    }
                }
            }
        });


    }


    /**
     * 显示价格区间选择对话框
     */
    private void showPriceDialog() {
        // Each item stores its range in sectionValue, shows it on tv_price and requests page 1
        // with index 2, which swichOclick has already set. Cancelling sends no request and keeps
        // the old list and label.
        new ActionSheetDialog(mContext).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("100-200", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            private Uri pictureUri;

                            @Override
                            public void onClick(int which) {
                                sectionValue = "101,200";
                                tv_price.setText("100-200");
                                dataHttp();

                            }
                        })
                .addSheetItem("200-500", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                sectionValue = "201,500";
                                tv_price.setText("200-500");
                                dataHttp();
                            }
                        })
                .addSheetItem("500-1000", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                sectionValue = "501,1000";
                                tv_price.setText("500-1000");
                                dataHttp();
                            }
                        })
                .addSheetItem("1000-2000", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                sectionValue = "1001,2000";
                                tv_price.setText("1000-2000");
                                dataHttp();
                            }
                        })
                .addSheetItem("2000以上", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The top item sends only a lower bound, with no comma.
                                sectionValue = "2001";
                                tv_price.setText("2000以上");
                                dataHttp();
                            }
                        }).show();
    }

    /**
     * totlePage takes the reply's pageSize and bounds load-more in the scroll listener. For page 2
     * the new items go after page 1's, so positions already shown keep their items.
     */
    private void refurbishData(ShopSearchListBean.Data data) {
        totlePage = data.pageSize;
        if (page == 1) {
            // Adopts the reply's list object itself; later pages add into that same list.
            mDatas = data.obj;
        } else {
            isLoading = false;
            mDatas.addAll(data.obj);
        }

        adapter.setData(mDatas);
    }

    /**
     * The extras are read before the first request, which sends them. refurbishView runs before
     * dataHttp so the adapter exists when the reply arrives.
     */
    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        typeId = getIntent().getStringExtra("typeId");
        detailedId = getIntent().getStringExtra("detailedId");

        refurbishView();
        dataHttp();
    }

    /**
     * Builds a two-column vertical staggered grid with 32 spacing, the end-of-list loader and item
     * clicks.
     */
    private void refurbishView() {
        isLoading = false;
        final StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, items are not moved between columns after layout.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // With no item animator, setData redraws the list without change animations.
        id_recycler_view.setItemAnimator(null);
        RecyclerViewItemDecoration spaceItemDecoration = new RecyclerViewItemDecoration(32);
        id_recycler_view.addItemDecoration(spaceItemDecoration);
        id_recycler_view.setLayoutManager(layoutManager);
        // mDatas is still null here; refurbishData hands the real list to the adapter later
        // through setData.
        adapter = new ShopSearchMoreAdapter(mContext, mDatas);
        id_recycler_view.setAdapter(adapter);
        id_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                L.d(TAG, "333333333333333333333333333333333333");
                // Fires only when scrolling stops with the highest visible position equal to the
                // adapter's last one and no load-more pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    L.d(TAG, "444444444444444444444444");
                    // With totlePage 3 and page 2, a third page is scheduled. At page 3,
                    // changeState(2) is called instead and nothing is requested.
                    if (page < totlePage) {
                        Log.e("loadmore", "onScrollStateChanged: 进来了");
                        isLoading = true;
                        adapter.changeState(1);
                        // page is raised only inside the delayed run, so a reset that removes this
                        // callback leaves page at 1.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                page++;
                                L.d(TAG, "1111111111111111111111111111");
                                dataHttp();
                            }
                        }, 100);
                    } else {
                        L.d(TAG, "2222222222222222222222222222");
                        adapter.changeState(2);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each column reports its own last visible position; the largest is the last item
                // on screen.
                int[] positions = layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]);
                lastVisibleItem = getMaxElem(positions);
            }
        });

        //每一项的点击事件
        adapter.setOnItemClickListener(new ShopSearchMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Without a member id, the click sends the user to login and closes this screen.
                // Otherwise it opens the details of the clicked item by its goodsId.
                if (memberId == null || TextUtils.isEmpty(memberId)) {
                    UIUtils.showToastShort("登录失效请重新登录");
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(mContext,ShopsDetailsActivity.class);
                    intent.putExtra("goodsId",mDatas.get(position).goodsId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSightseer = getIntent().getBooleanExtra("isSightseer", false);
    }

    @Override
    protected void initListener() {

    }

    /**
     * 瀑布流集合元素中取最大值
     */
    private int getMaxElem(int[] arr) {
        int size = arr.length;
        int maxVal = Integer.MIN_VALUE;
        for (int i = 0; i < size; i++) {
            if (arr[i] > maxVal) maxVal = arr[i];
        }
        return maxVal;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_search_list;
    }
}
