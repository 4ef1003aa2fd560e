/*
 * Holds a rated power label, a selection flag and six pile counts as a plain bean with no logic
 * linking the fields. The counts are separate ints, so nothing keeps their sum equal to
 * totalPileCount.
 */
package com.ralvolor.mvp.model;

import android.text.TextUtils;

public class PcPileBean {
    /**
     * Starts false until setCheck is called.
     */
    private boolean isCheck;
    private String ratePower;
    /**
     * Each count reads 0 when it was never set.
     */
    private int totalPileCount;
    private int freePileCount;
    private int chargingPileCount;
    private int faultPileCount;
    private int occupyPileCount;
    private int outLinePileCount;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getRatePower() {
        // Null and empty both come back as an empty string, so this getter never returns null.
        if(TextUtils.isEmpty(ratePower))
        {
           return "";
        }
        return ratePower;
    }

    public void setRatePower(String ratePower) {
        this.ratePower = ratePower;
    }

    public int getTotalPileCount() {
        return totalPileCount;
    }

    public void setTotalPileCount(int totalPileCount) {
        this.totalPileCount = totalPileCount;
    }

    public int getFreePileCount() {
        return freePileCount;
    }

    public void setFreePileCount(int freePileCount) {
        this.freePileCount = freePileCount;
    }

    public int getChargingPileCount() {
        return chargingPileCount;
    }

    public void setChargingPileCount(int chargingPileCount) {
        this.chargingPileCount = chargingPileCount;
    }

    public int getFaultPileCount() {
        return faultPileCount;
    }

    public void setFaultPileCount(int faultPileCount) {
        this.faultPileCount = faultPileCount;
    }

    public int getOccupyPileCount() {
        return occupyPileCount;
    }

    public void setOccupyPileCount(int occupyPileCount) {
        this.occupyPileCount = occupyPileCount;
    }

    public int getOutLinePileCount() {
        return outLinePileCount;
    }

    public void setOutLinePileCount(int outLinePileCount) {
        this.outLinePileCount = outLinePileCount;
    }
}
