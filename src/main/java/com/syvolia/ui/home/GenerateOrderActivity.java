/*
 * Runs the order confirmation screen: initData reads the chosen goods from the launching Intent,
 * lists them, fetches the user's saved addresses and requests a price breakdown. The first saved
 * address fills the delivery labels. Tapping the address row opens MyDddressActivity for request
 * 1001, and its result replaces that address. Both paths write address and addressid, so whichever
 * arrives last is what gets submitted. Confirming (qure) needs a non-empty address, posts the
 * goods payload plus address and note as JSON, and on a reply carrying data opens PayActivity with
 * the new order's ids, price and serial.
 */
package com.syvolia.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.syvolia.medol.AddOrderBean;
import com.syvolia.medol.AddressBean;
import com.syvolia.medol.BuyShopListBean;
import com.syvolia.medol.PriceBean;
import com.syvolia.medol.SerializableMap;
import com.syvolia.ui.home.adapter.ShopAdapter;
import com.syvolia.ui.my.MyDddressActivity;
import com.syvolia.widget.MyListView;
import com.syvolia.wxapi.PayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 *生成订单页面
 */
public class GenerateOrderActivity extends BaseActivity {
    /**
     * Views are assigned by GenerateOrderActivity_ViewBinding, so they must stay non-private, and
     * each id must exist in activity_generate_order or binding throws.
     */
    @BindView(R.id.iv_back)ImageView iv_back;
    @BindView(R.id.tv_delivery_pp)TextView tv_delivery_pp;
    @BindView(R.id.tv_address)TextView tv_address;
    @BindView(R.id.lv_mylist)MyListView lv_mylist;
    @BindView(R.id.tv_price)TextView tv_price;
    @BindView(R.id.tv_freight)TextView tv_freight;
    @BindView(R.id.tv_price1)TextView tv_price1;
    @BindView(R.id.tv_qure)TextView tv_qure;
    @BindView(R.id.et_message)EditText et_message;
    @BindView(R.id.rl_sele_ardderr)RelativeLayout rl_sele_ardderr;
    private AddressBean.Data ret;
    private Intent intent;
    private String prive;
    private String price;
    /**
     * Per-item maps of String to Integer taken from the "guige" extra and sent unchanged as
     * productIdNumber in both the price request and the order request.
     */
    private List<Map<String, Integer>> guige;
    private ShopAdapter adaptea;
    private ArrayList<BuyShopListBean> rets;
    private String[] goodsIds;
    /**
     * Optional; sent with the order only when present and non-empty.
     */
    private String[] cartIds;
    private String address;
    private String message;
    Map<String, Integer> m;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListener() {

    }
    @OnClick(R.id.iv_back)void back(){
        finish();
    }
    /**
     * Opens the address list with extra type "1"; the chosen address comes back through
     * onActivityResult under request code 1001.
     */
    @OnClick(R.id.rl_sele_ardderr)void seleAddress(){
        Intent intent=new Intent(mContext,MyDddressActivity.class);
        intent.putExtra("type","1");
        startActivityForResult(intent,1001);
    }
    /**
     * Sent as addressId; written by refushAdaress for the first saved address or by a pick from
     * the address screen.
     */
    private String addressid;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request 1001 is handled and resultCode is not checked, so any returned Intent
        // updates the delivery labels and the address that qure submits.
        if(requestCode==1001){
            if(data!=null){
                Bundle extras = data.getExtras();
                if(extras!=null){
                    addressid = extras.getString("addressid");
                }
                address = extras.getString("address");
                String uname = extras.getString("uName");
                // Unlike refushAdaress, the address is shown here without the 收货地址： label.
                tv_delivery_pp.setText("收货人："+uname);
                tv_address.setText(address);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @OnClick(R.id.tv_qure)void qure(){
        // Blocks submission until either path has set an address; an empty string counts as
        // missing.
        if(address==null|| TextUtils.isEmpty(address)){
            UIUtils.showToastShort("请选择收货地址");
            return;
        }
        message = et_message.getText().toString();
        Map<String,Object> map=new HashMap<>();
        map.put("userId",memberId);
        map.put("goodsIds",goodsIds);
        map.put("productIdNumber",guige);
        map.put("addressId", addressid);
        map.put("addressFullName", address);
        map.put("message",message);
        // With no cart ids the cartIds key is left out of the JSON entirely rather than sent as an
        // empty array.
        if(cartIds!=null&&cartIds.length!=0)
            map.put("cartIds",cartIds);
        String jsonStr = gson.toJson(map);
        L.d(TAG,jsonStr+"-------");
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
        DataManager.getInstance().addOrder(jsonBody).subscribe(new RxObserver<AddOrderBean>(this,false) {
            @Override
            public void onNext(AddOrderBean bean) {
                super.onNext(bean);
                // A non-null data field is taken as success; otherwise the server's message is
                // shown as a toast and the screen stays open.
                if (bean.data!=null) {
                    Intent intent1=new Intent(GenerateOrderActivity.this.mContext, PayActivity.class);
                    Bundle bundle=new Bundle();
                    // orderIds goes in as an int array in a bundle and the price under the key
                    // "prive", so PayActivity must read those exact keys and types.
                    bundle.putIntArray("orderIds",bean.data.orderIds);
                    intent1.putExtras(bundle);
                    intent1.putExtra("prive",bean.data.orderPrice);
                    intent1.putExtra("orderSn",bean.data.orderSn);
                    startActivity(intent1);
                }else {
                    UIUtils.showToastShort(bean.message);
                }
            }
        });

    }

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_generate_order;
    }

    @Override
    protected void initData() {
        // Expects extras holding a SerializableMap under "guige" and an ArrayList of
        // BuyShopListBean under "rets"; the extras and the map are read without null checks.
        intent = getIntent();
        Bundle extras = intent.getExtras();
        SerializableMap serializableMap = (SerializableMap) extras.get("guige");
        guige = serializableMap.getMap();
        goodsIds = extras.getStringArray("goodsIds");
        cartIds = extras.getStringArray("cartIds");
        rets = (ArrayList<BuyShopListBean>) intent.getSerializableExtra("rets");
        price = extras.getString("price");
        // getAddress and priceHttp are asynchronous and update different views, so their replies
        // may arrive in either order.
        getAddress();
        adaptea = new ShopAdapter(mContext,rets);
        lv_mylist.setAdapter(adaptea);
        priceHttp();
    }
    private String totalPrice;
    /**
     * Posts userId, goodsIds and productIdNumber, the same goods fields qure later sends, and
     * fills the total, goods and freight labels from the reply; a reply without data leaves them
     * unchanged.
     */
    private void priceHttp() {
        Map<String,Object> map=new HashMap<>();
        map.put("userId",memberId);
        map.put("goodsIds",goodsIds);
        map.put("productIdNumber",guige);
        String jsonStr = gson.toJson(map);
        L.d(TAG,jsonStr+"-------");
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
        DataManager.getInstance().addPrice(jsonBody).subscribe(new RxObserver<PriceBean>(this,false) {
            @Override
            public void onNext(PriceBean bean) {
                super.onNext(bean);
                if (bean.data!=null){
                    tv_price1.setText("¥"+bean.data.totalPrice);
                    totalPrice=bean.data.totalPrice;
                    tv_price.setText("¥"+bean.data.goodsPrice);
                    tv_freight.setText("¥"+bean.data.expressPrice);
                }
            }
        });
    }


    private void getAddress() {
        DataManager.getInstance().getAddass(memberId).subscribe(new RxObserver<AddressBean>(this,false) {

            @Override
            public void onNext(AddressBean bean) {
                super.onNext(bean);
                refushAdaress(bean.data);
            }
        });

    }

    /**
     * Takes the first address in the list as the default; a null or empty list leaves address
     * unset, so qure will ask the user to choose one. A reply landing after a manual pick replaces
     * that pick.
     */
    private void refushAdaress(ArrayList<AddressBean.Data> datas) {
        if(datas==null||datas.size()==0)return;
        ret = datas.get(0);
        address=ret.address;
        tv_address.setText("收货地址："+ret.address);
        tv_delivery_pp.setText("收货人："+ret.userName);
        addressid=ret.addressId;
    }
}
