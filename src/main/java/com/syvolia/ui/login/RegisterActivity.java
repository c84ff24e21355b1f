/*
 * Runs the phone sign-up screen: the user requests an SMS code, then submits phone, code and
 * password to create an account and enter the app. code() starts MyTimer and getCode together, and
 * a failed request calls release to re-enable the button early. onDestroy cancels the timer so its
 * ticks stop touching views. login() checks the fields locally in order, posts them as JSON, and
 * on code "200" stores the returned profile in SPUtils before opening MainActivity.
 */
package com.syvolia.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.MainActivity;
import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.SPUtils;
import com.syvolia.common.util.StringUtils;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ApiResponse1;
import com.syvolia.medol.UserBean;
import com.syvolia.widget.ClearEditText;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_userifo)
    TextView tv_userifo;
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_code)
    ClearEditText et_code;
    @BindView(R.id.et_password)
    ClearEditText et_password;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rl_register)
    LinearLayout rl_register;

    /**
     * Created in initData and reused for every code request. tv_code stays disabled while it runs,
     * so start is not called again before it finishes or is released.
     */
    private MyTimer myTimer;

    private String phoneValue;
    private String etCode;
    private String etPassword;


    @Override
    protected void initInject() {

    }

    @Override
    protected void initData() {
        myTimer = new MyTimer();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myTimer != null) {
            myTimer.cancel();
        }
    }

    @OnClick(R.id.tv_userifo)
    void userinfo() {
        startActivity(new Intent(mContext, UserInfoActivity.class));
    }

    @OnClick(R.id.rl_register)
    void hide() {
        hideSoftInput(rl_register);
    }

    @OnClick(R.id.tv_code)
    void code() {
        // Only emptiness is checked before sending. The button is disabled and the countdown
        // started before the request, so further taps are ignored while it runs.
        phoneValue = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneValue)) {
            UIUtils.showToastShort("手机号不能为空");
            return;
        }
        tv_code.setEnabled(false);
        myTimer.start();
        getCode();
    }

    private void getCode() {
        DataManager.getInstance().getCode(phoneValue)
                .subscribe(new RxObserver<ApiResponse1>(this, false) {
                    @Override
                    public void onNext(ApiResponse1 userBean) {
                        super.onNext(userBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Ends the countdown at once and restores the button so the user can retry
                        // without waiting the full 60 seconds.
                        myTimer.release();
                    }
                });
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns. The order is: empty
     * phone, empty code, empty password, a password that StringUtils.isNumeric accepts, then a
     * length outside 8 to 20 inclusive. For example, 7 or 21 characters are rejected and 8 or 20
     * accepted.
     */
    @OnClick(R.id.tv_login)
    void login() {
        phoneValue = et_phone.getText().toString().trim();
        etCode = et_code.getText().toString().trim();
        etPassword = et_password.getText().toString().trim();
        if (TextUtils.isEmpty(phoneValue)) {
            UIUtils.showToastShort("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(etCode)) {
            UIUtils.showToastShort("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(etPassword)) {
            UIUtils.showToastShort("密码不能为空");
            return;
        } else if (StringUtils.isNumeric(etPassword)) {
            UIUtils.showToastShort("密码包含数字和字母");
            return;
        } else if (etPassword.length() < 8 || etPassword.length() > 20) {
            UIUtils.showToastShort("请输入8-20位密码！");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        final Map<String, String> map = new HashMap<>();
        map.put("tel", phoneValue);
        // The phone number is sent as both tel and userName.
        map.put("userName", phoneValue);
        map.put("password", etPassword);
        map.put("telcode", etCode);
        String json = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance().getRegister(requestBody).subscribe(new RxObserver<UserBean>(this, false) {
            @Override
            public void onNext(UserBean userBean) {
                super.onNext(userBean);
                // The view field may already be cleared when a late reply arrives, hence the null
                // check before hiding the spinner.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // On success the profile is stored under the same ten keys the QQ login writes,
                // with "1" under userPassWord as the logged-in marker. Any other code shows the
                // server's message and leaves the form open.
                if (userBean.code.equals("200")) {
                    SPUtils.put(UIUtils.getContext(), "memberName", userBean.data.userName);
                    SPUtils.put(UIUtils.getContext(), "userTel", userBean.data.tel);
                    SPUtils.put(UIUtils.getContext(), "userPassWord", "1");  // 只记已登录，不存密码
                    SPUtils.put(UIUtils.getContext(), "memberId", userBean.data.id);
                    SPUtils.put(UIUtils.getContext(), "nickName", userBean.data.nickName);
                    SPUtils.put(UIUtils.getContext(),"userSex",userBean.data.sex);
                    SPUtils.put(UIUtils.getContext(),"userBirthday",userBean.data.birthday);
                    SPUtils.put(UIUtils.getContext(),"avatar",userBean.data.img);
                    SPUtils.put(UIUtils.getContext(),"wechat",userBean.data.wechat);
                    SPUtils.put(UIUtils.getContext(),"userQq",userBean.data.qq);
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                } else {
                    UIUtils.showToastLong(userBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Accepts exactly 11 digits starting with 1 whose second digit is 1 to 9. For example,
     * 13812345678 matches, while 10812345678 and any 10-digit number do not; empty or null input
     * returns false.
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches("[1][123456789]\\d{9}");
    }

    /**
     * Sixty-second countdown ticking once a second. It shows the remaining seconds on tv_code and
     * restores the button's label and enabled state when it finishes or is released.
     */
    private class MyTimer extends CountDownTimer {

        MyTimer() {
            super(60000, 1000);
        }

        @Override
        public void onFinish() {
            tv_code.setEnabled(true);
            tv_code.setText(UIUtils.getString(R.string.code));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 42500 ms left shows "42s".
            tv_code.setText(String.format(Locale.CHINA, "%ds", millisUntilFinished / 1000));
        }

        void release() {
            this.cancel();
            tv_code.setEnabled(true);
            tv_code.setText(UIUtils.getString(R.string.code));
        }
    }

}
