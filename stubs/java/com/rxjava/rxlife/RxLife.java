package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stand-in for RxLife (not served): delivers on the main thread and drops what comes after the
 * owner is destroyed.
 */
public final class RxLife {

    private RxLife() {
    }

    /** Call on the main thread, as the owner's lifecycle is observed from there. */
    public static <T> ObservableConverter<T, Observable<T>> toMain(LifecycleOwner owner) {
        return upstream -> upstream
                .observeOn(Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(task)))
                .takeUntil(Observable.create(destroyed -> owner.getLifecycle().addObserver(
                        (LifecycleEventObserver) (source, event) -> {
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                destroyed.onNext(event);
                            }
                        })));
    }
}
