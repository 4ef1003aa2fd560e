package com.example.zdj.wxapi;

/**
 * 支付下单结果：jumpToWx 为 true 时用其余字段调起微信支付，否则已完成支付（余额）。
 */
public class WxParam {
    private boolean jumpToWx;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public boolean isJumpToWx() {
        return jumpToWx;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
