/*
 * Maps network exceptions to localized strings through the App instance. Unknown-host and connect
 * failures share the network_error text, and socket or concurrent timeouts share the timeout text.
 * Any other value, including null, gives null.
 */
package com.ralvolor.mvp.global.rxhttp;

import com.ralvolor.mvp.R;
import com.ralvolor.mvp.global.base.App;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public class ExceptionHelper {
    /**
     * The generic parameter lets any value in; a value that is not one of the exception types
     * falls through to null.
     */
    public static <T> String handleNetworkException(T throwable){
        int id = -1;
        if (throwable instanceof UnknownHostException){
            id = R.string.network_error;
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {
            id = R.string.time_out_please_try_again_later;
        } else if (throwable instanceof ConnectException) {
            id = R.string.network_error;
        }
        return id == -1 ? null : App.getInstance().getString(id);
    }
}
