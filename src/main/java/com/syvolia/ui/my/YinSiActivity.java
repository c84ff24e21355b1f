/*
 * Shows a web page in a WebView under a back button, with JavaScript on and caching off. Links
 * followed inside the page stay in the same WebView. A load error replaces the page with an empty
 * document.
 */
package com.syvolia.ui.my;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.R;
import com.syvolia.base.BaseActivity;

/**
 * 隐私政策
 */

public class YinSiActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.wv_webview)
    WebView wv_webview;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void initInject() {
        WebSettings settings = wv_webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // With the app cache off and LOAD_NO_CACHE set, each load goes to the network, so the page
        // shown is current and fails when offline.
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_webview.loadUrl("http://www.agri-shop.example/xy/yszc/092013552835.html");
        wv_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // An empty HTML document replaces the failing page, so the WebView's built-in
                // error page is not shown.
                view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            }
        });
        wv_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {


            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_yin_si;
    }
}
