/*
 * Holds the state of one charging session and its pile on top of what PrivatePileStatus carries:
 * station and pile identity, live electrical readings, fees, payment and deduction settings,
 * booking times, and display names for its codes. Almost every value is a string passed through
 * unchanged. A few getters replace null or empty values with defaults: "" for chargeVal, "00" for
 * the will-charge hour and minute, and "00:00" for the charge times. getTimeSpan reads the start
 * time through its getter and measures from now until that clock time next comes round.
 */
package com.ralvolor.mvp.model;

import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;

public class ChargeDetail extends PrivatePileStatus {

    /**
     * userPhoneCount is the only int here and reads 0 until set.
     */
    private int userPhoneCount;
    /**
     * Most numeric-looking values, such as chargeHours, currentU, currentI, currentP, chargeVal
     * and the fees, are strings, so any arithmetic must parse them and handle null or non-numeric
     * text.
     */
    private String chargeHours;
    private String weeks;
    private String payMode;
    private String beginTime;
    private String userPhone;
    private String currentU;
    private String pileName;
    /**
     * custPhone and userPhone are separate fields; neither is derived from the other.
     */
    private String custPhone;
    private String chargeStepCode;
    private String chargeStepName;
    private String bookChargeNo;
    private String dealName;
    /**
     * Codes and their display names, such as status and statusName or payMode and payModeName, are
     * separate fields set independently, so they may disagree.
     */
    private String status;
    private String currentP;
    private String statusName;
    private String endTime;
    private String prePayElec;
    private String currentI;
    /**
     * chargeMin and chargeHourMinute are both stored, and nothing keeps them in step.
     */
    private String chargeMin;
    private String deductionWayName;
    private String chargeHourMinute;
    private String pileCode;
    private String connectWay;
    private String onOff;
    private String chargeVal;
    private String chargeCardElecBalance;
    private String ttlVal;
    private String deductionElec;
    /**
     * orderNo and bookChargeNo are both kept; nothing here links one to the other.
     */
    private String orderNo;
    private String weekDay;
    private String tActFee;
    private String connectWayName;
    private String gunPort;
    private String payModeName;
    private String deductionWay;
    private String pileStatusName;
    private String pileStatus;
    private String stationAddr;
    private String stationName;
    private String actPayFee;
    private String chargeTypeCode;
    /**
     * isNew and isBluetooth are strings, not booleans, so their accessors are getIsNew and
     * getIsBluetooth and any check must compare text.
     */
    private String isNew;
    private String isBluetooth;
    /**
     * pileMacId is a plain string with no format check.
     */
    private String pileMacId;

    public String getAliLinkAddress() {
        return aliLinkAddress;
    }

    public void setAliLinkAddress(String aliLinkAddress) {
        this.aliLinkAddress = aliLinkAddress;
    }

    /**
     * aliLinkAddress and plugAndPlay are declared below their accessors, and this placement has no
     * effect on behaviour.
     */
    private String aliLinkAddress;

    public String getPlugAndPlay() {
        return plugAndPlay;
    }

    public void setPlugAndPlay(String plugAndPlay) {
        this.plugAndPlay = plugAndPlay;
    }

    private String plugAndPlay;

    public String getPileMacId() {
        return pileMacId;
    }

    public void setPileMacId(String pileMacId) {
        this.pileMacId = pileMacId;
    }

    public String getIsBluetooth() {
        return isBluetooth;
    }

