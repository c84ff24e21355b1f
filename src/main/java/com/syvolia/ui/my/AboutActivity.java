/*
 * Shows the about screen: the version label comes from the local version name, and the body text
 * is fetched from the server and rendered as HTML when a reply with code 200 arrives. Tapping the
 * back image closes the screen.
 */
package com.syvolia.ui.my;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.Tool;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ApiResponse1;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initInject() {
        // The label is "V" followed by whatever Tool.versionName returns for this context.
        tv_version.setText("V"+Tool.versionName(mContext));
    }

    @Override
    protected void initListener() {
        // The RxObserver is given this activity and false. The content view is filled only inside
        // onNext and only for code 200, so any other code, or a request that never delivers a
        // value, leaves it as the layout set it.
        DataManager.getInstance().getAboutUs().subscribe(new RxObserver<ApiResponse1>(AboutActivity.this,false) {
            @Override
            public void onNext(ApiResponse1 value) {
                super.onNext(value);
                if (value.code==200){
                    tv_content.setText(Html.fromHtml(value.data));
                }
            }
        });
    }

    @Override
    protected void initData() {

    }
}
