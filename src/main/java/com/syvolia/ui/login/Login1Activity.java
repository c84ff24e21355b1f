/*
 * Signs a user in with phone number and password. login checks that neither field is empty, shows
 * the progress bar and posts both values as a JSON body. The reply hides the bar. On code 200 the
 * profile from the first data entry is stored through SPUtils, then any running MainActivity is
 * closed and a fresh one started; any other code shows the server's message. The other click
 * handlers only open the registration or password screens or close this one.
 */
package com.syvolia.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.syvolia.data.api.LoginBean;
import com.syvolia.ui.my.UpPasswordActivity;
import com.syvolia.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Login1Activity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_password)
    ClearEditText et_password;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_forger_password)
    TextView tv_forger_password;
    @BindView(R.id.tv_login)
    TextView tv_login;
    /**
     * Shown while the login request is in flight.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    /**
     * Trimmed inputs captured on each login press.
     */
    private String phoneValue;
    private String etPassword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login1;
    }

    @Override
    protected void initInject() {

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
     * Opens the password change screen on top of this one, which stays underneath.
     */
    @OnClick(R.id.tv_forger_password)
    void password() {
        Intent intent = new Intent(mContext, UpPasswordActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.tv_register)
    void register() {
        Intent intent = new Intent(mContext, RegisterActivity.class);
        startActivity(intent);
    }

    /**
     * Because the input is trimmed, a field of only spaces counts as empty and is rejected with a
     * toast before any request is sent.
     */
    @OnClick(R.id.tv_login)
    void login() {

        phoneValue = et_phone.getText().toString().trim();
        etPassword = et_password.getText().toString().trim();

        if (TextUtils.isEmpty(phoneValue)) {
            UIUtils.showToastShort("手机号不能为空");
            return;
        }

        if (TextUtils.isEmpty(etPassword)) {
            UIUtils.showToastShort("密码不能为空");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);

        Map<String, String> params = new HashMap<>();
        params.put("tel", phoneValue);
        params.put("password", etPassword);

        String json = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        DataManager.getInstance().getLogin(body).subscribe(new RxObserver<LoginBean>(this, false) {
            @Override
            public void onNext(LoginBean bean) {
                super.onNext(bean);
                // The bar may already be null if the views were unbound while the request was
                // pending.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                // Only the code string "200" counts as success and stores the session.
                if (bean.code.equals("200")) {


                    SPUtils.put(UIUtils.getContext(), "memberName", bean.data.get(0).userName);
                    SPUtils.put(UIUtils.getContext(), "userTel", bean.data.get(0).tel);
                    SPUtils.put(UIUtils.getContext(), "userPassWord", "1");  // 只记已登录，不存密码
                    SPUtils.put(UIUtils.getContext(), "memberId", bean.data.get(0).id);
                    SPUtils.put(UIUtils.getContext(), "nickName", bean.data.get(0).nickName);
                    SPUtils.put(UIUtils.getContext(), "userSex", bean.data.get(0).sex);
                    SPUtils.put(UIUtils.getContext(), "userBirthday", bean.data.get(0).birthday);
                    SPUtils.put(UIUtils.getContext(), "avatar", bean.data.get(0).img);
                    SPUtils.put(UIUtils.getContext(), "wechat", bean.data.get(0).wechat);
                    SPUtils.put(UIUtils.getContext(), "userQq", bean.data.get(0).qq);

                    // Any MainActivity already open is closed first, and a new one is started
                    // after the session data above is stored.
                    AppManager.getAppManager().finishActivity(MainActivity.class);


                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);


                } else {
                    // The failure reason shown comes from the server's message field.
                    UIUtils.showToastLong(bean.message);

                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same null check as in onNext, since the request can end after the views are
                // unbound.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

            }
        });

    }

}
