/*
 * Holds a phone string and a boolean flag. The flag reads false and the phone null until they are
 * set.
 */
package com.ralvolor.mvp.model;

public class PrivateCheckPile {
    private String custPhone;
    private boolean flag;

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
