// Stand-in for the unserved aicareles Android-BLE library: only the members this app calls.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleConnectCallback<T> {
    /** The device's state changed: read it with isConnecting / isConnected / isDisconnected. */
    public abstract void onConnectionChanged(T device);

    public void onConnectFailed(T device, int errorCode) {
    }

    /** Services are discovered: the device can now take MTU, notify and write requests. */
    public void onReady(T device) {
    }
}
