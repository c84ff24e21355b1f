/*
 * Pages through the user's followed shops in a RecyclerView. Each request posts currPage and
 * userId. Page 1 replaces the list and later pages append to it. When scrolling stops on the last
 * row, the next page is requested if page is still below totlePage, and isLoading blocks duplicate
 * requests. A failed next-page request steps page back. Pull-to-refresh resets to page 1.
 */
package com.syvolia.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.L;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ShopsListBean;
import com.syvolia.ui.home.ShopsActivity;
import com.syvolia.ui.home.adapter.ShopsListAdapter;
import com.syvolia.widget.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyFollowActivity extends BaseActivity {
    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    private ShopsListAdapter adapter;
    /**
     * Page number sent as currPage, starting at 1. It goes up before a next-page request and comes
     * back down through loadFailed if that request fails.
     */
    private int page = 1;
    /**
     * Page limit read from the reply's pageSize. It is 0 until the first reply, so no next page
     * can be requested before then.
     */
    private int totlePage;
    /**
     * Adapter position of the last visible row. It is updated on each scroll and compared with the
     * item count when scrolling stops.
     */
    private int lastVisibleItem;
    /**
     * Blocks a second next-page request while one is pending. Cleared when a page after the first
     * arrives, when that request fails, or on a refresh.
     */
    private boolean isLoading;

    /**
     * Null until the first page arrives. Page 1 replaces it and later pages append to it.
     */
    private ArrayList<ShopsListBean.Obj> mDatas;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_follow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initInject() {
        swipe_container.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_red_light, android.R.color.holo_red_light,
                android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (swipe_container != null) {
                    // The spinner is hidden at once rather than when the reply arrives.
                    swipe_container.setRefreshing(false);
                }
                // Going back to page 1 makes the reply replace the list instead of appending to
                // it.
                page = 1;
                isLoading = false;
                dataHttp();
            }
        });
    }

    //返回
    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    private void dataHttp() {
        Map<String, Object> map = new HashMap<>();
        // The body is a JSON object holding currPage as a number and userId.
        map.put("currPage", page);
        map.put("userId", memberId);
        String json = gson.toJson(map);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance().getFollowShopsList(body).subscribe(new RxObserver<ShopsListBean>(this, false) {
            @Override
            public void onNext(ShopsListBean o) {
                super.onNext(o);
                // A code other than "200" shows the server's message. A "200" reply with null data
                // changes nothing.
                if (o.code.equals("200")) {
                    {
                        if (o.data != null) {
                            refurbishData(o.data);
                        }

                    }
                } else {
                    UIUtils.showToastLong(o.message);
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
        if (isLoading) {
            isLoading = false;
            page--;
        }
    }

    private void refurbishData(ShopsListBean.Data data) {
        totlePage = data.pageSize;
        // Example: a reply for page 1 replaces the list; a reply for page 2 adds its shops after
        // the first page's rows and releases isLoading.
        if (page == 1) {
            mDatas = data.obj;
        } else {
            isLoading = false;
            mDatas.addAll(data.obj);
        }
        // The adapter receives the whole list and the page limit on every reply.
        adapter.setData(mDatas, totlePage);
    }

    @Override
    protected void initData() {
        // refurbishData uses the adapter, so the view is set up before the first request is sent.
        refurbishView();
        dataHttp();
    }

    private void refurbishView() {
        isLoading = false;
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        id_recycler_view.setItemAnimator(null);
        RecyclerViewItemDecoration decoration = new RecyclerViewItemDecoration(32);
        id_recycler_view.addItemDecoration(decoration);
        id_recycler_view.setLayoutManager(mLayoutManager);
        // mDatas is still null at this point; the list reaches the adapter later through setData.
        adapter = new ShopsListAdapter(mContext, mDatas);
        id_recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShopsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps at positions past the loaded list open nothing.
                if (position < mDatas.size() ) {
                    Intent in = new Intent(mContext, ShopsActivity.class);
                    in.putExtra("id", mDatas.get(position).shopId);
                    in.putExtra("shopCategory", mDatas.get(position).shopCategory);

                    startActivity(in);
                }

            }
        });
        id_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                L.d(TAG, "333333333333333333333333333333333333");
                // Fires only when scrolling has stopped with the final adapter row visible, for
                // example 10 items with lastVisibleItem 9.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!isLoading) {
                        L.d(TAG, "444444444444444444444444");
                        // Example: with totlePage 3 and page 1, it marks loading, puts the adapter
                        // in state 1 and asks for page 2 after 100 ms. At page 3 the adapter is
                        // put in state 2 instead.
                        if (page < totlePage) {
                            // Set before the delay, so idle events during the wait cannot queue a
                            // second request.
                            isLoading = true;
                            adapter.changeState(1);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    page += 1;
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
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Uses the layout manager created in the enclosing method to find the last visible
                // position.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

            }
        });
    }
}
