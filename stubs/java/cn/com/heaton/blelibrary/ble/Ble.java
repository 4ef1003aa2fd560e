// Stand-in for the unserved aicareles Android-BLE library: only the members this app calls.
// There is no radio: the devices "in range" are the simulated piles of sim.SimPile (setting app.ble.piles).
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.sim.SimPile;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * All callbacks are delivered on the main thread, after the call returns (like GATT callbacks).
 * Requests may come from any thread.
 */
public class Ble<T extends BleDevice> {
    private static final String TAG = "Ble";
    private static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final int GATT_ERROR = 133;
    private static final long CONNECT_MS = 300;

    @SuppressWarnings("rawtypes")
    private static final Ble INSTANCE = new Ble();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Object scanToken = new Object();
    /** One device object per address, reused by scans and connects. */
    private final Map<String, T> devices = new HashMap<>();
    private final Map<String, BleConnectCallback<T>> connectCallbacks = new HashMap<>();
    private final Map<String, BleNotifyCallback<T>> notifyCallbacks = new HashMap<>();
    private BleScanCallback<T> scanCallback;

    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> Ble<T> getInstance() {
        return (Ble<T>) INSTANCE;
    }

    /** Setting app.ble.enabled (default true): whether the phone's Bluetooth is on. */
    public boolean isBleEnable() {
        return !"false".equalsIgnoreCase(System.getProperty("app.ble.enabled", "true"));
    }

    public synchronized boolean isScanning() {
        return scanCallback != null;
    }

    /** Reports each simulated pile in range once, then onStop after scanPeriod ms. */
    public synchronized void startScan(BleScanCallback<T> callback, long scanPeriod) {
        if (scanCallback != null) {
            stopScan();
        }
        scanCallback = callback;
        if (isBleEnable()) {
            List<SimPile> piles = SimPile.inRange();
            for (int i = 0; i < piles.size(); i++) {
                SimPile pile = piles.get(i);
                T device = device(pile.getAddress(), pile.getName());
                byte[] record = advertisement(pile.getName());
                main.postDelayed(() -> {
                    if (scanCallback == callback) {
                        callback.onLeScan(device, -55, record);
                    }
                }, scanToken, 150L + 100L * i);
            }
        }
        main.postDelayed(() -> {
            synchronized (this) {
                if (scanCallback != callback) return;
                scanCallback = null;
            }
            callback.onStop();
        }, scanToken, scanPeriod);
    }

    public void stopScan() {
        BleScanCallback<T> callback;
        synchronized (this) {
            callback = scanCallback;
            scanCallback = null;
            main.removeCallbacksAndMessages(scanToken);
        }
        if (callback != null) {
            callback.onStop();
        }
    }

    public void connect(String address, BleConnectCallback<T> callback) {
        SimPile pile = SimPile.byAddress(address);
        connect(device(address, pile == null ? null : pile.getName()), callback);
    }

    public synchronized void connect(T device, BleConnectCallback<T> callback) {
        String address = device.getBleAddress();
        devices.put(address, device);
        connectCallbacks.put(address, callback);
        device.setConnectionState(BleDevice.CONNECTING);
        main.post(() -> callback.onConnectionChanged(device));
        SimPile pile = SimPile.byAddress(address);
        if (pile == null || !isBleEnable()) {
            main.postDelayed(() -> {
                device.setConnectionState(BleDevice.DISCONNECT);
                callback.onConnectFailed(device, GATT_ERROR);
            }, device, CONNECT_MS * 2);
            return;
        }
        main.postDelayed(() -> {
            if (!device.isConnecting()) return;
            device.setConnectionState(BleDevice.CONNECTED);
            pile.attach(frame -> main.post(() -> deliver(device, frame)));
            callback.onConnectionChanged(device);
            main.postDelayed(() -> {
                if (device.isConnected()) callback.onReady(device);
            }, device, 100);
        }, device, CONNECT_MS);
    }

