/*
 * Shows the member's cart as a list where the user selects items, changes quantities, deletes
 * items and goes on to create an order. Each onResume and each pull-to-refresh fetch the cart from
 * the server into rets, and initList marks every fetched row selected and binds rets to the
 * adapter. Selection and quantity changes come back through the adapter's listener, change rets in
 * place, and then call refubishPrice. refubishPrice rebuilds the total label and the select-all
 * icon from rets. buy copies the selected rows into extras for GenerateOrderActivity.
 */
package com.syvolia.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.syvolia.medol.ApiResponse;
import com.syvolia.medol.BuyShopListBean;
import com.syvolia.medol.MyCartBean;
import com.syvolia.medol.SerializableMap;
import com.syvolia.ui.shopping.cart.NewCartAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CartActivity extends BaseActivity {

    @BindView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @BindView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.elv_shopping_car)
    ListView elvShoppingCar;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.btn_order)
    Button btnOrder;
    //删除按钮
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.rl_total_price)
    RelativeLayout rlTotalPrice;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_no_contant)
    ImageView ivNoContant;
    @BindView(R.id.rl_no_contant)
    RelativeLayout rlNoContant;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;

    /**
     * refubishPrice rewrites this after every change, so it reflects the rows in rets rather than
     * the last tap on the select-all control.
     */
    private int isAllSele = 1;//1为全选 0为非全选
    private NewCartAdapter adapter;
    /**
     * Rows from the latest successful fetch; initList hands this same list to the adapter, so
     * in-place edits here appear after notifyDataSetChanged.
     */
    private ArrayList<MyCartBean.Data> rets;

    // 需要删除的itemId
    private int[] deletedIds;
    /**
     * Count of selected rows found by delete, used to size deletedIds.
     */
    private int idNum;
    /**
     * Number of selected rows copied by buy, and also the next free slot in its goodsIds and
     * cartIds arrays.
     */
    private int index;
    /**
     * Running sum that refubishPrice and buy each reset to zero before rebuilding.
     */
    private double total_price;
    /**
     * Holds a single map from productId string to quantity, wrapped in a SerializableMap for the
     * order screen.
     */
    private ArrayList<Map<String, Integer>> productNumbers;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        // onScroll fires repeatedly while the list moves, so the refresh control's enabled state
        // follows the list; away from the top, a downward drag scrolls the list instead of
        // starting a refresh.
        elvShoppingCar.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }


            // 只有列表滚动到顶部时才允许下拉刷新
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem == 0) {
                    swipe_refresh.setEnabled(true);
                } else {
                    swipe_refresh.setEnabled(false);
                }
            }
        });
        swipe_refresh.setColorSchemeColors(Color.RED);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the spinner after 100 ms and then starts the reload; getMyCartList is
                // asynchronous, so the spinner does not wait for the response.
                swipe_refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipe_refresh.setRefreshing(false);
                        getMyCartList();
                    }
                }, 100);
            }
        });
    }

    @OnClick(R.id.btn_delete)
    void delete() {
        // Selected rows are removed through the iterator, which avoids
        // ConcurrentModificationException, and their productIds are collected; e.g. three rows
        // with only the middle one selected leave two rows and a deletedIds of length 1.
        idNum = 0;
        ArrayList<Integer> ids = new ArrayList<Integer>();
        for (Iterator<MyCartBean.Data> iterator = rets.iterator(); iterator.hasNext(); ) {
            MyCartBean.Data arrayBean = iterator.next();
            if (arrayBean.isSelect) {
                idNum++;
                ids.add(arrayBean.productId);
                iterator.remove();
            }
        }
        deletedIds = new int[idNum];
        for (int i = 0; i < ids.size(); i++) {
            deletedIds[i] = ids.get(i);
        }
        // The request goes out while the list and total are updated locally straight away, without
        // waiting for the server's answer.
        deleMesage(deletedIds);

        adapter.notifyDataSetChanged();
        refubishPrice();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Posts userId and the productIds array as JSON, which Gson writes as a JSON array of numbers.
     * On any code other than "200" the server message is shown as a long toast, and nothing else
     * happens here.
     */
    private void deleMesage(int[] productIds) {
        L.d(TAG, productIds.toString());
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("userId", memberId);
        stringObjectMap.put("productIds", productIds);
        L.d(TAG, productIds.toString());
        String json = gson.toJson(stringObjectMap);
        L.d(TAG, json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance().delMyCart(requestBody)
                .subscribe(new RxObserver<ApiResponse>(this, false) {
                    @Override
                    public void onNext(ApiResponse response) {
                        super.onNext(response);
                        if (!response.getCode().equals("200")) {
                            UIUtils.showToastLong(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Toggles on isAllSele: when it is 0 every row is selected, otherwise every row is cleared.
     * refubishPrice then sets the flag and icon again from the rows, so with an empty rets it
     * always ends at 1 with the select icon.
     */
    @OnClick(R.id.ll_select_all)
    void sele_all() {
        if (isAllSele == 0) {
            for (int i = 0; i < rets.size(); i++) {
                rets.get(i).isSelect = true;
            }
            adapter.notifyDataSetChanged();
            isAllSele = 1;
            ivSelectAll.setImageResource(R.mipmap.select);
            refubishPrice();
        } else {
            for (int i = 0; i < rets.size(); i++) {
                rets.get(i).isSelect = false;
            }
            adapter.notifyDataSetChanged();
            isAllSele = 0;
            ivSelectAll.setImageResource(R.mipmap.unselect);
            refubishPrice();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching here reloads the cart each time the screen returns to the front, for example
        // after the order screen closes.
        getMyCartList();
    }

    /**
     * On code "200", rets is replaced by bean.data; a null or empty list shows the placeholder and
     * hides the list and the bottom bar rl, otherwise the list is rebuilt through initList. On any
     * other code the placeholder and a toast appear, and rets keeps its previous value.
     */
    private void getMyCartList() {

        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("userId", memberId);
        String json = gson.toJson(stringObjectMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance().getMyCart(requestBody)
                .subscribe(new RxObserver<MyCartBean>(this, false) {
                    @Override
                    public void onNext(MyCartBean bean) {
                        super.onNext(bean);
                        if (bean.code.equals("200")) {
                            rets = bean.data;
                            if (null == rets || rets.size() == 0) {
                                rlNoContant.setVisibility(View.VISIBLE);
                                elvShoppingCar.setVisibility(View.GONE);
                                rl.setVisibility(View.GONE);
                            } else {
                                rlNoContant.setVisibility(View.GONE);
                                elvShoppingCar.setVisibility(View.VISIBLE);
                                rl.setVisibility(View.VISIBLE);
                                initList();
                            }
                        } else {
                            rlNoContant.setVisibility(View.VISIBLE);
                            elvShoppingCar.setVisibility(View.GONE);
                            UIUtils.showToastLong(bean.message);
                        }
                    }
                });
    }

    /**
     * Every fetched row starts out selected. The adapter and its listener are created only once;
     * later fetches just swap its data and notify it, so the listener always reads the current
     * rets field.
     */
    private void initList() {

        for (int i = 0; i < rets.size(); i++) {
            rets.get(i).isSelect = true;
        }
        if (adapter != null) {
            adapter.data = rets;
            adapter.notifyDataSetChanged();
        } else {
            adapter = new NewCartAdapter(mContext, rets, 0);
            elvShoppingCar.setAdapter(adapter);
            // Each callback gets a row position, edits that row in rets, then redraws the list and
            // recalculates the total.
            adapter.setOnChangeCountListener(new NewCartAdapter.OnChangeCountListener() {


                @Override
                public void onChangeCount(int position) {
                    rets.get(position).number = rets.get(position).number - 1;
                    adapter.notifyDataSetChanged();
                    refubishPrice();
                }

                @Override
                public void isreadOnclick(int position) {
                    if (rets.get(position).isSelect) {
                        rets.get(position).isSelect = false;
                    } else {
                        rets.get(position).isSelect = true;
                    }
                    adapter.notifyDataSetChanged();
                    refubishPrice();
                }

                @Override
                public void onAddChangeCount(int position) {
                    // A row whose isSo is the string "true" cannot go above its current quantity,
                    // and the user is told that special-price items are limited to one.
                    if (rets.get(position).isSo.equals("true")) {
                        UIUtils.showToastLong("特价商品只能购买一个");
                    } else {
                        rets.get(position).number = rets.get(position).number + 1;
                        adapter.notifyDataSetChanged();
                        refubishPrice();
                    }

                }
            });
        }
        refubishPrice();
    }

    //重新刷新结算页面、
    private void refubishPrice() {
        // Sums number × price over the selected rows and formats the result with two decimals;
        // e.g. selected rows (2, 9.5) and (1, 3) give ¥22.00. With no row selected the label stays
        // ¥0.00. Any unselected row sets isAllSele to 0 and shows the unselect icon; otherwise the
        // flag is 1 and the select icon shows, including for an empty list.
        total_price = 0;
        tvTotalPrice.setText("¥0.00");
        boolean isNO_SELE = false;
        //选中的去结算
        for (int i = 0; i < rets.size(); i++) {
            MyCartBean.Data data = rets.get(i);
            if (data.isSelect) {
                double number = data.number;
                double price = data.price;
                total_price = total_price + number * price;
                DecimalFormat df = new DecimalFormat("0.00");
                tvTotalPrice.setText("¥" + df.format(total_price));
            } else {
                isNO_SELE = true;
            }
        }

        if (isNO_SELE) {
            isAllSele = 0;
            ivSelectAll.setImageResource(R.mipmap.unselect);
        } else {
            isAllSele = 1;
            ivSelectAll.setImageResource(R.mipmap.select);

        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cart;
    }


    @OnClick({R.id.tv_titlebar_right, R.id.tv_titlebar_left, R.id.btn_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_titlebar_left:
                initData();
                break;
            case R.id.btn_order:
                buy();
                break;
            case R.id.tv_titlebar_right:
                // The right title text is itself the edit-mode state: 编辑 switches to delete mode
                // by hiding the total and the order button and showing delete, and 完成 reverses it.
                if (tvTitlebarRight.getText().toString().trim().equals("编辑")) {
                    tvTitlebarRight.setText("完成");
                    rlTotalPrice.setVisibility(View.GONE);
                    btnOrder.setVisibility(View.GONE);
                    btnDelete.setVisibility(View.VISIBLE);


                } else {
                    tvTitlebarRight.setText("编辑");
                    rlTotalPrice.setVisibility(View.VISIBLE);
                    btnOrder.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.GONE);

                }
                break;

        }
    }

    /**
     * Returns early for a null or empty cart. Each selected row becomes a BuyShopListBean, a
     * productId→quantity entry and goodsId/cartId slots, and the total sums number × shopPrice;
     * e.g. rows A selected, B not, C selected give index 2, and the arrays are cut from length 3
     * to 2.
     */
    private void buy() {
        if(null==rets || rets.size()==0){
            return;
        }
        productNumbers = new ArrayList<Map<String, Integer>>();
        // LinkedHashMap keeps the selected rows in list order; a repeated productId overwrites the
        // earlier quantity.
        Map<String, Integer> map = new LinkedHashMap<>();
        SerializableMap myMap = new SerializableMap();
        // 商品列表
        ArrayList<BuyShopListBean> buyShopListBeans = new ArrayList<>();
        // Both arrays are sized to the whole cart, then cut to the index slots filled.
        String[] goodsIds = new String[rets.size()];
        String[] cartIds = new String[rets.size()];
        index = 0;
        total_price = 0;
        for (int i = 0; i < rets.size(); i++) {
            MyCartBean.Data data = rets.get(i);
            if (data.isSelect) {
                double number = data.number;
                double price = data.shopPrice;
                // 设置商品信息
                BuyShopListBean buyShopListBean = new BuyShopListBean();
                // The bean is added first and then filled through get(index), which returns this
                // same bean because index counts the beans added so far.
                buyShopListBeans.add(buyShopListBean);
                // Only the first specification is passed on; an item with none passes "".
                buyShopListBeans.get(index).guige = rets.get(i).specifications.length > 0 ? rets.get(i).specifications[0] : "";
                buyShopListBeans.get(index).number = rets.get(i).number;
                buyShopListBeans.get(index).price = price + "";
                buyShopListBeans.get(index).url = rets.get(i).picUrl;
                buyShopListBeans.get(index).shopName = rets.get(i).goodsName;

                map.put(data.productId + "", rets.get(i).number);
                total_price = total_price + number * price;
                //商品ID
                goodsIds[index] = rets.get(i).goodsId;
                cartIds[index] = rets.get(i).cartId;
                index++;
            }
        }
        // With nothing selected nothing is ordered.
        if (index == 0) {
            return;
        }
        goodsIds = Arrays.copyOf(goodsIds, index);
        cartIds = Arrays.copyOf(cartIds, index);
        productNumbers.add(map);
        myMap.setMap(productNumbers);
        // Extras: guige carries the quantity map, rets carries the item beans, goodsIds and
        // cartIds carry the trimmed arrays, and price carries the total as a plain double string
        // such as "22.0".
        Intent intent = new Intent(mContext, GenerateOrderActivity.class);
        intent.putExtra("guige", myMap);
        Bundle bundle = new Bundle();
        bundle.putSerializable("rets", buyShopListBeans);
        bundle.putStringArray("goodsIds", goodsIds);
        bundle.putStringArray("cartIds", cartIds);
        bundle.putString("price", total_price + "");
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public void showError(String s) {

    }
}
