/*
 * Loads the member's push messages into a list, shows an empty-state image when there are none,
 * and lets rows be acted on by tap or long-press. dataHttp hands a good answer to initList, and
 * anything else goes to hideList. initList creates the NewsAdapter once and afterwards reuses it
 * by swapping in the newest list. The datas list is the same object the adapter shows, so removing
 * or clearing it and then notifying the adapter changes the rows on screen. A tap calls deleNews,
 * which reloads everything on success. A confirmed long-press calls deleJpNews and removes the row
 * locally without reloading.
 */
package com.syvolia.ui.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class JPushNewsFragment extends BaseFragment {
    @BindView(R.id.lv_cache) ListView lv_cache;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.iv_cache) ImageView iv_cache;
    /**
     * Set only by initList and shared with the adapter; it stays null until the first non-empty
     * answer arrives.
     */
    private ArrayList<NewsBean.Data> datas;
    private static JPushNewsFragment instance;
    /**
     * Lazily creates one instance shared by every caller, guarded by a class-level lock; later
     * calls return the same fragment object until onDestroy clears it.
     */
    public static JPushNewsFragment getCallingFragment() {
        if (instance == null) {
            synchronized (JPushNewsFragment.class) {
                if (instance == null) {
                    instance = new JPushNewsFragment();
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

    private String mesageId;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xitong;
    }

    @Override
    protected void initInject() {
        // Hidden again by initList or hideList once the message request answers.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        dataHttp();
    }

    private void dataHttp() {
        //获取消息
        DataManager.getInstance().getNews(memberId, "2")
                .subscribe(new RxObserver<NewsBean>(this,false) {
                    @Override
                    public void onNext(NewsBean bean) {
                        super.onNext(bean);
                        // Only the string code "200" counts as success; any other code shows the
                        // server's message and falls back to the empty state.
                        if (bean.code.equals("200")) {
                            // A null list and an empty list both take the empty-state path.
                            if (bean.data == null || bean.data.size() == 0) {
                                hideList();
                            } else {
                                initList(bean.data);
                            }
                        } else {
                            UIUtils.showToastLong(bean.message);
                            hideList();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private NewsAdapter adapter;

    private void initList(ArrayList<NewsBean.Data> datas) {
        this.datas = datas;
        L.d(TAG, "+++++++++++++++++++++++++++++++++");
        //有数据
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // The first answer builds the adapter; later answers, such as the reload after deleNews,
        // reuse it with the new list so the rows refresh in place.
        if (adapter == null) {
            adapter = new NewsAdapter(mActivity, this.datas);
        } else {
            adapter.datas = this.datas;
            adapter.notifyDataSetChanged();
        }
        //设置显示adapter
        // The answer may come after the views were unbound.
        if (lv_cache == null) {
            return;
        }
        // Runs on every load, so the adapter and both listeners are set again each time.
        lv_cache.setAdapter(adapter);
        lv_cache.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped position, which deleNews turns into the id of that row in
                // datas.
                deleNews(position);
            }
        });
        lv_cache.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("确定删除?");
                builder.setTitle("提示");
                builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position was captured when the long-press happened; with 5 rows and
                        // a long-press on row 2, the pushId of datas[2] is sent, datas shrinks to
                        // 4 and the row disappears after notify.
                        deleJpNews(datas.get(position).pushId);
                        //移除
                        if (datas.remove(position) != null) {
                            System.out.println("success");
                        } else {
                            System.out.println("failed");
                        }
                        //刷新适配器数据
                        adapter.notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
                return true;
            }
        });
    }

    private void deleJpNews(String pushId) {
        // Only the base observer handles the answer, so the list on screen relies on the local
        // removal done before this call returns.
        DataManager.getInstance().delPush(pushId, memberId)
                .subscribe(new RxObserver<ApiResponse>(this,false) {
                    @Override
                    public void onNext(ApiResponse response) {
                        super.onNext(response);
                    }
                });
    }

    private void deleNews(int position) {
        // Reads the id before the request starts, then reloads the whole list on success, which
        // goes through initList's reuse branch.
        DataManager.getInstance().deleNews(datas.get(position).id, memberId)
                .subscribe(new RxObserver<ApiResponse>(this,false) {
                    @Override
                    public void onNext(ApiResponse response) {
                        super.onNext(response);
                        dataHttp();
                    }
                });
    }

    /**
     * Used for an empty result and for a non-200 code. The ListView is emptied too, so no row
     * shown before can be tapped again.
     */
    private void hideList() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (iv_cache != null) {
            iv_cache.setVisibility(View.VISIBLE);
        }
        // datas is non-null only after initList has run, and initList also created the adapter, so
        // the adapter is non-null here.
        if (datas != null) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String s) {

    }
}
