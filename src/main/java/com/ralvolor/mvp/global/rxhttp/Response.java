/*
 * Generic envelope parsed from every server reply: status and messge report the outcome, and
 * getData hands back the payload typed by T.
 */
package com.ralvolor.mvp.global.rxhttp;

/**
 * The server's envelope: {"status":200,"messge":"...","data":...}. Note the field name "messge".
 */
public class Response<T> {
    private int status;
    private String messge;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessge() {
        return messge;
    }

    public T getData() {
        return data;
    }
}
