/*
 * Holds the customer's profile and balances as server strings, and is Serializable so it can
 * travel in a Bundle. Only birthday and address have setters, so an edited profile can be updated
 * in place.
 */
package com.ralvolor.mvp.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserChargeInfoBean implements Serializable {
    private String custNo;
    private String custName;
    private String mobile;
    private String sex;
    private String birthday;
    private String custAddr;
    private String headImg;
    /**
     * Both balances are strings; the wallet has a numeric view in getWalletBalanceDouble, while
     * cardElectricBalance has none.
     */
    private String walletBalance;
    private String cardElectricBalance;

    public String getCustNo() {
        return custNo;
    }

    public String getCustName() {
        return custName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCustAddr() {
        return custAddr;
    }

    public void setCustAddr(String custAddr) {
        this.custAddr = custAddr;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public String getCardElectricBalance() {
        return cardElectricBalance;
    }

    /**
     * 钱包余额的数值，空或无法解析时为 0。
     */
    public double getWalletBalanceDouble() {
        // TextUtils.isEmpty covers both null and the empty string, so neither one reaches
        // parseDouble.
        if (TextUtils.isEmpty(walletBalance)) {
            return 0;
        }
        // Example: "12.50" gives 12.5, while "abc" throws NumberFormatException and gives 0, so
        // callers cannot tell a real zero balance from an unreadable one.
        try {
            return Double.parseDouble(walletBalance);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
