/*
 * Password login page inside the login/register pager. The account and password fields are filled
 * from the "key_phone" and "pwd" preferences, and the commit button is enabled only when both
 * fields hold non-blank text. A commit checks for an 11-character account, then starts the login
 * at once if "CB_CHECK" is set, or otherwise after the DialogHelper dialog's callback. On success
 * the plain password and user details are stored in preferences, and the fragment two levels up is
 * popped to leave the screen.
 */
package com.ralvolor.mvp.ui.fragments.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentLoginPwdBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.base.SupportFragment;
import com.ralvolor.mvp.global.helper.AesUtil;
import com.ralvolor.mvp.global.helper.DialogHelper;
import com.ralvolor.mvp.global.helper.ScreenHelper;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.util.ToastUtil;

public class LoginPwdFragment extends BaseFragment implements TextWatcher {

    private FragmentLoginPwdBinding mBinding;
    /**
     * Captured on commit and read later by startLogin, which may run from the dialog callback.
     */
    private String acc;
    private CommonDialog commonDialog;

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mScreenAdapterListener.adapter(ScreenHelper.HEIGHT);
        mBinding = FragmentLoginPwdBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        setAcc();
    }

    /**
     * Public so that LoginAndRegister1Fragment.showLogin can refill the fields. It needs the view
     * to exist, because it dereferences mBinding. The explicit updateCommitButton call sets the
     * button state whether or not the text listeners are attached yet.
     */
    public void setAcc() {
        mBinding.etAcc.setText(SPUtils.getInstance().getString("key_phone", ""));
        mBinding.etPwd.setText(SPUtils.getInstance().getString("pwd", ""));
        updateCommitButton();
    }

    @Override
    public void initListener() {
        mBinding.etAcc.addTextChangedListener(this);
        mBinding.etPwd.addTextChangedListener(this);
        mBinding.tvForget.setOnClickListener(this);
        mBinding.tvCommit.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            // The reset flow is started on the parent's stack.
            case R.id.tv_forget:
                ((SupportFragment) getParentFragment()).start(new ForgetPwd1Fragment());
                break;
            case R.id.tv_commit:
                acc = mBinding.etAcc.getText().toString().trim();
                // Only the length is checked: "13800001111" passes and "1380000111" shows the
                // toast.
                if (acc.length() != 11) {
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }
                //是否阅读并勾选
                boolean mbChecked = SPUtils.getInstance().getBoolean("CB_CHECK", false);
                // Without the agreement flag, startLogin is handed to DialogHelper as a callback
                // instead of being called directly.
                if (!mbChecked) {
                    DialogHelper.showDialog(_mActivity, () -> {
                        startLogin();
                    });
                } else {
                    startLogin();
                }
                break;
        }

    }

    private void startLogin() {
        // The password is read when startLogin runs, not when commit was tapped.
        String password = mBinding.etPwd.getText().toString().trim();
        String pwd = AesUtil.encrypt(password, "PLACEHOLDER_KEY!", "PLACEHOLDER_IV!!");
        showLoading();
        // The password goes out AES-encrypted with the same key and IV as the reset request. The
        // stored "um_device" value is sent with it.
        RxWrapper.login(acc, pwd, SPUtils.getInstance().getString("um_device"))
                .to(RxLife.toMain(this))
                .subscribe(loginBean -> {
                    // Success path: save the typed password and user fields, then pop the
                    // grandparent fragment. With the usual nesting (pager in
                    // LoginAndRegister1Fragment inside LoginAndRegisterFragment) that pop closes
                    // the whole login screen.
                    dismissLoading();
                    /*记录密码*/
                    SPUtils.getInstance().put("pwd", password);
                    SPUtils.getInstance().put("user_id", loginBean.getUserId()
                    );
                    if (loginBean != null) {
                        // The true argument commits synchronously, so the phone, number and name
                        // are saved before the pop that follows.
                        SPUtils.getInstance().put("key_phone", loginBean.getUserPhone(), true);
                        SPUtils.getInstance().put("user_no", loginBean.getUserNo(), true);
                        SPUtils.getInstance().put("user_name", loginBean.getUsername(), true);
                    }
                    ((SupportFragment) getParentFragment().getParentFragment()).pop();
                }, e -> showError(e));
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
        updateCommitButton();
    }

    private void updateCommitButton() {
        String name = mBinding.etAcc.getText().toString().trim();
        String pwd = mBinding.etPwd.getText().toString().trim();
        // Both trimmed fields must be non-empty. For example, an account with a password of only
        // spaces keeps the button disabled and grey.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(pwd)) {
            mBinding.tvCommit.setEnabled(false);
            mBinding.tvCommit.setBackgroundResource(R.drawable.shape_grey_bd_22pt);
        } else {
            mBinding.tvCommit.setEnabled(true);
            mBinding.tvCommit.setBackgroundResource(R.drawable.shape_theme_22pt);
        }
    }
}
