/*
 * The base of the app's pages, built on SupportFragment's visibility and navigation. onAttach
 * prepares the screen-adapter listener and a loading dialog. The view is created in onCreateView,
 * but the subclass hooks wait for the first visibility, so a page that is loaded but hidden, such
 * as a background tab, does no work until it is shown. The class also provides shared helpers: a
 * loading dialog that can be pinned against dismissal, error toasts, opening web pages, the dialer
 * and map navigation, and an update check that compares server and installed versions.
 */
package com.ralvolor.mvp.global.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.H5Activity;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.DialogLoadingBinding;
import com.ralvolor.mvp.databinding.UpgradeDialogBinding;
import com.ralvolor.mvp.global.helper.AppHelper;
import com.ralvolor.mvp.global.helper.ScreenHelper;
import com.ralvolor.mvp.global.rxhttp.ErrorInfo;
import com.ralvolor.mvp.model.CheckVersion;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.util.ToastUtil;

/**
 * Base of the app's pages. onCreateView inflates getContentView; initPage, initListener and
 * doBusiness run once, in onLazyInitView (the first time the page becomes visible, after its first
 * onSupportVisible). onDestroyView calls destoryBinding.
 */
public abstract class BaseFragment extends SupportFragment implements IBaseView {

    /**
     * Supplied by the host activity: adapter(ScreenHelper.HEIGHT or WIDTH), called in getContentView,
     * adapts the density for that page; BaseFragment restores DEFAULT before each inflation and when
     * a page's view is destroyed.
     */
    public interface ScreenAdapterListener {
        void adapter(int type);
    }

    /** Receives the newer version found by checkUpdate. */
    public interface OnUpdateCallback {
        void onUpdate(CheckVersion newest);
    }

    protected final String TAG = getClass().getSimpleName();
    /**
     * Never null after onAttach: the host activity, or a listener that does nothing.
     */
    protected ScreenAdapterListener mScreenAdapterListener;
    /** Created in onAttach, so it exists when doBusiness runs. */
    protected Dialog mLoadingDialog;
    /** While set (a charge command is pending), dismissLoading leaves the loading dialog up and it cannot be cancelled. */
    private boolean mShowLoading;

