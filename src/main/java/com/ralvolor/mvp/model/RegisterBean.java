package com.ralvolor.mvp.model;

/**
 * 注册 / 忘记密码结果：调用方只关心请求是否成功。
 */
public class RegisterBean {
}
