/*
 * One pile remembered on the phone, with setters so an entry can be built or edited before the
 * list is written back.
 */
package com.ralvolor.mvp.model;

/**
 * 本地（蓝牙）桩，以 json 列表保存在 SP 中。
 */
public class LocalPileBean {
    private String deviceName;
    private String deviceAddress;
    private String pileCode;
    /**
     * A boxed Boolean that is null until set; unboxing getFromBind() into a primitive boolean
     * would then throw a NullPointerException.
     */
    private Boolean fromBind;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getPileCode() {
        return pileCode;
    }

    public void setPileCode(String pileCode) {
        this.pileCode = pileCode;
    }

    public Boolean getFromBind() {
        return fromBind;
    }

    public void setFromBind(Boolean fromBind) {
        this.fromBind = fromBind;
    }
}
