/*
 * Second registration step: obtains an SMS code for the number passed in by Register1Fragment,
 * with an image captcha checked first. Tapping the send-code button fetches a base64 captcha image
 * in getImage, and showImageVerification shows it in a dialog or reloads it into the open one. The
 * typed characters are encrypted with AesUtil and checked in getImageVerification. A correct
 * answer closes the dialog and starts a 60-second countdown, driven by runnable posting messages
 * to handler, while a wrong answer clears the input and fetches a new image. The SMS code the user
 * types is kept in mSmsCode and passed with the number to Register3Fragment on commit.
 */
package com.ralvolor.mvp.ui.fragments.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentRegister2Binding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.helper.AesUtil;
import com.ralvolor.mvp.global.helper.DialogHelper;
import com.ralvolor.mvp.global.helper.ScreenHelper;
import com.ralvolor.mvp.model.SendCodeBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.util.ToastUtil;
import com.ralvolor.mvp.util.Utils;

import java.lang.ref.WeakReference;

public class Register2Fragment extends BaseFragment implements TextWatcher {
    private FragmentRegister2Binding mBinding;
    private String mAcc;
    /**
     * Trimmed SMS code field value, refreshed on every text change and handed to Register3Fragment
     * on commit.
     */
    private String mSmsCode;

    public Register2Fragment() {
    }

