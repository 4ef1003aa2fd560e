/*
 * Second step of password recovery: it checks an image code for the phone number from step one,
 * then collects the SMS code. Tapping the send button fetches an image for mAcc and shows it in a
 * dialog; the typed characters are encrypted with AesUtil and sent for checking. A correct answer
 * closes the dialog and starts a 60-second countdown on the button, while a wrong one clears the
 * input and loads a fresh image into the same dialog. The countdown is a loop: runnable, posted on
 * the button view, sends a message to handler, which updates the text and posts runnable again.
 * Once a code is typed, commit opens ForgetPwd3Fragment with the phone number and the code.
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
import com.ralvolor.mvp.databinding.FragmentForgetPwd2Binding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.helper.AesUtil;
import com.ralvolor.mvp.global.helper.ScreenHelper;
import com.ralvolor.mvp.model.SendCodeBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.util.ToastUtil;
import com.ralvolor.mvp.util.Utils;

import java.lang.ref.WeakReference;

/**
 * description： 找回密码2
 */
public class ForgetPwd2Fragment extends BaseFragment implements TextWatcher {

    private FragmentForgetPwd2Binding mBinding;
    private String mAcc, mSmsCode;
    /**
     * Countdown value shown on the button. It starts at 60, drops by one per tick and is reset to
     * 60 when it reaches 0.
     */
    private int second = 60;
    private SendCodeBean sendCodeBean;
    private CommonDialog commonDialog;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ticks can still arrive after the binding was released, so they stop here instead of
            // touching a null binding.
            if (mBinding == null || mBinding.tvSmsCode == null) {
                return;
            }
            // Trace: after a correct image code the text reads 60s, and each tick one second apart
            // lowers it. The sixtieth tick shows 0s; the sixty-first finds 0, restores the label,
            // re-enables the button and stops reposting, about 61 seconds after the start.
            if (second == 0) {
                mBinding.tvSmsCode.setText("发送验证码");
                mBinding.tvSmsCode.setEnabled(true);
                second = 60;
                //移除回调
                mBinding.tvSmsCode.removeCallbacks(runnable);
                return;
            }
            //执行动作
            second--;
            mBinding.tvSmsCode.setText(second + "s");
            //延时1秒
            mBinding.tvSmsCode.postDelayed(runnable, 1000);
        }
    };
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler is nulled in destoryBinding, so a runnable that still runs afterwards does
            // nothing.
            if (handler != null) {
                handler.sendEmptyMessage(1);
            }
        }
    };

    /**
     * The framework needs this public no-arg constructor; code should create instances with
     * newInstance, which always sets the acc argument.
     */
    public ForgetPwd2Fragment() {

    }

    public static ForgetPwd2Fragment newInstance(String acc) {
        Bundle bundle = new Bundle();
        ForgetPwd2Fragment fragment = new ForgetPwd2Fragment();
        bundle.putString("acc", acc);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // Throws if the fragment was created without arguments; newInstance always supplies them.
        mAcc = getArguments().getString("acc");
    }

    @Override
    protected void destoryBinding() {
        // The order matters here: the posted runnable must be removed before the field is nulled,
        // because removeCallbacks with null would not find it.
        mBinding.tvSmsCode.removeCallbacks(runnable);
        runnable = null;
        handler = null;
        mBinding = null;
    }

    @Override
    public void initListener() {
        mBinding.tvSmsCode.setOnClickListener(this);
        mBinding.tvCommit.setOnClickListener(this);
        mBinding.etSmsCode.addTextChangedListener(this);
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        //适配器
        mScreenAdapterListener.adapter(ScreenHelper.HEIGHT);
        mBinding = FragmentForgetPwd2Binding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sms_code:
                // getImage dismisses this loading indicator in its success path.
                showLoading();
                getImage();
                break;
            case R.id.tv_commit:
                // As in the first step, the CB_CHECK flag in shared preferences must be true
                // before moving on.
                boolean isCheck1 = SPUtils.getInstance().getBoolean("CB_CHECK", false);
                if (!isCheck1) {
                    ToastUtil.showToast("请先阅读并勾选《服务协议》及《隐私政策》");
                    return;
                }
                start(ForgetPwd3Fragment.newInstance(mAcc, mSmsCode));
                break;
        }
    }

    private void showError(Throwable e){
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
        // The commit button is enabled for any non-empty trimmed input; the length and format of
        // the code are not checked here.
        mSmsCode = mBinding.etSmsCode.getText().toString().trim();
        if (StringUtils.isEmpty(mSmsCode)) {
            //注册按钮变灰
            mBinding.tvCommit.setEnabled(false);
            mBinding.tvCommit.setBackgroundResource(R.drawable.shape_grey_bd_22pt);
        } else {
            //注册按钮变亮
            mBinding.tvCommit.setEnabled(true);
            mBinding.tvCommit.setBackgroundResource(R.drawable.shape_theme_22pt);
        }
    }

    private void showImageVerification(String url) {
        // A dialog that is still open, as after a wrong answer, only receives the new image.
        // Otherwise a new dialog is built and given its click listener.
        if (commonDialog != null && commonDialog.isShowing()) {
            //加载图片
            Glide.with(getContext())
                    .load(Utils.INSTANCE.base64ToBitmap(url))
                    .error(R.drawable.ic_net_error)
                    .into(((ImageView) commonDialog.getView(R.id.iv_img)));
        } else {
            // The dialog is not cancelable, so it closes only through iv_close or a correct
            // answer.
            commonDialog = new WeakReference<CommonDialog>(new CommonDialog(_mActivity, R.layout.dialog_image_verification,
                    new int[]{R.id.tv_sure, R.id.iv_close}, false, false)).get();
            commonDialog.setCancelable(false);
            commonDialog.show();
            //加载图片
            Glide.with(getContext())
                    .load(Utils.INSTANCE.base64ToBitmap(url))
                    .error(R.drawable.ic_net_error)
                    .into(((ImageView) commonDialog.getView(R.id.iv_img)));
            commonDialog.setOnDialogItemClickListener(new CommonDialog.OnCustomDialogItemClickListener() {
                @Override
                public void OnCustomDialogItemClick(CommonDialog customDialog, View view) {
                    switch (view.getId()) {
                        case R.id.iv_close:
                            commonDialog.dismiss();
                            break;
                        case R.id.tv_sure:
                            EditText editText = (EditText) commonDialog.getView(R.id.et_image_verification);
                            // Empty input is refused with a toast, and no request is sent.
                            if (TextUtils.isEmpty(editText.getText().toString())) {
                                ToastUtil.showToast("请输入字符");
                                return;
                            }
                            getImageVerification(editText.getText().toString(), editText);
                            break;
                    }
                }
            });
        }
    }

    /**
     * 获取图形验证码
     */
    private void getImage() {
        // The image arrives in the filePath field and is passed through Utils.base64ToBitmap
        // before Glide displays it, with ic_net_error shown on failure.
        RxWrapper.getImage(mAcc)
                .to(RxLife.toMain(this))
                .subscribe(imageVerification -> {
                    dismissLoading();
                    showImageVerification(imageVerification.getFilePath());
                }, throwable -> showError(throwable));
    }


    /**
     * 判断图形验证码是否正确
     */
    private void getImageVerification(String str, EditText editText) {
        // The typed characters are encrypted with AesUtil, using the two fixed arguments, before
        // they are sent along with mAcc.
        String encryptedCode = AesUtil.encrypt(str, "AES_SECRET_PLACEHOLDER_1", "AES_SECRET_PLACEHOLDER_2");
        RxWrapper.ImageVerification(mAcc, encryptedCode)
                .to(RxLife.toMain(this))
                .subscribe(sendCodeBean -> {
                    // getRight() decides the outcome. On success the button shows 60s and is
                    // disabled, and the first tick is posted one second later. On failure the
                    // server's remark is shown and a new image is requested, which reuses the open
                    // dialog.
                    if (sendCodeBean.getRight()) {
                        if (commonDialog != null && commonDialog.isShowing()) {
                            commonDialog.dismiss();
                        }
                        // The response is stored in the field of the same name, which the lambda
                        // parameter shadows.
                        this.sendCodeBean = sendCodeBean;
                        mBinding.tv1.setText("验证码已发送至" + mAcc);
                        mBinding.tvSmsCode.setText(second + "s");
                        //执行动作
                        mBinding.tvSmsCode.setEnabled(false);
                        //延时1秒
                        mBinding.tvSmsCode.postDelayed(runnable, 1000);
                    } else {
                        ToastUtil.showToast(sendCodeBean.getRemark());
                        editText.setText(null);
                        getImage();
                    }

                }, throwable -> showError(throwable));

    }
}
