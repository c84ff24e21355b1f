/*
 * Shows a menu screen with four tappable views. One closes the screen, and the others open the
 * personal-shop, enterprise-shop or GuiZheActivity screen. Each tap starts a plain Intent with no
 * extras, and the init hooks and onCreate add nothing beyond the layout id.
 */
package com.syvolia.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.R;
import com.syvolia.base.BaseActivity;

public class BusinessResidentActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_personal_shop)
    TextView tv_personal_shop;
    @BindView(R.id.tv_enterprise)
    TextView tv_enterprise;
    @BindView(R.id.tv_guizhe)
    TextView tv_guizhe;


    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }
    @OnClick(R.id.tv_personal_shop)
    void personalShop() {
        startActivity(new Intent(mContext,PersonalShopActivity.class));
    }
    @OnClick(R.id.tv_enterprise)
    void enterpriseShop() {
        startActivity(new Intent(mContext,EnterpriseShopActivity.class));
    }
    @OnClick(R.id.tv_guizhe)
    void guizhe() {
        startActivity(new Intent(mContext,GuiZheActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * All four bound ids must exist in this layout, because the binding looks each one up as
     * required.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_business_resident;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
