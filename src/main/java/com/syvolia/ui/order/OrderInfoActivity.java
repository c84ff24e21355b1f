/*
 * Shows one order's details and offers the actions its status allows. initInject records the
 * current time and screen width. initData reads orderId from the intent, posts it with memberId as
 * JSON to myOrderInfo, and on code "200" passes the result to RefibishView, which fills the views,
 * picks the action buttons to show and stores the order in datas. Every click goes to onSwich,
 * which finishes, posts a confirm or delete request, opens the pay, review or after-sales screen,
 * or opens a dialog whose chosen reason index is sent with the cancel request. orderId,
 * correntTime and datas are shared by all of these paths.
 */
package com.syvolia.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.syvolia.medol.MyOrderInfoBean;
import com.syvolia.ui.order.adapter.ShopInfoAdapter;
import com.syvolia.widget.MyListView;
import com.syvolia.wxapi.PayActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderInfoActivity extends BaseActivity {

    /**
     * Bound by id through OrderInfoActivity_ViewBinding, which also routes clicks on seven of
     * these views to onSwich.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_state)
    TextView tv_state;

    @BindView(R.id.tv_state_time)
    TextView tv_state_time;

    @BindView(R.id.tv_delivery_pp)
    TextView tv_delivery_pp;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_mess)
    TextView tv_mess;

    @BindView(R.id.lv_mylist)
    MyListView lv_mylist;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_freight)
    TextView tv_freight;

    @BindView(R.id.must_price)
    TextView must_price;

    @BindView(R.id.tv_order_num)
    TextView tv_order_num;

    @BindView(R.id.tv_zf_type)
    TextView tv_zf_type;

    @BindView(R.id.iv_add_time)
    TextView iv_add_time;

    @BindView(R.id.tv_shouhou)
    TextView tv_shouhou;

    @BindView(R.id.tv_clean)
    TextView tv_clean;

    @BindView(R.id.tv_qure)
    TextView tv_qure;

    @BindView(R.id.tv_dele)
    TextView tv_dele;

    @BindView(R.id.tv_saidan)
    TextView tv_saidan;

    @BindView(R.id.tv_queren)
    TextView tv_queren;

    /**
     * Created on the first RefibishView call and reused afterwards, so a later call only swaps its
     * rets list and refreshes.
     */
    private ShopInfoAdapter adapter;
    /**
     * Wall-clock milliseconds taken once in initInject; the countdown and the seven-day
     * after-sales check both measure against this value, not against the time of the click.
     */
    private long correntTime;
    /**
     * Milliseconds left before an unpaid order auto-closes, set only for status "101"; the
     * arithmetic gives a negative value once the 24 hours have passed.
     */
    private long stime;
    /**
     * Read from the "orderId" intent extra in initData, then sent with every request and passed to
     * every screen this activity opens.
     */
    private String orderId;
    /**
     * Screen width in pixels from initInject; the cancel dialog is sized to two thirds of it.
     */
    private int width;
    /**
     * Replaced on each showCancelReasonDialog call; the cancel button and cancleHttp's success
     * path dismiss whichever dialog it holds at that moment.
     */
    private Dialog dialog1;

    /**
     * Point into the most recently inflated cancel dialog; their click listeners keep exactly one
     * of them checked by hand.
     */
    private RadioButton rb_one;
    private RadioButton rb_two;
    private RadioButton rb_three;
    private RadioButton rb_four;

    /**
     * Position 0 to 3 of the chosen cancel reason, sent as cancelState. It starts at 0 and is not
     * reset when the dialog reopens, so agreeing without a tap sends 0 or the last reason chosen.
     */
    private int index;

    /**
     * Assigned only by RefibishView. Pay, shown before it, waits for it; the other handlers that read
     * it belong to buttons that RefibishView shows.
     */
    private MyOrderInfoBean.Data datas;

    /**
     * Renders a fetched order and chooses the action buttons from orderStatus. Only the listed
     * codes change buttons; 102 and 103 are handled alike, and an unlisted code leaves the state
     * text and buttons as they were. The fields after the status chain are filled for every
     * status.
     */
    private void RefibishView(MyOrderInfoBean.Data datas) {
        this.datas = datas;
        if (datas.orderStatus.equals("101")) {
            tv_state.setText("等待付款");
            // unpaid orders close automatically 24 hours after they were placed
            stime = DateTools.convertTimeToLong(datas.addTime) + 3600000 * 24 - correntTime;
            tv_state_time.setVisibility(View.VISIBLE);
            tv_state_time.setText("还剩" + DateTools.getTimeStrLong(stime) + "自动关闭");
        } else if (datas.orderStatus.equals("201")) {
            tv_state.setText("等待发货");
            tv_shouhou.setVisibility(View.VISIBLE);
            tv_clean.setVisibility(View.GONE);
            tv_qure.setVisibility(View.GONE);
        } else if (datas.orderStatus.equals("202")) {
            tv_state.setText("申请退款中");
            tv_shouhou.setVisibility(View.GONE);
            tv_clean.setVisibility(View.GONE);
            tv_qure.setVisibility(View.GONE);
        } else if (datas.orderStatus.equals("102")) {
            tv_state.setText("订单已取消");
            tv_dele.setVisibility(View.VISIBLE);
            tv_clean.setVisibility(View.GONE);
            tv_qure.setVisibility(View.GONE);
        } else if (datas.orderStatus.equals("103")) {
            tv_state.setText("订单已取消");
            tv_dele.setVisibility(View.VISIBLE);
            tv_clean.setVisibility(View.GONE);
            tv_qure.setVisibility(View.GONE);
        } else if (datas.orderStatus.equals("401")) {
            tv_state.setText("待评价");
            tv_shouhou.setVisibility(View.VISIBLE);
            tv_dele.setVisibility(View.VISIBLE);
            tv_clean.setVisibility(View.GONE);
            tv_qure.setVisibility(View.GONE);
            tv_saidan.setVisibility(View.VISIBLE);
        } else if (datas.orderStatus.equals("301")) {
            tv_state.setText("待收货");
            tv_shouhou.setVisibility(View.VISIBLE);
            tv_dele.setVisibility(View.GONE);
            tv_clean.setVisibility(View.GONE);
            tv_qure.setVisibility(View.GONE);
            tv_saidan.setVisibility(View.GONE);
            tv_queren.setVisibility(View.VISIBLE);
        }
        tv_delivery_pp.setText(datas.consignee + " " + datas.mobile);
        tv_address.setText(datas.address);
        tv_mess.setText(datas.message);
        // The first call builds the adapter on orderGoods and attaches it to the list; later calls
        // reuse it by replacing rets and calling notifyDataSetChanged.
        if (adapter == null) {
            adapter = new ShopInfoAdapter(mContext, datas.orderGoods);
            lv_mylist.setAdapter(adapter);
        } else {
            adapter.rets = datas.orderGoods;
            adapter.notifyDataSetChanged();
        }
        tv_price.setText("￥" + datas.goodsPrice);
        tv_freight.setText("￥" + datas.freighPrice);
        must_price.setText("￥" + datas.orderPrice);
        tv_order_num.setText(datas.orderSn);

        // A null payType or any value other than "2" shows the first label; only "2" shows the
        // second, so "1", "" and null all read the same.
        if (datas.payType == null || !datas.payType.equals("2")){
            tv_zf_type.setText("微信支付");
        }else {
            tv_zf_type.setText("支付宝支付");
        }
        iv_add_time.setText(datas.addTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Single click entry for the seven bound buttons, dispatched on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_clean, R.id.tv_qure, R.id.tv_shouhou,
            R.id.tv_dele, R.id.tv_queren,R.id.tv_saidan})
    void onSwich(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_clean:
                deleOrderHttp();
                break;
            case R.id.tv_queren:
                queren();
                break;
            case R.id.tv_dele:
                deleOrderHttpNew();
                break;
            case R.id.tv_qure:
                qure();
                break;
            case R.id.tv_shouhou:
                // The after-sales window is checked only when confirmTime is set; a null
                // confirmTime goes straight to shouhou. 3600000 * 24 * 7 is 604,800,000 ms, seven
                // days, still within int range. A confirmation eight days before correntTime is
                // refused with a toast, while one six days before passes.
                if (datas.confirmTime != null) {
                    Long confirmTime = DateTools.convertTimeToLong(datas.confirmTime);
                    if ((correntTime - confirmTime) > 3600000 * 24 * 7) {
                        UIUtils.showToastShort("您好！已超过7天售后期，不能再申请售后");
                        return;
                    }
                }
                shouhou();
                break;

            case R.id.tv_saidan:
                saiDan();
                break;
        }
    }

    /**
     * Sends the receipt confirmation for orderId. Only code "200" shows the completion toast and
     * closes the screen; any other code leaves it open, with only RxObserver's own handling.
     */
    private void queren() {
        Map<String, String> paras = new HashMap();
        paras.put("userId", memberId);
        paras.put("orderId", orderId);
        String str = gson.toJson(paras);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        DataManager.getInstance().getQure(body)
                .subscribe(new RxObserver<ApiResponse>(OrderInfoActivity.this, false) {
                    @Override
                    public void onNext(ApiResponse response) {
                        super.onNext(response);
                        if (response.getCode().equals("200")) {
                            UIUtils.showToastLong("交易完成");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * Opens the review screen with the order's full goods list, state "1", the first item's
     * orderGoodsId, and orderId under the "goodsId" key. datas.orderGoods must hold at least one
     * item, since get(0) throws on an empty list.
     */
    private void saiDan() {
        Intent intent = new Intent(mContext,AppraiseActivity.class);
        Bundle bd = new Bundle();
        intent.putExtra("state","1");
        bd.putSerializable("rets", datas.orderGoods);
        intent.putExtras(bd);

        intent.putExtra("orderGoodsId",  datas.orderGoods.get(0).orderGoodsId);
        intent.putExtra("goodsId",  orderId);
        startActivity(intent);
    }

    /**
     * Deletes the order on the server, with the same body shape as queren; code "200" shows a
     * toast and finishes.
     */
    private void deleOrderHttpNew() {
        Map<String, String> paras = new HashMap();
        paras.put("userId", memberId);
        paras.put("orderId", orderId);
        String str = gson.toJson(paras);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        DataManager.getInstance().deleOrder(body)
                .subscribe(new RxObserver<ApiResponse>(OrderInfoActivity.this, false) {
                    @Override
                    public void onNext(ApiResponse response) {
                        super.onNext(response);
                        if (response.getCode().equals("200")) {
                            UIUtils.showToastLong("订单已删除");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Opens the after-sales screen with orderId and the order's goods list; onSwich applies the
     * seven-day check before calling it.
     */
    private void shouhou() {
        Intent intent = new Intent(mContext, OrderServiceActivity.class);
        intent.putExtra("orderId", orderId);
        Bundle bd = new Bundle();
        bd.putSerializable("rets", datas.orderGoods);
        intent.putExtras(bd);
        startActivity(intent);
    }

    /**
     * Opens payment for this single order; returns early until RefibishView has stored datas.
     */
    private void qure() {
        if (datas == null) {
            return;
        }
        Intent intent = new Intent(mContext, PayActivity.class);
        // orderId must be a decimal int string here, because Integer.parseInt throws
        // NumberFormatException otherwise; the same id also goes out as a string extra.
        int[] orderIds = {Integer.parseInt(orderId)};
        Bundle bd = new Bundle();
        bd.putIntArray("orderIds", orderIds);
        intent.putExtras(bd);
        intent.putExtra("prive", (datas.goodsPrice + datas.freighPrice) + "");
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderSn", datas.orderSn);
        startActivity(intent);
    }

    /**
     * The cancel button does not call the server directly: the request is sent from the dialog's
     * agree button through cancleHttp.
     */
    private void deleOrderHttp() {
        showCancelReasonDialog();
    }

    /**
     * Inflates a fresh dialog view on every call and rebinds rb_one to rb_four and dialog1 to it,
     * so the listeners and cancleHttp always act on the latest dialog.
     */
    private void showCancelReasonDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cancel_order_dialog_layout,
                null, false);
        TextView tv_title = view.findViewById(R.id.tv_title);
        rb_one = view.findViewById(R.id.rb_one);
        rb_two = view.findViewById(R.id.rb_two);
        rb_three = view.findViewById(R.id.rb_three);
        rb_four = view.findViewById(R.id.rb_four);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_agree = view.findViewById(R.id.tv_agree);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleHttp();
            }
        });
        // The four listeners act as one radio group: each stores its position in index and
        // unchecks the other three.
        rb_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 0;
                rb_one.setChecked(true);
                rb_two.setChecked(false);
                rb_three.setChecked(false);
                rb_four.setChecked(false);
            }
        });
        rb_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 1;
                rb_one.setChecked(false);
                rb_two.setChecked(true);
                rb_three.setChecked(false);
                rb_four.setChecked(false);
            }
        });
        rb_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 2;
                rb_one.setChecked(false);
                rb_two.setChecked(false);
                rb_three.setChecked(true);
                rb_four.setChecked(false);

            }
        });
        rb_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 3;
                rb_one.setChecked(false);
                rb_two.setChecked(false);
                rb_three.setChecked(false);
                rb_four.setChecked(true);
            }
        });
        tv_title.setText("请选择取消订单理由");
        dialog1 = new Dialog(mContext, R.style.dialog);
        dialog1.setContentView(view);
        Window window = dialog1.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.setCanceledOnTouchOutside(false);     //点击外部不可取消
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // Integer math, so a 1080-pixel width gives 720.
        p.width = width * 2 / 3;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(p);
        dialog1.show();
    }

    /**
     * Sends the cancellation with the chosen reason, so index 2 becomes cancelState "2". Only code
     * "200" dismisses the dialog and finishes; otherwise the dialog stays open for another try.
     */
    private void cancleHttp() {
        Map<String, String> paras = new HashMap();
        paras.put("userId", memberId);
        paras.put("orderId", orderId);
        paras.put("cancelState", index + "");
        String str = gson.toJson(paras);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        DataManager.getInstance().cancleOrder(body)
                .subscribe(new RxObserver<ApiResponse>(OrderInfoActivity.this, false) {
                    @Override
                    public void onNext(ApiResponse response) {
                        super.onNext(response);
                        if (response.getCode().equals("200")) {
                            dialog1.dismiss();
                            OrderInfoActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * Captures the time and screen width that RefibishView, onSwich and showCancelReasonDialog use
     * later.
     */
    @Override
    protected void initInject() {

        correntTime = System.currentTimeMillis();
        WindowManager wm = this.mContext.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        width = outMetrics.widthPixels;
    }

    /**
     * Fetches the order. Only code "200" reaches RefibishView, so on any other code datas stays
     * null and qure returns at once.
     */
    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        Map<String, String> paras = new HashMap();
        paras.put("userId", memberId);
        paras.put("orderId", orderId);
        String str = gson.toJson(paras);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        DataManager.getInstance().myOrderInfo(body)
                .subscribe(new RxObserver<MyOrderInfoBean>(OrderInfoActivity.this, false) {
                    @Override
                    public void onNext(MyOrderInfoBean data) {
                        super.onNext(data);
                        if (data.code.equals("200")) {
                            RefibishView(data.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initListener() {

    }


}
