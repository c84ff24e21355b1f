package com.syvolia.base;

import com.syvolia.common.util.L;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The observer every request is subscribed with. Screens override onNext and onError and call
 * these first; a failed request is reported to the screen that asked for it.
 */
public class RxObserver<T> implements Observer<T> {

    private final BaseView view;

    public RxObserver(BaseView view, boolean showLoading) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        L.e(String.valueOf(e));
        if (view != null) {
            view.showError(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
