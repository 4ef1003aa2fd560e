/*
 * Describes one payment option with a balance and a deduction-way code, plus a checked flag for
 * selection. isDealer and hasMoney derive yes or no answers from those fields.
 */
package com.ralvolor.mvp.model;

public class SaleBean {
    private boolean checked;
    private double cardElectricBalance;
    private String deductionWay;
    private String deductionWayName;

    public boolean isDealer() {
        // True only for the exact code "03"; null or any other code gives false.
        return "03".equals(deductionWay);
    }

    public boolean hasMoney() {
        // Strictly positive: a balance of 0.0 or below counts as no money.
        return cardElectricBalance > 0;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public double getCardElectricBalance() {
        return cardElectricBalance;
    }

    public void setCardElectricBalance(double cardElectricBalance) {
        this.cardElectricBalance = cardElectricBalance;
    }

    public String getDeductionWay() {
        return deductionWay;
    }

    public void setDeductionWay(String deductionWay) {
        this.deductionWay = deductionWay;
    }

    public String getDeductionWayName() {
        return deductionWayName;
    }

    public void setDeductionWayName(String deductionWayName) {
        this.deductionWayName = deductionWayName;
    }
}
