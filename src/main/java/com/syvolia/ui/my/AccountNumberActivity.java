/*
 * Shows the account screen: the stored phone number with its middle digits masked, and whether the
 * wechat and qq fields hold a value. The phone and password rows open the matching change screens.
 */
package com.syvolia.ui.my;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.R;
import com.syvolia.base.BaseActivity;

public class AccountNumberActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_iphone)
    LinearLayout ll_iphone;
    @BindView(R.id.tv_iphone)
    TextView tv_iphone;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.ll_weixin)
    LinearLayout ll_weixin;

    @BindView(R.id.tv_weixin)
    TextView tv_weixin;
    @BindView(R.id.ll_qq)
    LinearLayout ll_qq;
    @BindView(R.id.tv_qq)
    TextView tv_qq;
    /**
     * Holds the masked number shown in tv_iphone; it is set only in initData.
     */
    private String phonenum;

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.ll_iphone)
    void upIphone() {
        startActivity(new Intent(mContext, UpIphoneActivity.class));
    }

    @OnClick(R.id.ll_password)
    void upPassword() {
        startActivity(new Intent(mContext, UpPasswordActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_account_number;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Keeps the first three characters of userTel and characters 7 to 10, with four asterisks
     * between them, so 13812345678 becomes 138****5678. userTel must have at least 11 characters
     * or substring throws, and anything after the eleventh is dropped.
     */
    @Override
    protected void initData() {
        //字符串截取拼接
        phonenum = userTel.substring(0, 3) + "****" + userTel.substring(7, 11);
        tv_iphone.setText(phonenum);
        // Only a non-empty value replaces the label with the bound text; a null or empty value
        // keeps the layout's default.
        if (!TextUtils.isEmpty(wechat)){
            tv_weixin.setText("已绑定");
        }
        if (!TextUtils.isEmpty(qq)){
            tv_qq.setText("已绑定");
        }
    }
}
