/*
 * Shows product categories in two linked panes: a left menu of category names and a right list of
 * categories. initData reads the "state" extra and starts the category request. It then attaches
 * adapters over menuList and homeList. On a successful response, refurbishData fills both lists
 * and the index list showTitle and refreshes both adapters. Tapping a menu entry scrolls the right
 * list to that category, and scrolling the right list moves the menu highlight to match. The back
 * and search views close this screen or open the search screen.
 */
package com.syvolia.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.CategoryBean;
import com.syvolia.medol.WholeClassifyBean;
import com.syvolia.ui.home.adapter.HomeAdapter;
import com.syvolia.ui.home.adapter.MenuAdapter;
import com.syvolia.widget.SearchView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class WholeClassifyActivity extends BaseActivity {
    @BindView(R.id.lv_menu)
    ListView lv_menu;
    @BindView(R.id.tv_titile)
    TextView tv_titile;
    @BindView(R.id.lv_home)
    ListView lv_home;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    /**
     * Category names for the left menu; MenuAdapter wraps this same list, so entries added later
     * show up after a notify.
     */
    private List<String> menuList = new ArrayList<>();
    private List<WholeClassifyBean.Data> homeList = new ArrayList<>();
    private MenuAdapter menuAdapter;
    private HomeAdapter homeAdapter;
    /**
     * Menu position last highlighted by scrolling, so onScroll redraws only when it changes.
     */
    private int currentItem;
    /**
     * For each menu position, the right-list row where that category starts; refurbishData fills
     * it with 0, 1, 2, … because each category takes one row. It stays null until a successful
     * response.
     */
    private List<Integer> showTitle;
    /**
     * The "state" intent extra, handed to HomeAdapter.
     */
    private String state;

    @Override
    protected int getLayout() {
        return R.layout.activity_whole_classify;
    }

    @Override
    protected void initInject() {
        // Made non-focusable so the search widget cannot take input focus on this screen.
        searchView.setFocusable(false);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.rl_search)
    void search() {
        startActivity(new Intent(mContext, ShopSearchActivity.class));
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void initData() {
        state = getIntent().getStringExtra("state");
        // Only starts the request; the adapters below share menuList and homeList, which
        // refurbishData fills when the response arrives.
        dataHttp();
        menuAdapter = new MenuAdapter(this, menuList);
        lv_menu.setAdapter(menuAdapter);

        homeAdapter = new HomeAdapter(this, homeList, state);
        lv_home.setAdapter(homeAdapter);

        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                menuAdapter.setSelectItem(position);
                // notifyDataSetInvalidated makes the menu rebuild its rows so the new selection is
                // drawn.
                menuAdapter.notifyDataSetInvalidated();
                tv_titile.setText(menuList.get(position));
                // Example: tapping position 2 jumps the right list to row showTitle.get(2), which
                // is 2.
                lv_home.setSelection(showTitle.get(position));
            }
        });

        lv_home.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Remembers the scroll state so onScroll can ignore calls made while the list is
                // idle.
                this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Skipping the idle state leaves alone the highlight set by a menu tap, when
                // setSelection moves the list without a scroll gesture.
                if (this.scrollState == SCROLL_STATE_IDLE) {
                    return;
                }
                // Maps the first visible row back to a menu position. Example: if showTitle holds
                // 0..5, first visible row 4 gives index 4. A result of -1 leaves the highlight as
                // it is.
                int index = showTitle.indexOf(firstVisibleItem);
                if (currentItem != index && index >= 0) {
                    currentItem = index;
                    tv_titile.setText(menuList.get(currentItem));
                    menuAdapter.setSelectItem(currentItem);
                    menuAdapter.notifyDataSetInvalidated();
                }
            }
        });
        // Reads and parses category.json from assets; the parsed bean is kept only as a local.
        loadData();
    }

    /**
     * 商品类型查询
     */
    private void dataHttp() {
        DataManager.getInstance().getCommodityType("")
                .subscribe(new RxObserver<WholeClassifyBean>(this, false) {
                    @Override
                    public void onNext(WholeClassifyBean bean) {
                        super.onNext(bean);
                        // Only code "200" counts as success; for any other code the server message
                        // is shown as a toast. A success whose data is null or empty changes
                        // nothing.
                        if (bean.code.equals("200")) {
                            if (bean.data != null && bean.data.size() != 0) {
                                refurbishData(bean.data);
                            }
                        } else {
                            UIUtils.showToastLong(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Adds to menuList and homeList and rebuilds showTitle from scratch. data must be non-empty,
     * because data.get(0) supplies the first title.
     */
    private void refurbishData(ArrayList<WholeClassifyBean.Data> data) {
        showTitle = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            WholeClassifyBean.Data bean = data.get(i);
            menuList.add(bean.typeName);
            showTitle.add(i);
            homeList.add(bean);
        }
        tv_titile.setText(data.get(0).typeName);
        menuAdapter.notifyDataSetChanged();
        homeAdapter.notifyDataSetChanged();
    }

    private void loadData() {
        String json = getJson(this, "category.json");
        CategoryBean bean = gson.fromJson(json, CategoryBean.class);
    }

    /**
     * Reads a text asset as UTF-8, line by line, and joins the lines with no separators. On an
     * IOException it prints the stack trace and returns whatever was read so far, which may be
     * empty. try-with-resources closes the reader on both paths.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName), "utf-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
