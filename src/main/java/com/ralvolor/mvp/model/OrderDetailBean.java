/*
 * Models one charging order's detail as text, number and nested fields, and extends PileStatus, so
 * it also carries a status detail code and can produce the same icon, text color and enable values
 * through getImageRes. Several money getters parse the stored text with BigDecimal and return it
 * without trailing zeros, putting zero in place of null, while the other getters return the raw
 * field. Two time getters parse stored timestamps with TimeUtils and reformat them without the
 * year. Apart from the inherited getImageRes, the getters only read what the setters stored.
 */
package com.ralvolor.mvp.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Primitive fields read 0 or 0.0 when never set, while string fields stay null, and each getter
 * decides on its own how null is handled.
 */
public class OrderDetailBean extends PileStatus {

    //实际停车费用
    private String actPavFeel;

    private String deductionFee;

    public String getDeductionFee() {
        // Only null is replaced by zero. Any other text must be a valid decimal, so an empty or
        // non-numeric string makes the BigDecimal constructor throw NumberFormatException.
        // toPlainString keeps 100 as 100 instead of the 1E+2 that stripTrailingZeros alone would
        // print, and 12.500 becomes 12.5.
        return new BigDecimal(deductionFee == null ? "0.0" : deductionFee).stripTrailingZeros().toPlainString();
    }

    public void setDeductionFee(String deductionFee) {
        this.deductionFee = deductionFee;
    }

    private String cardElectricBalance;

    public String getCardElectricBalance() {
        // Uses the same null-only fallback as getDeductionFee, so blank text is not caught here
        // and throws NumberFormatException.
        return new BigDecimal(cardElectricBalance == null ? "0.0" : cardElectricBalance).stripTrailingZeros().toPlainString();
    }

    public void setCardElectricBalance(String cardElectricBalance) {
        this.cardElectricBalance = cardElectricBalance;
    }

    private String walletBalance;

