/*
 * Runs a shop search screen with a grid of hot search terms and a list of the user's past
 * searches, both loaded by one request, plus a search box. Submitting text, tapping a hot term and
 * tapping a history row each open ShopSearchListActivity with the chosen term in the "title"
 * extra. History rows can be deleted one at a time through the adapter's delete callback, or all
 * at once with the clear button. Each delete goes to the server first, and the local list and
 * adapter change only after a "200" reply. The historys list is shared by the adapter, the click
 * listeners and the delete handlers, so all of them must see the same list instance.
 */
package com.syvolia.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ApiResponse;
import com.syvolia.medol.HotandHistoryBean;
import com.syvolia.ui.home.adapter.HistorysAdapter;
import com.syvolia.ui.home.adapter.HotsAdapter;
import com.syvolia.widget.MyGridView;
import com.syvolia.widget.MyListView;
import com.syvolia.widget.SearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopSearchActivity extends BaseActivity implements HistorysAdapter.OnItemDelListener {


    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.gridview)
    MyGridView gridview;

    @BindView(R.id.tv_clean_ls)
    TextView tv_clean_ls;
    @BindView(R.id.lv_mylist)
    MyListView lv_mylist;
    /**
     * Holds the last submitted term, already trimmed; it is read only by searchHttp.
     */
    private String keyWord;
    /**
     * Set from the server reply in refurbishData and handed to the adapter, so removing items here
     * and then calling notifyDataSetChanged updates the rows on screen. It stays null until a load
     * succeeds.
     */
    private ArrayList<HotandHistoryBean.History> historys;
    private ArrayList<HotandHistoryBean.Hot> hots;
    private HistorysAdapter historysAdapter;
    private HotsAdapter hotsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_search;
    }


    /**
     * Clears all history by sending only the userId, with no historyId, to the same delete
     * endpoint used for single rows. On a "200" reply it empties the local list in place, so the
     * adapter holding that list redraws empty.
     */
    @OnClick(R.id.tv_clean_ls)
    void cleanLs() {
        Map<String, String> arr = new HashMap<>();
        arr.put("userId", memberId);
        String resultPar = gson.toJson(arr);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, resultPar);
        DataManager.getInstance().getDelSearch(body).subscribe(new RxObserver<ApiResponse>(this, false) {
            @Override
            public void onNext(ApiResponse response) {
                super.onNext(response);
                // The null check covers a clear tapped before the history load has returned.
                if (response.getCode().equals("200") && historys != null) {
                    historys.removeAll(historys);
                    if (historysAdapter != null) {
                        historysAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void initInject() {
        // The search trigger and the keyboard search action both set keyWord and open the results
        // screen. Plain text changes do nothing.
        searchView.setOnTextChangeListener(new SearchView.OnTextChangeListener() {
            @Override
            public void onTextChange(Editable s) {
            }

            @Override
            public void search(Editable s) {
                keyWord = s.toString().trim();
                searchHttp();
            }

            @Override
            public void onActionSearch(String s1) {
                keyWord = s1.trim();
                searchHttp();
            }
        });
    }

    /**
     * Opens the results screen with keyWord as the "title" extra; an empty keyWord is passed on
     * unchanged.
     */
    private void searchHttp() {

        Intent intent = new Intent(mContext, ShopSearchListActivity.class);
        intent.putExtra("title", keyWord);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        dataHttp();
    }

    /**
     * Loads hot terms and history for memberId, sent as a JSON body of the form {"userId": "..."}.
     * A code other than "200" shows the server message as a long toast, while a "200" reply with
     * null data leaves the screen unchanged.
     */
    private void dataHttp() {

        Map<String, String> arr = new HashMap<>();
        arr.put("userId", memberId);
        String resultPar = gson.toJson(arr);
        Log.e("ShopSearchActivity","搜索记录接口参数："+resultPar);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, resultPar);
        DataManager.getInstance().getHotAndHistory(body).subscribe(new RxObserver<HotandHistoryBean>(this, false) {
            @Override
            public void onNext(HotandHistoryBean hotandHistoryBean) {
                super.onNext(hotandHistoryBean);
                if (hotandHistoryBean.code.equals("200")) {
                    if (hotandHistoryBean.data != null) {
                        refurbishData(hotandHistoryBean.data);
                    }
                } else {
                    UIUtils.showToastLong(hotandHistoryBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Binds the reply to the screen. A missing or empty hot list hides the grid, and a missing or
     * empty history list leaves the list view without an adapter. The click listeners read hots
     * and historys by position at tap time, so they follow later removals.
     */
    private void refurbishData(HotandHistoryBean.Data data) {
        historys = data.history;
        hots = data.hot;
        if (hots == null || hots.size() == 0) {
            gridview.setVisibility(View.GONE);
        } else {
            hotsAdapter = new HotsAdapter(mContext, hots);
            gridview.setAdapter(hotsAdapter);
        }
        if (historys != null && historys.size() != 0) {
            historysAdapter = new HistorysAdapter(mContext, historys);
            historysAdapter.setOnItemDelListener(this);
            lv_mylist.setAdapter(historysAdapter);
        }
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ShopSearchListActivity.class);
                intent.putExtra("title", hots.get(position).hotName);
                startActivity(intent);
            }
        });
        lv_mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ShopSearchListActivity.class);
                intent.putExtra("title", historys.get(position).searchName);
                startActivity(intent);
            }
        });

    }


    @Override
    protected void initListener() {

    }

    /**
     * Called by HistorysAdapter with the row index. The index is passed along so the same row can
     * be removed once the server confirms.
     */
    @Override
    public void OnDelete(int i) {
        delhistory(historys.get(i).historyId, i);
    }


    /**
     * Deletes one history entry on the server by userId and historyId. On "200" the row at positon
     * is removed locally and the adapter is refreshed; on any other code nothing changes.
     */
    private void delhistory(String historyId, int positon) {
        Map<String, String> arr = new HashMap<>();
        arr.put("userId", memberId);
        arr.put("historyId", historyId);
        String resultPar = gson.toJson(arr);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, resultPar);
        DataManager.getInstance().getDelSearch(body).subscribe(new RxObserver<ApiResponse>(this, false) {
            @Override
            public void onNext(ApiResponse response) {
                super.onNext(response);
                if (response.getCode().equals("200")) {
                    historys.remove(positon);
                    if (historysAdapter != null) {
                        historysAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
