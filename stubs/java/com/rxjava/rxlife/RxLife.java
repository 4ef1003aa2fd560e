// Stand-in for the unserved RxLife library: binds an Observable to a LifecycleOwner (main thread, disposed at ON_DESTROY).
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {
    private RxLife() {
    }

    public static <T> RxConverter<T> toMain(LifecycleOwner owner) {
        return new RxConverter<>(owner);
    }
}
