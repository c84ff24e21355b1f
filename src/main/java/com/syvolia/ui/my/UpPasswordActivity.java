/*
 * Lets the user change their password by verifying the phone number held in userTel, which is
 * shown on screen. code() disables the code button, starts a 60-second countdown and requests a
 * verification code; if the request fails, the countdown is cut short. qure() checks that the code
 * and the new password are filled in, posts them with the number as JSON, and closes the screen on
 * a 200 reply. The countdown timer is created in initInject and shared by the click handler, the
 * error path and onDestroy, so initInject must run before any click.
 */
package com.syvolia.ui.my;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.SPUtils;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ApiResponse1;
import com.syvolia.widget.ClearEditText;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 修改密码
 */
public class UpPasswordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_code)
    TextView tv_code;
    /**
     * Created in initInject and null until then, which is why onDestroy checks it before
     * cancelling.
     */
    private MyTimer myTimer;
    @BindView(R.id.et_code)
    ClearEditText et_code;
    @BindView(R.id.et_password)
    ClearEditText et_password;
    /**
     * Snapshot of the two inputs, taken again on each submit click.
     */
    private String etCode, etPassword;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_up_password;
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void initInject() {
        myTimer = new MyTimer();
        tv_phone.setText(userTel);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_code)
    void code() {
        // Disabling first blocks repeat requests while the countdown runs; only the timer
        // finishing or release() on error enables the button again.
        tv_code.setEnabled(false);
        myTimer.start();
        getCode();

    }

    private void getCode() {
        DataManager.getInstance().getCode(userTel)
                .subscribe(new RxObserver<ApiResponse1>(this, false) {
                    @Override
                    public void onNext(ApiResponse1 s) {
                        super.onNext(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the countdown is stopped early so the user can ask for a new
                        // code at once.
                        myTimer.release();
                    }
                });

    }


    @OnClick(R.id.tv_login)
    void qure() {
        etCode = et_code.getText().toString();
        etPassword = et_password.getText().toString();
        // The code is checked before the password, so with both empty only the verification-code
        // prompt appears.
        if (TextUtils.isEmpty(etCode)) {
            UIUtils.showToastLong("请输入验证码");
        } else if (TextUtils.isEmpty(etPassword)) {
            UIUtils.showToastLong("请输入新密码");
        } else {
            // The body is one JSON object with the string keys tel, telcode and password,
            // serialized with the inherited gson.
            Map<String, String> map = new HashMap<>();
            map.put("tel", userTel);
            map.put("telcode", etCode);
            map.put("password", etPassword);

            String json = gson.toJson(map);
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), json);
            DataManager.getInstance().getUpPassword(requestBody)
                    .subscribe(new RxObserver<ApiResponse1>(this, false) {
                        @Override
                        public void onNext(ApiResponse1 s) {
                            super.onNext(s);
                            // Only code 200 counts as success; for any other code the screen stays
                            // open and this method does nothing more.
                            if (s.code == 200) {
                                UIUtils.showToastLong("密码修改成功");
                                // 只记已登录，不存密码；忘记密码时尚未登录，不记
                                if (!TextUtils.isEmpty(memberId)) {
                                    SPUtils.put(UIUtils.getContext(), "userPassWord", "1");
                                }
                                UpPasswordActivity.this.finish();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });

        }

    }

    private class MyTimer extends CountDownTimer {

        MyTimer() {
            // Counts down sixty seconds, ticking once per second.
            super(60 * 1000, 1000);
        }

        @Override
        public void onFinish() {
            tv_code.setEnabled(true);
            tv_code.setText(UIUtils.getString(R.string.code));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,990 ms left shows as "59s".
            tv_code.setText(String.format(Locale.CHINA, "%ds", millisUntilFinished / 1000));
        }

        /**
         * Stops the countdown early and puts the button back in its idle, enabled state, as
         * onFinish would.
         */
        void release() {
            this.cancel();
            tv_code.setEnabled(true);
            tv_code.setText(UIUtils.getString(R.string.code));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later tick and finish callbacks from touching views after the activity
        // is destroyed.
        if (myTimer != null) {
            myTimer.cancel();
        }
    }
}
