/*
 * Builds two dialogs. One is a permission-rationale dialog that reports the user's choice back to
 * PermissionUtils. The other is a consent dialog whose text carries two clickable links; each link
 * opens H5Activity with a page address and a title. The two spans are static and shared by every
 * dialog. They launch through the static mContext, which showDialog sets, so a link can only work
 * after showDialog has run. Pressing confirm runs the caller's callback and then posts the
 * "update_checkbox_ui" bus event.
 */
package com.ralvolor.mvp.global.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.ralvolor.mvp.H5Activity;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.ui.customView.CommonDialog;

import java.lang.ref.WeakReference;

public class DialogHelper {
    /**
     * Set again on each showDialog call, and read only when startH5Activity builds its Intent.
     */
    private static Context mContext;

    static ClickableSpan serviceProtocol =new ClickableSpan() {
        @Override
        public void onClick( View widget) {
            startH5Activity("https://cdn.example/policy/privacy_new_01.html", "用户协议");
        }
        @Override
        public void updateDrawState( TextPaint ds) {
            // Removes the default underline from the link; its colour comes from
            // setForegroundColor in showDialog.
            ds.setUnderlineText(false);
        }
    };

    static ClickableSpan privacySpan =new ClickableSpan() {
        @Override
        public void onClick( View widget) {
            startH5Activity("https://cdn.example/policy/privacy_new_02.html", "隐私政策");
        }
        @Override
        public void updateDrawState( TextPaint ds) {
            ds.setUnderlineText(false);
        }
    };

    public static void showRationaleDialog(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        Activity topActivity = ActivityUtils.getTopActivity();
        // With no foreground activity, nothing is shown and shouldRequest is never answered.
        if (topActivity == null) return;
        // The dialog cannot be cancelled with Back, so it closes only through a button, and each
        // button answers again() with true or false.
        new AlertDialog.Builder(topActivity)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage("拒绝授权将导致某些功能无法正常使用,请同意")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(true);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    public static void showDialog(Context context, OnCommonDialogClick commonDialogClick) {
        mContext=context;
        // The layout registers tv_commit and tv_cancel as the clickable item ids reported to the
        // listener below.
        WeakReference<CommonDialog> commonDialog = new WeakReference<CommonDialog>( new CommonDialog(context, R.layout.dialog_login_tip, new int[]{R.id.tv_commit, R.id.tv_cancel},
                true, true));
        commonDialog.get().show();
        // Composes the prompt followed by the two link titles joined by "及". Each title is tinted
        // with theme_color and bound to its own shared span.
        SpanUtils.with((TextView) commonDialog.get().getView(R.id.tv_tip_content))
                .append("为了更好的给您提供服务，请您阅读并同意以下协议")
                .append("《服务协议》").setForegroundColor(ColorUtils.getColor(R.color.theme_color)).setClickSpan(serviceProtocol)
                .append("及").append("《隐私政策》").setForegroundColor(ColorUtils.getColor(R.color.theme_color)).setClickSpan(privacySpan)
                .create();

        commonDialog.get().setOnDialogItemClickListener(new CommonDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CommonDialog dialog, View buttonView) {
                // Only the confirm button triggers work here. A cancel click reaches this listener
                // but does nothing in it.
                if (buttonView.getId() == R.id.tv_commit) {
                    commonDialogClick.onClick();
                    BusUtils.post("update_checkbox_ui");
                }

            }
        });
    }

    /**
     * Callback that showDialog runs when the user confirms the consent dialog.
     */
    public interface OnCommonDialogClick {
        void onClick();
    }

    /**
     * Starts H5Activity with the page address and title as the extras "url" and "title". The
     * Intent is built from whichever context the last showDialog call stored.
     */
    protected static void startH5Activity(String url, String title) {
        Intent intent = new Intent(mContext, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        ActivityUtils.startActivity(intent);
    }

}
