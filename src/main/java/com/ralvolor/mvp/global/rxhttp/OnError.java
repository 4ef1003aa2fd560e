/*
 * RxJava error consumer whose implementers handle a wrapped ErrorInfo instead of a raw Throwable.
 */
package com.ralvolor.mvp.global.rxhttp;

import io.reactivex.rxjava3.functions.Consumer;

public interface OnError extends Consumer<Throwable> {

    void accept(Throwable e) throws Exception;

    void onError(ErrorInfo errorInfo) throws Exception;
}
