/*
 * Collects and checks the phone number that starts registration. Typing in the number field
 * toggles the commit button, which is enabled only while the trimmed text is non-empty. Commit
 * first resets the warning look, then rejects a number that fails RegexUtils.isMobileSimple. It
 * then calls startRegister, either directly or as the callback given to DialogHelper.showDialog
 * when the "CB_CHECK" preference is false. startRegister asks the server through
 * RxWrapper.checkPhone; a returned customer number switches the screen to the red
 * already-registered state, and otherwise Register2Fragment is started with the number.
 */
package com.ralvolor.mvp.ui.fragments.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentRegister1Binding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.helper.DialogHelper;
import com.ralvolor.mvp.global.helper.ScreenHelper;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.util.ToastUtil;

public class Register1Fragment extends BaseFragment implements TextWatcher {
    private FragmentRegister1Binding mBinding;
    /**
     * Trimmed number captured at commit time; startRegister and the Register2Fragment it starts
     * read this value rather than the live text field.
     */
    private String mAcc;

    @Override
    protected void destoryBinding() {
        this.mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mScreenAdapterListener.adapter(ScreenHelper.HEIGHT);
        mBinding = FragmentRegister1Binding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {
        mBinding.etAcc.addTextChangedListener(this);
        mBinding.ivDelete.setOnClickListener(this);
        mBinding.tvCommit.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the field fires afterTextChanged, which disables the commit button
                // again.
                mBinding.etAcc.setText("");
                break;
            case R.id.tv_commit:
                checkAndSubmit();
                break;
        }
    }

    private void checkAndSubmit() {
        // Restores the normal look first, so a red already-registered warning from an earlier
        // attempt is cleared even when the new number is then rejected.
        changeRegistedUI(true);
        /*校验手机号码*/
        mAcc = mBinding.etAcc.getText().toString().trim();
        if (!RegexUtils.isMobileSimple(mAcc)) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }

        // The flag defaults to false when it was never stored, so in that case the dialog is shown
        // before any request is made.
        if (!SPUtils.getInstance().getBoolean("CB_CHECK", false)){
            DialogHelper.showDialog(_mActivity, () -> startRegister());
        }else {
            startRegister();
        }
    }

    private void startRegister(){
        showLoading();
        // RxLife.toMain ties the request to this fragment's lifecycle and delivers results on the
        // main thread, which the callbacks need because they touch mBinding.
        RxWrapper.checkPhone(mAcc)
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    dismissLoading();
                    // A null bean and an empty custNo both count as a free number; only a
                    // non-empty custNo marks it as already registered and keeps the user on this
                    // page.
                    if (bean !=null && !TextUtils.isEmpty(bean.getCustNo())){
                        changeRegistedUI(false);
                    }else {
                        start(Register2Fragment.newInstance(mAcc));
                    }
                }, err -> showError(err));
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
        String acc = mBinding.etAcc.getText().toString().trim();
        // Because of the trim, a field holding only spaces keeps the button disabled.
        if (StringUtils.isEmpty(acc)) {
            mBinding.tvCommit.setEnabled(false);
            mBinding.tvCommit.setBackgroundResource(R.drawable.shape_grey_bd_22pt);
        } else {
            mBinding.tvCommit.setEnabled(true);
            mBinding.tvCommit.setBackgroundResource(R.drawable.shape_theme_22pt);
        }
    }

    /**
     * true shows the neutral label and colours; false shows the red label, red delete icon and red
     * number text used for an already-registered number.
     */
    public void changeRegistedUI(boolean isNormal){
        if (isNormal){
            mBinding.ivDelete.setImageResource(R.drawable.ic_delete_grey);
            mBinding.tv1.setText("手机号");
            mBinding.tv1.setTextColor(ColorUtils.getColor(R.color.text_color_bc));
            mBinding.etAcc.setTextColor(ColorUtils.getColor(R.color.theme_color));
        }else {
            mBinding.ivDelete.setImageResource(R.drawable.ic_delete_red);
            mBinding.tv1.setText("该手机号已被注册");
            mBinding.tv1.setTextColor(ColorUtils.getColor(R.color.red_f5));
            mBinding.etAcc.setTextColor(ColorUtils.getColor(R.color.red_f5));
        }
    }


}
