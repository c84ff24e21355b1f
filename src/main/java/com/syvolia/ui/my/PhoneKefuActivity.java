/*
 * Shows the shop's phone number, taken from the launching intent's "shopTel" extra, and closes on
 * the back icon. Of the BaseActivity hooks, only initInject does work: it reads the extra and
 * fills tv_content.
 */
package com.syvolia.ui.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.R;
import com.syvolia.base.BaseActivity;

public class PhoneKefuActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private String shopTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void initInject() {
        shopTel = getIntent().getStringExtra("shopTel");
        // An absent or empty extra leaves tv_content with its layout text; otherwise the label is
        // followed by the number.
        if(shopTel!=null&& !TextUtils.isEmpty(shopTel)){
            tv_content.setText("商家电话 "+shopTel);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_phone_kefu;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
