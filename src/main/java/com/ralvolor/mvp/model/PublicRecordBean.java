/*
 * Wraps a page of charging records, where each record keeps its values as raw strings but several
 * getters normalize numeric ones on read. Those getters treat null as "0", parse through
 * BigDecimal, drop trailing zeros and print in plain notation, so "12.500" reads as "12.5" and
 * "100" stays "100". getBeginTimeFormat combines beginTime and weekDay into one date label.
 * Setters store values unchanged, so normalizing is redone on every read.
 */
package com.ralvolor.mvp.model;

import com.blankj.utilcode.util.TimeUtils;

import java.math.BigDecimal;
import java.util.List;

public class PublicRecordBean  {

    /**
     * Null until set; getContent returns that null rather than an empty list.
     */
    private List<PublicRecord> content;

    public List<PublicRecord> getContent() {
        return content;
    }

    public void setContent(List<PublicRecord> content) {
        this.content = content;
    }

    public static class PublicRecord {

        private String actPayFee;

        private String beginTime;

        private String chargeHourMinute;

        private String chargeVal;

        private String endTime;

        private String gunPort;

        private String pileCode;

        private String pileName;

        private String stationName;

        private String status;

        private String statusName;

        private String tActFee;

        private String weekDay;

        private String orderNo;

        private String dealName;

        private String chargeStepCode;

        /**
         * 支付方式
         */
        private String payMode;

        /**
         * 支付金额
         */
        private String prePayFee = "0";

        /**
         * 退款金额
         */
        private String refundFee;

        private String deductionFee;

        private String deductionWay;

        private String deductionElec;

        private String chargeCardElecBalance;


        public String getPrePayFee() {
            // new BigDecimal throws NumberFormatException for "" or non-numeric text, and nothing
            // here catches it, so only null or a valid decimal string is handled. toPlainString
            // matters after stripTrailingZeros: "100" strips to 1E+2, which toString would print
            // in exponent form.
            return new BigDecimal(prePayFee== null? "0":prePayFee).stripTrailingZeros().toPlainString();
        }

        public void setPrePayFee(String prePayFee) {
            this.prePayFee=prePayFee;
        }

        public String getPayMode() {
            return payMode;
        }

        public void setPayMode(String payMode) {
            this.payMode = payMode;
        }

        public String getDeductionWay() {
            return deductionWay;
        }

        public void setDeductionWay(String deductionWay) {
            this.deductionWay = deductionWay;
        }

        public String getDeductionFee() {
            // Same normalizing as getPrePayFee; "5.00" reads as "5".
            return new BigDecimal(deductionFee== null? "0":deductionFee).stripTrailingZeros().toPlainString();
        }

        public void setDeductionFee(String deductionFee) {
            this.deductionFee = deductionFee;
        }

        public String getDeductionElec() {
            return new BigDecimal(deductionElec== null? "0":deductionElec).stripTrailingZeros().toPlainString();
        }

        public void setDeductionElec(String deductionElec) {
            this.deductionElec = deductionElec;
        }

        public String getRefundFee() {
            return new BigDecimal(refundFee== null? "0":refundFee).stripTrailingZeros().toPlainString();
        }

        public void setRefundFee(String refundFee) {
            this.refundFee = refundFee;
        }

        public String getChargeStepCode() {
            return chargeStepCode;
        }

        public void setChargeStepCode(String chargeStepCode) {
            this.chargeStepCode = chargeStepCode;
        }

        public String getActPayFee() {
            return new BigDecimal(actPayFee== null? "0":actPayFee).stripTrailingZeros().toPlainString();
        }

        public void setActPayFee(String actPayFee) {
            this.actPayFee = actPayFee;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getBeginTimeFormat() {
            // string2Millis parses beginTime with the library's default pattern, then only the
            // date part is printed and weekDay is appended after a space; a null weekDay is
            // concatenated as the text "null".
            return TimeUtils.millis2String(TimeUtils.string2Millis(beginTime), "yyyy-MM-dd")+ " "+weekDay;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getChargeHourMinute() {
            return chargeHourMinute;
        }

        public void setChargeHourMinute(String chargeHourMinute) {
            this.chargeHourMinute = chargeHourMinute;
        }

        public String getChargeVal() {
            // chargeVal follows the same null-to-"0" and trailing-zero rule, for example "8.20"
            // becomes "8.2".
            return new BigDecimal(chargeVal== null? "0":chargeVal).stripTrailingZeros().toPlainString();
        }

        public void setChargeVal(String chargeVal) {
            this.chargeVal = chargeVal;
        }

        public String getEndTime() {
            // endTime is returned raw; only beginTime has a formatted variant.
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

        public String gettActFee() {
            // The lower-case t after get keeps the field name tActFee; the output follows the same
            // rule, so null gives "0".
            return new BigDecimal(tActFee== null? "0":tActFee).stripTrailingZeros().toPlainString();
        }

        public void settActFee(String tActFee) {
            this.tActFee = tActFee;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getDealName() {
            return dealName;
        }

        public void setDealName(String dealName) {
            this.dealName = dealName;
        }

        /**
         * Returns the raw string, unlike the normalizing getters above, so null and trailing zeros
         * pass through.
         */
        public String getChargeCardElecBalance() {
            return chargeCardElecBalance;
        }

        public void setChargeCardElecBalance(String chargeCardElecBalance) {
            this.chargeCardElecBalance = chargeCardElecBalance;
        }
    }
}