    public void setIsBluetooth(String isBluetooth) {
        this.isBluetooth = isBluetooth;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getConnectWay() {
        return connectWay;
    }

    public void setConnectWay(String connectWay) {
        this.connectWay = connectWay;
    }

    public String getConnectWayName() {
        return connectWayName;
    }

    public void setConnectWayName(String connectWayName) {
        this.connectWayName = connectWayName;
    }

    public String getChargeTypeCode() {
        return chargeTypeCode;
    }

    public void setChargeTypeCode(String chargeTypeCode) {
        this.chargeTypeCode = chargeTypeCode;
    }

    /**
     * chargeNow is a string like the other flags here, and no default is applied when it is unset.
     */
    public String getChargeNow() {
        return chargeNow;
    }

    public void setChargeNow(String chargeNow) {
        this.chargeNow = chargeNow;
    }

    private String chargeNow;
    private String couponPicture;

    /**
     * The boolean flags use is-getters with setters named setCoupon and setAliPush, so their bean
     * property names are coupon and aliPush.
     */
    public boolean isCoupon() {
        return isCoupon;
    }

    public void setCoupon(boolean coupon) {

        isCoupon = coupon;
    }

    /**
     * Starts false and changes only through setCoupon.
     */
    private boolean isCoupon = false;

    public boolean isAliPush() {
        return isAliPush;
    }

    public void setAliPush(boolean aliPush) {
        isAliPush = aliPush;
    }

    private boolean isAliPush = false;

    public String getCouponPicture() {
        return couponPicture;
    }

    public void setCouponPicture(String couponPicture) {
        this.couponPicture = couponPicture;
    }

    private String startChargeTime;
    private String endChargeTime;

    public String getChargeHours() {
        return chargeHours;
    }

    public void setChargeHours(String chargeHours) {
        this.chargeHours = chargeHours;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public int getUserPhoneCount() {
        return userPhoneCount;
    }

    public void setUserPhoneCount(int userPhoneCount) {
        this.userPhoneCount = userPhoneCount;
    }

    /**
     * actPayFee is a String here, unlike the double of the same name in BillOrderBean, and it has
     * no fallback to another amount.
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

    /**
     * Both branches return the field, so null or empty passes through unchanged; getCurrentI and
     * getCurrentU behave the same way.
     */
    public String getChargeHourMinute() {
        if (TextUtils.isEmpty(chargeHourMinute))return chargeHourMinute;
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

    public String getChargeVal() {
        // Null or empty becomes "", so callers can show or concatenate the value without a null
        // check; other text, spaces included, is returned as is.
        if (TextUtils.isEmpty(chargeVal))return "";
        return chargeVal;
    }

    public void setChargeVal(String chargeVal) {
        this.chargeVal = chargeVal;
    }

    public String getCurrentI() {
        if (TextUtils.isEmpty(currentI))return currentI;
        return currentI;
    }

    public void setCurrentI(String currentI) {
        this.currentI = currentI;
    }

    /**
     * Unlike currentU and currentI, this getter has no empty check at all, and the result is the
     * same: null passes through.
     */
    public String getCurrentP() {
        return currentP;
    }

    public void setCurrentP(String currentP) {
        this.currentP = currentP;
    }

    public String getCurrentU() {
        if (TextUtils.isEmpty(currentU))return currentU;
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

    /**
     * The setters store whatever is passed, null included; the "00:00" default is applied only
     * when the getters read the value.
     */
    public void setStartChargeTime(String startChargeTime) {
        this.startChargeTime = startChargeTime;
    }

    public void setEndChargeTime(String endChargeTime) {
        this.endChargeTime = endChargeTime;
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

    /**
     * Null or empty reads as "00"; a stored "7" comes back as "7", without padding.
     */
    public String getWillChargeHour() {
        if (TextUtils.isEmpty(willChargeHour))return "00";
        return willChargeHour;
    }

    public void setWillChargeHour(String willChargeHour) {
        this.willChargeHour = willChargeHour;
    }

    /**
     * Same "00" default for null or empty as the hour getter.
     */
    public String getWillChargeMinute() {
        if (TextUtils.isEmpty(willChargeMinute))return "00";
        return willChargeMinute;
    }

    public void setWillChargeMinute(String willChargeMinute) {
        this.willChargeMinute = willChargeMinute;
    }

    private String willChargeHour;
    private String willChargeMinute;

    public String getStartChargeTime() {

        // Empty or null reads as "00:00", and getTimeSpan reads through this getter and gets
        // this default.
        if (TextUtils.isEmpty(startChargeTime)) return "00:00";

        return startChargeTime;
    }

    /**
     * getTimeSpan does not use this; a null or empty end time also reads as "00:00" here.
     */
    public String getEndChargeTime() {
        if (TextUtils.isEmpty(endChargeTime)) return "00:00";
        return endChargeTime;
    }

    /**
     * True only for the exact text "ON"; "on", null and any other value give false.
     */
    public boolean isChecked() {


        return "ON".equals(onOff);
    }

    /**
     * @return 当前时间距开始充电时间(HH:mm)的时长，开始时间早于当前时间时按次日计算
     */
    public String getTimeSpan() {
        // The current time is cut to hours and minutes, so seconds are dropped before the
        // comparison.
        String currentTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"));

        // Uses the getter, so a null or empty start time reads as "00:00"; a malformed one still goes to the parser.
        long startTime = TimeUtils.string2Millis(getStartChargeTime(), TimeUtils.getSafeDateFormat("HH:mm"));
        // Both strings hold only a clock time in the same format, so they parse onto the same
        // calendar day and compare by time of day alone.
        long curTime = TimeUtils.string2Millis(currentTime, TimeUtils.getSafeDateFormat("HH:mm"));
        // Uses strict less-than, so a start time equal to now is not pushed forward and the span
        // is zero. At 20:30, a start of 22:00 gives 1 hour 30 minutes, and a start of 08:00 moves
        // to the next day and gives 11 hours 30 minutes.
        if (startTime < curTime) {
            startTime += TimeConstants.DAY;
        }

        // startTime is now at or after curTime and less than a day ahead of it, so the span passed
        // in is never negative and always under 24 hours.
        String fitTimeSpan = TimeUtils.getFitTimeSpan(startTime, curTime, 3);

        return fitTimeSpan;
    }
}
