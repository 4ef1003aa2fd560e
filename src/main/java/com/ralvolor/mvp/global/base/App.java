/*
 * Process-wide setup that runs once in onCreate before any screen. It stores the instance for
 * global access, initialises the utility, HTTP and dialog libraries, pre-initialises UMeng
 * statistics and registers the event-bus subscribers. The full UMeng start is left to initUM,
 * which a screen calls later. IS_SHOW_COUPON is a public mutable flag that lives as long as the
 * process.
 */
package com.ralvolor.mvp.global.base;

import android.app.Application;

import java.lang.reflect.Method;

import com.blankj.utilcode.util.BusUtils;
import com.hss01248.dialog.StyledDialog;
import com.ralvolor.mvp.global.rxhttp.RxHttpManager;
import com.ralvolor.mvp.ui.fragments.account.LoginAndRegister1Fragment;
import com.ralvolor.mvp.ui.fragments.account.LoginAndRegisterFragment;
import com.umeng.commonsdk.UMConfigure;

/**
 * The application: sets up what every screen needs. UMeng statistics start only after the user has
 * agreed to the privacy policy (SplashActivity calls initUM); before that only preInit runs.
 */
public class App extends Application {
    /** UMeng app key and channel (placeholders: this build has no UMeng account). */
    private static final String UM_APP_KEY = "000000000000000000000000";
    private static final String UM_CHANNEL = "default";

    /**
     * Set in onCreate, so getInstance returns null only when called before the Application has
     * been created.
     */
    private static App sInstance;
    /**
     * Keeps registerBuses to a single run per process.
     */
    private static boolean sBusesRegistered;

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
        // Only the pre-initialisation runs here; statistics stay off until initUM reports the
        // grant and calls init.
        UMConfigure.preInit(this, UM_APP_KEY, UM_CHANNEL);
        registerBuses();
    }

    /**
     * Registers the {@code @BusUtils.Bus} subscribers with BusUtils, as utilcode's Gradle plugin does at build time
     * (this build has no such plugin): tag, class, method, parameter type and name, sticky, thread mode, priority.
     * BusUtils is one per process, so they are registered once.
     */
    private static void registerBuses() {
        // The flag is set before the reflection runs, so a failed registration is not retried
        // later. The failure surfaces as an IllegalStateException thrown out of onCreate.
        if (sBusesRegistered) return;
        sBusesRegistered = true;
        try {
            // The eight parameter types must match exactly; if BusUtils has no such method,
            // getDeclaredMethod throws NoSuchMethodException, which the catch wraps.
            Method registerBus = BusUtils.class.getDeclaredMethod("registerBus4Test", String.class, String.class,
                    String.class, String.class, String.class, boolean.class, String.class, int.class);
            registerBus.setAccessible(true);
            String account = LoginAndRegisterFragment.class.getName();
            // Each row is one subscriber. Empty type and name mean a method with no parameter.
            // updateUI takes a boolean named show. All three are not sticky, use POSTING and have
            // priority 0.
            registerBus.invoke(null, "update_checkbox_ui", account, "noParamFun", "", "", false, "POSTING", 0);
            registerBus.invoke(null, "update_account_ui", account, "updateUI", "boolean", "show", false, "POSTING", 0);
            registerBus.invoke(null, "login", LoginAndRegister1Fragment.class.getName(), "showLogin", "", "", false, "POSTING", 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts UMeng; called after the privacy consent. */
    public void initUM() {
        // The grant is reported before init runs, so init starts with the consent already
        // recorded.
        UMConfigure.submitPolicyGrantResult(this, true);
        UMConfigure.init(this, UM_APP_KEY, UM_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
