/*
 * Holds one time-of-day price segment: start and end times as text like "23:18", and charge,
 * service and total amounts as text. The start and end times can also be read as numbers for
 * ordering.
 */
package com.ralvolor.mvp.model;

import java.math.BigDecimal;

public class UserDefinedBean {
    private String chargeVal;//充电费用
    private String endTime;//结束时间  23:18
    private String serviceVal;//服务费用
    private String startTime;//开始时间  23:18
    private String totalVal;//总费用

    public String getChargeVal() {
        return chargeVal;
    }

    public void setChargeVal(String chargeVal) {
        this.chargeVal = chargeVal;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getServiceVal() {
        return serviceVal;
    }

    public void setServiceVal(String serviceVal) {
        this.serviceVal = serviceVal;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Drops the colons and reads the remaining digits as a number, so "23:18" gives 2318.0 and
     * "08:05" gives 805.0, which keeps times comparable in order. Unparsable text gives 0.0 after
     * being logged, and a null startTime throws NullPointerException at replace.
     */
    public Double getStartTimeDouble() {
        try {
            return new BigDecimal(startTime.replace(":", "")).doubleValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0D;
    }

    /**
     * Same conversion for endTime, with the same 0.0 fallback.
     */
    public Double getEndTimeDouble() {
        try {
            return new BigDecimal(endTime.replace(":", "")).doubleValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0D;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTotalVal() {
        return totalVal;
    }

    public void setTotalVal(String totalVal) {
        this.totalVal = totalVal;
    }
}
