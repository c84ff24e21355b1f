/*
 * Shows the shipment tracking for one order. It posts the inherited memberId and the orderId from
 * the launching intent as a JSON body, then fills the carrier logo, carrier name, waybill number,
 * status label and a list of tracking entries from the response. The same dataHttp request runs on
 * first load and on each swipe-to-refresh, and refubishView writes the result into the views. A
 * scroll listener keeps the swipe gesture enabled only while the list sits at its very top, so
 * pulling down mid-list scrolls instead of refreshing.
 */
package com.syvolia.ui.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.LogisticsBean;
import com.syvolia.ui.order.adapter.LofisticsAdapter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//物流信息
public class LogisticsInformationActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_gongsi)
    TextView tv_gongsi;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.lv_mylist)
    ListView lv_mylist;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;
    /**
     * Read in initData from the intent extra "orderId" and reused by every refresh request.
     */
    private String orderId;
    /**
     * Created on the first successful response and kept afterwards, so later refreshes only swap
     * its list.
     */
    private LofisticsAdapter adapter;
    @OnClick(R.id.iv_back) void back(){finish();}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_logistics_information;
    }

    @Override
    protected void initInject() {
        lv_mylist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // With no child rows, enable stays false, so refresh is off until the list shows
                // something.
                boolean enable = false;
                if (lv_mylist != null && lv_mylist.getChildCount() > 0) {
                    // 在第一个item显示并且是在顶部
                    boolean firstItemVisible = lv_mylist.getFirstVisiblePosition() == 0;
                    // Both checks are needed: position 0 can be visible while partly scrolled off,
                    // e.g. its top at -40 pixels, and that must still disable refresh.
                    boolean topOfFirstItemVisible = lv_mylist.getChildAt(0).getTop() == 0;
                    // 是否启用刷新
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                swipe_container.setEnabled(enable);
            }
        });
    }

    @Override
    protected void initListener() {
        swipe_container.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_red_light, android.R.color.holo_red_light, android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is dismissed at once, before the request, so the reload runs without
                // a visible refresh indicator.
                if (swipe_container != null)
                    swipe_container.setRefreshing(false);
                dataHttp();
            }
        });
    }

    @Override
    protected void initData() {
        orderId=getIntent().getStringExtra("orderId");
        dataHttp();
    }

    private void dataHttp() {
        Map<String,String> map=new HashMap<String,String>();
        // The body is a JSON object with exactly two keys, userId taken from the base class's
        // memberId and orderId.
        map.put("userId",memberId);
        map.put("orderId",orderId);
        String json=gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance().getLogisticsInformation(body).subscribe(new RxObserver<LogisticsBean>(LogisticsInformationActivity.this,false) {
            @Override
            public void onNext(LogisticsBean logisticsBean) {
                super.onNext(logisticsBean);
                // Only code "200" updates the views; any other code shows the server message as a
                // long toast and leaves the previous content in place.
                if (logisticsBean.code.equals("200")){
                    refubishView(logisticsBean.data);
                }else {
                    UIUtils.showToastLong(logisticsBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void refubishView(LogisticsBean.Data data) {
        Glide.with(mContext).load(data.logo).into(iv_img);
        tv_gongsi.setText("承运公司:"+data.name);
        tv_order_num.setText("运单编号:"+data.no);
        // States "0" through "6" each map to a fixed status label; any other value leaves tv_state
        // showing whatever it showed before.
        if (data.state.equals("0")){
            tv_state.setText("物流状态:"+"暂无轨迹");
        }else if (data.state.equals("1")){
            tv_state.setText("物流状态:"+"快递收件");
        }else if (data.state.equals("2")){
            tv_state.setText("物流状态:"+"在途中");
        }else if (data.state.equals("3")){
            tv_state.setText("物流状态:"+"签收");
        }else if (data.state.equals("4")){
            tv_state.setText("物流状态:"+"问题件");
        }else if (data.state.equals("5")){
            tv_state.setText("物流状态:"+"疑难件");
        }else if (data.state.equals("6")){
            tv_state.setText("物流状态:"+"退件签收");
        }
        if (adapter==null){
            adapter=new LofisticsAdapter(mContext,data.list);
            lv_mylist.setAdapter(adapter);
        }else {
            // Replacing the adapter's list field and notifying redraws the rows without setting a
            // new adapter on the ListView.
            adapter.list=data.list;
            adapter.notifyDataSetChanged();
        }

    }
}
