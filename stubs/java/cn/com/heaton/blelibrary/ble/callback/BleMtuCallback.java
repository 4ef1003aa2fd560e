// Stand-in for the unserved aicareles Android-BLE library: only the members this app calls.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleMtuCallback<T> {
    /** status 0 is the GATT success code. */
    public void onMtuChanged(T device, int mtu, int status) {
    }
}
