/*
 * Holds one balance as a primitive double, so an unset balance reads as 0.
 */
package com.ralvolor.mvp.model;

public class BalanceBean {

    private double tBalance;

    public double gettBalance() {
        if (Double.valueOf(tBalance) != null)
            return tBalance;
        else return 0;
    }

    public void settBalance(double tBalance) {
        this.tBalance = tBalance;
    }
}
