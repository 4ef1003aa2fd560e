/*
 * Holds a single charging record as flat fields with a getter and setter for each, and no logic
 * beyond storing and returning values. Two fields, chargeVal and tActFee, are double; every other
 * is a String, so any parsing or formatting of the string values is left to callers. Unlike the
 * other record types here, it neither wraps a list nor normalizes numbers on read.
 */
package com.ralvolor.mvp.model;

public class PrivateRecordBean{

    /**
     * String fields start as null and getters hand that null back, so callers must check before
     * parsing or displaying.
     */
    private String actPayFee;
    private String beginTime;
    /**
     * bookChargeNo and orderNo are stored side by side, with no link between them enforced here.
     */
    private String bookChargeNo;
    private String chargeCardElecBalance;
    private String chargeHourMinute;
    private String chargeMin;
    private String chargeStepCode;
    private String chargeStepName;
    /**
     * Primitive double, so it reads 0.0 when never set, and a record that lacks the value can't be
     * told apart from one holding zero.
     */
    private double chargeVal;
    private String currentI;
    private String currentP;
    private String currentU;
    /**
     * custPhone and userPhone are distinct fields; setting one leaves the other untouched.
     */
    private String custPhone;
    private String dealAbbrName;
    private String dealName;
    private String deductionElec;
    private String deductionWay;
    private String deductionWayName;
    private String endTime;
    private String gunPort;
    /**
     * Kept as a raw string; no accessor maps it to a boolean.
     */
    private String onOff;
    private String orderNo;
    private String payMode;
    private String payModeName;
    private String pileCode;
    private String pileName;
    private String pileStatus;
    private String pileStatusDetailCode;
    private String pileStatusDetailName;
    private String pileStatusName;
    private String prePayElec;
    /**
     * Separate from beginTime; the class keeps both and never relates them.
     */
    private String startChargeTime;
    private String stationAddr;
    private String stationName;
    private String status;
    private String statusName;
    /**
     * Also a primitive double defaulting to 0.0; its accessors are named getTActFee and
     * setTActFee, with the leading t upper-cased after get and set.
     */
    private double tActFee;
    private String ttlVal;
    private String userPhone;
    private String weekDay;
    private String willChargeHour;
    private String willChargeMinute;

    /**
     * Accessors from here on only return or assign their field; none trims or checks its value.
     */
    public String getActPayFee() {
        return actPayFee;
    }

