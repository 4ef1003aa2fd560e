/*
 * Carries the server's answer to a phone-number check as one customer number.
 */
package com.ralvolor.mvp.model;

/**
 * 手机号校验结果：custNo 非空表示该手机号已注册。
 */
public class CheckPhoneBean {
    private String custNo;

    public String getCustNo() {
        return custNo;
    }
}
