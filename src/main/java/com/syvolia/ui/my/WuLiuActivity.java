/*
 * Shows the refundExpress details of the ServiceInfoBean.Data passed in as the Serializable extra
 * "ret": courier name, tracking number, contact phone and a grid of pictures filled through
 * PicAdapter.
 */
package com.syvolia.ui.my;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.medol.ServiceInfoBean;
import com.syvolia.ui.order.adapter.PicAdapter;

/**
 * 物流单号
 */
public class WuLiuActivity extends BaseActivity {

    @BindView(R.id.et_gongsi)
    TextView et_gongsi;
    @BindView(R.id.et_danhao)
    TextView et_danhao;
    @BindView(R.id.et_phone)
    TextView et_phone;
    @BindView(R.id.et_shuoming)
    TextView et_shuoming;
    private ServiceInfoBean.Data ret;
    @BindView(R.id.gridview)
    GridView gridview;
    private PicAdapter adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wu_liu;
    }

    @Override
    protected void initInject() {
        // The extra and its refundExpress must both be non-null, or the lines below throw
        // NullPointerException before anything is shown.
        ret = (ServiceInfoBean.Data) getIntent().getSerializableExtra("ret");
        et_gongsi.setText(ret.refundExpress.expressName);
        et_danhao.setText(ret.refundExpress.expressNo);
        et_phone.setText(ret.refundExpress.userTel);
        // expressPic is handed straight to PicAdapter, which supplies the grid's cells.
        adapter = new PicAdapter(mContext, ret.refundExpress.expressPic);
        gridview.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
