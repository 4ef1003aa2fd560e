/*
 * Holds a verification-code reply: an image payload, a remark and the check outcome, which
 * defaults to false if never set.
 */
package com.ralvolor.mvp.model;

/**
 * 验证码结果：filePath 为 base64 图形验证码，right 表示校验是否通过。
 */
public class SendCodeBean {
    private String filePath;
    private String remark;
    private boolean right;

    public String getFilePath() {
        return filePath;
    }

    public String getRemark() {
        return remark;
    }

    public boolean getRight() {
        return right;
    }
}
