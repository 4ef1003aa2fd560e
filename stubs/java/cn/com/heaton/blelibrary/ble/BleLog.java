// Stand-in for the unserved aicareles Android-BLE library: only the members this app calls.
package cn.com.heaton.blelibrary.ble;

import android.util.Log;

public class BleLog {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
