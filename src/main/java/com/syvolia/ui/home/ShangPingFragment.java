/*
 * Shows a paged, two-column staggered grid of search results for the "title" and "typeId" extras
 * of the host activity's intent. It queries again when the user picks one of five tabs, pulls to
 * refresh, or scrolls to the end. Every query goes through dataHttp, which reads the shared fields
 * page, index, sectionValue and the tab states, so callers set those fields before calling it.
 * Responses are checked against the page they asked for: page 1 replaces the list, later pages
 * append to it, and a failed later page rolls page back so the scroll listener can ask for it
 * again.
 */
package com.syvolia.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.R;
import com.syvolia.base.BaseFragment;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.L;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ShopSearchListBean;
import com.syvolia.ui.home.adapter.ShopSearchMoreAdapter;
import com.syvolia.widget.ActionSheetDialog;
import com.syvolia.widget.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShangPingFragment extends BaseFragment {

    /**
     * Set by getCallingFragment and cleared only in this fragment's onDestroy.
     */
    private static ShangPingFragment instance;

    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;

    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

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

    /**
     * Adapter position of the last item on screen, the highest across both columns. It is updated
     * on every scroll and compared with the item count once scrolling stops.
     */
    private int lastVisibleItem;


    /**
     * True from the moment a load-more is scheduled until its page arrives or fails. While it is
     * true, reaching the end again starts no new request. A refresh or a tab tap clears it.
     */
    private boolean isLoading;
    private String title;

    /**
     * Sent as currPage. When it is 1, the next response replaces the list; when it is higher, the
     * response is appended.
     */
    private int page = 1;

    /**
     * Array positions are the tab numbers used by index and currentTabIndex: 0 tv_moren, 1
     * tv_new_goods, 2 tv_price, 3 tv_pinlun, 4 tv_xiaoliang.
     */
    private TextView[] texts;

    private String typeId;

    /**
     * Tab currently drawn as selected. It starts at 0, which matches texts[0] being selected in
     * initInject.
     */
    private int currentTabIndex;

    /**
     * Taken from data.pageSize of each non-empty successful response, and used as the bound for
     * page in the scroll listener. Before any response it is 0, so no load-more starts.
     */
    private int totlePage;
    /**
     * Null until the first non-empty page arrives. Page 1 then replaces it with the response's
     * list, and later pages add to that same list.
     */
    private ArrayList<ShopSearchListBean.Obj> mDatas;
    /**
     * Selected tab number. It decides which extra key, if any, dataHttp adds to the request.
     */
    private int index;


    private int priceState = 0 ;
    /**
     * 0 while another tab resets it, and after that alternates between 1 and 2 on each tap of its
     * tab. It is sent as "pls" when index is 3.
     */
    private int pinlunState;
    /**
     * Same 0/1/2 cycle as pinlunState, for the tv_xiaoliang tab, sent as "xl" when index is 4.
     */
    private int xiaoliangState;

    /**
     * Range string set by the price dialog, for example "201,500" for the "200-500" item. It is
     * sent only when index is 2.
     */
    private String sectionValue;


    /**
     * Creates the fragment on the first call and returns that same object to every later caller,
     * until onDestroy clears it.
     */
    public static ShangPingFragment getCallingFragment() {
        // The outer check skips the lock once an instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ShangPingFragment.class) {
                if (instance == null) {
                    instance = new ShangPingFragment();
                }
            }
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next host gets a new fragment, not this one with the views and activity it had.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shangping;
    }

    @Override
    protected void initData() {
        // getStringExtra gives null for a missing extra. Both values go out on every request, as
        // searchName and typeId.
        title = getActivity().getIntent().getStringExtra("title");
        typeId = getActivity().getIntent().getStringExtra("typeId");

        // The list and adapter are set up before the first request, because refurbishData hands
        // results to adapter.
        refurbishView();
        dataHttp();
    }

    private ShopSearchMoreAdapter adapter;

    @Override
    protected void initInject() {

        texts = new TextView[]{tv_moren, tv_new_goods, tv_price, tv_pinlun, tv_xiaoliang};
        // Matches currentTabIndex's starting value of 0.
        texts[0].setSelected(true);
        swipe_container.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_red_light,
                android.R.color.holo_red_light, android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (swipe_container != null) {
                    // The spinner stops right away, not when the reload's response arrives.
                    swipe_container.setRefreshing(false);
                }
                // Going back to page 1 makes the next response replace the list, and the page
                // check in dataHttp drops any load-more still in flight.
                page = 1;
                isLoading = false;
                dataHttp();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_moren, R.id.tv_new_goods, R.id.tv_price, R.id.tv_pinlun, R.id.tv_xiaoliang})
    void swichOclick(View view) {
        // Every tab tap restarts paging, so its response replaces the list rather than appending.
        page = 1 ;
        isLoading = false;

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
            case R.id.tv_pinlun:
                index = 3;

                // From 0 or 2 the state becomes 1, and from 1 it becomes 2. So the first tap gives
                // 1, the second 2, the third 1 again.
                if (pinlunState == 1){
                    pinlunState = 2 ;
                }else {
                    pinlunState = 1 ;
                }
                refubishState(index);
                dataHttp();
                break;

            case R.id.tv_price:
                //价格区间

                index = 2;
                // No request is sent here. One goes out only when a range is picked in the dialog,
                // which sets sectionValue first.
                showPriceDialog();
                refubishState(index);
                break;
            case R.id.tv_xiaoliang:
                index = 4;
                if (xiaoliangState == 1){
                    xiaoliangState = 2 ;
                }else {
                    xiaoliangState = 1 ;
                }
                refubishState(index);
                dataHttp();
                break;
        }
        // Moves the selected look from the old tab to the new one. Tapping the already selected
        // tab leaves both as they are.
        if (currentTabIndex != index) {
            if (currentTabIndex < 5) {
                texts[currentTabIndex].setSelected(false);
            }
            texts[index].setSelected(true);
            currentTabIndex = index;
        }
    }

    /**
     * Sets the other tabs' states back to 0 and makes all four arrows visible. The exception is
     * tab 3 or 4, where only the arrow for its own state stays visible: 1 shows the first, 2 the
     * second. Every tab but the price tab also puts the default price label back.
     */
    private void refubishState(int i) {
        switch (i){
            case 0:
                priceState = 0 ;
                pinlunState = 0 ;
                xiaoliangState = 0 ;

                iv_xl1.setVisibility(View.VISIBLE);
                iv_xl2.setVisibility(View.VISIBLE);
                iv_p1.setVisibility(View.VISIBLE);
                iv_p2.setVisibility(View.VISIBLE);
                tv_price.setText("价格区间");
                break;
            case 1:
                priceState = 0 ;
                pinlunState = 0 ;
                xiaoliangState = 0 ;

                iv_xl1.setVisibility(View.VISIBLE);
                iv_xl2.setVisibility(View.VISIBLE);
                iv_p1.setVisibility(View.VISIBLE);
                iv_p2.setVisibility(View.VISIBLE);
                tv_price.setText("价格区间");
                break;
            case 2:

                pinlunState = 0 ;
                xiaoliangState = 0 ;

                iv_xl1.setVisibility(View.VISIBLE);
                iv_xl2.setVisibility(View.VISIBLE);
                iv_p1.setVisibility(View.VISIBLE);
                iv_p2.setVisibility(View.VISIBLE);

                break;
            case 3:
                priceState = 0 ;
                xiaoliangState = 0 ;

                iv_xl1.setVisibility(View.VISIBLE);
                iv_xl2.setVisibility(View.VISIBLE);
                // Example: the first tap on tv_pinlun sets state 1, so iv_p1 shows and iv_p2
                // hides; the next tap reverses that.
                if (pinlunState == 1){
                    iv_p1.setVisibility(View.VISIBLE);
                    iv_p2.setVisibility(View.GONE);
                }else {
                    iv_p1.setVisibility(View.GONE);
                    iv_p2.setVisibility(View.VISIBLE);
                }
                tv_price.setText("价格区间");
                break;
            case 4:
                priceState = 0 ;
                pinlunState = 0 ;

                iv_p1.setVisibility(View.VISIBLE);
                iv_p2.setVisibility(View.VISIBLE);
                if (xiaoliangState == 1){
                    iv_xl1.setVisibility(View.VISIBLE);
                    iv_xl2.setVisibility(View.GONE);
                }else {
                    iv_xl1.setVisibility(View.GONE);
                    iv_xl2.setVisibility(View.VISIBLE);
                }
                tv_price.setText("价格区间");
                break;
        }



    }


    /**
     * Builds the JSON body from the current page, the intent extras and, for tabs 1 to 4, one
     * extra key, then posts it. Tab 0 adds no extra key.
     */
    private void dataHttp(){
        Map<String, Object> map = new HashMap<>();
        map.put("userId", memberId);
        map.put("currPage", page);
        map.put("searchName", title);
        map.put("typeId",typeId);

        switch (index) {
            case 1:
                map.put("newGoods", "1");
                break;
            case 2:
                map.put("sectionValue",sectionValue);
                break;
            case 3:
                map.put("pls",pinlunState);
                break;
            case 4:
                map.put("xl",xiaoliangState);
                break;
        }

        String jsonStr = gson.toJson(map);
        L.d(TAG, jsonStr + "------------");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        // Snapshot of page for the callbacks, since a refresh, a tab tap or a load-more can change
        // page before the response arrives.
        final int currPage = page;
        DataManager.getInstance().getSearchOrder(body)
                .subscribe(new RxObserver<ShopSearchListBean>(this, false) {
                    @Override
                    public void onNext(ShopSearchListBean bean) {
                        super.onNext(bean);
                        // A page asked for before a refresh or a tab started over at page 1 is
                        // dropped.
                        if (currPage != page) {
                            return;
                        }

                        // Any other code shows the server's message and, if this request was a
                        // load-more, gives its page back.
                        if (bean.code.equals("200")) {

                            if (bean.data == null || bean.data.obj == null || bean.data.obj.size() == 0) {
                                // On an empty first page the no-data view is shown. On an empty
                                // later page it is hidden and the rows already shown stay.
                                if (page == 1) {
                                    rl_no_data.setVisibility(View.VISIBLE);
                                } else {
                                    rl_no_data.setVisibility(View.GONE);
                                }
                            } else {
                                refurbishData(bean.data);

                                rl_no_data.setVisibility(View.GONE);
                            }
                        } else {
                            UIUtils.showToastLong(bean.message);
                            loadMoreFailed(currPage);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network or parse errors take the same rollback as a code other than
                        // "200".
                        loadMoreFailed(currPage);
                    }
                });

    }

    /**
     * A load-more that failed gives its page back, so the next scroll to the end asks for it again.
     */
    private void loadMoreFailed(int currPage) {
        // Only the request for the current page can roll it back. Example: page 3 fails, so page
        // becomes 2 and the next scroll to the end asks for 3 again. A failed page 1 leaves page
        // as it is.
        if (currPage == page && page > 1) {
            page--;
            isLoading = false;
        }
    }





    private void showPriceDialog() {
        // Each item stores its range as sectionValue, writes its label on the price tab and
        // reloads. The last item sends a single bound, "2001". Cancelling the dialog sends
        // nothing.
        new ActionSheetDialog(mContext).builder().setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("100-200", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            private Uri pictureUri;

                            @Override
                            public void onClick(int which) {
                                sectionValue = "101,200" ;
                                tv_price.setText("100-200");
                                dataHttp();
                            }
                        })
                .addSheetItem("200-500", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                sectionValue = "201,500" ;
                                tv_price.setText("200-500");
                                dataHttp();
                            }
                        })
                .addSheetItem("500-1000", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                sectionValue = "501,1000" ;
                                tv_price.setText("500-1000");
                                dataHttp();
                            }
                        })
                .addSheetItem("1000-2000", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                sectionValue = "1001,2000" ;
                                tv_price.setText("1000-2000");
                                dataHttp();
                            }
                        })
                .addSheetItem("2000以上", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                sectionValue = "2001" ;
                                tv_price.setText("2000以上");
                                dataHttp();

                            }
                        }).show();
    }

    private void refurbishData(ShopSearchListBean.Data data) {
        // Read before the list changes, so the next end-of-list check in the scroll listener uses
        // this response's bound.
        totlePage = data.pageSize;

        // Example: 10 rows are shown and page 2 brings 10 more. mDatas then holds 20 and is handed
        // to the adapter again.
        if (page == 1) {
            mDatas = data.obj;
        } else {
            // Cleared only here on success, so a load-more stays locked until its rows have been
            // added.
            isLoading = false;
            mDatas.addAll(data.obj);
        }
        adapter.setData(mDatas);
    }

    @Override
    public void showError(String errorMsg) {

    }

    private void refurbishView() {
        isLoading = false;
        // Two columns, so each scroll reports two last-visible positions.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // With GAP_HANDLING_NONE, items are not moved between columns to fill gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        // No change animations run when setData replaces or extends the rows.
        id_recycler_view.setItemAnimator(null);

        RecyclerViewItemDecoration decoration = new RecyclerViewItemDecoration(32);
        id_recycler_view.addItemDecoration(decoration);

        id_recycler_view.setLayoutManager(layoutManager);

        adapter = new ShopSearchMoreAdapter(mActivity, mDatas);
        id_recycler_view.setAdapter(adapter);


        //滑动监听
        id_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                L.d(TAG, "333333333333333333333333333333333333");

                // Checked only once scrolling has stopped, with the last row on screen and no load
                // running. Example: with 20 items and columns ending at 18 and 19, lastVisibleItem
                // is 19, and 19 + 1 equals 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()
                        && !isLoading) {
                    L.d(TAG, "444444444444444444444444");

                    // Example: at page 2 of 3, page 3 is scheduled. At page 3 of 3, the adapter is
                    // put in state 2 and nothing is sent.
                    if (page < totlePage) {
                        Log.e("scrollLoader", "onScrollStateChanged: 进来了");
                        isLoading = true;
                        adapter.changeState(1);
                        // The Handler posts to the looper of the thread running this listener.
                        // page only advances when the runnable runs 100 ms later, and isLoading,
                        // already set, keeps further idle events from scheduling another load.
                        new Handler().postDelayed(new Runnable() {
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

            //滑动中
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // findLastVisibleItemPositions returns one position per column, so the array is
                // sized by the span count.
                int[] lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]);
                lastVisibleItem = getMaxElem(lastVisibleItemPositions);
            }
        });

        adapter.setOnItemClickListener(new ShopSearchMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, ShopsDetailsActivity.class);
                // position is used as an index into mDatas, the same list last handed to the
                // adapter.
                intent.putExtra("goodsId",mDatas.get(position).goodsId);
                startActivity(intent);
            }
        });
    }

    //最后一个可见位置的下标
    private int getMaxElem(int[] arr) {
        // Returns the largest value in arr, or Integer.MIN_VALUE if arr is empty. For example, [7,
        // 9] gives 9.
        int size = arr.length;
        int maxVal = Integer.MIN_VALUE;
        for (int i = 0; i < size; i++) {
            if (arr[i] > maxVal)
                maxVal = arr[i];
        }
        return maxVal;
    }
}
