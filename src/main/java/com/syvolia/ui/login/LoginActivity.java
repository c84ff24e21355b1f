/*
 * Runs the entry screen, offering account login, registration, guest entry, QQ and WeChat sign-in,
 * and a first-run agreement dialog. Button clicks arrive through the @OnClick methods. On the QQ
 * path, qqLogin starts authorization and the SDK result comes back through onActivityResult into
 * listener. The listener passes the openid to qqHttp, whose server reply leads either to a
 * phone-binding screen or to storing the profile and opening MainActivity. initData measures the
 * screen width into width before calling shouPop1, and shows that dialog only while the
 * "userPassWord" preference is empty; a successful QQ login writes "1" there, so the dialog stops
 * appearing.
 */
package com.syvolia.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.syvolia.MainActivity;
import com.syvolia.R;
import com.syvolia.base.AppManager;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.SPUtils;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.WxUserBean;
import com.syvolia.ui.my.YinSiActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.iv_wx)
    ImageView iv_wx;
    @BindView(R.id.iv_qq)
    ImageView iv_qq;
    @BindView(R.id.tv_user)
    TextView tv_user;

    /**
     * Set to true only by user(), just before it is passed to MainActivity as the "isSightseer"
     * extra.
     */
    boolean isSightseer=false;
    /**
     * 微信登录添加的参数
     */
    private IWXAPI api;

    private static final String WEIXIN_APP_ID = "YOUR_WECHAT_APP_ID";  //微信appid

    /**
     * QQ登录添加的参数
     */
    private final String APP_ID = "YOUR_QQ_APP_ID";
    //腾讯类
    private Tencent mTencent;
    /**
     * Copy of APP_ID made in initInject and used to create the Tencent instance.
     */
    private String mAppid;
    /**
     * Screen width in pixels, filled in by initData. shouPop1 sizes the dialog from it, so it must
     * be set before that call.
     */
    private int width;
    /**
     * The agreement dialog built by shouPop1; its cancel and agree buttons dismiss it through this
     * field.
     */
    private Dialog dialog1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 23 the layout extends under the status bar and the light-status-bar flag
        // darkens its icons; older versions instead get the translucent status flag on the window
        // attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            //系统版本低于6.0时使用半透明状态栏
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags|=WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }
    /**
     * Guest entry: opens MainActivity with isSightseer true and finishes this screen so Back does
     * not return to it.
     */
    @OnClick(R.id.tv_user)
    void user(){
        isSightseer=true;
        Intent intent=new Intent(UIUtils.getContext(), MainActivity.class);
        intent.putExtra("isSightseer",isSightseer);
        startActivity(intent);
        finish();
    }

    /**
     * Starts QQ authorization with scope "all" only when there is no valid session; with a valid
     * session the click does nothing. The instance is normally already made by initInject, and the
     * result is delivered through onActivityResult to listener.
     */
    @OnClick(R.id.iv_qq)
    void qqLogin() {
        if (mTencent == null) {
            // 实例化
            mTencent = Tencent.createInstance(APP_ID, getApplicationContext());
            if (!mTencent.isSessionValid()) {
                /**第一个值是授权模式。
                 * 值是「all」的时候，作用是所有权限授权。
                 */
                // 开启登录
                mTencent.login(mContext, "all", listener);
            }
        } else {
            if (!mTencent.isSessionValid()) {
                mTencent.login(mContext, "all", listener);
            }
        }
    }
    /**
     * 回调函数
     */
    IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            // The SDK result is cast to JSONObject; if it lacks "openid", getString throws, the
            // exception is only printed and no server request is made.
            JSONObject object = (JSONObject) o;
            // OpenId作为QQ用户的唯一标识，可以用来拉取用户基本信息
            try {
                String openID = object.getString("openid");
                qqHttp(openID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {

        }


        /**
         * 取消授权
         */
        @Override
        public void onCancel() {

        }
    };

    /**
     * Posts {"otherLoginType":"2","openId":...} to the wxLogin endpoint, where the value "2" marks
     * a QQ login. Reply code "410" opens BangDingPhoneActivity with the openid and type so a phone
     * can be bound, leaving this screen open. "200" stores the first user in bean.data and enters
     * the app. Other codes get no handling here beyond RxObserver's.
     */
    private void qqHttp(String openID) {
        final Map<String, Object> map = new HashMap<>();
        map.put("otherLoginType", "2");
        map.put("openId", openID);
        String json = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance()
                .wxLogin(requestBody)
                .subscribe(new RxObserver<WxUserBean>(this, false) {
                    @Override
                    public void onNext(WxUserBean bean) {
                        super.onNext(bean);
                        if (bean.code.equals("410")) {
                            Intent intent = new Intent(UIUtils.getContext(), BangDingPhoneActivity.class);
                            intent.putExtra("openid", openID);
                            intent.putExtra("otherLoginType", "2");
                            startActivity(intent);
                        } else if (bean.code.equals("200")) {
                            // Asks AppManager to finish MainActivity before a fresh one is started
                            // below, after which this screen finishes too.
                            AppManager.getAppManager().finishActivity(MainActivity.class);
                            SPUtils.put(UIUtils.getContext(), "memberName", bean.data.get(0).userName);
                            SPUtils.put(UIUtils.getContext(), "userTel", bean.data.get(0).tel);
                            // Any non-empty value under this key also keeps initData from showing
                            // the agreement dialog again.
                            SPUtils.put(UIUtils.getContext(), "userPassWord", "1");  // 只记已登录，不存密码
                            SPUtils.put(UIUtils.getContext(), "wechat", bean.data.get(0).wechat);
                            SPUtils.put(UIUtils.getContext(), "memberId", bean.data.get(0).id);
                            SPUtils.put(UIUtils.getContext(), "nickName", bean.data.get(0).nickName);
                            SPUtils.put(UIUtils.getContext(),"userSex",bean.data.get(0).sex);
                            SPUtils.put(UIUtils.getContext(),"userBirthday",bean.data.get(0).birthday);
                            SPUtils.put(UIUtils.getContext(),"avatar",bean.data.get(0).img);
                            SPUtils.put(UIUtils.getContext(),"userQq",bean.data.get(0).qq);
                            Intent intent = new Intent(UIUtils.getContext(), MainActivity.class);
                            startActivity(intent);
                            finish();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @OnClick(R.id.tv_login)
    void login() {
        startActivity(new Intent(mContext,Login1Activity.class));
    }

    @OnClick(R.id.tv_register)
    void register() {
        startActivity(new Intent(mContext, RegisterActivity.class));
    }

    /**
     * Creates and registers the WeChat API on every click, then sends an authorization request for
     * scope snsapi_userinfo with a fixed state string; this method does not itself read the reply.
     */
    @OnClick(R.id.iv_wx)
    void wxLogin() {
        api = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID, false);
        api.registerApp(WEIXIN_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        api.sendReq(req);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    /**
     * Creates the Tencent instance used by qqLogin and onActivityResult; onActivityResult calls it
     * without a null check.
     */
    @Override
    protected void initInject() {
        mAppid = APP_ID;
        mTencent = Tencent.createInstance(mAppid, UIUtils.getContext());
    }

    @Override
    protected void initData() {
        WindowManager mWindowManager = getWindowManager();
        Display mDisplay = mWindowManager.getDefaultDisplay();
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mDisplay.getMetrics(mDisplayMetrics);
        // 得到屏幕宽度
        width = mDisplayMetrics.widthPixels;
        // A missing key yields the default empty value, so before any successful login writes "1"
        // the dialog is shown.
        String userPassWord = (String) SPUtils.get(UIUtils.getContext(), "userPassWord", "");
        if (userPassWord == null || TextUtils.isEmpty(userPassWord)) {
            shouPop1();
        }
    }

    /**
     * Builds the agreement dialog from R.layout.user_xieyi. Two links open UserInfoActivity and
     * YinSiActivity on top of it, cancel dismisses it and closes this screen, and agree only
     * dismisses it. Touches outside are ignored, so one of the two buttons must be used.
     */
    private void shouPop1() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.user_xieyi, null, false);
        TextView tv_user_xieyi = (TextView) view.findViewById(R.id.tv_user_xieyi);
        TextView tv_yinshi_zhengche = (TextView) view.findViewById(R.id.tv_yinshi_zhengche);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_agree = (TextView) view.findViewById(R.id.tv_agree);
        tv_user_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, UserInfoActivity.class);
                startActivity(intent);
            }
        });
        tv_yinshi_zhengche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, YinSiActivity.class);
                startActivity(intent);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                finish();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        dialog1 = new Dialog(mContext, R.style.dialog);
        dialog1.setContentView(view);
        Window dialogWindow = dialog1.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.setCanceledOnTouchOutside(false);
        // 设置dialog在屏幕居中
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Two thirds of the screen width in integer math, e.g. a width of 1080 gives 720 pixels.
        lp.width = width * 2 / 3; // 宽度
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialog1.show();// 显示dialog
    }

    /**
     * Forwards every activity result to the QQ SDK, which routes login results to listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mTencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    @Override
    protected void initListener() {

    }
}
