/*
 * Shows the app's version name and routes taps on its entries. `tv2` dials whatever number that
 * view displays. The privacy and user-agreement entries open web pages titled through
 * `startH5Activity`, and `manufactory` opens one through the boolean overload. Toolbar navigation
 * pops the fragment.
 */
package com.ralvolor.mvp.ui.fragments.bottom3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.AppUtils;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.AboutUsBinding;
import com.ralvolor.mvp.global.base.BaseFragment;

/**
 * 关于我们
 */
public class MineAboutUsFragment extends BaseFragment {

    private AboutUsBinding mBinding;

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = AboutUsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // The version name is read from the installed package at runtime and prefixed with a fixed
        // label and "V".
        mBinding.versionName.setText("桩到家 V" + AppUtils.getAppVersionName());
    }

    @Override
    public void initListener() {
        mBinding.userAgreement.setOnClickListener(this);
        mBinding.manufactory.setOnClickListener(this);
        // Navigation goes through the toolbar's own listener, not through `onWidgetClick`.
        mBinding.toolBar.setNavigationOnClickListener(v -> pop());
        mBinding.tv2.setOnClickListener(this);
        mBinding.userAgreement.setOnClickListener(this);
        mBinding.privacy.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv2:
                // The number is taken from the view's displayed text, trimmed, so editing that
                // text in the layout changes the number that is dialed.
                callPhone(mBinding.tv2.getText().toString().trim());
                break;
            case R.id.privacy:
                startH5Activity("https://static.app.example/policy/privacy_new_02.html", "隐私政策");
                break;
            case R.id.manufactory:
                // Uses the overload taking a boolean instead of a page title.
                startH5Activity("https://support.qq.com/products/135451/blog/501642", true);
                break;
            case R.id.user_agreement:
                startH5Activity("https://static.app.example/policy/privacy_new_01.html", "用户协议");
                break;
        }
    }

    @Override
    public void doBusiness() {

    }
}
