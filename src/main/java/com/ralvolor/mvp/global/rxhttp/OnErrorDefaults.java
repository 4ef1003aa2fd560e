/*
 * Static helpers that forward an error to an OnError. The Object overload casts to Throwable,
 * which throws ClassCastException for any other type. The Throwable overload wraps the error in
 * ErrorInfo and calls onError.
 */
package com.ralvolor.mvp.global.rxhttp;

public final class OnErrorDefaults {
    public static void accept(OnError instance, Object e) throws Throwable {
        instance.accept((Throwable) e);
    }
    public static void accept(OnError instance, Throwable e) throws Exception {
        instance.onError(new ErrorInfo(e));
    }
}
