/*
 * Subclasses get mContext, a Gson and the stored account fields set before their hooks run, and
 * each instance stays in AppManager's list from onCreate until onDestroy; request errors reach the
 * user as a short toast through showError.
 */
package com.syvolia.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.syvolia.common.util.SPUtils;
import com.syvolia.common.util.UIUtils;

/**
 * Every screen: sets its layout, binds its views, reads the stored account, then runs its hooks.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    protected final String TAG = getClass().getSimpleName();
    protected Activity mContext;
    protected Gson gson;
    protected String memberId;
    protected String userTel;
    protected String wechat;
    protected String qq;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding needs the content view set first, or ButterKnife finds no views.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        // Each value defaults to "" when absent, which also picks SPUtils' string getter, so the
        // cast holds; note that qq reads the key "userQq".
        memberId = (String) SPUtils.get(this, "memberId", "");
        userTel = (String) SPUtils.get(this, "userTel", "");
        wechat = (String) SPUtils.get(this, "wechat", "");
        qq = (String) SPUtils.get(this, "userQq", "");
        AppManager.getAppManager().addActivity(this);
        // Hooks run after binding and account loading, so they can use bound views and memberId.
        initInject();
        initData();
        initListener();
    }

    protected abstract int getLayout();

    protected abstract void initInject();

    protected abstract void initData();

    protected abstract void initListener();

    protected void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void showError(String msg) {
        UIUtils.showToastShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
    }
}
