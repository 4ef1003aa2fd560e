/*
 * Builds the toast on the UI thread through ThreadUtils, using the application context, so callers
 * need no Activity.
 */
package com.ralvolor.mvp.util;

import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Short toasts from any thread.
 */
public class ToastUtil {

    public static void showToast(String msg) {
        ThreadUtils.runOnUiThread(() -> Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show());
    }
}