    protected abstract void destoryBinding();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The no-op fallback lets onCreateView and onDestroyView call adapter without a null check
        // when the host does not implement the interface.
        mScreenAdapterListener = context instanceof ScreenAdapterListener
                ? (ScreenAdapterListener) context : type -> { };
        // A new dialog is created on every attach, tied to that context; it stays null until then,
        // so showLoading does nothing on a fragment that is not attached.
        mLoadingDialog = new Dialog(context, R.style.dialog_custom);
        mLoadingDialog.setContentView(DialogLoadingBinding.inflate(LayoutInflater.from(context)).getRoot());
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Default density unless this page's getContentView asks for an adaptation.
        mScreenAdapterListener.adapter(ScreenHelper.DEFAULT);
        // getContentView may call adapter with HEIGHT or WIDTH after the reset above, so its own
        // choice wins for this page.
        return getContentView(inflater, container);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Same order as BaseActivity: views are set up, then listeners, then data loading, but
        // here only once the page is first visible.
        initPage(savedInstanceState);
        initListener();
        doBusiness();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mScreenAdapterListener.adapter(ScreenHelper.DEFAULT);
        // A showing dialog is closed when the view goes, even if setShowLoading(true) pinned it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Runs after super.onDestroyView so subclasses can release their binding once the view
        // hierarchy is gone.
        destoryBinding();
    }

    @Override
    public void onClick(View v) {
        if (!AppHelper.isFastClick()) {
            onWidgetClick(v);
        }
    }

    // ---- loading and errors ----

    public void showLoading() {
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        // A pinned dialog stays up: every dismissLoading, including the one in showErrorMsg, is
        // ignored until setShowLoading(false).
        if (!mShowLoading && mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void setShowLoading(boolean showLoading) {
        // Pinning also turns off back-key cancellation, so with true the only ways to close the
        // dialog are setShowLoading(false) followed by dismissLoading, or onDestroyView.
        mShowLoading = showLoading;
        if (mLoadingDialog != null) {
            mLoadingDialog.setCancelable(!showLoading);
        }
    }

    public void showErrorMsg(Throwable e) {
        // ErrorInfo turns the throwable into the toast text; the loading dialog then closes unless
        // it is pinned.
        ToastUtil.showToast(new ErrorInfo(e).getErrorMsg());
        dismissLoading();
    }

    // ---- other screens and apps ----

    public void startH5Activity(String url, String title) {
        // H5Activity reads the page from the "url" extra and its heading from "title".
        Intent intent = new Intent(_mActivity, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    public void startH5Activity(String url, boolean showBack) {
        // This variant sends "showBack" instead of a title.
        Intent intent = new Intent(_mActivity, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("showBack", showBack);
        startActivity(intent);
    }

    /** The help centre pages, in H5Activity. */
    public void startHelpH5Activity(String url, String title) {
        startH5Activity(url, title);
    }

    public void callPhone(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /** Route from start to end (AMap coordinates) in AMap, or else Baidu Maps; a toast if neither is installed. */
    public void startNavigartion(double startLon, double startLat, double endLon, double endLat, String destName) {
        // A null name becomes empty, and Uri.encode escapes it so spaces or symbols cannot break
        // the query string.
        String name = Uri.encode(destName == null ? "" : destName);
        Intent intent;
        // AMap is tried first; Baidu Maps is used only when AMap is not installed.
        if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?sourceApplication="
                    + Uri.encode(AppUtils.getAppName()) + "&slat=" + startLat + "&slon=" + startLon
                    + "&dlat=" + endLat + "&dlon=" + endLon + "&dname=" + name + "&dev=0&t=0"));
            // setPackage makes the intent go to that app alone instead of offering a chooser.
            intent.setPackage("com.autonavi.minimap");
        } else if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
            // Baidu takes latitude before longitude and is told the coordinates are gcj02, the
            // same system that the AMap branch is given.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?origin="
                    + startLat + "," + startLon + "&destination=name:" + name + "|latlng:" + endLat + ","
                    + endLon + "&coord_type=gcj02&mode=driving&src=" + AppUtils.getAppPackageName()));
            intent.setPackage("com.baidu.BaiduMap");
        } else {
            ToastUtil.showToast("请先安装高德地图或百度地图");
            return;
        }
        startActivity(intent);
    }

    // ---- app update ----

    /**
     * Asks the server for the newest version. If it is newer than the installed one, callback gets it
     * (when given), otherwise the upgrade dialog is shown. manual: the user asked, so "already
     * latest" and errors are reported too.
     */
    protected void checkUpdate(OnUpdateCallback callback, boolean manual) {
        // RxLife.toMain delivers on the main thread and ties the request to this fragment's
        // lifecycle, so a result arriving after the page is gone is not handled.
        RxWrapper.checkVersion().to(RxLife.toMain(this)).subscribe(newest -> {
            if (newest != null && isNewer(newest)) {
                if (callback != null) {
                    callback.onUpdate(newest);
                } else {
                    showUpgradeDialog(newest);
                }
            } else if (manual) {
                ToastUtil.showToast("已是最新版本");
            }
        }, e -> {
            // An automatic check fails silently; only a check the user asked for shows the error.
            if (manual) {
                showErrorMsg(e);
            }
        });
    }

    private static boolean isNewer(CheckVersion newest) {
        // A positive versionCode decides on its own; the name is compared only when the code is 0
        // or less.
        if (newest.getVersionCode() > 0) {
            return newest.getVersionCode() > AppUtils.getAppVersionCode();
        }
        if (TextUtils.isEmpty(newest.getVersionName())) {
            return false;
        }
        // Everything except digits and dots is stripped, e.g. server "V1.10.2" gives [1,10,2] and
        // installed "1.9" gives [1,9]; at index 1, 10 > 9, so the result is true.
        String[] server = newest.getVersionName().replaceAll("[^0-9.]", "").split("\\.");
        String[] installed = AppUtils.getAppVersionName().replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(server.length, installed.length); i++) {
            // A missing or empty segment counts as 0, so "1.2" and "1.2.0" compare equal and the
            // result is false. A segment larger than int makes parseInt throw.
            int s = i < server.length && !server[i].isEmpty() ? Integer.parseInt(server[i]) : 0;
            int c = i < installed.length && !installed[i].isEmpty() ? Integer.parseInt(installed[i]) : 0;
            if (s != c) {
                return s > c;
            }
        }
        return false;
    }

    private void showUpgradeDialog(CheckVersion newest) {
        CommonDialog dialog = new CommonDialog(_mActivity, R.layout.upgrade_dialog,
                new int[]{R.id.tv_update, R.id.iv_close}, true, false);
        dialog.show();
        UpgradeDialogBinding binding = UpgradeDialogBinding.bind(
                ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        binding.version.setText("V" + newest.getVersionName());
        binding.versionMsg.setText(newest.getVersionMsg());
        // Only the version text and notes are shown; the progress view stays hidden.
        binding.progress.setVisibility(View.GONE);
        dialog.setOnDialogItemClickListener((d, view) -> {
            // Only the update button acts, and only when there is a download URL; iv_close is
            // given no action by this listener.
            if (view.getId() == R.id.tv_update && !TextUtils.isEmpty(newest.getDownloadUrl())) {
                AppHelper.gotoShop(_mActivity, newest.getDownloadUrl());
            }
        });
    }
}
