/*
 * Holds the identity the server returns after login: internal id, user number, phone and display
 * name.
 */
package com.ralvolor.mvp.model;

/**
 * 登录结果
 */
public class LoginBean {
    private String userId;
    private String userNo;
    private String userPhone;
    private String username;

    public String getUserId() {
        return userId;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUsername() {
        return username;
    }
}
