package com.syvolia.base;

/**
 * What a request's observer needs from the screen that started it.
 */
public interface BaseView {

    BaseActivity getBaseActivity();

    void showError(String msg);
}