    /**
     * Same normalization: null or blank becomes "0", and "20.10" becomes "20.1".
     */
    public String getWalletBalance() {
        // trim is used only for the blank test. A non-blank value with surrounding spaces is
        // passed untrimmed to BigDecimal, which rejects spaces.
        return new BigDecimal(walletBalance == null || walletBalance.trim().isEmpty() ? "0.0" : walletBalance).stripTrailingZeros().toPlainString();
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    //退款金额
    private String refundFee;

    //退款金额，未结算时返回提示文字
    public String getRefundFee() {
        // Any non-null value must parse as a decimal. For example, 3.50 is shown as 3.5, while
        // unparsable text throws NumberFormatException.
        return refundFee == null ? "结算中，请稍后" : new BigDecimal(refundFee).stripTrailingZeros().toPlainString();
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    /**
     * Serializable because it is held in a field of a Serializable class. Without it, Java
     * serialization of an OrderDetailBean with discountChargeAmount set would fail with
     * NotSerializableException.
     */
    public static class ChargeAmount implements Serializable {
        private String discountVal;
        private String afterDiscountVal;

        /**
         * Both values are returned exactly as stored, with no number formatting.
         */
        public String getDiscountVal() {
            return discountVal;
        }

        public void setDiscountVal(String discountVal) {
            this.discountVal = discountVal;
        }

        public String getAfterDiscountVal() {
            return afterDiscountVal;
        }

        public void setAfterDiscountVal(String afterDiscountVal) {
            this.afterDiscountVal = afterDiscountVal;
        }
    }

    //优惠后费用
    private double tActFee;
    /**
     * Stays null when the source has no discount pair, so its values can only be read after a null
     * check.
     */
    private ChargeAmount discountChargeAmount;

    /**
     * Returns the raw text with no null or zero handling, unlike getActPayFee, which normalizes
     * its value.
     */
    public String getActPavFeel() {
        return actPavFeel;
    }

    public void setActPavFeel(String actPavFeel) {
        this.actPavFeel = actPavFeel;
    }

    /**
     * gettActFee/settActFee and getTActFee/setTActFee read and write the same tActFee field, so
     * both pairs always agree.
     */
    public double gettActFee() {
        return tActFee;
    }

    public void settActFee(double tActFee) {
        this.tActFee = tActFee;
    }

    public ChargeAmount getDiscountChargeAmount() {
        return discountChargeAmount;
    }

    public void setDiscountChargeAmount(ChargeAmount discountChargeAmount) {
        this.discountChargeAmount = discountChargeAmount;
    }

    //预付费费用
    private String prePayFee;

    /**
     * Falls back to the text 0 when null and otherwise follows the same parsing and zero-stripping
     * rules as getDeductionFee.
     */
    public String getPrePayFee() {
        return new BigDecimal(prePayFee == null ? "0" : prePayFee).stripTrailingZeros().toPlainString();
    }

    public void setPrePayFee(String prePayFee) {
        this.prePayFee = prePayFee;
    }

    //开始soc
    private String startSoc;

    public String getStartSoc() {
        return startSoc;
    }

    public void setStartSoc(String startSoc) {
        this.startSoc = startSoc;
    }

    //当前soc
    private String soc;

    public String getSoc() {
        return soc;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    //充电结束原因
    private String chargeOverReason;

    public String getChargeOverReason() {
        return chargeOverReason;
    }

    public void setChargeOverReason(String chargeOverReason) {
        this.chargeOverReason = chargeOverReason;
    }

    //需要充电度数
    private String needEectric;

    public String getNeedEectric() {
        return needEectric;
    }

    public void setNeedEectric(String needEectric) {
        this.needEectric = needEectric;
    }

    private String actPayFee;

    public String getActPayFee() {
        // Normalized like getPrePayFee, so 25.00 is returned as 25. Blank text throws
        // NumberFormatException.
        return new BigDecimal(actPayFee == null ? "0" : actPayFee).stripTrailingZeros().toPlainString();
    }

    public void setActPayFee(String actPayFee) {
        this.actPayFee = actPayFee;
    }

    //开始时间
    private String beginTime;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBeginTimeFormat()
    {
        // TimeUtils.string2Date parses with the library's default pattern, and the date is
        // reformatted to month-day and time, dropping the year but keeping seconds. The stored
        // beginTime itself is not changed.
        Date date1=TimeUtils.string2Date(beginTime);
        return TimeUtils.date2String(date1,"MM-dd HH:mm:ss");
    }

    //预约订单编号
    private String bookChargeNo;
    public String getBookChargeNo() {
        return bookChargeNo;
    }

    public void setBookChargeNo(String bookChargeNo) {
        this.bookChargeNo = bookChargeNo;
    }

    private String chargeCardElecBalance;

    /**
     * Returns raw text, unlike getCardElectricBalance, which parses the value and strips zeros.
     */
    public String getChargeCardElecBalance() {
        return chargeCardElecBalance;
    }

    public void setChargeCardElecBalance(String chargeCardElecBalance) {
        this.chargeCardElecBalance = chargeCardElecBalance;
    }

    private String chargeHourMinute;

    public String getChargeHourMinute() {
        return chargeHourMinute;
    }

    public void setChargeHourMinute(String chargeHourMinute) {
        this.chargeHourMinute = chargeHourMinute;
    }

    private int chargeMin;

    /**
     * Primitive, so it reads 0 when the field was never set.
     */
    public int getChargeMin() {
        return chargeMin;
    }

    public void setChargeMin(int chargeMin) {
        this.chargeMin = chargeMin;
    }

    private String chargeStepCode;

    public String getChargeStepCode() {
        return chargeStepCode;
    }

    public void setChargeStepCode(String chargeStepCode) {
        this.chargeStepCode = chargeStepCode;
    }

    private String chargeStepName;

    public String getChargeStepName() {
        return chargeStepName;
    }

    public void setChargeStepName(String chargeStepName) {
        this.chargeStepName = chargeStepName;
    }

    /**
     * Like deductionElec and ttlVal, this double reads 0.0 when never set, which cannot be told
     * apart from a real zero.
     */
    private double chargeVal;

    public double getChargeVal() {
        return chargeVal;
    }

    public void setChargeVal(double chargeVal) {
        this.chargeVal = chargeVal;
    }

    private String currentI;

    public String getCurrentI() {
        return currentI;
    }

    public void setCurrentI(String currentI) {
        this.currentI = currentI;
    }

    private String currentP;

    public String getCurrentP() {
        return currentP;
    }

    public void setCurrentP(String currentP) {
        this.currentP = currentP;
    }

    private String currentU;

    public String getCurrentU() {
        return currentU;
    }

    public void setCurrentU(String currentU) {
        this.currentU = currentU;
    }

    private String custPhone;

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    private String dealName;

    public String getDealName() {
        return dealName;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    private double deductionElec;

    public double getDeductionElec() {
        return deductionElec;
    }

    public void setDeductionElec(double deductionElec) {
        this.deductionElec = deductionElec;
    }

    //抵扣方式
    private String deductionWay;

    public String getDeductionWay() {
        return deductionWay;
    }

    public void setDeductionWay(String deductionWay) {
        this.deductionWay = deductionWay;
    }

    //抵扣方式名称
    private String deductionWayName;

    public String getDeductionWayName() {
        return deductionWayName;
    }

    public void setDeductionWayName(String deductionWayName) {
        this.deductionWayName = deductionWayName;
    }

    public String getDeductionWayNameFormat()
    {
        // TextUtils.isEmpty treats null and the empty string alike. Only a non-empty name gets the
        // full-width colon appended, so a name X becomes X：.
        if(!TextUtils.isEmpty(deductionWayName))
        {
            return deductionWayName+"：";
        }

        // Returns the field unchanged, which can be null as well as empty.
        return deductionWayName;
    }

    //结束时间
    private String endTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTimeFormat(){
        // Applies the same reformatting as getBeginTimeFormat to endTime.
        Date date1=TimeUtils.string2Date(endTime);
        return TimeUtils.date2String(date1,"MM-dd HH:mm:ss");
    }

    //枪口
    private String gunPort;

    public String getGunPort() {
        return gunPort;
    }

    public void setGunPort(String gunPort) {
        this.gunPort = gunPort;
    }

    //充电状态
    private String onOff;

    public String getOnOff() {
        return onOff;
    }

    public void setOnOff(String onOff) {
        this.onOff = onOff;
    }

    //订单编号
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    private String payMode;

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    private String payModeName;

    public String getPayModeName() {
        // Turns null into an empty string so the value can be shown directly. An empty string
        // passes through as it is.
        return payModeName==null?"":payModeName;
    }

    public void setPayModeName(String payModeName) {
        this.payModeName = payModeName;
    }

    private String pileCode;

    public String getPileCode() {
        return pileCode;
    }

    public void setPileCode(String pileCode) {
        this.pileCode = pileCode;
    }

    private String pileName;

    public String getPileName() {
        return pileName;
    }

    public void setPileName(String pileName) {
        this.pileName = pileName;
    }

    //预付费电量
    private String prePayElec;

    public String getPrePayElec() {
        // Kept as raw text, unlike getPrePayFee, which formats its number.
        return prePayElec;
    }

    public void setPrePayElec(String prePayElec) {
        this.prePayElec = prePayElec;
    }

    private String startChargeTime;

    public String getStartChargeTime() {
        return startChargeTime;
    }

    public void setStartChargeTime(String startChargeTime) {
        this.startChargeTime = startChargeTime;
    }

    private String stationAddr;

    public String getStationAddr() {
        return stationAddr;
    }

    public void setStationAddr(String stationAddr) {
        this.stationAddr = stationAddr;
    }

    private String stationName;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String statusName;

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public double getTActFee() {
        return tActFee;
    }

    public String getTActFeeString() {
        // String.valueOf turns the double into text before BigDecimal parses it. For example, 12.0
        // becomes 12, and a large value printed as 1.0E7 is expanded by toPlainString to 10000000.
        // NaN or infinity text would make the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(TextUtils.isEmpty(String.valueOf(tActFee))?"0":String.valueOf(tActFee)).stripTrailingZeros().toPlainString();
    }

    public void setTActFee(double tActFee) {
        this.tActFee = tActFee;
    }

    private double ttlVal;

    public double getTtlVal() {
        return ttlVal;
    }

    public void setTtlVal(double ttlVal) {
        this.ttlVal = ttlVal;
    }

    private String userPhone;

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    private String weekDay;

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    private String willChargeHour;

    public String getWillChargeHour() {
        return willChargeHour;
    }

    public void setWillChargeHour(String willChargeHour) {
        this.willChargeHour = willChargeHour;
    }

    private String willChargeMinute;

    public String getWillChargeMinute() {
        return willChargeMinute;
    }

    public void setWillChargeMinute(String willChargeMinute) {
        this.willChargeMinute = willChargeMinute;
    }

    //电话
    private String serviceTel;

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    private String stopCode;

    public String getStopCode() {
        return stopCode;
    }

    public void setStopCode(String stopCode) {
        this.stopCode = stopCode;
    }

    /**
     * Stored and returned as plain text, like currentI, currentP and currentU, with no parsing or
     * unit applied.
     */
    private String nowPower;

    public String getNowPower() {
        return nowPower;
    }

    public void setNowPower(String nowPower) {
        this.nowPower = nowPower;
    }

    private String versionFlag;

    /**
     * Returned unchanged, and nothing in this class reads it.
     */
    public String getVersionFlag() {
        return versionFlag;
    }

    public void setVersionFlag(String versionFlag) {
        this.versionFlag = versionFlag;
    }
}
