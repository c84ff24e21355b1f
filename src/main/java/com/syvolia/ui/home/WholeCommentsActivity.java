/*
 * Shows the comments for one goods id in a paged list, with pull-to-refresh and load-more at the
 * bottom. initInject reads the id from the intent, and initData builds the list and asks for page
 * 1. Each successful reply goes through refurbishData, which replaces the rows on page 1 and
 * appends them on later pages. The fields page, isLoading and totlePage are shared by the scroll
 * listener, the refresh listener and the reply callbacks, and together they keep at most one
 * load-more waiting at a time.
 */
package com.syvolia.ui.home;

import android.content.Intent;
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

public class WholeCommentsActivity extends BaseActivity {

    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_total)
    TextView tv_total;

    /**
     * 1-based number of the page last asked for. It goes up just before a load-more is sent and
     * back down if that page fails.
     */
    private int page = 1;
    /**
     * Null until page 1 succeeds. After that it is the list the adapter shows, replaced on page 1
     * and grown on later pages.
     */
    private ArrayList<CommentsBean.Obj> mDatas;
    /**
     * Set when a load-more is scheduled and cleared when its reply comes or on a refresh, so
     * repeated idle events at the bottom queue no extra requests.
     */
    private boolean isLoading;
    private final Handler handler = new Handler();
    /**
     * Index of the last visible row, updated on every scroll step so the idle check can tell when
     * the bottom is reached.
     */
    private int lastVisibleItem;
    private CommentAdapter adapter;
    /**
     * Page count from the last successful reply. It stays 0 until then, so page 1 < 0 is false and
     * no load-more starts before page 1 arrives.
     */
    private int totlePage;
    private String goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        Intent intent = getIntent();
        goodsId = intent.getStringExtra("goodsId");
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void initListener() {
        swipe_container.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_red_light,
                android.R.color.holo_red_light,
                android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (swipe_container != null) {
                    swipe_container.setRefreshing(false);
                }
                // A load-more still waiting to be sent is dropped, and so is its reply.
                handler.removeCallbacksAndMessages(null);
                isLoading = false;
                // Page 1 makes refurbishData replace mDatas instead of appending, so a refresh
                // starts the list over.
                page = 1;
                dataHttp();
            }
        });
    }

    @Override
    protected void initData() {
        refurbishView();
        dataHttp();
    }

    /***
     * 刷新界面数据
     * @param data
     */
    private void refurbishData(CommentsBean.Data data) {
        // The reply's pageSize is taken as the number of pages, and load-more stops once page
        // reaches it.
        totlePage = data.pageSize;
        if (page == 1) {
            mDatas = data.obj;
        } else {
            isLoading = false;
            mDatas.addAll(data.obj);
        }

        adapter.setData(mDatas, totlePage);

        tv_total.setText("评论 (" + data.total + "条)");
    }

    private void dataHttp() {
        // The page this request is for, kept so the callbacks can tell whether a refresh happened
        // since. Example: page 3 is asked, the user refreshes, page becomes 1, and the page-3
        // reply sees 3 != 1.
        final int currPage = page;
        Map<String, Object> params = new HashMap<>();
        params.put("currPage", page);
        params.put("goodsId", goodsId);
        String json = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        DataManager.getInstance().getComments(body)
                .subscribe(new RxObserver<CommentsBean>(this, false) {
                    @Override
                    public void onNext(CommentsBean bean) {
                        super.onNext(bean);
                        // A reply for a page asked before a refresh is dropped.
                        if (currPage != page) {
                            return;
                        }
                        isLoading = false;
                        // Only code "200" is success. A success with null data changes nothing;
                        // any other code shows the server message. A later page that fails is
                        // asked again by the next load-more.
                        if (page > 1 && (!bean.code.equals("200") || bean.data == null)) {
                            // Example: a load-more moved page from 1 to 2 and the reply has code
                            // "500", so page is set back to 1. A failure on page 1 leaves page at
                            // 1.
                            page--;
                        }
                        if (bean.code.equals("200")) {
                            if (bean.data != null) {
                                refurbishData(bean.data);
                            }

                        } else {
                            UIUtils.showToastLong(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error from a request overtaken by a refresh leaves the new state
                        // alone. Otherwise it gets the same rollback as a failed reply, so a
                        // failed page 3 puts page back to 2.
                        if (currPage == page) {
                            isLoading = false;
                            if (page > 1) {
                                page--;
                            }
                        }
                    }
                });
    }

    /***
     * 初始化列表
     */
    private void refurbishView() {
        isLoading = false;
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        id_recycler_view.setItemAnimator(null);
        /**设置Item之间的间隔  */
        RecyclerViewItemDecoration itemDecoration = new RecyclerViewItemDecoration(32);
        id_recycler_view.addItemDecoration(itemDecoration);

        id_recycler_view.setLayoutManager(layoutManager);
        // mDatas is still null here; the adapter gets its rows later through setData.
        adapter = new CommentAdapter(mContext, mDatas);
        id_recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                int count = mDatas.size();

            }
        });
        id_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                L.d(TAG, "333333333333333333333333333333333333");
                // The bottom counts as reached when the last visible index is the last adapter
                // position: with 10 items, lastVisibleItem 9 gives 9 + 1 == 10. Only settling into
                // idle triggers this, not each scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!isLoading) {
                        L.d(TAG, "444444444444444444444444");
                        if (page < totlePage) {
                            // Set before the 100 ms delay, so a second idle event during that
                            // delay queues no other request.
                            isLoading = true;
                            // The adapter gets state 1 while a page is on its way and state 2 once
                            // page has reached totlePage.
                            adapter.changeState(1);
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    // page rises only when the delayed task runs, so a refresh
                                    // that removes this task leaves page untouched.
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
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_whole_comments;
    }
}