    public synchronized void disconnectAll() {
        for (T device : new ArrayList<>(devices.values())) {
            if (device.isDisconnected()) continue;
            main.removeCallbacksAndMessages(device);
            device.setConnectionState(BleDevice.DISCONNECT);
            notifyCallbacks.remove(device.getBleAddress());
            SimPile pile = SimPile.byAddress(device.getBleAddress());
            if (pile != null) pile.detach();
            BleConnectCallback<T> callback = connectCallbacks.get(device.getBleAddress());
            if (callback != null) {
                main.post(() -> callback.onConnectionChanged(device));
            }
        }
    }

    public synchronized List<T> getConnectedDevices() {
        List<T> list = new ArrayList<>();
        for (T device : devices.values()) {
            if (device.isConnected()) list.add(device);
        }
        return list;
    }

    /** System-paired devices: the simulated piles are never paired. */
    public Set<BluetoothDevice> getBoundedDevices() {
        return new LinkedHashSet<>();
    }

    public synchronized boolean setMTU(String address, int mtu, BleMtuCallback<T> callback) {
        T device = devices.get(address);
        boolean ok = device != null && device.isConnected();
        main.post(() -> callback.onMtuChanged(device, ok ? mtu : 23, ok ? 0 : GATT_ERROR));
        return ok;
    }

    public synchronized void enableNotifyByUuid(T device, boolean enable, UUID serviceUuid, UUID characteristicUuid,
                                                BleNotifyCallback<T> callback) {
        if (!enable) {
            notifyCallbacks.remove(device.getBleAddress());
            return;
        }
        if (!device.isConnected() || !SERVICE.equals(serviceUuid) || !NOTIFY.equals(characteristicUuid)) {
            main.post(() -> callback.onNotifyFailed(device, GATT_ERROR));
            return;
        }
        notifyCallbacks.put(device.getBleAddress(), callback);
        main.post(() -> callback.onNotifySuccess(device));
        SimPile pile = SimPile.byAddress(device.getBleAddress());
        if (pile != null) pile.notifyEnabled();
    }

    public synchronized void writeByUuid(T device, byte[] data, UUID serviceUuid, UUID characteristicUuid,
                                         BleWriteCallback<T> callback) {
        SimPile pile = SimPile.byAddress(device.getBleAddress());
        if (!device.isConnected() || pile == null || !SERVICE.equals(serviceUuid) || !WRITE.equals(characteristicUuid)) {
            BleLog.e(TAG, "write failed: " + device.getBleName());
            if (callback != null) main.post(() -> callback.onWriteFailed(device, GATT_ERROR));
            return;
        }
        byte[] copy = data.clone();
        pile.receive(copy);
        if (callback != null) {
            main.post(() -> callback.onWriteSuccess(device, characteristic(WRITE, copy)));
        }
    }

    private void deliver(T device, byte[] frame) {
        BleNotifyCallback<T> callback;
        synchronized (this) {
            callback = device.isConnected() ? notifyCallbacks.get(device.getBleAddress()) : null;
        }
        if (callback != null) {
            callback.onChanged(device, characteristic(NOTIFY, frame));
        }
    }

    /** A device at this address that advertises another name (the piles in range were set anew) is a new one. */
    @SuppressWarnings("unchecked")
    private synchronized T device(String address, String name) {
        T device = devices.get(address);
        if (device == null || (name != null && !name.equals(device.getBleName()) && device.isDisconnected())) {
            device = (T) new BleDevice(address, name);
            devices.put(address, device);
        }
        return device;
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.setValue(value);
        return c;
    }

    /** Advertising data: flags, then the complete local name. */
    private static byte[] advertisement(String name) {
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[3 + 2 + n.length];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (n.length + 1);
        record[4] = 0x09;
        System.arraycopy(n, 0, record, 5, n.length);
        return record;
    }
}
