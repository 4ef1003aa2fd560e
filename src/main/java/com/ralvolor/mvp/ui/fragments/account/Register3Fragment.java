/*
 * Final registration step: takes a password, registers the account and returns to the first step.
 * initPage reads the number and SMS code from the arguments built by newInstance and registers
 * with BusUtils. Commit checks the password pattern and may go through the DialogHelper dialog;
 * startRegister then encrypts the password with AesUtil and calls RxWrapper.register. On success
 * the number is saved under "key_phone" and a success dialog counts down five seconds. Either its
 * button or the end of the countdown calls goHome, which pops back to Register1Fragment and posts
 * "login" on BusUtils.
 */
package com.ralvolor.mvp.ui.fragments.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentRegister3Binding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.helper.AesUtil;
import com.ralvolor.mvp.global.helper.DialogHelper;
import com.ralvolor.mvp.global.helper.ScreenHelper;
import com.ralvolor.mvp.model.RegisterBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.util.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class Register3Fragment extends BaseFragment implements TextWatcher {
    private FragmentRegister3Binding mBinding;
    private RegisterBean registerBean;
    /**
     * pwd is the trimmed field text at commit; phone and smsCode come from the arguments.
     */
    private String pwd, phone, smsCode;

    /**
     * Countdown subscription from showTimer, disposed in cancelTimer.
     */
    private Disposable mDisposable;

    public Register3Fragment() {
    }

    /**
     * Both values go into the arguments under "acc" and "sms_code" for initPage to read.
     */
    public static Register3Fragment newInstance(String acc, String smsCode) {
        Bundle args = new Bundle();
        Register3Fragment fragment = new Register3Fragment();
        args.putString("acc", acc);
        args.putString("sms_code", smsCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void destoryBinding() {
        BusUtils.unregister(this);
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mScreenAdapterListener.adapter(ScreenHelper.HEIGHT);
        mBinding = FragmentRegister3Binding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        Bundle args = getArguments();
        phone = args.getString("acc");
        smsCode = args.getString("sms_code");
        // Paired with the unregister in destoryBinding.
        BusUtils.register(this);
    }

    @Override
    public void initListener() {
        mBinding.ivDelete.setOnClickListener(this);
        mBinding.tvCommit.setOnClickListener(this);
        mBinding.etPwd.addTextChangedListener(this);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the field fires afterTextChanged, which disables commit.
                mBinding.etPwd.setText("");
                break;
            case R.id.tv_commit:
                pwd = mBinding.etPwd.getText().toString().trim();

                // Requires 8 to 16 characters with at least one digit and one lowercase letter.
                // "abc12345" passes, "ABC12345" fails for lack of a lowercase letter, "abcdefgh"
                // fails for lack of a digit, and any 17-character value fails on length.
                if (!RegexUtils.isMatch("^(?=.*[0-9].*)(?=.*[a-z].*).{8,16}$", pwd)) {
                    ToastUtil.showToast(getString(R.string.tips_for_pwd));
                    return;
                }

                // Defaults to false when it was never stored, in which case registration starts
                // from the dialog callback.
                if (!SPUtils.getInstance().getBoolean("CB_CHECK", false)){
                    DialogHelper.showDialog(_mActivity, () -> startRegister());
                }else {
                    startRegister();
                }
                break;
        }
    }

    private void startRegister() {
        // The password is encrypted with AesUtil before it is sent; phone and smsCode are sent as
        // they are.
        String password = AesUtil.encrypt(pwd, "AES_KEY_16_BYTES", "AES_IV__16_BYTES");
        showLoading();
        RxWrapper.register(phone, password, smsCode)
                .to(RxLife.toMain(this))
                .subscribe(registerBean -> {
                    dismissLoading();
                    this.registerBean = registerBean;
                    // Stores the number under "key_phone" in the default SPUtils preferences, and
                    // only after a successful registration.
                    SPUtils.getInstance().put("key_phone", phone);
                    showSuccessDialog();
                }, (err) -> showError(err));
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
        String acc = mBinding.etPwd.getText().toString().trim();
        if (StringUtils.isEmpty(acc)) {
            mBinding.tvCommit.setEnabled(false);
            mBinding.tvCommit.setBackgroundResource(R.drawable.shape_grey_bd_22pt);
        } else {
            mBinding.tvCommit.setEnabled(true);
            mBinding.tvCommit.setBackgroundResource(R.drawable.shape_theme_22pt);
        }
    }

    private void showSuccessDialog() {
        CommonDialog commonDialog = new CommonDialog(_mActivity, R.layout.dialog_register_success, new int[]{R.id.tv_sure},
                false);
        commonDialog.show();
        // The dialog can be closed only by tv_sure or by the timer.
        commonDialog.setCancelable(false);
        TextView tv_counter = (TextView) commonDialog.getView(R.id.tv_counter);
        TextView tv_title = (TextView) commonDialog.getView(R.id.tv_title);
        tv_title.setText("注册成功!");
        showTimer(tv_counter, commonDialog);
        commonDialog.setOnDialogItemClickListener(new CommonDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CommonDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_sure:
                        commonDialog.cancel();
                        goHome();
                        break;
                }
            }
        });
    }

    /**
     * 倒计时结束后返回首页
     *
     * @param tv_counter 显示剩余秒数的 textView
     * @param commonDialog 注册成功的dialog
     */
    private void showTimer(TextView tv_counter, CommonDialog commonDialog) {
        // intervalRange(1, 5, 0, 1, SECONDS) emits 1 at once and then 2 to 5 one second apart, so
        // the counter reads 4, 3, 2, 1, 0 and completion follows the fifth emission about four
        // seconds in. observeOn moves each step to the main thread because the text view and
        // navigation are driven from it.
        mDisposable = Observable
                .intervalRange(1, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        tv_counter.setText(getString(R.string.tip_reback_home, String.valueOf(5 - aLong)));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        goHome();
                        commonDialog.cancel();
                    }
                })
                .subscribe();
    }

    private void goHome() {
        // The false argument keeps Register1Fragment on the stack and removes the steps above it.
        popTo(Register1Fragment.class, false);
        // Broadcasts "login" to BusUtils subscribers; this fragment's own registration stays until
        // destoryBinding.
        BusUtils.post("login");
    }

    @Override
    public void onDestroyView() {
        // Disposes the countdown before the view goes, so its callbacks no longer update
        // tv_counter or call goHome.
        cancelTimer();
        super.onDestroyView();
    }

    /**
     * 取消定时器
     */
    private void cancelTimer() {
        // mDisposable stays null until a registration succeeds, so this guard covers leaving the
        // page earlier.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
