/*
 * Confirms the user holds the current phone number before moving on to UpIphoneNextActivity.
 * initInject creates a 60-second countdown and shows the inherited userTel. Tapping the code
 * button disables it, starts the countdown and requests a code for userTel, keeping the code
 * returned in the response. next compares the typed code with that stored value. Only on a match
 * does it stop the timer and open the next screen.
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
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ApiResponse1;
import com.syvolia.widget.ClearEditText;

import java.util.Locale;

public class UpIphoneActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_code)
    ClearEditText et_code;

    private MyTimer myTimer;

    /**
     * Set only when the getCode response has code 200. While it is null, next() rejects every
     * entry, because equals(null) is false.
     */
    private String code;
    private String etCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_up_iphone;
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
        tv_phone.setText(userTel);
    }

    @OnClick(R.id.tv_login)
    void next() {

        etCode = et_code.getText().toString();

        // Empty input is refused outright; a non-empty entry passes only if it equals the stored
        // code exactly.
        if (!TextUtils.isEmpty(etCode) && etCode.equals(code)) {
            // release resets the button, so it is usable again if the user comes back to this
            // screen.
            myTimer.release();
            startActivity(new Intent(mContext, UpIphoneNextActivity.class));
        } else {
            UIUtils.showToastLong("请输入正确的验证码");
        }
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_code)
    void code() {
        // The button is disabled first, so it can't start a second request while counting down.
        // MyTimer re-enables it on finish, on release or after an error.
        tv_code.setEnabled(false);
        myTimer.start();
        // ————————————————获取验证码
        getCode();
    }


    private class MyTimer extends CountDownTimer {
        /**
         * 60000 ms in total, ticking every 1000 ms.
         */
        MyTimer() {
            //总的时长   , 每回调一次的时间间隔
            super(1000 * 60, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Guards against ticks that arrive after the view field has been cleared.
            if (null != tv_code) {
                // Shows whole seconds left by integer division; for example, 42300 ms remaining
                // prints "42s".
                tv_code.setText(String.format(Locale.CHINA, "%ds", millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            //可获取验证码的状态
            tv_code.setEnabled(true);
            tv_code.setText(UIUtils.getString(R.string.code));
        }

        /**
         * Stops the countdown early and restores the same text and enabled state that onFinish
         * sets.
         */
        void release() {
            //终止定时器的方式
            cancel();
            tv_code.setEnabled(true);
            tv_code.setText(UIUtils.getString(R.string.code));
        }
    }


    private void getCode() {
        DataManager.getInstance().getCode(userTel)
                .subscribe(new RxObserver<ApiResponse1>(this, false) {
                    @Override
                    public void onNext(ApiResponse1 data) {
                        super.onNext(data);
                        if (data.code == 200) {
                            code = data.data;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure, the countdown is cut short so the user can request another
                        // code at once.
                        myTimer.release();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the views after the screen is destroyed.
        if (myTimer != null) {
            myTimer.cancel();
        }
    }
}
