/*
 * Models one pile with its gun count, ratings, station and a list of per-gun status entries. Each
 * entry extends PileStatus and so maps its status detail code to an icon through getImageRes.
 * Balances and the charge amount are kept as text. They are exposed as zero-stripped strings, and
 * the balances also as Double values that fall back to 0.0 on unparsable input. The rating getters
 * append a unit suffix when the stored text lacks it.
 */
package com.ralvolor.mvp.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PileBean implements Serializable {

    private String chargeAmt;
    private String dealAbbrName;
    private String dealName;
    private int gunCount;
    private String pileCode;
    private String ratedCurrent;
    private String ratedPower;
    private String stationName;
    private List<StatusListBean> statusList;

    private String walletBalance;

    public String getWalletBalance() {
        // Null or blank becomes "0" and trailing zeros are dropped, for display.
        return new BigDecimal(walletBalance == null || walletBalance.trim().isEmpty() ? "0" : walletBalance).stripTrailingZeros().toPlainString();
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    private String cardElectricBalance;

    public String getCardElectricBalance() {
        // Only null is replaced by zero, so blank text throws NumberFormatException here, unlike
        // in getWalletBalance.
        return new BigDecimal(cardElectricBalance == null ? "0" : cardElectricBalance).stripTrailingZeros().toPlainString();
    }

    public void setCardElectricBalance(String cardElectricBalance) {
        this.cardElectricBalance = cardElectricBalance;
    }

    public Double getWalletBalanceDouble() {
        try {
            // Any exception, including NumberFormatException from blank or non-numeric text, is
            // printed and then 0.0 is returned, so this getter does not throw. A valid 12.5 yields
            // 12.5.
            return new BigDecimal(walletBalance == null ? "0" : walletBalance).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0.0;
    }

    public Double getCardElectricBalanceDouble() {
        try {
            // Only NumberFormatException is caught. Blank or non-numeric text prints the trace and
            // yields 0.0.
            return new BigDecimal(cardElectricBalance == null ? "0" : cardElectricBalance).doubleValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0.0;
    }


    /**
     * Each entry has its own gunPort and pileStatus fields, but the inherited getImageRes switches
     * on pileStatusDetailCode, not on pileStatus.
     */
    public static class StatusListBean extends PileStatus {


        /**
         * gunPort : A
         * pileStatus : 22
         * pileStatusName : 脱机
         */

        private String gunPort;
        private String pileStatus;
        private String pileStatusName;

        public String getGunPort() {
            return gunPort;
        }

        public void setGunPort(String gunPort) {
            this.gunPort = gunPort;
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
    }

    /**
     * Separate from the gunPort of each StatusListBean entry.
     */
    private String gunPort;

    public String getGunPort() {
        return gunPort;
    }

    public void setGunPort(String gunPort) {
        this.gunPort = gunPort;
    }

    /**
     * Returns raw text; getChargeAmtString is the formatted form.
     */
    public String getChargeAmt() {
        return chargeAmt;
    }

    public String getChargeAmtString() {
        // Null becomes 0, and 1.20 is returned as 1.2.
        return new BigDecimal(chargeAmt == null ? "0" : chargeAmt).stripTrailingZeros().toPlainString();
    }

    public void setChargeAmt(String chargeAmt) {
        this.chargeAmt = chargeAmt;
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

    public int getGunCount() {
        return gunCount;
    }

    public void setGunCount(int gunCount) {
        this.gunCount = gunCount;
    }

    public String getPileCode() {
        return pileCode;
    }

    public void setPileCode(String pileCode) {
        this.pileCode = pileCode;
    }

    public String getRatedCurrent() {
        return ratedCurrent;
    }

    public void setRatedCurrent(String ratedCurrent) {
        this.ratedCurrent = ratedCurrent;
    }

    public String getRatedCurrentFormat() {
        // Null yields an empty string rather than a bare unit.
        if (ratedCurrent == null) {
            return "";
        }

        // Appends the unit only when the text contains no uppercase A, so 32 becomes 32A and 32A
        // is left as it is. The check is case-sensitive.
        if (!ratedCurrent.contains("A")) {
            return ratedCurrent + "A";
        }

        return ratedCurrent;
    }

    public String getRatedPower() {
        return ratedPower;
    }

    public void setRatedPower(String ratedPower) {
        this.ratedPower = ratedPower;
    }

    public String getRatedPowerFormat() {
        if (ratedPower == null) {
            return "";
        }

        // Follows the same rule with KW: 7 becomes 7KW, while text already containing KW is
        // returned unchanged. A lowercase kW is not recognized.
        if (!ratedPower.contains("KW")) {
            return ratedPower + "KW";
        }

        return ratedPower;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public List<StatusListBean> getStatusList() {
        // Returns the stored list itself, which stays null when none was set.
        return statusList;
    }

    public void setStatusList(List<StatusListBean> statusList) {
        this.statusList = statusList;
    }
}
