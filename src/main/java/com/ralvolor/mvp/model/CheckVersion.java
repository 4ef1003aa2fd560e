/*
 * Holds the server's latest-release record: a name and notes for the user, an integer code for
 * comparison, and where to fetch the package.
 */
package com.ralvolor.mvp.model;

/**
 * The newest app version (RxWrapper.checkVersion); BaseFragment.checkUpdate compares it with the
 * installed one.
 */
public class CheckVersion {
    private String versionName;
    private int versionCode;
    private String versionMsg;
    private String downloadUrl;

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionMsg() {
        return versionMsg;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
