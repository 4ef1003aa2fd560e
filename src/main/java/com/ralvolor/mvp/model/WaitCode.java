/*
 * Carries the card-swipe wait reply as one primitive flag that stays false unless set.
 */
package com.ralvolor.mvp.model;

/**
 * 等待刷卡结果
 */
public class WaitCode {
    private boolean flag;

    public boolean getFlag() {
        return flag;
    }
}
