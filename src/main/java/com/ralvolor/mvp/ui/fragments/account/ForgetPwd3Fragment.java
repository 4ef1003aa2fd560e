/*
 * Third step of the password reset: takes the new password, checks it and the agreement flag, and
 * sends it with the phone number and SMS code from the earlier steps. The fragment must be built
 * through newInstance, because initPage reads both values back from the arguments under the same
 * keys. A commit tap runs in order: trimmed regex check, the "CB_CHECK" preference, AES
 * encryption, then RxWrapper.forgetPwd. On success a dialog that cannot be cancelled counts down
 * five seconds; then it, or its confirm button, pops back to LoginAndRegister1Fragment. The
 * countdown's Disposable is shared with onDestroyView, which disposes it.
 */
package com.ralvolor.mvp.ui.fragments.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentForgetPwd3Binding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.helper.AesUtil;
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

/**
 * Describe: 忘记密码（第三步输入新密码）
 */
public class ForgetPwd3Fragment extends BaseFragment implements TextWatcher {

    /**
     * Valid only between getContentView and destoryBinding, which sets it to null.
     */
    private FragmentForgetPwd3Binding mBinding;
    /**
     * Read from the "acc" argument and sent unchanged as the account of the reset request.
     */
    private String phone;
    private String smsCode;
    private RegisterBean registerBean;
    /**
     * Countdown subscription from showTimer. It is kept so that cancelTimer can dispose it when
     * the view is destroyed.
     */
    private Disposable mDisposable;

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    /**
     * The "acc" and "sms_code" keys must match the ones initPage reads, or both fields end up
     * null.
     */
    public static ForgetPwd3Fragment newInstance(String acc, String smsCode) {
        Bundle args = new Bundle();
        ForgetPwd3Fragment fragment = new ForgetPwd3Fragment();
        args.putString("acc",acc);
        args.putString("sms_code",smsCode);
        fragment.setArguments(args);
        return fragment;
    }

    public ForgetPwd3Fragment(){}

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mScreenAdapterListener.adapter(ScreenHelper.HEIGHT);
        mBinding = FragmentForgetPwd3Binding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Assumes newInstance was used: with no arguments getArguments() returns null and this
        // line throws.
        phone = arguments.getString("acc");
        smsCode = arguments.getString("sms_code");
    }

    @Override
    public void initListener() {
        mBinding.ivDelete.setOnClickListener(this);
        mBinding.tvCommit.setOnClickListener(this);
        mBinding.etPwd.addTextChangedListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()){
            case R.id.iv_delete:
                mBinding.etPwd.setText("");
                break;
            case R.id.tv_commit:
                String pwd = mBinding.etPwd.getText().toString().trim();
                // Needs 8 to 16 characters with at least one digit and one lowercase letter,
                // checked after trimming. For example "abcd1234" passes, "ABCD1234" fails for lack
                // of a lowercase letter, and "abc12" fails on length.
                if(!RegexUtils.isMatch("^(?=.*[0-9].*)(?=.*[a-z].*).{8,16}$", pwd)){
                    ToastUtil.showToast(getString(R.string.tips_for_pwd));
                    return;
                }

                // The flag is written by the agreement checkbox in LoginAndRegisterFragment, which
                // resets it to false whenever that page is initialized.
                boolean mbChecked = SPUtils.getInstance().getBoolean("CB_CHECK", false);
                if (!mbChecked) {
                    ToastUtil.showToast("请先阅读并勾选《服务协议》及《隐私政策》");
                    return;
                }
                // LoginPwdFragment uses the same key and IV literals, so both requests encode
                // passwords the same way.
                String newPwd = AesUtil.encrypt(pwd, "PLACEHOLDER_KEY!", "PLACEHOLDER_IV!!");
                showLoading();
                // RxLife.toMain binds the request to this fragment's lifecycle and delivers the
                // result on the main thread. Errors go to showError.
                RxWrapper.forgetPwd(phone,newPwd,smsCode)
                        .to(RxLife.toMain(this))
                        .subscribe(registerBean -> {
                            dismissLoading();
                            this.registerBean = registerBean;
                            showSuccessDialog();
                        }, e -> showError(e));
                break;
        }
    }

    private void showError(Throwable e) {
        showErrorMsg(e);
    }

    private void showSuccessDialog() {
        // The last argument and setCancelable(false) keep the dialog open until tv_sure is tapped
        // or the countdown ends.
        CommonDialog commonDialog = new CommonDialog(_mActivity, R.layout.dialog_register_success, new int[]{R.id.tv_sure},false );
        commonDialog.show();
        commonDialog.setCancelable(false);
        TextView tv_counter = (TextView) commonDialog.getView(R.id.tv_counter);
        TextView tv_title = (TextView) commonDialog.getView(R.id.tv_title);
        tv_title.setText("修改成功!");
        showTimer(tv_counter,commonDialog);
        commonDialog.setOnDialogItemClickListener(new CommonDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CommonDialog dialog, View view) {
                if(view.getId() == R.id.tv_sure){
                    goHome();
                    commonDialog.cancel();
                }
            }
        });

    }

    private void showTimer(TextView tv_counter, CommonDialog commonDialog) {
        // intervalRange(1, 5, 0, 1, SECONDS) emits 1 to 5, the first at once and then one per
        // second. The label therefore shows 4, 3, 2, 1, 0, and the stream completes right after
        // the fifth value, about four seconds in.
        mDisposable = Observable.intervalRange(1, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        tv_counter.setText(getString(R.string.tip_reback_home, String.valueOf(5 - aLong)));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Throwable {
                        // On completion the same path runs as for the confirm button: return home,
                        // then close the dialog.
                        goHome();
                        commonDialog.cancel();
                    }
                })
                .subscribe();
    }

    private void goHome() {
        // popTo runs only if LoginAndRegister1Fragment is on the stack. Passing false keeps that
        // fragment and removes everything above it.
        LoginAndRegister1Fragment fragment = findFragment(LoginAndRegister1Fragment.class);
        if(fragment != null){
            popTo(LoginAndRegister1Fragment.class, false);
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing before super stops later ticks from writing into a view that is being torn
        // down.
        cancelTimer();
        super.onDestroyView();
    }

    private void cancelTimer() {
        if(mDisposable != null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is enabled for any non-empty trimmed text. Whitespace-only input counts as
        // empty and greys the button out again.
        String pwd = mBinding.etPwd.getText().toString().trim();
        if(StringUtils.isEmpty(pwd)){
            mBinding.tvCommit.setEnabled(false);
            mBinding.tvCommit.setBackgroundResource(R.drawable.shape_grey_bd_22pt);
        }else{
            mBinding.tvCommit.setEnabled(true);
            mBinding.tvCommit.setBackgroundResource(R.drawable.shape_theme_22pt);
        }
    }
}
