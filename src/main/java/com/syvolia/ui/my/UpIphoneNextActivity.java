/*
 * Changes the account's phone number. The user enters a new number, requests a code for it, then
 * submits the number, the code and the inherited memberId as JSON to getUpPhone. code() requires a
 * non-empty number, disables the code button and starts a 60-second MyTimer before calling getCode
 * with that number; a request error releases the timer early. qure() checks both fields. On
 * response code 200 it writes the new number into the inherited userTel and saves it through
 * SPUtils, then opens AccountNumberActivity. Any other code shows the server's message.
 */
package com.syvolia.ui.my;

import android.content.Intent;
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

public class UpIphoneNextActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_code)
    ClearEditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    private MyTimer myTimer;

    /**
     * Shared by code() and qure(), and each rereads its box. So getCode sends the number typed at
     * the code tap, while qure sends whatever is typed at submit.
     */
    private String etPhone;
    private String etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_up_iphone_next;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initInject() {
        myTimer = new MyTimer();
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_login)
    void qure() {
        etPhone = et_phone.getText().toString();
        etCode = et_code.getText().toString();

        // The first empty field shows its prompt and stops the submit.
        if (TextUtils.isEmpty(etPhone)) {
            UIUtils.showToastLong("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etCode)) {
            UIUtils.showToastLong("请输入验证码");
            return;
        }

        // The code travels only in this request, as telcode; this screen never compares it
        // locally.
        Map<String, Object> map = new HashMap<>();
        map.put("newTel", etPhone);
        map.put("telcode", etCode);
        // memberId is inherited from BaseActivity and identifies whose number changes.
        map.put("userId", memberId);

        String json = gson.toJson(map);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        DataManager.getInstance().getUpPhone(requestBody)
                .subscribe(new RxObserver<ApiResponse1>(this, false) {
                    @Override
                    public void onNext(ApiResponse1 data) {
                        super.onNext(data);
                        if (data.code == 200) {

                            UIUtils.showToastLong("手机号修改成功");
                            // Both the inherited field and the value stored under "userTel" get
                            // the new number.
                            userTel = etPhone;
                            SPUtils.put(UIUtils.getContext(), "userTel", etPhone);
                            // This screen is not finished here; AccountNumberActivity is started
                            // on top of it.
                            Intent intent = new Intent(mContext,AccountNumberActivity.class);
                            startActivity(intent);
                        } else {
                            // Any non-200 code shows the server's message and leaves the form as
                            // typed.
                            UIUtils.showToastLong(data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @OnClick(R.id.tv_code)
    void code() {
        etPhone = et_phone.getText().toString();
        // The code goes to the typed number, so an empty box stops before the button is disabled
        // or the timer starts.
        if (TextUtils.isEmpty(etPhone)) {
            UIUtils.showToastLong("请输入手机号");
            return;
        }
        tv_code.setEnabled(false);
        myTimer.start();
        // ————————————————获取验证码
        getCode();
    }


    private class MyTimer extends CountDownTimer {
        MyTimer() {
            //总的时长   , 每回调一次的时间间隔
            super(1000 * 60, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Prints whole seconds left; for example, 5999 ms becomes "5s".
            tv_code.setText(String.format(Locale.CHINA, "%ds", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            //可获取验证码的状态
            tv_code.setEnabled(true);
            tv_code.setText(UIUtils.getString(R.string.code));
        }

        /**
         * Stops early and puts the button back in its requestable state, as onFinish does.
         */
        void release() {
            //终止定时器的方式
            cancel();
            tv_code.setEnabled(true);
            tv_code.setText(UIUtils.getString(R.string.code));
        }
    }


    private void getCode() {
        DataManager.getInstance().getCode(etPhone)
                .subscribe(new RxObserver<ApiResponse1>(this, false) {
                    @Override
                    public void onNext(ApiResponse1 data) {
                        // The response body is not read; on success the countdown simply runs
                        // until onFinish.
                        super.onNext(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request releases the timer, so the user can ask again
                        // immediately.
                        myTimer.release();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling prevents ticks from reaching tv_code after destruction.
        if (myTimer != null) {
            myTimer.cancel();
        }
    }
}
