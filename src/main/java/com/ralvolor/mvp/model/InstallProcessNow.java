/*
 * Describes the installation work order in progress: order, owner, address, pile model and
 * supplier, all as server strings. It is Serializable, so the whole object can go into a Bundle or
 * Intent as one value.
 */
package com.ralvolor.mvp.model;

import java.io.Serializable;

/**
 * 当前安装工单
 */
public class InstallProcessNow implements Serializable {
    private String orderNo;
    private String orderCreateTime;
    private String ownerName;
    private String ownerPhone;
    private String installAddress;
    private String pileModelName;
    private String supplierName;
    /**
     * The flag stays the raw server string; nothing here turns it into a boolean, so callers
     * compare the text themselves.
     */
    private String invalidFlg;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public String getInstallAddress() {
        return installAddress;
    }

    public String getPileModelName() {
        return pileModelName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getInvalidFlg() {
        return invalidFlg;
    }
}
