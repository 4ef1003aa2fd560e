/*
 * First step of password recovery: the user types a phone number and moves on to the next step.
 * afterTextChanged trims the input into mAcc and enables the commit button only when the input
 * passes RegexUtils.isMobileSimple, so mAcc has passed that check whenever commit is clicked.
 * Commit also requires the CB_CHECK preference before it starts ForgetPwd2Fragment with mAcc.
 */
package com.ralvolor.mvp.ui.fragments.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentForgetPwd1Binding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.helper.ScreenHelper;
import com.ralvolor.mvp.util.ToastUtil;

/**
 * description： 找回密码 1
 */
public class ForgetPwd1Fragment extends BaseFragment implements TextWatcher {

    private FragmentForgetPwd1Binding mBinding;
    private String mAcc;

    @Override
    public void initPage(Bundle savedInstanceState) {

    }

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public void initListener() {
        // The fragment itself serves as the text watcher and as the click listener for both
        // buttons.
        mBinding.etAcc.addTextChangedListener(this);
        mBinding.ivDelete.setOnClickListener(this);
        mBinding.tvCommit.setOnClickListener(this);
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        //适配器
        mScreenAdapterListener.adapter(ScreenHelper.HEIGHT);
        mBinding = FragmentForgetPwd1Binding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the text runs afterTextChanged, which disables the commit button again.
                mBinding.etAcc.setText("");
                break;
            case R.id.tv_commit:
                // CB_CHECK is read from shared preferences, not from a view on this page. While it
                // is false, the click only shows a toast.
                boolean isCheck1 = SPUtils.getInstance().getBoolean("CB_CHECK", false);
                if (!isCheck1) {
                    ToastUtil.showToast("请先阅读并勾选《服务协议》及《隐私政策》");
                    return;
                }
                start(ForgetPwd2Fragment.newInstance(mAcc));
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        // Each time this page becomes visible it posts update_account_ui with true through
        // BusUtils.
        super.onSupportVisible();
        //更新登录页面
        BusUtils.post("update_account_ui", true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mAcc = mBinding.etAcc.getText().toString().trim();
        // Any value that fails the check, such as an empty field, disables the button and greys it
        // out.
        if (RegexUtils.isMobileSimple(mAcc)) {
            //发送验证码背景
            mBinding.tvCommit.setEnabled(true);
            mBinding.tvCommit.setBackgroundResource(R.drawable.shape_theme_22pt);
        } else {
            //发送验证码背景
            mBinding.tvCommit.setEnabled(false);
            mBinding.tvCommit.setBackgroundResource(R.drawable.shape_grey_bd_22pt);
        }
    }
}