    public void setActPayFee(String actPayFee) {
        this.actPayFee = actPayFee;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBookChargeNo() {
        return bookChargeNo;
    }

    public void setBookChargeNo(String bookChargeNo) {
        this.bookChargeNo = bookChargeNo;
    }

    public String getChargeCardElecBalance() {
        return chargeCardElecBalance;
    }

    public void setChargeCardElecBalance(String chargeCardElecBalance) {
        this.chargeCardElecBalance = chargeCardElecBalance;
    }

    public String getChargeHourMinute() {
        return chargeHourMinute;
    }

    public void setChargeHourMinute(String chargeHourMinute) {
        this.chargeHourMinute = chargeHourMinute;
    }

    public String getChargeMin() {
        return chargeMin;
    }

    public void setChargeMin(String chargeMin) {
        this.chargeMin = chargeMin;
    }

    public String getChargeStepCode() {
        return chargeStepCode;
    }

    public void setChargeStepCode(String chargeStepCode) {
        this.chargeStepCode = chargeStepCode;
    }

    public String getChargeStepName() {
        return chargeStepName;
    }

    public void setChargeStepName(String chargeStepName) {
        this.chargeStepName = chargeStepName;
    }

    /**
     * Returns the raw double with no rounding, so formatting for display is up to the caller.
     */
    public double getChargeVal() {
        return chargeVal;
    }

    /**
     * Takes a double rather than a string, so callers holding text must parse it themselves first.
     */
    public void setChargeVal(double chargeVal) {
        this.chargeVal = chargeVal;
    }

    public String getCurrentI() {
        return currentI;
    }

    public void setCurrentI(String currentI) {
        this.currentI = currentI;
    }

    public String getCurrentP() {
        return currentP;
    }

    public void setCurrentP(String currentP) {
        this.currentP = currentP;
    }

    public String getCurrentU() {
        return currentU;
    }

    public void setCurrentU(String currentU) {
        this.currentU = currentU;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getDealAbbrName() {
        return dealAbbrName;
    }

    public void setDealAbbrName(String dealAbbrName) {
        this.dealAbbrName = dealAbbrName;
    }

    public String getDealName() {
        return dealName;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public String getDeductionElec() {
        return deductionElec;
    }

    public void setDeductionElec(String deductionElec) {
        this.deductionElec = deductionElec;
    }

    public String getDeductionWay() {
        return deductionWay;
    }

    public void setDeductionWay(String deductionWay) {
        this.deductionWay = deductionWay;
    }

    public String getDeductionWayName() {
        return deductionWayName;
    }

    public void setDeductionWayName(String deductionWayName) {
        this.deductionWayName = deductionWayName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGunPort() {
        return gunPort;
    }

    public void setGunPort(String gunPort) {
        this.gunPort = gunPort;
    }

    public String getOnOff() {
        return onOff;
    }

    public void setOnOff(String onOff) {
        this.onOff = onOff;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getPayModeName() {
        return payModeName;
    }

    public void setPayModeName(String payModeName) {
        this.payModeName = payModeName;
    }

    public String getPileCode() {
        return pileCode;
    }

    public void setPileCode(String pileCode) {
        this.pileCode = pileCode;
    }

    public String getPileName() {
        return pileName;
    }

    public void setPileName(String pileName) {
        this.pileName = pileName;
    }

    public String getPileStatus() {
        return pileStatus;
    }

    public void setPileStatus(String pileStatus) {
        this.pileStatus = pileStatus;
    }

    public String getPileStatusDetailCode() {
        return pileStatusDetailCode;
    }

    public void setPileStatusDetailCode(String pileStatusDetailCode) {
        this.pileStatusDetailCode = pileStatusDetailCode;
    }

    public String getPileStatusDetailName() {
        return pileStatusDetailName;
    }

    public void setPileStatusDetailName(String pileStatusDetailName) {
        this.pileStatusDetailName = pileStatusDetailName;
    }

    public String getPileStatusName() {
        return pileStatusName;
    }

    public void setPileStatusName(String pileStatusName) {
        this.pileStatusName = pileStatusName;
    }

    public String getPrePayElec() {
        return prePayElec;
    }

    public void setPrePayElec(String prePayElec) {
        this.prePayElec = prePayElec;
    }

    public String getStartChargeTime() {
        return startChargeTime;
    }

    public void setStartChargeTime(String startChargeTime) {
        this.startChargeTime = startChargeTime;
    }

    public String getStationAddr() {
        return stationAddr;
    }

    public void setStationAddr(String stationAddr) {
        this.stationAddr = stationAddr;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * Reads the double field; like chargeVal it yields 0.0 when nothing was set.
     */
    public double getTActFee() {
        return tActFee;
    }

    /**
     * Stores the value as given; negative or fractional amounts are accepted unchanged.
     */
    public void setTActFee(double tActFee) {
        this.tActFee = tActFee;
    }

    public String getTtlVal() {
        return ttlVal;
    }

    public void setTtlVal(String ttlVal) {
        this.ttlVal = ttlVal;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    /**
     * Returns the string as stored; nothing here combines it with willChargeMinute or checks
     * either against a range.
     */
    public String getWillChargeHour() {
        return willChargeHour;
    }

    public void setWillChargeHour(String willChargeHour) {
        this.willChargeHour = willChargeHour;
    }

    public String getWillChargeMinute() {
        return willChargeMinute;
    }

    public void setWillChargeMinute(String willChargeMinute) {
        this.willChargeMinute = willChargeMinute;
    }
}
