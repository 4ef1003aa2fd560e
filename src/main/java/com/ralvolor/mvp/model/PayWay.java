/*
 * One payment option for a picker. selected marks the preset choice and deduction holds an amount
 * given after construction.
 */
package com.ralvolor.mvp.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 支付方式：type 03-微信 04-余额支付。放入选择器时显示 name。
 */
public class PayWay implements IPickerViewData {
    private String name;
    private String type;
    private boolean selected;
    /**
     * Stays 0.0 until setDeduction is called.
     */
    private double deduction;

    /**
     * The two-argument form leaves the option unselected.
     */
    public PayWay(String name, String type) {
        this(name, type, false);
    }

    public PayWay(String name, String type, boolean selected) {
        this.name = name;
        this.type = type;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setDeduction(double deduction) {
        this.deduction = deduction;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
