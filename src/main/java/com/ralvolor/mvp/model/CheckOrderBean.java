/*
 * Holds one order record as mutable fields, on top of whatever it inherits from PileStatus, with a
 * plain getter and setter for each field and no validation anywhere. The only logic is in isPay
 * and isCharge, which both test checkStatus against fixed code strings, so that field has to be
 * filled in before either check means anything. Textual and numeric fields are mixed: several
 * amounts are Strings that callers must parse, while the int and double fields read as zero until
 * set.
 */
package com.ralvolor.mvp.model;

public class CheckOrderBean extends PileStatus{
    /**
     * Held as text, not a number, so callers must parse it before any arithmetic, unlike tActFee
     * and chargeVal, which are doubles.
     */
    private String actPayFee;
    private String beginTime;
    private String bookChargeNo;
    private String chargeCardElecBalance;
    private String chargeHourMinute;
    /**
     * Primitive int, so a value that was never set reads 0 rather than null, and a real 0 cannot
     * be told apart from a missing one.
     */
    private int chargeMin;
    private String chargeStepCode;
    private String chargeStepName;
    /**
     * Double, unlike most amounts in this class; it defaults to 0.0 when unset.
     */
    private double chargeVal;
    /**
     * Raw code string read by isPay and isCharge on every call; null, or any code they do not
     * list, makes both return false.
     */
    private String checkStatus;
    /**
     * currentI, currentP and currentU are all Strings, so no unit or numeric format is enforced
     * here.
     */
    private String currentI;
    private String currentP;
    private String currentU;
    private String custPhone;
    private String dealName;
    /**
     * A double, while prePayElec and chargeCardElecBalance are Strings, so comparing or adding
     * them needs a parse step first.
     */
    private double deductionElec;
    private String deductionWay;
    private String deductionWayName;
    private String endTime;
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
    /**
     * Its accessors are gettActFee and settActFee, keeping the lowercase t right after get and
     * set, so code that looks them up by name must use that exact spelling.
     */
    private double tActFee;
    private double ttlVal;
    private String userPhone;
    private String weekDay;
    private String willChargeHour;
    private String willChargeMinute;

    /**
     * True only when checkStatus is "01" or "04". Calling equals on the literal means a null
     * status just yields false instead of throwing. For example, "04" gives true and "02" gives
     * false.
     */
    public boolean isPay(){
        return "01".equals(checkStatus) || "04".equals(checkStatus);
    }

    /**
     * True only for "02", so no status value can make both this and isPay true. A null status
     * gives false here as well.
     */
    public boolean isCharge(){
        return "02".equals(checkStatus);
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    /**
     * Stores the value exactly as given, null included. Because isPay and isCharge read the field
     * on every call, a later change shows up in their next result.
     */
    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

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

    public int getChargeMin() {
        return chargeMin;
    }

    /**
     * Accepts any int, negatives included; nothing in this class ties it to chargeHourMinute or to
     * the willCharge fields.
     */
    public void setChargeMin(int chargeMin) {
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

    public double getChargeVal() {
        return chargeVal;
    }

    /**
     * Takes any double, including NaN or negative values; no rounding or range check is applied.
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

    public String getDealName() {
        return dealName;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public double getDeductionElec() {
        return deductionElec;
    }

    public void setDeductionElec(double deductionElec) {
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

    /**
     * status and statusName are separate fields with no link kept between them, so update both
     * together when one changes.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public double gettActFee() {
        return tActFee;
    }

    public void settActFee(double tActFee) {
        this.tActFee = tActFee;
    }

    public double getTtlVal() {
        return ttlVal;
    }

    public void setTtlVal(double ttlVal) {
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
     * willChargeHour and willChargeMinute are separate Strings; combining them into one time value
     * is left to callers.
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
