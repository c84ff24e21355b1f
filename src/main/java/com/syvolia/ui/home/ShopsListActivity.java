/*
 * Shows a paged list of shops with two sort tabs, a pull-to-refresh and a scroll-to-bottom
 * load-more. dataHttp() posts the current page number, plus a comment-sort value on the second
 * tab, as JSON, and refurbishData() replaces or extends mDatas with the reply. The fields page,
 * isLoading, index and pinlunState are shared by refresh, tab clicks, load-more and the network
 * callbacks. Each reply is checked against the page it asked for, so a reply that arrives after a
 * reset is ignored.
 */
package com.syvolia.ui.home;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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
import com.syvolia.medol.ShopsListBean;
import com.syvolia.ui.home.adapter.ShopsListAdapter;
import com.syvolia.widget.SearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopsListActivity extends BaseActivity {
    /**
     * Set when a load-more is scheduled and cleared when its page arrives or fails, or on a reset;
     * while it is true, scroll events start no new load.
     */
    private boolean isLoading;//防止重复加载

    /**
     * 0 on the default tab; on the comment tab it swaps between 1 and 2 on each click and is sent
     * as "pls".
     */
    private int pinlunState;//评论切换
    /**
     * One-based number of the page asked for last; reset to 1 by refresh and tab changes.
     */
    private int page = 1;//分页统计
    /**
     * Runs the delayed load-more; its queue is cleared on refresh and tab change so that no stale
     * page++ can run.
     */
    private final Handler handler = new Handler();
    /**
     * Upper bound for load-more: a next page is asked only while page is below it.
     */
    private int totlePage;//分页统计
    /**
     * Index into texts of the tab now shown as selected, while index is the tab whose data is
     * being asked for.
     */
    private int currentTabIndex;
    private int index;
    /**
     * Last adapter position on screen, updated on every scroll and checked when scrolling stops.
     */
    private int lastVisibleItem;
    private ShopsListAdapter adapter;
    private ArrayList<ShopsListBean.Obj> mDatas;
    /**
     * Tab labels by index: 0 for default, 1 for comment sort.
     */
    private TextView[] texts;
    private String keyWord;//搜索关键词

    @BindView(R.id.tv_moren)
    TextView tv_moren;

    @BindView(R.id.tv_pinlun)
    TextView tv_pinlun;

    @BindView(R.id.iv_p2)
    ImageView iv_p2;

    @BindView(R.id.iv_p1)
    ImageView iv_p1;

    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;

    @BindView(R.id.searchView)
    SearchView searchView;

    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @OnClick(R.id.iv_back)
    void back(){
        this.finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shops_list;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Sets up pull-to-refresh and the search box listener; the views must already be bound when
     * this runs.
     */
    @Override
    protected void initInject() {
        //下拉刷新样式
        swipe_container.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_red_light,
                android.R.color.holo_red_light,
                android.R.color.holo_red_light);
        //重新加载数据
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //重新加载数据
                        if (swipe_container != null) {
                            swipe_container.setRefreshing(false);// 取消刷新现实
                        }
                // A load-more still waiting to be sent is dropped, and so is its reply.
                handler.removeCallbacksAndMessages(null);
                // Refresh always restarts from page 1 of the current tab and sort.
                isLoading = false;
                page=1;
                dataHttp();
            }
        });

        //监听搜索框输入
        searchView.setOnTextChangeListener(new SearchView.OnTextChangeListener() {
            @Override
            public void onTextChange(final Editable s) {
            }

            @Override
            public void search(final Editable s) {
                // Surrounding spaces are trimmed off before the keyword is stored.
                keyWord = s.toString().trim();
                    searchHttp();
            }


            @Override
            public void onActionSearch(final String s) {

            }
        });
    }

    @OnClick(R.id.rl_search)
    void search(){
        startActivity(new Intent(mContext,ShopSearchActivity.class));
    }

    /**
     * Any tab click cancels pending load-more and restarts at page 1. On the comment tab, each
     * click swaps the sort: from 0 or 2 it goes to 1, from 1 it goes to 2.
     */
    @OnClick({R.id.tv_moren, R.id.tv_pinlun})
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
            case R.id.tv_pinlun:
                index = 1;
                if (pinlunState==1){
                    pinlunState = 2;
                }else {
                    pinlunState = 1;
                }
                refubishState(index);
                dataHttp();
                break;
        }
        // Moves the selected highlight only when the tab changed, so clicking the comment tab
        // again swaps the sort and leaves the highlight where it is.
        if (currentTabIndex != index) {
            if ( currentTabIndex < 2) {
                texts[currentTabIndex].setSelected(false);
            }
            texts[index].setSelected(true);
            currentTabIndex = index;
        }
    }
    /**
     * Arrow icons: both show on the default tab; on the comment tab only iv_p1 shows for state 1
     * and only iv_p2 for state 2.
     */
    private void refubishState(int index) {
        switch (index){
            case 0:
                pinlunState = 0;
                iv_p1.setVisibility(View.VISIBLE);
                iv_p2.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (pinlunState==1){
                    iv_p1.setVisibility(View.VISIBLE);
                    iv_p2.setVisibility(View.GONE);
                }else {
                    iv_p1.setVisibility(View.GONE);
                    iv_p2.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void dataHttp() {
        // Page number kept for this request, so the callbacks can tell whether page moved on
        // before the reply came back.
        final int currPage = page;
        Map<String, Object> map = new HashMap<>();
        map.put("currPage", page);
        switch(index){
            case 0:
                break;
            case 1:
                // The default tab sends only the page; the comment tab also sends the current sort
                // state.
                map.put("pls",pinlunState);
                break;
        }
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance().getShopsList(body).subscribe(new RxObserver<ShopsListBean>(this, false) {

            @Override
            public void onNext(final ShopsListBean baseRespon) {
                super.onNext(baseRespon);
                // A reply for a page asked before a refresh or a tab change is dropped.
                if (currPage != page) {
                    return;
                }
                // Only code "200" with non-null data updates the list; any other code shows the
                // server message and leaves the list as it is.
                if (baseRespon.code.equals("200")) {
                        if (baseRespon.data != null) {
                            refurbishData(baseRespon.data);
                        }
                } else {
                    UIUtils.showToastLong(baseRespon.message);

                }
            }

            @Override
            public void onError(final Throwable e) {
                super.onError(e);
                // A failed later page is asked again by the next load-more.
                if (currPage == page) {
                    isLoading = false;
                    // Rolls back the page++ of the failed load-more: if page 3 fails, page goes
                    // back to 2, and the next scroll asks for 3 again.
                    if (page > 1) {
                        page--;
                    }
                }
            }
        });
    }

    private void refurbishData(final ShopsListBean.Data data) {
        // The reply's pageSize is stored as the bound that load-more compares page against.
        totlePage = data.pageSize;
        // Page 1 replaces the whole list; a later page is appended and ends the loading state.
        if (page == 1) {
            mDatas = data.obj;
        } else {
            isLoading = false;
            mDatas.addAll(data.obj);
        }
        adapter.setData(mDatas, totlePage);
    }

    private void searchHttp() {
    }
    @Override
    protected void initData() {
        refurbishView();
        dataHttp();
        // The tab array is built after the first request starts, before any tab click can use it.
        texts = new TextView[]{tv_moren,tv_pinlun};
    }

    private void refurbishView() {
        //刷新视图
        isLoading = false;
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        id_recycler_view.setItemAnimator(null);
        id_recycler_view.setLayoutManager(layoutManager);
        adapter = new ShopsListAdapter(mContext,mDatas);
        id_recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShopsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions at or past the loaded data are ignored, so mDatas.get never goes out
                // of range.
                if (position<mDatas.size()){
                    Intent intent = new Intent(mContext,ShopsActivity.class);
                    intent.putExtra("id",mDatas.get(position).shopId );
                    intent.putExtra("shopCategory",mDatas.get(position).shopCategory);
                    startActivity(intent);
                }
            }
        });
        // 滑到底部时加载下一页
        id_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                L.d(TAG,"333333333333333333333333333333333333");
                // A load-more starts only when scrolling has stopped with the last adapter item on
                // screen and no load in progress; for 20 items, lastVisibleItem must be 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 == adapter.getItemCount()&&!isLoading) {
                    L.d(TAG,"444444444444444444444444");
                    if (page < totlePage) {
                        Log.e("duanlian", "onScrollStateChanged: 进来了");
                        isLoading=true;
                        adapter.changeState(1);
                        // page is raised inside the delayed task, not before it, so a refresh that
                        // clears the handler first leaves page at 1. With page 2 and totlePage 3,
                        // page 3 is asked about 100 ms later.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                page++;
                                L.d(TAG,"1111111111111111111111111111");
                                dataHttp();
                            }
                        }, 100);
                    } else {
                        L.d(TAG,"2222222222222222222222222222");
                        // No more pages: the adapter is told to show its end state instead of
                        // loading.
                        adapter.changeState(2);
                    }
                }
            }
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept current while scrolling so onScrollStateChanged can read it once the list
                // stops.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }
}
