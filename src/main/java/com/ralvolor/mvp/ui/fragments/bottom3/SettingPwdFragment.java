/*
 * Lets the user change the login password: the save button checks the old and new fields locally,
 * encrypts both with AesUtil and sends them through RxWrapper.modifyPassword. On success it
 * updates the locally saved "pwd" entry and closes the page. The binding is created in
 * getContentView and cleared in destoryBinding, so initListener and the click handling rely on the
 * view being inflated.
 */
package com.ralvolor.mvp.ui.fragments.bottom3;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentSettingPwdBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.helper.AesUtil;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.util.ToastUtil;

/**
 * 修改密码
 */
public class SettingPwdFragment extends BaseFragment {
    /**
     * Holds the inflated views from getContentView until destoryBinding sets it back to null.
     */
    private FragmentSettingPwdBinding mBinding;

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentSettingPwdBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        mBinding.toolBarA.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
        // Combining the password variation with the text class masks the typed characters in both
        // fields.
        mBinding.etPasswordOrd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
        mBinding.etPasswordNew.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.toolBarA:
                pop();
                break;
            case R.id.tv_save:
                // If either field is empty, the method returns silently without a toast.
                if (mBinding.etPasswordOrd.getText().toString().isEmpty()||mBinding.etPasswordNew.getText().toString().isEmpty()){
                    return;
                }else if (!RegexUtils.isMatch("^(?=.*[0-9].*)(?=.*[a-z].*).{8,16}$",mBinding.etPasswordNew.getText().toString())){
                    ToastUtil.showToast(getString(R.string.tips_for_pwd));
                    return;
                }else if (!mBinding.etPasswordOrd.getText().toString().equals(SPUtils.getInstance().getString("pwd"))){
                    mBinding.etPasswordOrd.setText("");
                    mBinding.etPasswordOrd.setFocusable(true);
                    mBinding.etPasswordOrd.requestFocus();
                    ToastUtil.showToast("原密码输入错误，请重新输入！");
                    return;
                }else if (mBinding.etPasswordOrd.getText().toString().equals(mBinding.etPasswordNew.getText().toString())){
                    mBinding.etPasswordNew.setText("");
                    mBinding.etPasswordNew.setFocusable(true);
                    mBinding.etPasswordNew.requestFocus();
                    ToastUtil.showToast("密码与上次一致，请重新输入！");
                    return;
                }
                // Both values are encrypted with the same two fixed arguments before the request,
                // which takes the new password first and the old one second.
                String old_pwd = AesUtil.encrypt(mBinding.etPasswordOrd.getText().toString(), "AES_SEED_PLACEHOLDER", "AES_PWD_PLACEHOLDER");
                String new_pwd = AesUtil.encrypt(mBinding.etPasswordNew.getText().toString(), "AES_SEED_PLACEHOLDER", "AES_PWD_PLACEHOLDER");
                showLoading();
                // RxLife ties the request to this fragment's lifecycle and delivers results on the
                // main thread; the saved "pwd" is replaced only after the server accepts, reading
                // the new field that still holds the value because pop runs afterwards.
                RxWrapper.modifyPassword(new_pwd,old_pwd).to(RxLife.toMain(this)).subscribe(baseResponse -> {
                    dismissLoading();
                    SPUtils.getInstance().put("pwd",mBinding.etPasswordNew.getText().toString());
                    ToastUtil.showToast("密码设置成功！");
                    pop();
                }, this::showError);
                break;
        }
    }

    /**
     * Target of the method reference for request failures; it forwards to the base class's
     * showErrorMsg.
     */
    private void showError(Throwable throwable) {
        showErrorMsg(throwable);
    }

}
