/*
 * Static helpers for session state stored in the default SPUtils store, plus time-based guards
 * against repeated clicks and accidental exit, and opening a URL in another app. A user counts as
 * logged in when "key_token" is non-empty; ClearUserData blanks that token along with the stored
 * user fields. Both timestamps are static, so every caller in the process shares the same guards.
 */
package com.ralvolor.mvp.global.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ralvolor.mvp.util.ToastUtil;

public class AppHelper {
    private static long lastClick;
    private static long mExitTime;

    /**
     * 判断用户是否登录
     */
    public static boolean isLogined() {
        return !StringUtils.isEmpty(SPUtils.getInstance().getString("key_token"));
    }

    public static void ClearUserData() {
        SPUtils.getInstance().put("key_token", "");
        SPUtils.getInstance().put("user_name", "");
        SPUtils.getInstance().put("user_no", "");
        SPUtils.getInstance().put("user_id", "");
        SPUtils.getInstance().put("CB_CHECK", false);
    }
    /*************防止快速点击*************/
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Only an accepted click moves lastClick forward. Clicks at 1000, 1300 and 1600 ms give
        // false, true, false, because 1600 is measured against 1000.
        if (time - lastClick >= 500) {
            lastClick = time;
            return false;
        }
        return true;
    }
    //判断是否登录
    public static boolean isLogin() {
        return !TextUtils.isEmpty(SPUtils.getInstance().getString("key_token"));
    }
    public static Boolean isChargeOrPay() {
        String type = SPUtils.getInstance().getString("key_charge_pay");
        // Returns three states: null when nothing is stored, false when the value is "1", and true
        // for any other value.
        return TextUtils.isEmpty(type) ? null : !type.equals("1");
    }

    public static void setChargeStatus(String type) {
        SPUtils.getInstance().put("key_charge_pay", type);
    }

    public static void exitApp() {
        // The first back press shows a toast and records the time. A second press within 2000 ms
        // exits; a later press only shows the toast again.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtil.showToast("再按一次退出" + AppUtils.getAppName());
            mExitTime = System.currentTimeMillis();
        } else {
            AppUtils.exitApp();
        }
    }

    public static void gotoShop(Activity activity, String url){
        // Any failure, such as an unparseable URL or no app able to view it, is printed and
        // swallowed.
        try {
            Intent intent= new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            activity.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
