/*
 * Holds account-level charging statistics as five doubles with plain getters and setters; each
 * starts at 0, and nothing is checked or derived.
 */
package com.ralvolor.mvp.model;

/**
 * 充电相关信息
 */
public class ChargeInfoBean {

    private double highestFee;                  //账号最高充值
    /**
     * Counts and day totals are doubles as well, so a plain string conversion shows 12 as 12.0 and
     * display code needs its own formatting.
     */
    private double monthChargeCount;            //月累计充电次数
    private double monthChargeElec;             //月充电度数
    private double serviceDay;                  //注册天数
    private double totalCharegeElec;            //累计充电度数

    /**
     * Getters return the stored value unchanged, with no rounding applied.
     */
    public double getHighestFee() {
        return highestFee;
    }

    public void setHighestFee(double highestFee) {
        this.highestFee = highestFee;
    }

    public double getMonthChargeCount() {
        return monthChargeCount;
    }

    public void setMonthChargeCount(double monthChargeCount) {
        this.monthChargeCount = monthChargeCount;
    }

    public double getMonthChargeElec() {
        return monthChargeElec;
    }

    public void setMonthChargeElec(double monthChargeElec) {
        this.monthChargeElec = monthChargeElec;
    }

    public double getServiceDay() {
        return serviceDay;
    }

    public void setServiceDay(double serviceDay) {
        this.serviceDay = serviceDay;
    }

    public double getTotalCharegeElec() {
        return totalCharegeElec;
    }

    public void setTotalCharegeElec(double totalCharegeElec) {
        this.totalCharegeElec = totalCharegeElec;
    }
}
