/*
 * Confirms account cancellation. `go_check` just goes back. `go_logout` sends a logout request
 * with the stored customer number and, on success, wipes the locally stored user data and returns
 * to `MainFragment`. The response arrives on the main thread and is bound to this fragment's
 * lifecycle through `RxLife`.
 */
package com.ralvolor.mvp.ui.fragments.bottom3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentLogoutBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.helper.AppHelper;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.fragments.MainFragment;

public class LogoutFragment extends BaseFragment {

    private FragmentLogoutBinding mBinding;

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflated against the container without attaching, so the base class decides where the
        // root view goes.
        mBinding = FragmentLogoutBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        mBinding.toolBarA.setNavigationOnClickListener(v -> pop());
    }

    @Override
    public void initListener() {
        mBinding.goCheck.setOnClickListener(this);
        mBinding.goLogout.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.go_check:
                pop();
                break;
            case R.id.go_logout:
                // The loading indicator is dismissed only in the success callback.
                showLoading();
                // The request uses the stored customer number "user_no", or an empty string if none is stored.
                RxWrapper.logout(SPUtils.getInstance().getString("user_no", ""))
                        .to(RxLife.toMain(this))
                        .subscribe(o -> {
                            //注销成功,到mainFragment
                            dismissLoading();
                            // Clears the helper-held user data first, then overwrites the stored
                            // phone and password with empty strings.
                            AppHelper.ClearUserData();
                            SPUtils.getInstance().put("key_phone", "");
                            SPUtils.getInstance().put("pwd", "");
                            ToastUtils.showShort("注销成功！");
                            // Passing false keeps `MainFragment` itself and removes every fragment
                            // above it.
                            popTo(MainFragment.class, false);
                        }, this::showError);
                break;
        }
    }

    /**
     * Failures go to the base class's shared error display.
     */
    private void showError(Throwable e) {
        showErrorMsg(e);
    }

    @Override
    public void doBusiness() {

    }
}
