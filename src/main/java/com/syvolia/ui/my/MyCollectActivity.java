/*
 * Shows the user's collected goods in a two-column staggered grid with pull-to-refresh and
 * load-more, and a tap on an item opens that goods' detail screen. dataHttp posts the user id and
 * the page number to getCollect. refurbishData replaces the list for page 1 or appends to it for
 * later pages. The scroll listener takes the largest last-visible position across both columns.
 * When scrolling stops on the final item and no request is pending, it requests the next page
 * after 100 ms or marks the end. loadFailed undoes the page step of a failed next-page request.
 */
package com.syvolia.ui.my;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.L;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.IndexDataBean;
import com.syvolia.ui.home.ShopsDetailsActivity;
import com.syvolia.ui.home.adapter.IndexAdapter;
import com.syvolia.widget.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;
    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private IndexAdapter adapter;
    /**
     * The largest of the per-column last visible positions, refreshed on every scroll movement.
     */
    private int lastVisibleItem;
    /**
     * The page number is 1-based and is sent as currPage. It is raised when a next-page request is
     * sent and lowered by loadFailed on failure.
     */
    int page = 1;
    /**
     * Taken from the latest response's pageSize and used as the count of pages.
     */
    int totlePage;
    /**
     * Set while a next-page request is queued, and cleared when a page after the first arrives,
     * when that request fails, or on a refresh. This blocks duplicate requests from repeated idle
     * events.
     */
    boolean isLoading = false;
    /**
     * Stays null until the first response. The item tap handler also indexes this list to find the
     * goodsId, so its order must match the adapter's positions.
     */
    private ArrayList<IndexDataBean.Obj> mDatas;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initInject() {
        swipe_container.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_red_light, android.R.color.holo_red_light, android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (swipe_container != null) {
                    // The spinner is hidden at once. The reload runs without it.
                    swipe_container.setRefreshing(false);
                }
                page = 1;
                isLoading = false;
                dataHttp();
            }
        });
    }

    @Override
    protected void initData() {
        // The grid and adapter must exist before the first response reaches adapter.setData.
        refurbishView();
        dataHttp();
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    private void dataHttp() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", memberId);
        params.put("currPage", page);
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance()
                .getCollect(requestBody)
                .subscribe(new RxObserver<IndexDataBean>(this, false) {
                    @Override
                    public void onNext(IndexDataBean bean) {
                        super.onNext(bean);
                        // The code is compared as a string. Any other value shows the server's
                        // message and undoes a pending next page.
                        if (bean.code.equals("200")) {
                            if (bean.data != null) {
                                refurbishData(bean.data);
                            }
                        } else {
                            UIUtils.showToastLong(bean.message);
                            loadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadFailed();
                    }
                });
    }

    /**
     * A next page that failed is undone, so the next scroll to the end asks for it again.
     */
    private void loadFailed() {
        // Acts only while a next-page request is marked. For example, page 3 fails and page goes
        // back to 2. A failed first load leaves page at 1.
        if (isLoading) {
            isLoading = false;
            page--;
        }
    }

    private void refurbishData(IndexDataBean.Data data) {
        totlePage = data.pageSize;
        // For example, with 10 items loaded, page 2 appends 10 more, giving 20. A refresh at page
        // 1 replaces everything.
        if (page == 1) {
            mDatas = data.obj;
        } else {
            isLoading = false;
            mDatas.addAll(data.obj);
        }
        //设置数值,刷新适配器
        adapter.setData(mDatas);
        // The end check runs only when the scroll state changes. A single-page result is therefore
        // marked as ended right after loading, without waiting for a scroll.
        if (totlePage == 1) {
            adapter.changeState(2);
        }
    }

    private void refurbishView() {
        isLoading = false;

        // Two vertical columns, so each row holds two items side by side.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout does not move items between columns to close gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        id_recycler_view.setItemAnimator(null);
        //分割线
        RecyclerViewItemDecoration itemDecoration = new RecyclerViewItemDecoration(32);
        id_recycler_view.addItemDecoration(itemDecoration);
        id_recycler_view.setLayoutManager(staggeredGridLayoutManager);
        adapter = new IndexAdapter(mContext, mDatas);
        id_recycler_view.setAdapter(adapter);
        id_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                L.d(TAG, "333333333333333333333333333333333333");
                //这个函数是在滑动时执行的
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()
                        && !isLoading) {
                    L.d(TAG, "444444444444444444444444");
                    // For example, with page 2 and totlePage 2, nothing is requested and the
                    // adapter goes to state 2.
                    if (page < totlePage) {
                        Log.e("MyCollect", "onScrollStateChanged: 进来了");
                        isLoading = true;
                        adapter.changeState(1);
                        // The flag is set at once to block further triggers during the delay. page
                        // is raised only when the request is actually sent.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                page++;
                                dataHttp();
                            }
                        }, 100);

                    } else {
                        adapter.changeState(2);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // One position per column is filled into an array sized to the span count. For
                // example, [7, 8] gives 8. An empty column reports NO_POSITION (-1).
                int[] lastVisibleItems = staggeredGridLayoutManager.findLastVisibleItemPositions(new int[staggeredGridLayoutManager.getSpanCount()]);
                lastVisibleItem = getMaxElem(lastVisibleItems);
            }
        });
        adapter.setOnItemClickListener(new IndexAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, ShopsDetailsActivity.class);
                // position is used as an index into mDatas, which must hold the same rows as the
                // adapter.
                intent.putExtra("goodsId", mDatas.get(position).goodsId);
                startActivity(intent);
            }
        });
    }

    /**
     * A linear scan starting from Integer.MIN_VALUE. For example, {5, 6} gives 6. An empty array
     * would return Integer.MIN_VALUE, but the caller always passes one entry per column.
     */
    private int getMaxElem(int[] arr) {
        int size = arr.length;
        int maxVal = Integer.MIN_VALUE;
        for (int i = 0; i < size; i++) {
            if (arr[i] > maxVal)
                maxVal = arr[i];
        }
        return maxVal;
    }
}
