/*
 * Acts as a placeholder page for the install process. On load it fetches the current install
 * orders for the phone number saved under "key_phone". If at least one order comes back,
 * goToProcess asks the parent fragment to replace this page with InstallProcessFragment for the
 * first order. With no orders the page stays, and its go_check button replaces it with
 * CheckProcessFragment instead.
 */
package com.ralvolor.mvp.ui.fragments.bottom2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.InstallEmptyProcessBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.base.SupportFragment;
import com.ralvolor.mvp.model.InstallProcessNow;
import com.ralvolor.mvp.rxwapper.RxWrapper;

import java.util.List;

public class InstallEmptyProcessFragment extends BaseFragment {
    InstallEmptyProcessBinding mbinding;
    @Override
    protected void destoryBinding() {
        mbinding=null;
    }
    private List<InstallProcessNow> installProcessNowList;

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mbinding=InstallEmptyProcessBinding.inflate(inflater);
        return mbinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        mbinding.toolBar.setNavigationOnClickListener(view -> {
            pop();
        });
        mbinding.goCheck.setOnClickListener(this::onWidgetClick);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void doBusiness() {
        showLoading();
        RxWrapper.getInstallProcessNow(SPUtils.getInstance().getString("key_phone"))
                .to(RxLife.toMain(this))
                .subscribe(installProcessNowList ->{
                    dismissLoading();
                    // The lambda parameter shadows the field, so the this. prefix is needed to
                    // store the list for goToProcess.
                    this.installProcessNowList=installProcessNowList;
                    goToProcess();
                } , this::showError);
    }

    private void showError(Throwable throwable) {
        showErrorMsg(throwable);
    }

    private void goToProcess() {
        // Null or empty means no order is in progress, so the empty page stays. Otherwise only the
        // first order is opened, and the parent must be a SupportFragment for the cast to work.
        if(installProcessNowList==null||installProcessNowList.size()==0) {
            return;
        }
        ((SupportFragment)getParentFragment()).startWithPop(InstallProcessFragment.newInstance(installProcessNowList.get(0)));
    }

    @Override
    public void onWidgetClick(View view) {
        if(view.getId()==R.id.go_check) {
            startWithPop(new CheckProcessFragment());
        }
    }
}
