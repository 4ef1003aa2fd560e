/*
 * Holds the outcome of a charging start request: pile code, step name, remark, card number and a
 * boolean flag. getChargeStepName never returns null.
 */
package com.ralvolor.mvp.model;

public class StartResultBean {
    private String pileCode;
    // 01：枪忙,02：枪故障,03：启动请求接口调用成功, 04：启动请求接口调用失败
    private String chargeStepName;//充电步骤

    public String getChargeStepName() {
        // Maps a null step name to "", so callers can compare or display it without a null check.
        return chargeStepName == null ? "" : chargeStepName;
    }

    public void setChargeStepName(String chargeStepName) {
        this.chargeStepName = chargeStepName;
    }

    private String remark;
    private String chargeCardNo;
    /**
     * Primitive boolean, so it reads false until set.
     */
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getChargeCardNo() {
        return chargeCardNo;
    }

    public void setChargeCardNo(String chargeCardNo) {
        this.chargeCardNo = chargeCardNo;
    }

    public String getPileCode() {
        return pileCode;
    }

    public void setPileCode(String pileCode) {
        this.pileCode = pileCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
