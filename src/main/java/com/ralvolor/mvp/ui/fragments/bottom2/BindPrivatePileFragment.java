/*
 * Guides the user through binding a private pile. A code is either scanned with the camera
 * (request 112) or typed into a dialog. checkCode parses or forwards it, and the server check in
 * checkPileNew reports whether the pile exists, is new and has Bluetooth. A name dialog then calls
 * bindPile. The fields pileCode, mImei and commonDialog carry state between these steps, so the
 * check must run before the bind. Several paths, including new Bluetooth piles and repeated
 * network failures, end in goToBind, which replaces this screen with the local scan screen.
 */
package com.ralvolor.mvp.ui.fragments.bottom2;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.hss01248.dialog.material.MaterialDialog;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.BindPrivatePileBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.base.SupportFragment;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.customView.BleDialog;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.ui.fragments.bottom1.ScanFragment;
import com.ralvolor.mvp.ui.fragments.localble.LocalScanFragment;
import com.ralvolor.mvp.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.List;

public class BindPrivatePileFragment extends BaseFragment {
    private BindPrivatePileBinding mBinding;
    private CommonDialog chooseDialog;
    private CommonDialog bleDialog;
    private CommonDialog commonDialog;
    /**
     * Pile code sent by bindPile. It is set from the check response, or from the scanned text in
     * the Bluetooth branch, so it must be filled before the name dialog is confirmed.
     */
    private String pileCode;
    /**
     * IMEI field of a scanned code, sent with the bind. It is reset to empty whenever the code is
     * typed or the scan is too short to carry one.
     */
    private String mImei = "";
    /**
     * Counts timeout and connection failures of binds for new Bluetooth piles. The count lasts for
     * the lifetime of this fragment and is never reset.
     */
    private int errorCount = 0;

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = BindPrivatePileBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // The flag is set on entry and only cleared in the success path of bindPile.
        SPUtils.getInstance().put("private_check", true);
        mBinding.ivLight.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);
        mBinding.toolBar.setNavigationOnClickListener(v -> {
            pop();
        });
        mBinding.tvTips.setOnClickListener(this);
        mBinding.tvNo.setOnClickListener(this);
        // The trailing clickable phrase opens the manual code dialog, the same dialog the tv_no
        // button opens.
        SpanUtils.with(mBinding.tvEditCode)
                .append("请扫描二维码进行绑定，")
                .append("没有二维码怎么办")
                .setClickSpan(helpAndReback)
                .setForegroundColor(getResources().getColor(R.color.theme_color))
                .setBackgroundColor(Color.WHITE)
                .create();
    }

    ClickableSpan helpAndReback = new ClickableSpan() {

        @Override
        public void onClick(View view) {
            showEditNameDialog(1, false, false);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Removes the default underline, so the link shows only as theme-coloured text.
            ds.setUnderlineText(false);
        }
    };


    //type 1 桩编码  0：桩名称 bluetooth 是否蓝牙桩
    private void showEditNameDialog(int type, boolean newPile, boolean bluetooth) {
        // Each call builds a fresh dialog and stores it in commonDialog, replacing the reference
        // to any earlier one. checkPileNew, bindPile and the network-failure dialog all dismiss it
        // through this field.
        commonDialog = new WeakReference<>(new CommonDialog(_mActivity, R.layout.edit_name_success, new int[]{R.id.tv_sure,
                R.id.tv_cancel}, false)).get();
        commonDialog.setCancelable(false);
        commonDialog.show();
        EditText et_pile_name = commonDialog.findViewById(R.id.et_pile_name);
        // Type 1 asks for a pile code or IMEI of up to 20 characters. Any other type asks for a
        // pile name of up to 6 characters.
        if (type == 1) {
            InputFilter inputFilter = new InputFilter.LengthFilter(20);
            et_pile_name.setFilters(new InputFilter[]{inputFilter});
            et_pile_name.setHint("请输入桩编码或IMEI号");
        } else {
            InputFilter inputFilter = new InputFilter.LengthFilter(6);
            et_pile_name.setFilters(new InputFilter[]{inputFilter});
            et_pile_name.setHint("请输入桩名称");
        }
        commonDialog.setOnDialogItemClickListener((dialog, v) -> {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    commonDialog.dismiss();
                    break;
                case R.id.tv_sure:
                    String pile = et_pile_name.getText().toString().trim();
                    // A blank entry leaves the dialog open and shows a prompt that matches the
                    // type.
                    if (TextUtils.isEmpty(pile)) {
                        if (type == 1) {
                            ToastUtil.showToast("请输入桩编码或IMEI号");
                        } else {
                            ToastUtil.showToast("请输入桩名称");
                        }
                        return;
                    }
                    // The dialog stays open here and is only dismissed by the check or bind
                    // success callbacks. A failed request therefore lets the user retry with the
                    // same input.
                    showLoading();
                    if (type == 1) {
                        // Typed codes go through checkCode as source 0, which skips the scan
                        // parsing.
                        checkCode(pile, 0);
                    } else {
                        bindPile(pile, newPile, bluetooth);
                    }


                    break;
            }
        });
    }

    private void bindPile(String pile, Boolean newPile, boolean bluetooth) {
        // The name typed in the dialog is sent together with the stored pileCode and mImei. The
        // other three arguments are fixed.
        RxWrapper.bindPile(pileCode, pile, "01", "4g", "", mImei).to(RxLife.toMain(this)).subscribe(private_pile -> {
            dismissLoading();
            SPUtils.getInstance().put("private_check", false);
            commonDialog.dismiss();
            // A new Bluetooth pile goes on to the choice dialog. Any other pile finishes by
            // closing this screen.
            if (newPile && bluetooth) {
                showChooseDialog();
            } else {
                pop();
            }
        }, e -> {
            if (newPile && bluetooth) {
                //第二次连接失败就显示弹窗！！！
                if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                    ++errorCount;
                    if (errorCount == 2) {
                        showBleDialog();
                    }
                }
            }
            showError(e);
        });

    }

    //显示网络失败弹窗
    private void showBleDialog() {
        // The dialog is created once and reused. Its click listener is set again on each show,
        // replacing the previous one.
        if (bleDialog == null) {
            bleDialog = new CommonDialog(_mActivity, R.layout.net_failed, new int[]{R.id.tv_cancel,
                    R.id.tv_commit}, false);
        }
        bleDialog.setCancelable(false);
        bleDialog.show();
        bleDialog.setOnDialogItemClickListener((dialog, v) -> {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    bleDialog.dismiss();
                    break;
                case R.id.tv_commit:
                    bleDialog.dismiss();
                    // Choosing to continue also closes the pending name dialog before switching to
                    // the local scan screen.
                    commonDialog.dismiss();
                    goToBind();
                    break;
            }
        });
    }

    private void showChooseDialog() {
        if (chooseDialog == null) {
            // The dialog is reused in the same way as the failure dialog. Cancel ends the flow by
            // closing this screen, and confirm moves to the local scan screen.
            chooseDialog = new CommonDialog(_mActivity, R.layout.choose_ble, new int[]{R.id.tv_sure, R.id.tv_cancel}, false);
        }
        chooseDialog.setCancelable(false);
        chooseDialog.show();
        chooseDialog.setOnDialogItemClickListener((dialog, v) -> {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    chooseDialog.dismiss();
                    pop();
                    break;
                case R.id.tv_sure:
                    chooseDialog.dismiss();
                    goToBind();
                    break;
            }
        });
    }

    @Override
    public void initListener() {
        // tv_test skips every check and opens the local scan screen directly.
        mBinding.tvTest.setOnClickListener((v) -> {
            goToBind();
        });
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                showCameraDialog();
                break;
            case R.id.tv_tips:
                //这里显示提示信息dialog
                MaterialDialog dialog = new MaterialDialog(getContext()).setContentView(R.layout.dialog_add_tips);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            case R.id.tv_no:
                //手动输入桩编码
                showEditNameDialog(1, false, false);
                break;

        }
    }

    private void showError(Throwable e) {
        showErrorMsg(e);
    }

    private void setPileName(boolean newPile, boolean bluetooth) {
        showEditNameDialog(0, newPile, bluetooth);
    }

    //扫码的结果/输入的结果
    //source： 0：输入    1:扫描
    private void checkCode(String code, int source) {
        // Scanned text is parsed as slash-separated fields. Typed text, and scans with fewer than
        // six fields, are sent whole to the server check with an empty date, material number and
        // IMEI.
        if (source == 1) {
            if (code.contains("*/*")) {
                dismissLoading();
                goToBind();
                return;
            }
            String[] codeSplit = code.split("/");
            int length = codeSplit.length;
            // Example: "x/P1/y/I1/D1/M1/B1" has seven fields, giving pile code P1, mImei I1,
            // product date D1 and material number M1. If M1 is not one of the listed four and B1
            // is neither empty nor "*", the Bluetooth branch runs without a server check.
            if (length >= 6) {
                String scannedPileCode = codeSplit[1];//桩编码
                String productDate = codeSplit[4];
                String materialNo = codeSplit[5];
                mImei = codeSplit[3];//imei号
                List<String> asList = Arrays.asList("2010020001", "2010000002", "2010000000", "2010020000");
                //属于这四种之一则提示下载其他app
                if (asList.contains(materialNo)) {
                    dismissLoading();
                    showHintDialog();
                } else if (length >= 7 && !TextUtils.isEmpty(codeSplit[6]) && !"*".equals(codeSplit[6])) {
                    //有蓝牙
                    dismissLoading();
                    pileCode = scannedPileCode;
                    setPileName(true, true);
                } else {
                    checkPileNew(scannedPileCode, productDate, materialNo, mImei);
                }
            } else {
                mImei = "";
                checkPileNew(code, "", "", "");
            }
        } else {
            mImei = "";
            checkPileNew(code, "", "", "");
        }
    }

    private void checkPileNew(String code, String productDate, String materialNo, String imei) {
        // Runs under the loading overlay started by the caller. On success it closes that overlay,
        // and also closes the code dialog when one exists.
        RxWrapper.checkPileCode(code, productDate, materialNo, imei).to(RxLife.toMain(this)).subscribe(cpn -> {
            dismissLoading();
            if (commonDialog != null) {
                commonDialog.dismiss();
            }
            // A pile marked "N" for existence stops with a toast. Otherwise the server's code
            // replaces pileCode, and the "Y" flags for new and Bluetooth choose which variant of
            // the name dialog opens.
            if (cpn.getIsExist().equals("N")) {
                ToastUtil.showToast("该充电桩不存在！");
                return;
            }
            boolean newPile = cpn.getIsNew().equals("Y");
            boolean bluetooth = cpn.getIsBluetooth().equals("Y");
            pileCode = cpn.getCode();
            if (newPile) {
                setPileName(true, bluetooth);
            } else {
                // An existing pile that is not new is named with both flags false, so a successful
                // bind simply closes this screen.
                setPileName(false, false);
            }
        }, this::showError);
    }


    private void goSwipeCode(String cardCode) {
        showSwipeCodeDialog(cardCode, this);
    }

    private CountDownTimer mTimer;

    /**
     * Inside the anonymous timer, this refers to the timer, so the fragment is passed in for
     * RxLife lifecycle binding and for showError.
     */
    private void showSwipeCodeDialog(String cardCode, BindPrivatePileFragment bindPrivatePileFragment) {
        // Counts down 30 seconds in 1-second ticks, showing the remaining whole seconds in the
        // shared progress dialog.
        mTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String s = String.valueOf(millisUntilFinished / 1000);
                BleDialog.INSTANCE.setTime(s);
                // The card wait request is sent on the tick whose whole-second value is 29, near
                // the start of the countdown, not on every tick.
                if (s.equals("29")) {
                    RxWrapper.waitCard(cardCode).to(RxLife.toMain(bindPrivatePileFragment)).subscribe(waitCode -> {
                        // A true flag cancels the countdown, closes the progress dialog and opens
                        // the name dialog as a new pile without Bluetooth. A false flag only asks
                        // the user to swipe again while the timer keeps running.
                        if (waitCode.getFlag()) {
                            setPileName(true, false);
                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                            }
                            BleDialog.INSTANCE.dismiss();
                        } else {
                            ToastUtil.showToast("刷卡失败，请重新刷卡");
                        }
                    }, bindPrivatePileFragment::showError);
                }
            }

            @Override
            public void onFinish() {
                // If no successful swipe arrives within the 30 seconds, the dialog just closes.
                BleDialog.INSTANCE.dismiss();
            }
        }.start();
        BleDialog.INSTANCE.showProgressDialog(this, 4);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the countdown when the fragment stops, so later ticks cannot send requests or
        // touch the dialog.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void goToBind() {
        // This screen is popped first. The local scan screen is then started from the parent
        // fragment when there is one, otherwise from this fragment.
        pop();
        SupportFragment parentFragment = (SupportFragment) getParentFragment();
        if (parentFragment != null) {
            parentFragment.start(LocalScanFragment.newInstance(false));
        } else {
            start(LocalScanFragment.newInstance(false));
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // 112 is the request code used when showCameraDialog starts the scanner. The returned
        // "code" string is trimmed and parsed as a scan (source 1) under a loading overlay. A 113
        // result just closes this screen.
        if (requestCode == 112) {
            if (data != null) {
                String code = data.getString("code").trim();
                showLoading();
                checkCode(code, 1);
            }
        } else if (requestCode == 113) {
            pop();
        }
    }


    private void showHintDialog() {
        // A new dialog is built each time. Both close and confirm only dismiss it, leaving this
        // screen open.
        final CommonDialog deleteDialog = new CommonDialog(_mActivity, R.layout.dialog_unbind_success, new int[]{R.id.tv_sure, R.id.close}, false);
        deleteDialog.show();
        TextView tv_cause = (TextView) deleteDialog.getView(R.id.tv_cause);
        tv_cause.setText("请下载星途app使用");
        deleteDialog.setOnDialogItemClickListener(new CommonDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CommonDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.close:
                    case R.id.tv_sure:
                        deleteDialog.dismiss();
                        break;
                }
            }
        });
    }

    //打开相机
    private void showCameraDialog() {
        // Cancel just closes the prompt. Confirm asks for the camera permission before opening the
        // scanner.
        CommonDialog dialog = new CommonDialog(_mActivity, R.layout.dialog_scan, new int[]
                {R.id.tv_cancel, R.id.tv_commit}, false, false);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setOnDialogItemClickListener(new CommonDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CommonDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        dialog.cancel();
                        break;
                    case R.id.tv_commit:
                        dialog.cancel();
                        // When the permission is granted, the scanner is started for result 112
                        // with "from" set to "add", and onFragmentResult handles its result. When
                        // it is denied, only a toast is shown.
                        PermissionUtils.permission("CAMERA").callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                ScanFragment scanFragment = new ScanFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "add");
                                scanFragment.setArguments(bundle);
                                startForResult(scanFragment, 112);
                            }

                            @Override
                            public void onDenied() {
                                ToastUtil.showToast("拒绝权限会导致扫码功能无法使用,请开启!");
                            }
                        }).rationale(new PermissionUtils.OnRationaleListener() {
                            @Override
                            public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                                // The rationale callback declines to ask again.
                                shouldRequest.again(false);
                            }
                        }).request();
                        break;
                }
            }
        });
    }


}
