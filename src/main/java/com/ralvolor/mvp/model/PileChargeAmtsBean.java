/*
 * Holds a charge amount, a pile type and a user-defined marker as raw strings, matching the field
 * sample below. No value is parsed or formatted, so chargeAmt keeps trailing zeros such as 1.20.
 */
package com.ralvolor.mvp.model;

// 充电费
public class PileChargeAmtsBean {

    /**
     * chargeAmt : 1.20
     * pileType : DC
     * userDefined : N
     */

    private String chargeAmt;
    private String pileType;
    private String userDefined;

    public String getChargeAmt() {
        return chargeAmt;
    }

    public void setChargeAmt(String chargeAmt) {
        this.chargeAmt = chargeAmt;
    }

    public String getPileType() {
        return pileType;
    }

    public void setPileType(String pileType) {
        this.pileType = pileType;
    }

    public String getUserDefined() {
        return userDefined;
    }

    public void setUserDefined(String userDefined) {
        this.userDefined = userDefined;
    }
}
