/*
 * Hands the application to UIUtils once at process start, before any activity is created.
 */
package com.syvolia.base;

import android.app.Application;

import com.syvolia.common.util.UIUtils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UIUtils.init(this);
    }
}
