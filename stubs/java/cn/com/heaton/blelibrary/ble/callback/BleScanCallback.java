// Stand-in for the unserved aicareles Android-BLE library: only the members this app calls.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleScanCallback<T> {
    /** One advertisement of a device in range. */
    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);

    /** The scan ended (its period ran out, or stopScan was called). */
    public void onStop() {
    }
}
