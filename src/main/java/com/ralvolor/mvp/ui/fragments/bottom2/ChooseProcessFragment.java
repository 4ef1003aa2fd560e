/*
 * Lets the user pick one install order for a phone number and hands it back to the fragment that
 * started it. newInstance stores the phone in the arguments, and initPage reads it and attaches
 * the list adapter. doBusiness loads the orders for that phone into the adapter. Tapping a row
 * returns that row's object under the key "data" with RESULT_OK, then pops this page.
 */
package com.ralvolor.mvp.ui.fragments.bottom2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.adapter.ChooseProcessAdapter;
import com.ralvolor.mvp.databinding.ChooseProcessBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.rxwapper.RxWrapper;

public class ChooseProcessFragment extends BaseFragment {
    ChooseProcessBinding mBinding;

    @Override
    protected void destoryBinding() {
        mBinding=null;
    }

    ChooseProcessAdapter adapter;
    private static final String ARG_PARAM1 = "data";
    private String phone;

    public static ChooseProcessFragment newInstance(String phone) {
        Bundle args=new Bundle();
        ChooseProcessFragment fragment = new ChooseProcessFragment();
        args.putString(ARG_PARAM1, phone);
        fragment.setArguments(args);
        return  fragment;
    }
    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding=ChooseProcessBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        phone = getArguments().getString(ARG_PARAM1);
        adapter=new ChooseProcessAdapter();
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.toolBar.setNavigationOnClickListener(view -> {
            pop();
        });
    }

    @Override
    public void initListener() {
        // Relies on adapter having been created in initPage, which must run before this.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Bundle bundle=new Bundle();
            // The key "data" is what InstallProcessFragment.onFragmentResult reads for request
            // code 10, casting the value to InstallProcessNow.
            bundle.putSerializable("data",adapter.getData().get(i));
            setFragmentResult(RESULT_OK,bundle);
            pop();
        });
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void doBusiness() {
        showLoading();
        // RxLife.toMain ties the request to this fragment's lifecycle and delivers the list on the
        // main thread, where the adapter can be updated.
        RxWrapper.getInstallProcessNow(phone)
                .to(RxLife.toMain(this))
                .subscribe(installProcessNow -> {
                    dismissLoading();
                    adapter.setNewInstance(installProcessNow);
                },this::showError);
    }

    private void showError(Throwable e) {
       showErrorMsg(e);
    }
}
