/*
 * Shows an order's number and price, lets the user pick one of two payment routes, and starts that
 * payment. initInject reads the order extras and sets WeChat as the default choice. The radio
 * handlers set index to "1" or "2". qure then posts the order to the matching DataManager endpoint
 * and hands the returned data to startWechatPay or startZfb. The Alipay route runs PayTask on a
 * worker thread and reports back through mHandler, which shows a toast and closes the screen; the
 * WeChat route sends a signed PayReq whose outcome arrives in WXPayEntryActivity. The back icon
 * opens a confirm dialog that closes both this screen and GenerateOrderActivity.
 */
package com.syvolia.wxapi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.syvolia.R;
import com.syvolia.base.AppManager;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.L;
import com.syvolia.common.util.MD5;
import com.syvolia.common.util.PayResult;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.PayBean;
import com.syvolia.medol.PayZfbBean;
import com.syvolia.ui.home.GenerateOrderActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.http.NameValuePair;

public class PayActivity extends BaseActivity {

    /**
     * Screen width in pixels, captured in initInject; shouPop sizes its dialog from it.
     */
    private int width;
    /**
     * A new dialog is built on every shouPop call, and its button listeners dismiss whichever
     * instance is stored here when they are clicked.
     */
    private Dialog dialog1;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;//订单号
    @BindView(R.id.tv_prie)
    TextView tv_prie;//价格
    @BindView(R.id.tv_qure)
    TextView tv_qure;//确认支付
    @BindView(R.id.rb_wx)
    RadioButton rb_wx;
    @BindView(R.id.rb_zfb)
    RadioButton rb_zfb;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private IWXAPI api;

