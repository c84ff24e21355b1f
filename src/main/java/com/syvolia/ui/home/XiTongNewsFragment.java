package com.syvolia.ui.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.syvolia.R;
import com.syvolia.base.BaseFragment;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.L;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ApiResponse;
import com.syvolia.medol.NewsBean;
import com.syvolia.ui.home.adapter.NewsAdapter;

import java.util.ArrayList;

/**
 * Shows the member's system messages in a list and deletes one when its row is tapped, then
 * reloads the list. initData asks for the messages. A non-empty success goes to initList, which
 * points the shared adapter at the new list. An empty reply or a failure goes to hideList, which
 * shows a placeholder image and clears what the adapter shows. Instances come from
 * getCallingFragment, which hands out one shared fragment until it is destroyed.
 */
public class XiTongNewsFragment extends BaseFragment {

    @BindView(R.id.lv_cache)
    ListView lv_cache;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.iv_cache)
    ImageView iv_cache;

    /**
     * Every caller of getCallingFragment gets this same object, created on first call under the
     * class lock, until onDestroy clears it.
     */
    private static XiTongNewsFragment instance;
    private NewsAdapter adapter;
    private String mesageId;
    /**
     * After initList this is the same list object the adapter holds, so clearing it in hideList
     * also empties the adapter.
     */
    private ArrayList<NewsBean.Data> datas;

    public static XiTongNewsFragment getCallingFragment() {
        // The unlocked check lets the common case skip locking. The second check inside the lock
        // stops two threads from both creating a fragment.
        if (instance == null)
            synchronized (XiTongNewsFragment.class) {
                if (instance == null)
                    instance = new XiTongNewsFragment();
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
    protected void initInject() {
        // Touches progressBar directly, so the views must already be bound when this runs.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        dataHttp();
    }

    /***
     * 获取系统消息
     */
    private void dataHttp() {

        // memberId is inherited from BaseFragment.
        DataManager.getInstance().getNews(memberId,"1")
                .subscribe(new RxObserver<NewsBean>(this, false) {
                    @Override
                    public void onNext(NewsBean bean) {
                        super.onNext(bean);
                        if (bean.code.equals("200")) {
                            // A success with a null or empty list is treated the same as having no
                            // messages.
                            if (bean.data!=null&&bean.data.size()!=0) {
                                initList(bean.data);
                            }else {
                                hideList();
                            }
                        } else {
                            UIUtils.showToastLong(bean.message);
                            hideList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error leaves the progress bar and the list as they were.
                        super.onError(e);
                    }
                });
    }
    /****
     * 刷新数据
     * @param datas
     */
    private void initList(ArrayList<NewsBean.Data> datas) {
        this.datas = datas;
        L.d(TAG, "+++++++++++++++++++++++++++++++++");
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // Created once. Later loads hand it the new list and notify it instead of building a new
        // adapter.
        if (adapter == null) {
            adapter = new NewsAdapter(mActivity, this.datas);
        }else {
            adapter.datas = this.datas;
            adapter.notifyDataSetChanged();
        }
        // The answer may come after the views were unbound.
        if (lv_cache == null) {
            return;
        }
        lv_cache.setAdapter(adapter);
        lv_cache.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /****删除消息*/
                deleNews(position);
            }
        });
    }

    /***
     * 删除消息
     */
    private void deleNews(final int position) {
        // position indexes datas, which is the list the adapter shows, so it picks the tapped
        // message.
        DataManager.getInstance().deleNews(datas.get(position).id,memberId)
                .subscribe(new RxObserver<ApiResponse>(this, false) {
                    @Override
                    public void onNext(ApiResponse bean) {
                        super.onNext(bean);
                        // The list reloads after every reply, whatever its code, so the rows shown
                        // follow the server.
                        dataHttp();
                    }
                });
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xitong;
    }

    /**
     * Swaps the progress bar for the placeholder image and empties the list, so no row shown before
     * can be tapped again. Null checks cover a response that arrives after the views are unbound.
     */
    private void hideList() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (iv_cache != null) {
            iv_cache.setVisibility(View.VISIBLE);
        }
        // datas is non-null only after initList, which also created adapter, so adapter is not
        // null here.
        if (datas != null) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
    }

}
