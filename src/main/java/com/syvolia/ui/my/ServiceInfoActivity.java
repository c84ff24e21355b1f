/*
 * Displays one after-sales refund request, identified by the "refundId" intent extra, and lets the
 * user cancel it, go back, or open logistics entry or tracking. initInject records the current
 * time and requests the refund details through DataManager. When the details arrive, they are
 * stored in ret and refubishView fills the text views and the progress list. clan needs only
 * refundId, while wuliu reads ret, which is set only after the details response has arrived.
 */
package com.syvolia.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.DateTools;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ApiResponse;
import com.syvolia.medol.ServiceInfoBean;
import com.syvolia.ui.my.adapter.ProgressAdapter;
import com.syvolia.widget.MyListView;

public class ServiceInfoActivity extends BaseActivity {

    @BindView(R.id.tv_refund)
    TextView tv_refund;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_clan)
    TextView tv_clan;
    @BindView(R.id.ll_wuliu)
    LinearLayout ll_wuliu;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_wuliu)
    TextView tv_wuliu;
    @BindView(R.id.tv_mess)
    TextView tv_mess;
    @BindView(R.id.lv_mylist)
    MyListView lv_mylist;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Refund details from the latest response; stays null until onNext delivers them.
     */
    private ServiceInfoBean.Data ret;
    private String refundId;
    private ProgressAdapter adapter;
    /**
     * The time in milliseconds taken in initInject and used as "now" for the countdown, so the
     * remaining time is measured from when the data was requested rather than from when it
     * arrived.
     */
    private long correntTime;
    private long stime;

    @OnClick(R.id.tv_clan)
    void clan() {
        // Sends a cancel request for refundId; a response code of "200" shows a success toast and
        // closes the screen, and any other code shows the server's message and keeps the screen
        // open.
        DataManager.getInstance()
                .cleanRefund(refundId)
                .subscribe(new RxObserver<ApiResponse>(this, false) {
                    @Override
                    public void onNext(ApiResponse data) {
                        super.onNext(data);
                        if(data.getCode().equals("200")){
                            UIUtils.showToastLong("取消成功");
                            ServiceInfoActivity.this.finish();
                        }else{
                            UIUtils.showToastLong(data.getMsg());
                        }

                    }
                });
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }


    @OnClick(R.id.ll_wuliu)
    void wuliu() {
        Intent intent = new Intent();
        // Status 2 opens the logistics entry form with only refundId; any other status opens
        // tracking and passes the whole ret as an extra, which putExtra accepts only as a
        // Serializable or Parcelable.
        if(ret.refundStatus==2){
            //等待用户填写
            intent.setClass(mContext, TianXieWuLiuActivity.class);
            intent.putExtra("refundId", refundId);
        }else{
            intent.setClass(mContext, WuLiuActivity.class);
            intent.putExtra("ret", ret);
            intent.putExtra("refundId", refundId);
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        correntTime = System.currentTimeMillis();
        refundId = getIntent().getStringExtra("refundId");
        DataManager.getInstance()
                .refundInfo(refundId)
                .subscribe(new RxObserver<ServiceInfoBean>(this,false) {
                    @Override
                    public void onNext(ServiceInfoBean data) {
                        super.onNext(data);
                        ret = data.data;
                        refubishView();
                    }
                });
    }

    private void refubishView() {
        // The logistics row appears only for status 2 (a prompt to fill in details) and status 5
        // (a prompt to view them, plus a countdown); every other status hides it.
        if(ret.refundStatus==2 || ret.refundStatus==5){
            ll_wuliu.setVisibility(View.VISIBLE);
            if (ret.refundStatus==2) {
                tv_wuliu.setText("点击填写物流信息");
            }else{
                tv_wuliu.setText("点击查看物流信息");
                tv_time1.setVisibility(View.VISIBLE);
                // 24 hours after the last update, minus the time already elapsed
                stime = DateTools.convertTimeToLong(ret.updateTime) + (1000 * 60 * 60 *24);
                // Example: if updateTime parses to 10 hours before correntTime, stime becomes
                // (correntTime − 10h + 24h) − correntTime = 14 hours, which getTimeStrLong formats
                // for the label.
                stime = stime-correntTime;
                tv_time1.setText("待商家收货 还剩"+ DateTools.getTimeStrLong(stime));
            }
        }else{
            ll_wuliu.setVisibility(View.GONE);
        }
        // The cancel button is hidden only for status 6 and shown for every other status.
        if (ret.refundStatus == 6) {
            tv_clan.setVisibility(View.GONE);
        }else{
            tv_clan.setVisibility(View.VISIBLE);
        }
        tv_refund.setText("服务单号: " + refundId);
        tv_time.setText("申请时间: " + ret.addTime);
        tv_content.setText(ret.describe);
        tv_mess.setText(ret.shopMessage);
        // A new adapter is built from ret.progress on each refresh and replaces whatever the list
        // showed before.
        adapter = new ProgressAdapter(mContext,ret.progress);
        lv_mylist.setAdapter(adapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_service_info;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
