/*
 * Messages run on the main thread and go to the callback while it is still reachable; once it has
 * been collected they are dropped.
 */
package com.syvolia.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its callback (usually an Activity) only weakly.
 */
public class NoLeakHandler extends Handler {

    private final WeakReference<HandlerCallback> mCallback;

    public NoLeakHandler(HandlerCallback callback) {
        // Bound to the main looper whatever thread builds it.
        super(Looper.getMainLooper());
        mCallback = new WeakReference<HandlerCallback>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        HandlerCallback callback = mCallback.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }

    public interface HandlerCallback {
        void handleMessage(Message msg);
    }
}
