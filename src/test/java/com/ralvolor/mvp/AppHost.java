/*
 * Sets up the simulated phone and back end that the app tests run against. startServices grants
 * the permissions, mounts shared storage, starts a repeating GPS fix, resets the simulated piles,
 * and starts the firmware FTP server before starting the charge server. fresh stops the server,
 * runs startServices, and then clears the preferences, so a test begins from the seed with nothing
 * stored. skipFirstLaunch and logInWithToken only write preference keys that the app reads when it
 * launches, so they belong after fresh and before the app is started. logInWithToken and
 * privateDevice reach the server's state through ChargeServer.start().
 */
package com.ralvolor.mvp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import cn.com.heaton.blelibrary.ble.sim.SimPile;

import chargeserver.ChargeServer;
import chargeserver.FirmwareFtp;
import chargeserver.State;

/** What the device and the outside world give the app here: the server stand-in and the granted permissions. */
public final class AppHost {
    private AppHost() {
    }

    /**
     * Returns whatever ChargeServer.start() returns, and only after the piles and the FTP server
     * are ready; fresh reads the test's State from it.
     */
    public static ChargeServer startServices() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // a shared storage volume, so that all-files access (MANAGE_EXTERNAL_STORAGE) can be checked
        ShadowEnvironment.addExternalDir("emulated-0");
        // mounted, as on a phone: the app's external files go to its folder of this run
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The fixes are only posted to the main looper here; under a paused looper they arrive
        // when a test or driver runs that looper.
        feedLocation(app);
        // the piles in range afresh from app.ble.* (see SimPile), and the firmware files' FTP server
        SimPile.reset();
        FirmwareFtp.start();
        return ChargeServer.start();
    }

    /**
     * A test's start: the server afresh from the seed (with the services above) and no preferences (utilcode's
     * SPUtils keeps its instance between the tests of a class). Returns the server's state.
     */
    public static State fresh() {
        // The stop comes first so that the ChargeServer.start() inside startServices gives the
        // fresh server described above.
        ChargeServer.stop();
        State state = startServices().state();
        // The clear runs after the services have started, and true makes it commit at once rather
        // than apply later.
        SPUtils.getInstance().clear(true);
        return state;
    }

    /** A later start: the privacy consent given and the guide seen. */
    public static void skipFirstLaunch() {
        // The app reads these exact key strings at launch, so they are kept as spelled.
        SPUtils.getInstance().put("privace_scanned", true);
        SPUtils.getInstance().put("first_use", false);
    }

    /** Logged in before: the user's token, as the running server issues it, kept in the preferences. */
    public static void logInWithToken(String phone) {
        State state = ChargeServer.start().state();
        // key_token is the same key that a real login fills (see NetworkTest), so the app starts
        // as this user with a token the server accepts.
        SPUtils.getInstance().put("key_token", state.newToken(state.userByPhone(phone)));
    }

    /** The running server's simulated private pile (4G) with this code. */
    public static JsonObject privateDevice(String pileCode) {
        // Map.get gives null when no simulated device has this code.
        Map<String, JsonObject> devices = ChargeServer.start().state().extra("privateDevices", HashMap::new);
        return devices.get(pileCode);
    }

    /**
     * The phone's GPS position: -Dapp.location=lat,lon (WGS-84; default 22.5431,113.9529 in Shenzhen Nanshan; "off"
     * for none), reported to the location manager every second; AMap's location client reads it (and shifts it to
     * GCJ-02 as on a phone).
     */
    public static void feedLocation(Application app) {
        String setting = System.getProperty("app.location", "22.5431,113.9529");
        // With "off", no provider is enabled and nothing is ever reported.
        if (setting.equals("off")) return;
        // The first part is the latitude and the second the longitude; they are parsed inside run
        // on every report, not here.
        String[] latLon = setting.split(",");
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // The GPS provider is enabled so that location listeners on it receive the simulated
        // fixes.
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        Runnable report = new Runnable() {
            @Override
            public void run() {
                android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(latLon[0].trim()));
                fix.setLongitude(Double.parseDouble(latLon[1].trim()));
                fix.setAccuracy(5);
                // Both clocks are stamped on every report, so each fix looks new rather than like
                // a cached one.
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
                shadowOf(lm).simulateLocation(fix);
                // The runnable reschedules itself, so fixes keep coming once a second for as long
                // as the main looper is advanced.
                main.postDelayed(this, 1000);
            }
        };
        // This is posted rather than run directly, so even the first fix waits for the looper.
        main.post(report);
    }
}
