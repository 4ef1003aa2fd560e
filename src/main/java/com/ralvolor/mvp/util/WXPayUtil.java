/*
 * Starts a WeChat Pay request from order fields the caller supplies. It creates the SDK API for
 * the param's app id and stops with a toast when the WeChat app is missing. Otherwise it registers
 * that app id, copies every WxParam field into a PayReq and sends it. The result comes back later
 * to other code, not to this method.
 */
package com.ralvolor.mvp.util;

import android.app.Activity;

import com.example.zdj.wxapi.WxParam;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 调起微信支付。结果由 WXPayEntryActivity 以本地广播 wx_pay_success / wx_pay_failed 返回。
 */
public class WXPayUtil {

    public static void startWxPay(WxParam param, Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, param.getAppId());
        // The install check runs before registerApp, so no registration happens when there is no
        // client to pay with.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("您还未安装微信客户端");
            return;
        }
        api.registerApp(param.getAppId());
        PayReq req = new PayReq();
        req.appId = param.getAppId();
        req.partnerId = param.getPartnerId();
        req.prepayId = param.getPrepayId();
        req.packageValue = param.getPackageValue();
        req.nonceStr = param.getNonceStr();
        req.timeStamp = param.getTimeStamp();
        req.sign = param.getSign();
        api.sendReq(req);
    }
}
