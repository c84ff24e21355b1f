/*
 * Holds the application context and a main-thread Handler, set once by init from App.onCreate;
 * every other method uses them, so calling one before init fails on a null field.
 */
package com.syvolia.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * The application context and toasts for code that holds no context of its own.
 */
public class UIUtils {

    private static Context context;
    private static Handler handler;

    public static void init(Context context) {
        // The application context lives as long as the process, so keeping it statically holds no
        // screen.
        UIUtils.context = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
    }

    public static Context getContext() {
        return context;
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    public static void showToastShort(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    private static void showToast(final String msg, final int duration) {
        // Posting lets any thread ask for a toast; it is shown on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, duration).show();
            }
        });
    }
}
