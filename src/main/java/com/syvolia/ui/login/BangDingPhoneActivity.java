/*
 * Binds a phone number to an account reached through a third-party login. The user asks for an SMS
 * code, types it in, and the screen posts the phone, code, open id and login type to the server.
 * initInject takes the open id from the launching intent and creates the countdown timer. getCodes
 * disables the code button, starts the timer and requests the code, and either the timer or a
 * failed request re-enables the button. On a 200 reply, login stores the returned profile through
 * SPUtils and replaces both this screen and LoginActivity with MainActivity.
 */
package com.syvolia.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.MainActivity;
import com.syvolia.R;
import com.syvolia.base.AppManager;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.SPUtils;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ApiResponse1;
import com.syvolia.medol.WxUserBean;
import com.syvolia.widget.ClearEditText;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

///绑定手机号
public class BangDingPhoneActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_code)
    ClearEditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_login)
    TextView tv_login;
    private String phoneValue;
    private String etCode;
    /**
     * Open id handed over by the launching intent, sent as openId when binding.
     */
    private String openid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bang_ding_phone;
    }

    @Override
    protected void initInject() {

        openid = getIntent().getStringExtra("openid");
        // The timer must exist before the code button can be pressed, since getCodes starts it and
        // onDestroy cancels it.
        myTimer = new MyTimer();
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {


    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }


    /**
     * Validates both fields, then sends them as a JSON body; an empty phone or code shows a toast
     * and sends nothing.
     */
    @OnClick(R.id.tv_login)
    void login() {
        phoneValue = et_phone.getText().toString().trim();
        etCode = et_code.getText().toString().trim();


        if (TextUtils.isEmpty(phoneValue)) {
            UIUtils.showToastShort("手机号不能为空");
            return;
        }

        if (TextUtils.isEmpty(etCode)) {
            UIUtils.showToastShort("验证码不能为空");
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The login type is read from the intent on each press rather than kept in a field like
        // openid.
        params.put("otherLoginType", getIntent().getStringExtra("otherLoginType"));
        params.put("openId", openid);
        params.put("tel", phoneValue);
        params.put("telcode", etCode);
        String json = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);


        DataManager.getInstance().wxLoginBangDingPhone(body).subscribe(new RxObserver<WxUserBean>(this, false) {
            @Override
            public void onNext(WxUserBean bean) {
                super.onNext(bean);

                // Only the first entry of data is read; any other code leaves the screen as it is.
                if (bean.code.equals("200")) {

                    UIUtils.showToastLong("绑定成功");

                    SPUtils.put(UIUtils.getContext(), "memberName", bean.data.get(0).userName);
                    SPUtils.put(UIUtils.getContext(), "userTel", bean.data.get(0).tel);
                    SPUtils.put(UIUtils.getContext(), "userPassWord", "1");  // 只记已登录，不存密码
                    SPUtils.put(UIUtils.getContext(), "wechat", bean.data.get(0).wechat);
                    SPUtils.put(UIUtils.getContext(), "memberId", bean.data.get(0).id);
                    SPUtils.put(UIUtils.getContext(), "nickName", bean.data.get(0).nickName);
                    SPUtils.put(UIUtils.getContext(), "userSex", bean.data.get(0).sex);
                    SPUtils.put(UIUtils.getContext(), "userBirthday", bean.data.get(0).birthday);
                    SPUtils.put(UIUtils.getContext(), "avatar", bean.data.get(0).img);
                    SPUtils.put(UIUtils.getContext(), "userQq", bean.data.get(0).qq);


                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                    finish();
                    // LoginActivity is closed too, so pressing back in MainActivity cannot lead
                    // into the login flow again.
                    AppManager.getAppManager().finishActivity(LoginActivity.class);


                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });


    }

    @OnClick(R.id.tv_code)
    void getCodes() {

        phoneValue = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneValue)) {
            UIUtils.showToastShort("手机号不能为空");
            return;
        }


        // The button stays disabled until the timer finishes or the request fails, which stops
        // repeated code requests during the 60 seconds.
        tv_code.setEnabled(false);
        myTimer.start();

        // getCode reads phoneValue, so it must run after the field is set above.
        getCode();

    }

    private void getCode() {


        DataManager.getInstance().getCode(phoneValue).subscribe(new RxObserver<ApiResponse1>(this, false) {
            @Override
            public void onNext(ApiResponse1 bean) {
                super.onNext(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the countdown is cut short so the user can ask for a code again at
                // once.
                myTimer.release();

            }
        });

    }

    private MyTimer myTimer;

    /**
     * Counts 60 seconds down in 1-second steps on the code button; for example, 42,300 ms left
     * shows "42s" because integer division drops the remainder. onFinish and release both restore
     * the button's label and enable it, and release also cancels the countdown.
     */
    private class MyTimer extends CountDownTimer {

        MyTimer() {
            super((60) * 1000, 1000);
        }

        @Override
        public void onFinish() {
            tv_code.setEnabled(true);
            tv_code.setText(UIUtils.getString(R.string.code));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_code.setText(String.format(Locale.CHINA, "%ds", millisUntilFinished / 1000));
        }

        void release() {
            cancel();
            tv_code.setEnabled(true);
            tv_code.setText(UIUtils.getString(R.string.code));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the button after the screen is gone; the
        // null check covers a screen destroyed before initInject ran.
        if (myTimer != null) {
            myTimer.cancel();
        }
    }
}
