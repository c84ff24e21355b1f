/*
 * Receives WeChat SDK callbacks for this app and turns a successful authorization into an app
 * login. onCreate and onNewIntent pass the incoming intent to the SDK, which calls onResp. For an
 * OK SendAuth response the code is stored, http exchanges it for an openid, and wxLoginHttp posts
 * that openid to the login endpoint. A "410" reply leads to phone binding, and a "200" reply saves
 * the user's profile to shared preferences and opens MainActivity. The activity finishes as soon
 * as onResp returns, while the request callbacks run later.
 */
package com.syvolia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.syvolia.MainActivity;
import com.syvolia.base.AppManager;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.BaseView;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.SPUtils;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.WXCodeBean;
import com.syvolia.medol.WxUserBean;
import com.syvolia.ui.login.BangDingPhoneActivity;
import com.syvolia.ui.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.http.entity.StringEntity;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, BaseView {
    private static final String TAG = "WXEntryActivity";
    public IWXAPI api;
    private String clientId;
    /**
     * Set in onResp just before http() reads it.
     */
    private String code;

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private TextView txtShareResult;
    private ImageView imgShareResult;

    private IWXAPI mWxApi;
    /**
     * Created in onCreate; wxLoginHttp needs it to serialize the login body.
     */
    private Gson gson;
    private StringEntity stringEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //创建微信API实例
        api = WXAPIFactory.createWXAPI(this, APP_ID,false);
        api.handleIntent(getIntent(), this);
        gson = new Gson();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest callback when the activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        SendAuth.Resp wxResp;
        // Denied and cancelled responses only close the screen; only ERR_OK with the SendAuth type
        // starts the login chain.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        wxResp = (SendAuth.Resp) resp;
                        code = wxResp.code;
                        http();
                        break;
                }
                break;
        }
        // finish() runs for every response, so the network callbacks below outlive the visible
        // activity and start the next screen themselves.
        finish();
    }

    private void http() {
        // 密钥只在服务端，客户端不发送
        DataManager.getInstance().getWXCode(APP_ID,null,code,"authorization_code").subscribe(new RxObserver<WXCodeBean>(WXEntryActivity.this, false) {
            @Override
            public void onNext(WXCodeBean wxCodeBean) {
                super.onNext(wxCodeBean);
                wxLoginHttp(wxCodeBean.openid);
            }
        });
    }

    private void wxLoginHttp(String openid) {
        Map<String, Object> map = new HashMap<>();
        map.put("otherLoginType","1");
        map.put("openId",openid);

        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance().wxLogin(body).subscribe(new RxObserver<WxUserBean>(WXEntryActivity.this, false) {
            @Override
            public void onNext(WxUserBean userBean) {
                super.onNext(userBean);
                // The code is compared as a string, and replies other than "410" and "200" cause
                // no action.
                if (userBean.code.equals("410")) {//未绑定手机
                    Intent intent = new Intent(UIUtils.getContext(), BangDingPhoneActivity.class);
                    // The openid and login type go to the binding screen as extras.
                    intent.putExtra("openid",openid);
                    intent.putExtra("otherLoginType", "1");
                    startActivity(intent);
                } else if (userBean.code.equals("200")) {//登录成功
                    // MainActivity is closed first and started again below, so a new instance
                    // opens after the profile is saved.
                    AppManager.getAppManager().finishActivity(MainActivity.class);
                    // Only the first entry of data is read, so a "200" reply must carry a
                    // non-empty list.
                    SPUtils.put(UIUtils.getContext(), "memberName", userBean.data.get(0).userName);
                    SPUtils.put(UIUtils.getContext(), "userTel", userBean.data.get(0).tel);
                    SPUtils.put(UIUtils.getContext(), "userPassWord", "1");  // 只记已登录，不存密码
                    SPUtils.put(UIUtils.getContext(), "wechat", userBean.data.get(0).wechat);
                    SPUtils.put(UIUtils.getContext(), "memberId", userBean.data.get(0).id);
                    SPUtils.put(UIUtils.getContext(), "nickName", userBean.data.get(0).nickName);
                    SPUtils.put(UIUtils.getContext(), "userSex", userBean.data.get(0).sex);
                    SPUtils.put(UIUtils.getContext(), "userBirthday", userBean.data.get(0).birthday);
                    SPUtils.put(UIUtils.getContext(), "avatar", userBean.data.get(0).img);
                    SPUtils.put(UIUtils.getContext(), "userQq", userBean.data.get(0).qq);
                    Intent intent=new Intent(UIUtils.getContext(),MainActivity.class);
                    startActivity(intent);

                    finish();
                    // LoginActivity is closed as well, so Back from MainActivity does not return
                    // to login.
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void http2(String access_token, String openid) {

    }
}
