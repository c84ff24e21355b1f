/*
 * Shows product categories as a menu of category names beside a grid of the selected category's
 * sub-items. initData reads the "state" extra and starts the category request. A non-empty
 * successful response reaches refurbishData, which creates the menu and grid adapters, wires both
 * tap handlers and fills the menu. Tapping a menu entry swaps the grid's data to that category and
 * records its position in index. Tapping a grid cell behaves in one of two ways. When state is
 * "1", it returns the chosen type and sub-item to the caller with result code 102. Otherwise it
 * opens ShopSearchListActivity for that sub-item.
 */
package com.syvolia.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.syvolia.ui.home.adapter.HomeItemAdapter;
import com.syvolia.ui.home.adapter.MenuAdapter;
import com.syvolia.widget.GridViewForScrollView;
import com.syvolia.widget.SearchView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class WholeClassifyNewActivity extends BaseActivity {
    @BindView(R.id.lv_menu)
    ListView lv_menu;
    @BindView(R.id.tv_titile)
    TextView tv_titile;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.gridView)
    GridViewForScrollView gridView;
    /**
     * Menu names, filled in response order so each menu position matches the same position in
     * datas.
     */
    private List<String> menuList = new ArrayList<>();
    private List<WholeClassifyBean.Data> homeList = new ArrayList<>();
    private MenuAdapter menuAdapter;
    private HomeAdapter homeAdapter;
    private int currentItem;
    private List<Integer> showTitle;
    private String state;
    /**
     * Grid adapter; a menu tap reassigns its datas field instead of building a new adapter.
     */
    private HomeItemAdapter adapter;
    /**
     * Full response list; the grid and both tap handlers read from it, not from the refurbishData
     * parameter.
     */
    private ArrayList<WholeClassifyBean.Data> datas;
    /**
     * Menu position whose sub-items the grid shows; it starts at the first category.
     */
    private int index=0;
    @Override
    protected int getLayout() {
        return R.layout.activity_whole_classify_new;
    }

    @Override
    protected void initInject() {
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
        // No adapters exist until the response arrives, so the menu and grid stay empty until
        // then.
        dataHttp();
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
                        // Only code "200" counts as success; other codes show the server message
                        // as a toast.
                        if (bean.code.equals("200")) {
                            if (bean.data != null && bean.data.size() != 0) {
                                // Stored before refurbishData, which reads datas right away to
                                // fill the grid.
                                datas = bean.data;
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

    private void refurbishData(ArrayList<WholeClassifyBean.Data> data) {
        // Wraps menuList while it is still empty; the loop below fills it, and
        // notifyDataSetChanged at the end shows the names.
        menuAdapter = new MenuAdapter(this, menuList);
        lv_menu.setAdapter(menuAdapter);

        // The grid starts on the first category, matching index 0 and the title set below.
        adapter = new HomeItemAdapter(mContext,datas.get(0).detailed);
        gridView.setAdapter(adapter);

        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                menuAdapter.setSelectItem(position);
                menuAdapter.notifyDataSetInvalidated();
                tv_titile.setText(menuList.get(position));
                // index must follow the menu so a later grid tap reads the same category the grid
                // shows. Example: after tapping menu 2, tapping cell 1 reads
                // datas.get(2).detailed.get(1).
                index=position;
                adapter.datas = datas.get(position).detailed;
                adapter.notifyDataSetChanged();
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View viewt, int position, long id) {
                // When state is "1", getIntent() is reused as the result intent: typeId,
                // detailedId and title are added to it, result 102 is set and the screen closes.
                if (state!=null&&!TextUtils.isEmpty(state)&&state.equals("1")){
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    bundle.putString("typeId",datas.get(index).typeId);
                    bundle.putString("detailedId",datas.get(index).detailed.get(position).detailedId);
                    bundle.putString("title",datas.get(index).detailed.get(position).detailedName);
                    intent.putExtras(bundle);
                    setResult(102, intent);
                    finish();
                }else {
                    // Any other state, including a missing extra, opens the product list for the
                    // tapped sub-item.
                    Intent intent=new Intent(mContext,ShopSearchListActivity.class);
                    intent.putExtra("detailedId",datas.get(index).detailed.get(position).detailedId);
                    intent.putExtra("typeId",datas.get(index).typeId);
                    startActivity(intent);
                }
            }
        });

        showTitle = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            WholeClassifyBean.Data bean = data.get(i);
            menuList.add(bean.typeName);
            showTitle.add(i);
            homeList.add(bean);
        }
        // data is non-empty here, so the first category's name can serve as the initial title.
        tv_titile.setText(data.get(0).typeName);
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Reads and parses category.json from assets into a bean kept only as a local.
     */
    private void loadData() {
        String json = getJson(this, "category.json");
        CategoryBean bean = gson.fromJson(json, CategoryBean.class);
    }

    /**
     * Reads a text asset as UTF-8 and joins its lines with no separators. On an IOException it
     * prints the trace and returns whatever was read so far, which may be empty.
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
