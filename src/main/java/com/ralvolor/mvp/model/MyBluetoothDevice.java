/*
 * Plain mutable holder for a scanned device's name and address plus a secondName that callers set
 * on their own; nothing here ties it to a platform BluetoothDevice.
 */
package com.ralvolor.mvp.model;

/**
 * 扫描到的蓝牙设备（列表显示用）
 */
public class MyBluetoothDevice {
    private String name;
    private String address;
    private String secondName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }
}
