/*
 * Turns a request Throwable into a display message and a numeric code. It starts from
 * ExceptionHelper's mapping for network exceptions, then overrides the message for HTTP status,
 * JSON syntax and parse exceptions.
 */
package com.ralvolor.mvp.global.rxhttp;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

public class ErrorInfo {

    private Throwable throwable;

    private String errorMsg;
    /**
     * Stays 0 unless the throwable is a ParseException.
     */
    private int errorCode;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;

        String tempErrorMsg = ExceptionHelper.handleNetworkException(throwable);
        if (throwable instanceof HttpStatusCodeException) { //Http状态码异常
            // Only status 416 gets its own text; other status-code exceptions keep the message
            // from ExceptionHelper.
            if ("416".equals(throwable.getLocalizedMessage())){
                tempErrorMsg = "请求范围不符合要求";
            }
        } else if (throwable instanceof JsonSyntaxException) {
            tempErrorMsg = "数据解析失败,请稍后再试";
        } else if (throwable instanceof ParseException) {
            tempErrorMsg = throwable.getLocalizedMessage();
            // The localized message is read as a number; ResponseParser passes the server status
            // here, so "500" gives errorCode 500. A non-numeric value would make valueOf throw out
            // of this constructor.
            errorCode = Integer.valueOf(tempErrorMsg);
            String errorMsg = throwable.getMessage();
            if (!TextUtils.isEmpty(errorMsg)) {
                tempErrorMsg = errorMsg;
            }
        }

        errorMsg = tempErrorMsg;
    }

    public boolean show(){
        // Always true, so every error is treated as displayable.
        return true;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