    /**
     * The "what" code of the Alipay result message; mHandler acts only on this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private String orderSn;
    private String orderId;
    private String orderPrice;
    /**
     * Selected payment route: "1" for WeChat, the default, which matches rb_wx being checked in
     * initInject, and "2" for Alipay; qure branches on it.
     */
    private String index = "1";
    /**
     * Read from the intent's int array extra and sent unchanged in both payment request bodies.
     */
    private int[] orderIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initInject() {
        // The width is read here, before any dialog can be built, because shouPop depends on it.
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        // The extra key is "prive" as written; the price string is shown on screen and later sent
        // unchanged as orderPrice.
        orderPrice = getIntent().getStringExtra("prive");
        orderId = getIntent().getStringExtra("orderId");
        // getExtras() is dereferenced directly, so the launching intent must carry extras.
        orderIds = getIntent().getExtras().getIntArray("orderIds");
        orderSn = getIntent().getStringExtra("orderSn");
        tv_order_num.setText(orderSn);
        tv_prie.setText(orderPrice);
        // wx() and zfb() also set both buttons together, so this default must agree with index
        // starting at "1".
        rb_wx.setChecked(true);
        rb_zfb.setChecked(false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    void back() {
        // Leaving is not immediate: the user must confirm in the dialog first.
        shouPop();
    }

    private void shouPop() {
        // Inflated with no parent; the dialog provides the container through setContentView.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.cancel_pay, null, false);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_agree = inflate.findViewById(R.id.tv_agree);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming also finishes the order-creation screen through AppManager, so
                // backing out does not return to it.
                dialog1.dismiss();
                finish();
                AppManager.getAppManager().finishActivity(GenerateOrderActivity.class);
            }
        });
        dialog1 = new Dialog(mContext, R.style.dialog);
        dialog1.setContentView(inflate);
        Window dialogWindow = dialog1.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside do not dismiss the dialog, so the user has to press one of its two
        // buttons.
        dialog1.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Worked example: a 1080 px wide screen gives 1080 * 2 / 3 = 720 px.
        lp.width = width * 2 / 3;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialog1.show();
    }

    @OnClick(R.id.rb_zfb)
    void zfb() {
        index = "2";
        rb_wx.setChecked(false);
        rb_zfb.setChecked(true);
    }

    @OnClick(R.id.rb_wx)
    void wx() {
        index = "1";
        rb_wx.setChecked(true);
        rb_zfb.setChecked(false);
    }

    @OnClick(R.id.tv_qure)
    void qure() {
        // Both branches build the same four-field JSON body and differ only in payType, the
        // endpoint called and which starter receives the response.
        if (index.equals("2")) {
            Map<String, Object> map2 = new HashMap<>();
            map2.put("userId", memberId);
            // orderIds is an int array, so Gson writes it as a JSON array.
            map2.put("orderIds", orderIds);
            map2.put("orderPrice", orderPrice);
            map2.put("payType", "2");
            String json2 = gson.toJson(map2);
            L.d(TAG, json2 + "-------");
            RequestBody body2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json2);
            // The response's data string is passed straight to startZfb as the order string for
            // PayTask.
            DataManager.getInstance().payZfb(body2).subscribe(new RxObserver<PayZfbBean>(PayActivity.this, false) {
                @Override
                public void onNext(PayZfbBean payZfbBean) {
                    super.onNext(payZfbBean);
                    startZfb(payZfbBean.data);
                }
            });
        } else if (index.equals("1")) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", memberId);
            map.put("orderIds", orderIds);
            map.put("orderPrice", orderPrice);
            map.put("payType", "1");
            String json = gson.toJson(map);
            L.d(TAG, json + "-------");
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // The response's data carries the partner, prepay, nonce and timestamp values that
            // startWechatPay puts into the request and signs.
            DataManager.getInstance().pay(body).subscribe(new RxObserver<PayBean>(PayActivity.this, false) {
                @Override
                public void onNext(PayBean payBean) {
                    super.onNext(payBean);
                    startWechatPay(payBean.data);
                }
            });
        } else {
            // Reached only if index holds neither value; it starts as "1", and wx() and zfb()
            // assign only "1" or "2".
            UIUtils.showToastLong("请选择支付方式");
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2, wrapped by PayResult to read its
                    // status and result fields.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    // The screen closes after success and after failure alike.
                    finish();
                    break;
                }
                default:
                    break;
            }
        }

    };

    /**
     * payV2 blocks until the Alipay flow returns, which is why it runs on a new thread; its result
     * map goes to mHandler under SDK_PAY_FLAG.
     */
    private void startZfb(final String orderString) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this.mContext);
                Map<String, String> result = alipay.payV2(orderString, true);
                Log.i("msp", result.toString());

                // handleMessage casts obj back to Map<String, String>, so the map must be stored
                // here unchanged.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调起支付宝支付，结果经mHandler返回
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds a web-page share request aimed at a WeChat chat session, using fixed title,
     * description and transaction strings.
     */
    private void shear() {
        //分享
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "网页链接";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "网页标题";
        msg.description = "网页内容";
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.em2_01);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.transaction = "设置一个tag";
        api.sendReq(req);
    }

    /**
     * The PayReq fields and the signing map must hold identical values; the map uses lower-case
     * keys such as noncestr and partnerid, while PayReq uses camel-case fields.
     */
    private void startWechatPay(PayBean.Data data) {
        L.d(TAG, data.partnerid + "---" + data.prepayid + "---" + data.nonceStr + "---" + data.timeStamp + "---" + data.sign);
        //创建微信API实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //注册appid
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.partnerId = data.partnerid;
        payReq.prepayId = data.prepayid;
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = data.nonceStr;
        payReq.timeStamp = data.timeStamp;
        // A TreeMap keeps its keys in ascending order, so createSign joins them as appid,
        // noncestr, package, partnerid, prepayid, timestamp.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("appid", "YOUR_WECHAT_APP_ID");
        parameters.put("noncestr", data.nonceStr);
        parameters.put("package", "Sign=WXPay");
        parameters.put("partnerid", data.partnerid);
        parameters.put("prepayid", data.prepayid);
        parameters.put("timestamp", data.timeStamp);
        String createSign = createSign("UTF-8", parameters);
        // The sign must be set before sendReq; WeChat returns the result to WXPayEntryActivity,
        // not to this screen.
        payReq.sign = createSign;
        //调起微信
        api.sendReq(payReq);
    }

    /**
     * Joins each entry as k=v& in map order, skipping null or empty values and the keys sign and
     * key, then appends key= and the API key. It takes an MD5 digest of the default-charset bytes
     * and upper-cases it; for example {appid=a, noncestr=n} is hashed as
     * "appid=a&noncestr=n&key=..." followed by the key.
     */
    public static String createSign(String characterEncoding, SortedMap<Object, Object> packageParams) {
        StringBuffer sb = new StringBuffer();
        Set es = packageParams.entrySet();
        Iterator it = es.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Keys are cast to String, so a map with a non-String key throws ClassCastException
            // here.
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"".equals(v) && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        sb.append("key=" + "YOUR_WECHAT_PAY_API_KEY");
        String sign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        return sign;
    }

    private String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WECHAT_PAY_API_KEY");

        String appSign = MD5.getMessageDigest(sb.append("sign str\n" + sb.toString() + "\n\n").toString().getBytes());
        return appSign;
    }
}
