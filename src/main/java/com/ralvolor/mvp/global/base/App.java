package com.ralvolor.mvp.global.base;

import android.app.Application;

import com.hss01248.dialog.StyledDialog;
import com.ralvolor.mvp.global.rxhttp.RxHttpManager;
import com.umeng.commonsdk.UMConfigure;

/**
 * The application: sets up what every screen needs. UMeng statistics start only after the user has
 * agreed to the privacy policy (SplashActivity calls initUM); before that only preInit runs.
 */
public class App extends Application {
    /** UMeng app key and channel (placeholders: this build has no UMeng account). */
    private static final String UM_APP_KEY = "000000000000000000000000";
    private static final String UM_CHANNEL = "default";

    private static App sInstance;

    /** Set once the coupon dialog has been shown, so it appears once per process. */
    public static boolean IS_SHOW_COUPON = false;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        com.blankj.utilcode.util.Utils.init(this);
        RxHttpManager.init(this);
        StyledDialog.init(this);
        UMConfigure.preInit(this, UM_APP_KEY, UM_CHANNEL);
    }

    /** Starts UMeng; called after the privacy consent. */
    public void initUM() {
        UMConfigure.submitPolicyGrantResult(this, true);
        UMConfigure.init(this, UM_APP_KEY, UM_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
