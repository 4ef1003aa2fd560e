/*
 * Keeps a push on/off switch as a boolean in utilcode's default SharedPreferences store. The
 * enable and disable calls write it, and isPushEnabled reads it back, which gives false before
 * anything is written.
 */
package com.ralvolor.mvp.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * 推送开关。No push SDK is served in this build: a plain stand-in that only stores the switch.
 */
public class PushHelper {
    private static final String KEY_PUSH_ENABLE = "key_push_enable";

    public static void enablePush() {
        SPUtils.getInstance().put(KEY_PUSH_ENABLE, true);
    }

    public static void disablePush() {
        SPUtils.getInstance().put(KEY_PUSH_ENABLE, false);
    }

    public static boolean isPushEnabled() {
        return SPUtils.getInstance().getBoolean(KEY_PUSH_ENABLE);
    }
}
