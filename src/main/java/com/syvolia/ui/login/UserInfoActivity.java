/*
 * Sets a screen title and loads a fixed web page into a WebView, and the back arrow finishes the
 * activity. initInject uses wv_webview, so the views must be bound before it runs.
 */
package com.syvolia.ui.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.R;
import com.syvolia.base.BaseActivity;

/**
 * 用户协议
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.wv_webview)
    WebView wv_webview;

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        // This layout must contain iv_back, wv_webview and tv_title, or the binding or the title
        // lookup fails.
        return R.layout.activity_yin_si;
    }

    @Override
    protected void initInject() {
        ((TextView) findViewById(R.id.tv_title)).setText("用户协议");
        // Setting a plain WebViewClient makes links open inside this WebView instead of being
        // handed to another app.
        wv_webview.setWebViewClient(new WebViewClient());
        wv_webview.loadUrl("http://www.agri-shop.example/xy/yhxy/092013550830.html");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
