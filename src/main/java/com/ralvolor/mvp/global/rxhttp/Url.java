/*
 * Static holders for the base server address and update address, plus two names carrying a
 * "url_name:" prefix instead of an address. The fields are not final, so they can be reassigned at
 * runtime.
 */
package com.ralvolor.mvp.global.rxhttp;

public class Url {
    public static String baseUrl = "http://charge.example:6777/";
    public static String update = "http://update.example";
    public static String URL_DEVICE_UPDATE = "url_name:device_update";
    public static String URL_ZHUFU = "url_name:zhufu";
}
