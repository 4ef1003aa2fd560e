/*
 * Serializable record of one bill order: its number, creation time, pay status and amounts, plus a
 * selection flag that starts false.
 */
package com.ralvolor.mvp.model;

import java.io.Serializable;

public class BillOrderBean implements Serializable {

    /**
     * Defaults to "02" rather than null, so an order whose status is never set still reports that
     * code.
     */
    private String payStatus = "02";
    private String createdWhen;
    private String orderNo;
    private double orderAmount;
    private double actPayFee;
    private String payStatusName;

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Declared below its accessors; it is not transient, so it is serialized with the rest of the
     * order.
     */
    private boolean isSelect=false;

    public double getActPayFee() {

        // An exact 0 falls back to orderAmount. With orderAmount 12.5, an actPayFee of 0 returns
        // 12.5 and an actPayFee of 10 returns 10, so a real zero payment cannot be read back.
        if (actPayFee == 0) return orderAmount;
        return actPayFee;
    }

    public void setActPayFee(double actPayFee) {
        this.actPayFee = actPayFee;
    }

    public String getCreatedWhen() {
        return createdWhen;
    }

    public void setCreatedWhen(String createdWhen) {
        this.createdWhen = createdWhen;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }
}
