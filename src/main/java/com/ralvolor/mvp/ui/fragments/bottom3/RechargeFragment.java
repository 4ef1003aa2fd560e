/*
 * Shows a page with a single handled click that pushes SettingPwdFragment. It inflates its binding
 * in getContentView and clears it in destoryBinding. initPage, initListener and doBusiness are
 * empty.
 */
package com.ralvolor.mvp.ui.fragments.bottom3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentRechargeBinding;
import com.ralvolor.mvp.global.base.BaseFragment;

public class RechargeFragment extends BaseFragment {
    private FragmentRechargeBinding mBinding;
    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentRechargeBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
    }

    /**
     * A click on setting_pwd starts a new SettingPwdFragment each time. Any other id falls through
     * the switch and does nothing.
     */
    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.setting_pwd:
                start(new SettingPwdFragment());
                break;
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initListener() {

    }
}
