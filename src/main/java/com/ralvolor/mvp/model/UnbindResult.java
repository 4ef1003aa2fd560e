/*
 * Carries the unbind reply as one primitive flag that stays false unless set.
 */
package com.ralvolor.mvp.model;

/**
 * 解绑结果
 */
public class UnbindResult {
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }
}
