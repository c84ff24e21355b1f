/*
 * Thin wrappers over android.util.Log; e always logs under the fixed tag, and a null message
 * prints as "null".
 */
package com.syvolia.common.util;

import android.util.Log;

/**
 * The app's log.
 */
public class L {

    private static final String TAG = "syvolia";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