    /**
     * The number is stored under "acc" in the arguments, where initPage reads it; creating the
     * fragment any other way leaves getArguments null there.
     */
    public static Register2Fragment newInstance(String acc) {
        Bundle args = new Bundle();
        Register2Fragment fragment = new Register2Fragment();
        args.putString("acc", acc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void destoryBinding() {
        // Stops a pending countdown tick and drops runnable and handler, so a tick that was
        // already posted finds a null handler and does nothing after the view is gone.
        mBinding.tvSmsCode.removeCallbacks(runnable);
        this.runnable = null;
        handler = null;
        this.mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mScreenAdapterListener.adapter(ScreenHelper.HEIGHT);
        mBinding = FragmentRegister2Binding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        mAcc = getArguments().getString("acc");
    }

    @Override
    public void initListener() {
        mBinding.tvSmsCode.setOnClickListener(this);
        mBinding.tvCommit.setOnClickListener(this);
        mBinding.etSmsCode.addTextChangedListener(this);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sms_code:
                // The loading indicator is dismissed in getImage's success callback.
                showLoading();
                getImage();
                break;
            case R.id.tv_commit:
                // Same default-false "CB_CHECK" check as the other steps; when it is false, the
                // next step is started from the DialogHelper dialog callback.
                if (!SPUtils.getInstance().getBoolean("CB_CHECK", false)){
                    DialogHelper.showDialog(_mActivity, () -> start(Register3Fragment.newInstance(mAcc, mSmsCode)));
                }else {
                    start(Register3Fragment.newInstance(mAcc, mSmsCode));
                }
                break;
        }
    }

    private void showError(Throwable e) {
        showErrorMsg(e);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Kept in a field because commit reads it; the button is enabled only while it is
        // non-empty.
        mSmsCode = mBinding.etSmsCode.getText().toString().trim();
        if (StringUtils.isEmpty(mSmsCode)) {
            mBinding.tvCommit.setEnabled(false);
            mBinding.tvCommit.setBackgroundResource(R.drawable.shape_grey_bd_22pt);
        } else {
            mBinding.tvCommit.setEnabled(true);
            mBinding.tvCommit.setBackgroundResource(R.drawable.shape_theme_22pt);
        }
    }

    /***
     * 展示图片验证码
     * @param filePath 图片资源
     */
    private void showImageVerification(String filePath) {
        // A dialog already on screen only gets the new image, which is the case after a wrong
        // answer, so no second dialog is stacked over it.
        if (commonDialog != null && commonDialog.isShowing()) {
            Glide.with(getContext())
                    .load(Utils.INSTANCE.base64ToBitmap(filePath))
                    .error(R.drawable.ic_net_error)
                    .into((ImageView) commonDialog.getView(R.id.iv_img));
            return;
        }

        commonDialog = new WeakReference<>(new CommonDialog(_mActivity, R.layout.dialog_image_verification,
                new int[]{R.id.tv_sure, R.id.iv_close}, false, false)).get();
        // Not cancelable, so the dialog closes only through iv_close or a correct answer.
        commonDialog.setCancelable(false);
        commonDialog.show();
        Glide.with(getContext())
                .load(Utils.INSTANCE.base64ToBitmap(filePath))
                .error(R.drawable.ic_net_error)
                .into((ImageView) commonDialog.getView(R.id.iv_img));

        commonDialog.setOnDialogItemClickListener(new CommonDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CommonDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.iv_close:
                        commonDialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        EditText editText = (EditText) commonDialog.getView(R.id.et_image_verification);
                        // An empty entry keeps the dialog open and sends nothing.
                        if (TextUtils.isEmpty(editText.getText().toString())) {
                            ToastUtil.showToast("请输入字符");
                            return;
                        }
                        // The EditText is passed along so that a rejected answer can clear it.
                        getImageVerification(editText.getText().toString(), editText);
                        break;
                }
            }
        });
    }

    private CommonDialog commonDialog;
    private SendCodeBean sendCodeBean;

    /**
     * Seconds left in the countdown; the handler restores it to 60 when the countdown ends.
     */
    private int second = 60;

    /**
     * Each tick posts message 1 to handler; the null check covers ticks that run after
     * destoryBinding.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (handler != null)
                handler.sendEmptyMessage(1);
        }
    };
    /**
     * Created when the fragment is constructed and bound to that thread's looper. Trace: the
     * countdown starts at "60s", and each message decrements second and reposts the tick, so the
     * text runs from 59s down to 0s. The message after 0s restores the send-code label, re-enables
     * the button and resets second to 60.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips ticks that arrive once the binding has been released.
            if (mBinding != null && mBinding.tvSmsCode != null) {
                if (second == 0) {
                    mBinding.tvSmsCode.setText("发送验证码");
                    mBinding.tvSmsCode.setEnabled(true);
                    second = 60;
                    mBinding.tvSmsCode.removeCallbacks(runnable);
                    return;
                }
                --second;
                mBinding.tvSmsCode.setText(second + "s");
                mBinding.tvSmsCode.postDelayed(runnable, 1000);
            }
        }
    };

    /***
     * 获取图片验证码
     */
    private void getImage() {
        // RxLife.toMain ties the request to the fragment's lifecycle and delivers the image on the
        // main thread for the dialog.
        RxWrapper.getImage(mAcc)
                .to(RxLife.toMain(this))
                .subscribe(reqBean -> {
                    dismissLoading();
                    showImageVerification(reqBean.getFilePath());
                }, (err) -> showError(err));
    }

    /***
     *  验证图片验证码
     */
    private void getImageVerification(String codeValue, EditText editText) {

        // The characters are encrypted with AesUtil, using the same key and IV arguments as the
        // password in Register3Fragment, before they are sent with the number.
        codeValue = AesUtil.encrypt(codeValue, "AES_KEY_16_BYTES", "AES_IV__16_BYTES");

        RxWrapper.ImageVerification(mAcc, codeValue)
                .to(RxLife.toMain(this))
                .subscribe(reqBean -> {
                    // getRight reports whether the server accepted the captcha answer.
                    if (reqBean.getRight()) {
                        if (commonDialog != null && commonDialog.isShowing()) {
                            commonDialog.dismiss();
                        }
                        this.sendCodeBean = reqBean;
                        mBinding.tv1.setText("验证码已发送至" + mAcc);
                        // second holds 60 here because every finished countdown resets it, and
                        // disabling the button keeps a second tap from starting a parallel tick
                        // chain.
                        mBinding.tvSmsCode.setText(second + "s");
                        mBinding.tvSmsCode.setEnabled(false);
                        mBinding.tvSmsCode.postDelayed(runnable, 1000);

                    } else {
                        ToastUtil.showToast(reqBean.getRemark());
                        editText.setText(null);
                        // Fetches a fresh image; since the dialog is still showing,
                        // showImageVerification only reloads the picture.
                        getImage();
                    }
                }, err -> showError(err));
    }
}
