/*
 * Shows the user's comments as a paged list, with pull-to-refresh and load-more on scroll.
 * dataHttp posts the page number and the user id as JSON to getMyComments. On code "200",
 * refurbishData replaces the list for page 1 or appends to it for later pages, then shows the
 * server's total. The scroll listener tracks the last visible row. When scrolling stops on the
 * final row and no request is pending, it asks for the next page after 100 ms or marks the end.
 * The refresh, scroll and response paths all share page, totlePage and isLoading, and loadFailed
 * undoes a failed next-page step.
 */
package com.syvolia.ui.my;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.L;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.CommentsBean;
import com.syvolia.ui.my.adapter.CommentAdapter;
import com.syvolia.widget.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyAppraiseActivity extends BaseActivity {
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;
    /**
     * The page number is 1-based and is sent as currPage. It is raised just before a next-page
     * request and lowered again by loadFailed if that request fails.
     */
    private int page = 1;
    /**
     * Stays null until the first response. A page 1 response replaces the reference with the
     * server's list, and later pages are appended to it.
     */
    private ArrayList<CommentsBean.Obj> mDatas;
    private CommentAdapter adapter;
    /**
     * Adapter position of the last visible row, refreshed on every scroll movement.
     */
    private int lastVisibleItem;
    /**
     * Taken from the latest response's pageSize and compared against page as the count of pages.
     */
    private int totlePage;
    /**
     * Set while a next-page request is queued, so repeated idle events do not queue the same page
     * twice. It is cleared when a later page arrives, when that request fails, or on a refresh.
     */
    private boolean isLoading;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_appraise2;
    }

    @Override
    protected void initInject() {
        //刷新
        swipe_container.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_red_light, android.R.color.holo_red_light, android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (swipe_container != null) {
                    // The spinner is hidden at once, not when the response arrives.
                    swipe_container.setRefreshing(false);
                }
                page = 1;
                // The refresh restarts at page 1 and clears the pending flag, so that scrolling
                // can trigger loads again.
                isLoading = false;
                dataHttp();
            }
        });
    }

    @Override
    protected void initData() {
        // The view setup must run first, so that the adapter exists before the response calls
        // adapter.setData.
        refurbishView();
        dataHttp();
    }

    @Override
    protected void initListener() {

    }

    private void refurbishData(CommentsBean.Data data) {
        totlePage = data.pageSize;
        // Page 1 replaces the list, so a refresh throws away the earlier pages. For example, 10
        // rows plus a page 2 of 10 rows gives 20 rows.
        if (page == 1) {
            mDatas = data.obj;
        } else {
            isLoading = false;
            mDatas.addAll(data.obj);
        }
        //设置数值,刷新适配器
        adapter.setData(mDatas, totlePage);
        // The count shown comes from the server's total, not from the number of rows loaded.
        tv_total.setText("评论 (" + data.total + "条)");
    }

    private void dataHttp() {
        Map<String, Object> params = new HashMap<>();
        // For example, after two successful scroll loads the body carries currPage 3.
        params.put("currPage", page);
        params.put("userId", memberId);
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance()
                .getMyComments(requestBody)
                .subscribe(new RxObserver<CommentsBean>(this, false) {
                    @Override
                    public void onNext(CommentsBean bean) {
                        super.onNext(bean);
                        // The code is compared as a string. Any other value shows the server's
                        // message and undoes the pending page.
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
        // Acts only while a next-page request is marked. For example, page 2 fails, page returns
        // to 1, and the flag is cleared. A failed first load or refresh leaves page at 1.
        if (isLoading) {
            isLoading = false;
            page--;
        }
    }

    private void refurbishView() {
        isLoading = false;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        id_recycler_view.setItemAnimator(null);
        //分割线
        RecyclerViewItemDecoration itemDecoration = new RecyclerViewItemDecoration(32);
        id_recycler_view.addItemDecoration(itemDecoration);
        id_recycler_view.setLayoutManager(linearLayoutManager);
        // mDatas is still null here, so the adapter gets its rows later through setData.
        adapter = new CommentAdapter(mContext, mDatas);
        id_recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mDatas.size();
            }
        });
        id_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                L.d(TAG, "333333333333333333333333333333333333");
                //这个函数是在滑动时执行的
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()
                        && !isLoading) {
                    L.d(TAG, "444444444444444444444444");
                    // For example, with page 1 and totlePage 3, page 2 is requested. With page 3
                    // and totlePage 3, the adapter is switched to state 2 instead.
                    if (page < totlePage) {
                        isLoading = true;
                        adapter.changeState(1);
                        // isLoading is set at once to block further triggers during the 100 ms
                        // delay. page is raised only when the request is actually sent.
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

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This is NO_POSITION (-1) while nothing is shown, so the end check cannot pass on
                // an empty adapter.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
