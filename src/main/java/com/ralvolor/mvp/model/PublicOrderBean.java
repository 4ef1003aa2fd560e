/*
 * Holds the live state of one charging order as string fields and extends PileStatus, so it can be
 * passed wherever a PileStatus is expected. Most accessors store and return the raw value, but
 * three getters reshape it on read: two turn a null or empty value into an empty string, and
 * getPrePayElec replaces a missing, unparsable or non-positive value with a fixed label. Setters
 * never transform, so the stored value always stays the raw one.
 */
package com.ralvolor.mvp.model;

import android.text.TextUtils;

public class PublicOrderBean extends PileStatus {

    private String chargeHourMinute;
    private String chargeMin;
    private String chargeVal;
    private String currentI;
    private String currentP;
    private String currentU;
    private String custPhone;
    private String dealName;
    private String gunPort;
    private String onOff;
    private String orderNo;
    private String payMode;
    private String payModeName;
    private String pileCode;
    private String pileName;
    private String prePayElec;
    private String startChargeTime;
    private String stationAddr;
    private String stationName;
    private String status;
    private String statusName;
    private String tActFee;
    private String ttlVal;
    private String userPhone;
    private String weekDay;
    private String soc;
    private String nowPower;
    private String stopCode;
    private String chargeStepCode;
    private String serviceTel;
    private String chargeStepName;
    /**
     * All fields here are strings and start as null.
     */
    private String versionFlag;

    public String getVersionFlag() {
        return versionFlag;
    }

    public void setVersionFlag(String versionFlag) {
        this.versionFlag = versionFlag;
    }

    public String getSoc() {
        return soc;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public String getNowPower() {
        return nowPower;
    }

    public void setNowPower(String nowPower) {
        this.nowPower = nowPower;
    }

    public String getStopCode() {
        return stopCode;
    }

    public void setStopCode(String stopCode) {
        this.stopCode = stopCode;
    }

    /**
     * Both this pair and getTActFee/setTActFee below read and write the same tActFee field, so
     * either naming reaches one value.
     */
    public String gettActFee() {
        return tActFee;
    }

    public void settActFee(String tActFee) {
        this.tActFee = tActFee;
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

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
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

    public String getChargeVal() {
        return chargeVal;
    }

    public void setChargeVal(String chargeVal) {
        this.chargeVal = chargeVal;
    }

    public String getCurrentI() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so callers get ""
        // rather than null and can concatenate or display it directly.
        if (TextUtils.isEmpty(currentI)) return "";
        return currentI;
    }

    public void setCurrentI(String currentI) {
        this.currentI = currentI;
    }

    /**
     * Unlike currentI and currentU, this getter passes null straight through.
     */
    public String getCurrentP() {
        return currentP;
    }

    public void setCurrentP(String currentP) {
        this.currentP = currentP;
    }

    public String getCurrentU() {
        // Same null-to-empty rule as getCurrentI.
        if (TextUtils.isEmpty(currentU)) return "";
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

    public String getDealName() {
        return dealName;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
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

    public String getPrePayElec() {
        // Starts at zero so that a null field or a parse failure falls through to the label branch
        // below.
        Double d = 0.00;
        try{
            if (prePayElec != null) {
                // Double.valueOf trims leading and trailing whitespace, so " 30 " parses as 30.
                d = Double.valueOf(prePayElec);
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        // Zero, negative and every failed case end here; for example "0" and "-5" both return the
        // label.
        if(d<=0){
            return "充满即止";
        }

        // Positive values return the original string, not d, so "30.50" comes back as "30.50"
        // rather than "30.5".
        return prePayElec;
    }

    /**
     * Stores the raw value; the label substitution happens only in the getter, so the field itself
     * can still be null or non-numeric.
     */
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
     * Returns the same field as gettActFee.
     */
    public String getTActFee() {
        return tActFee;
    }

    public void setTActFee(String tActFee) {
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
}
