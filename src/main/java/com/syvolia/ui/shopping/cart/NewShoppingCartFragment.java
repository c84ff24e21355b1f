/*
 * Shows the user's shopping cart with a running total of the selected items, and lets the user
 * select, change quantities, delete or order them. onResume and pull-to-refresh call
 * getMyCartList, which stores a successful response in rets. initList marks every item selected
 * and gives the list to NewCartAdapter, whose listener edits rets in place. Each change ends in
 * refubishPrice, which recomputes total_price and resyncs isAllSele and the select-all icon.
 * Delete drops the selected items locally and sends their product ids to the server, while
 * ordering packs the selected items into extras for GenerateOrderActivity.
 */
package com.syvolia.ui.shopping.cart;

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
import com.syvolia.base.BaseFragment;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.L;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ApiResponse;
import com.syvolia.medol.BuyShopListBean;
import com.syvolia.medol.MyCartBean;
import com.syvolia.medol.SerializableMap;
import com.syvolia.ui.home.GenerateOrderActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewShoppingCartFragment extends BaseFragment {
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
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.rl_total_price)
    RelativeLayout rlTotalPrice;
    @BindView(R.id.iv_no_contant)
    ImageView ivNoContant;
    @BindView(R.id.rl_no_contant)
    RelativeLayout rlNoContant;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * One shared instance is handed out, so the cart list, adapter and selection state stay the
     * same across every use of newInstance, until onDestroy clears it.
     */
    private static NewShoppingCartFragment instance;

    public static NewShoppingCartFragment newInstance() {
        // The lock is taken only while instance is null, and the second check stops two threads
        // that both passed the first one from each creating a fragment.
        if (instance == null) {
            synchronized (NewShoppingCartFragment.class) {
                if (instance == null) {
                    instance = new NewShoppingCartFragment();
                }
            }
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next MainActivity gets a new fragment, not this one with the views and activity it had.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * The cart list shared with the adapter; it stays null until a fetch succeeds, and delete,
     * sele_all and refubishPrice read it with no null check, so they rely on that fetch.
     */
    private ArrayList<MyCartBean.Data> rets;
    /**
     * Both refubishPrice and buy reset it to zero before summing, so no total carries over from
     * one call to the next.
     */
    private double total_price;
    /**
     * In buy, the next free slot in goodsIds, cartIds and buyShopListBeans.
     */
    private int index;
    private NewCartAdapter adapter;
    private int[] deletedIds;
    private int idNum;
    /**
     * 1 when every item is selected, 0 otherwise; sele_all reads it to choose which way to toggle,
     * and refubishPrice sets it again after each change.
     */
    private int isAllSele = 1;
    private ArrayList<Map<String, Integer>> orderMaps;

    @Override
    protected int getLayoutId() {
        return R.layout.new_shopping_cart;
    }

    @Override
    protected void initInject() {
        // Pull-to-refresh is enabled only while the list sits at its very top, so a downward drag
        // further down scrolls the list instead of refreshing.
        elvShoppingCar.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean enable = false;
                // With no child views, enable stays false.
                if (elvShoppingCar != null && elvShoppingCar.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = elvShoppingCar.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = elvShoppingCar.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                // Runs on every scroll callback, so the enabled state always follows the current
                // position.
                swipe_refresh.setEnabled(enable);
            }
        });
        //设置刷新时的旋转颜色
        swipe_refresh.setColorSchemeColors(Color.RED);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 100 ms the spinner is hidden and the cart is fetched again; the spinner
                // does not wait for the response.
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


    @Override
    public void showError(String errorMsg) {


    }

    @OnClick(R.id.btn_delete)
    void delete() {
        // Selected items are removed through the iterator, which avoids a
        // ConcurrentModificationException. Their product ids are collected; idNum always equals
        // productIds.size().
        idNum = 0;
        ArrayList<Integer> productIds = new ArrayList<>();
        for (Iterator<MyCartBean.Data> iterator = rets.iterator(); iterator.hasNext(); ) {
            MyCartBean.Data cartItem = iterator.next();
            if (cartItem.isSelect) {
                idNum = idNum + 1;
                productIds.add(cartItem.productId);
                iterator.remove();
            }
        }
        // Example: selected items with product ids 7 and 9 leave deletedIds as {7, 9}.
        deletedIds = new int[idNum];
        for (int i = 0; i < productIds.size(); i++) {
            deletedIds[i] = productIds.get(i);
        }

        // Items leave the list before the server answers; a non-200 reply only shows its message,
        // and the removed items are not put back.
        deleMesage(deletedIds);
        adapter.notifyDataSetChanged();
        refubishPrice();

    }

    /**
     * Posts JSON with userId as a number and productIds as a JSON array to delMyCart.
     */
    private void deleMesage(int[] productIds) {
        Map<String, Object> map = new HashMap<>();
        // Integer.parseInt throws NumberFormatException when memberId is not a decimal integer.
        map.put("userId", Integer.parseInt(memberId));
        map.put("productIds", productIds);
        String json = gson.toJson(map);
        L.d(TAG, json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance().delMyCart(requestBody).subscribe(new RxObserver<ApiResponse>(this, false) {
            @Override
            public void onNext(ApiResponse response) {
                super.onNext(response);
                // Only a non-200 code is reported; a success shows nothing, since the list has
                // already changed.
                if (!response.getCode().equals("200")) {
                    UIUtils.showToastLong(response.getMessage());

                }
            }
        });

    }

    @OnClick(R.id.ll_select_all)
    void sele_all() {

        // isAllSele 0 means some item is unselected, so a tap selects every item; otherwise the
        // tap clears them all, and refubishPrice then resets the flag and icon from the items.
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
        // The cart is fetched on every resume, so local quantity and selection changes give way to
        // the server's list, with every item selected again.
        getMyCartList();

    }

    private void getMyCartList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", memberId);
        String json = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance().getMyCart(requestBody).subscribe(new RxObserver<MyCartBean>(this, false) {
            @Override
            public void onNext(MyCartBean bean) {
                super.onNext(bean);
                // With a 200 code, an empty list shows the empty view and hides the list and rl;
                // any other code shows the empty view and the message, and leaves rl as it was.
                if (bean.code.equals("200")) {
                    rets = bean.data;
                    if (rets == null || rets.size() == 0) {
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
     * Every fetched item starts selected. The adapter is built once for each list view and later
     * only gets the new list. The listener reads the rets field, so it always works on the latest
     * list.
     */
    private void initList() {
        for (int i = 0; i < rets.size(); i++) {
            rets.get(i).isSelect = true;
        }
        if (null != adapter && elvShoppingCar.getAdapter() == adapter) {
            adapter.data = rets;
            adapter.notifyDataSetChanged();
        } else {
            adapter = new NewCartAdapter(mActivity, rets, 0);
            elvShoppingCar.setAdapter(adapter);
            adapter.setOnChangeCountListener(new NewCartAdapter.OnChangeCountListener() {
                @Override
                public void onChangeCount(int groupPosition) {
                    // Only reached when number is above 1, so the count stays at least 1.
                    rets.get(groupPosition).number=rets.get(groupPosition).number-1;
                    adapter.notifyDataSetChanged();
                    refubishPrice();
                }

                @Override
                public void isreadOnclick(int groupPosition) {
                    if (rets.get(groupPosition).isSelect) {
                        rets.get(groupPosition).isSelect = false;
                    } else {
                        rets.get(groupPosition).isSelect = true;
                    }
                    adapter.notifyDataSetChanged();
                    refubishPrice();
                }

                @Override
                public void onAddChangeCount(int groupPosition) {
                    // When isSo is the string "true", the count stays as it is and a toast says a
                    // special-price item can be bought only once; for example, number 1 stays 1.
                    if (rets.get(groupPosition).isSo.equals("true")) {
                        UIUtils.showToastLong("特价商品只能购买一个");
                    } else {
                        rets.get(groupPosition).number=rets.get(groupPosition).number+1;
                        adapter.notifyDataSetChanged();
                        refubishPrice();
                    }
                }
            });
        }

        // Runs on both paths so the total and select-all icon match the newly selected list.
        refubishPrice();
    }

    private void refubishPrice() {
        // 将所选中的商品，总计价格显示到tvTotalPrice
        total_price = 0.00;
        // The label starts at ¥0.00, so with nothing selected it still reads zero; each selected
        // item then rewrites it.
        tvTotalPrice.setText("\u00a50.00");
        boolean flag = false;
        for (int i = 0; i < rets.size(); i++) {
            MyCartBean.Data cartItem = rets.get(i);
            if (cartItem.isSelect) {

                double num = cartItem.number;
                double price = cartItem.price;
                // Example: 2 × 3.50 plus 1 × 10.00 gives 17.0, shown as ¥17.00 through the 0.00
                // pattern.
                total_price += num * price;
                DecimalFormat df = new DecimalFormat("0.00");
                tvTotalPrice.setText("\u00a5" + df.format(total_price));

            } else
                flag = true;
        }
        // flag marks any unselected item; with none, an empty list included, select-all shows as
        // selected.
        if (flag) {
            isAllSele = 0;
            ivSelectAll.setImageResource(R.mipmap.unselect);
        } else {
            isAllSele = 1;
            ivSelectAll.setImageResource(R.mipmap.select);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_titlebar_left, R.id.tv_titlebar_right, R.id.btn_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order:
                buy();
                break;

            case R.id.tv_titlebar_left:

                initData();
                break;
            case R.id.tv_titlebar_right:
                // The right title text is the mode itself: 编辑 (edit) switches to 完成 (done), hides
                // the total and order button and shows delete, and the other branch reverses it.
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

    private void buy() {


        // No order screen opens when the cart is empty or not loaded.
        if (rets == null || rets.size() == 0) {
            return;
        }
        int count = 0;
        for (int i = 0; i < rets.size(); i++) {
            MyCartBean.Data cartItem = rets.get(i);
            if (cartItem.isSelect) {
                count++;
            }
        }
        // Nor is it with nothing selected.
        if (count == 0) {
            return;
        }
        // orderMaps holds one LinkedHashMap from product id as text to quantity, in cart order,
        // wrapped in a SerializableMap for the intent.
        orderMaps = new ArrayList<>();
        Map<String, Integer> map = new LinkedHashMap<>();

        SerializableMap serializableMap = new SerializableMap();
        ArrayList<BuyShopListBean> buyShopListBeans = new ArrayList<>();
        // Both arrays are sized to the selected count.
        String[] goodsIds = new String[count];
        String[] cartIds = new String[count];
        // index counts the selected items seen so far, so goodsIds[k], cartIds[k] and
        // buyShopListBeans.get(k) all describe the same item.
        index = 0;
        total_price = 0;

        for (int i = 0; i < rets.size(); i++) {
            MyCartBean.Data cartItem = rets.get(i);
            if (cartItem.isSelect) {
                double num = cartItem.number;
                double price = cartItem.price;

                BuyShopListBean buyShopListBean = new BuyShopListBean();
                buyShopListBeans.add(buyShopListBean);
                buyShopListBeans.get(index).guige = cartItem.specifications.length > 0 ? cartItem.specifications[0] : "";
                buyShopListBeans.get(index).number = cartItem.number;
                buyShopListBeans.get(index).price = price + "";
                buyShopListBeans.get(index).url = cartItem.picUrl;
                buyShopListBeans.get(index).shopName = cartItem.goodsName;
                // Two selected items with the same product id share one key, so the later quantity
                // stays in the map while both stay in the lists.
                map.put(cartItem.productId + "", cartItem.number);
                total_price += num * price;
                goodsIds[index] = cartItem.goodsId;
                cartIds[index] = cartItem.cartId;
                index = index + 1;
            }
        }
        orderMaps.add(map);
        serializableMap.setMap(orderMaps);
        Intent intent = new Intent(mContext, GenerateOrderActivity.class);

        intent.putExtra("guige", serializableMap);
        Bundle bundle = new Bundle();
        bundle.putSerializable("rets", buyShopListBeans);
        bundle.putStringArray("goodsIds", goodsIds);
        bundle.putStringArray("cartIds", cartIds);
        // The total goes as a raw double string such as 17.0, not the two-place text shown on
        // screen.
        bundle.putString("price", total_price + "");
        intent.putExtras(bundle);
        startActivity(intent);

    }
}
