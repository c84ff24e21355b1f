/*
 * Shows one fixed web page inside a WebView, with a back button that closes the screen. initInject
 * enables JavaScript and turns caching off, then loads the page. It keeps every link inside the
 * same view and replaces the content with an empty page when a load error is reported.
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

public class GuiZheActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.wv_webview)
    WebView wv_webview;

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void initInject() {

        WebSettings webSettings = wv_webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 是否允许 JS的window.open 打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // With the app cache off and LOAD_NO_CACHE set, each load goes to the network. Offline,
        // the load fails, and the error handler below blanks the view.
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_webview.loadUrl("http://www.agri-shop.example/xy/rzlc/092013551831.html");
        wv_webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The URL is loaded into this same view and true is returned, so tapped links stay
                // on this screen instead of being handed to another app.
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
                //网络问题出现后，显示一段空白页面
                view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            }
        });
        // Progress updates are received but not shown anywhere.
        wv_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
    }

    @Override
    protected int getLayout() {
        // The binding requires this layout to contain iv_back and wv_webview.
        return R.layout.activity_gui_zhe;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
