/*
 * Shows one install order: its header fields and a step timeline fetched for the saved phone
 * number and the order number. The order arrives through newInstance's arguments, and initPage
 * reads it and labels the now_process button by its invalid flag. doBusiness calls getData, which
 * fetches the steps and then calls setView. Choosing another order in ChooseProcessFragment
 * (request 10) or CheckProcessFragment (request 111) returns a new order through onFragmentResult,
 * which swaps installProcessNow and reloads. For orders flagged "N", now_process pads the timeline
 * with placeholder steps.
 */
package com.ralvolor.mvp.ui.fragments.bottom2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.adapter.InstallProcessAdapter;
import com.ralvolor.mvp.databinding.InstallProcessBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.InstallProcessBean;
import com.ralvolor.mvp.model.InstallProcessNow;
import com.ralvolor.mvp.rxwapper.RxWrapper;

import java.util.List;

public class InstallProcessFragment extends BaseFragment {
    InstallProcessBinding mBinding;

    @Override
    protected void destoryBinding() {
        mBinding=null;
    }
    private InstallProcessAdapter adapter;
    private InstallProcessNow installProcessNow;
    private List<InstallProcessBean> installProcessBeans;

    public static InstallProcessFragment newInstance(InstallProcessNow installProcessNow) {
        Bundle args=new Bundle();
        InstallProcessFragment fragment = new InstallProcessFragment();
        args.putSerializable("data",installProcessNow);
        fragment.setArguments(args);
        return  fragment;
    }


    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding=InstallProcessBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // installProcessNow is read without a null check in the label code below, so the "data"
        // argument must be set, which newInstance does.
        installProcessNow= (InstallProcessNow) getArguments().getSerializable("data");
        adapter=new InstallProcessAdapter();
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.installProcessGroup.setOnClickListener(this);
        mBinding.toolBar.setNavigationOnClickListener(view -> {
            pop();
        });
        // Any flag value other than "Y" or "N" leaves the layout's default text on the button.
        if("Y".equals(installProcessNow.getInvalidFlg())) {
            mBinding.nowProcess.setText("查看当前流程");
        }else if("N".equals(installProcessNow.getInvalidFlg())) {
            mBinding.nowProcess.setText("查看完整流程");
        }
        mBinding.nowProcess.setOnClickListener(this::onWidgetClick);

    }

    @Override
    public void initListener() {
        mBinding.check.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        getData();
    }

    private void getData() {
        // Without an order there is nothing to request, so the loading indicator is not shown
        // either.
        if(installProcessNow==null) return;
        showLoading();
        RxWrapper.getInstallProcessDetail(SPUtils.getInstance().getString("key_phone"), installProcessNow.getOrderNo())
                .to(RxLife.toMain(this))
                .subscribe(installProcessBeans ->{
                  dismissLoading();
                  this.installProcessBeans=installProcessBeans;
                    // A non-empty list gets an extra step numbered 1 appended at the end, so step
                    // 1 always appears last in the timeline, and its first entry is marked as the
                    // current step.
                    if(installProcessBeans!=null&&installProcessBeans.size()>0) {
                        InstallProcessBean installProcessBean=new InstallProcessBean();
                        installProcessBean.zdjOrderStepNo=1;
                        this.installProcessBeans.add(installProcessBean);
                        this.installProcessBeans.get(0).isNow=true;
                    }
                    setView();
                },this::showError);
    }

    private void setView() {
        // The header is filled from installProcessNow even when the step list is null, so the
        // order details still show.
        if(installProcessNow==null) return;
        mBinding.pileName.setText("充电桩产品："+installProcessNow.getPileModelName());
        mBinding.orderFrom.setText("订单来源："+installProcessNow.getSupplierName());
        mBinding.pileCode.setText("订单编号："+installProcessNow.getOrderNo());
        mBinding.orderTime.setText("订单时间："+installProcessNow.getOrderCreateTime());
        mBinding.userName.setText("车主："+installProcessNow.getOwnerName());
        mBinding.userPhone.setText(installProcessNow.getOwnerPhone());
        mBinding.userAddress.setText("地址："+installProcessNow.getInstallAddress());
        if(installProcessBeans==null) return;
        adapter.setNewInstance(installProcessBeans);
    }

    private void showError(Throwable throwable) {
        showErrorMsg(throwable);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.check:
                // 111 and 10 are the request codes that onFragmentResult switches on.
                startForResult(CheckProcessFragment.newInstance(false),111);
                break;
            case R.id.install_process_group:
                startForResult(ChooseProcessFragment.newInstance(installProcessNow.getOwnerPhone()), 10);
                break;
            case R.id.now_process:
                if("N".equals(installProcessNow.getInvalidFlg())) {
                    // Checks run on the list as last loaded, which already includes the step-1
                    // entry appended in getData; a size of 10 or more means nothing is padded.
                    if(installProcessBeans==null) return;
                    int size=installProcessBeans.size();
                    if(size>=10) return;
                    // pad the list with the remaining steps shown as waiting
                    for(int i=size;i<12;i++) {
                        // Indexes 7 and 8 are skipped, so step numbers 8 and 9 are never added.
                        // Example: size 5 gives i = 5, 6, 9, 10, 11, adding steps 6, 7, 10, 11 and
                        // 12; each is inserted at index 0, so the list starts 12, 11, 10, 7, 6.
                        // From any size up to 7 this brings the size to exactly 10, and from 8 or
                        // 9 to 11 or 12, so a second click returns at the size check.
                        if(i==7||i==8) continue;
                        InstallProcessBean installProcessBean= new InstallProcessBean();
                        installProcessBean.zdjOrderStepNo=i+1;
                        installProcessBean.add=true;
                        installProcessBean.createdWhen="等待中";
                        installProcessBeans.add(0,installProcessBean);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Cancelled or empty results keep the current order.
        if(resultCode!=RESULT_OK) return;
        if(data==null) return;
        switch (requestCode) {
            case 10:
                // Both request codes carry the chosen order under "data"; getData then refetches
                // its steps, replacing installProcessBeans.
                installProcessNow = (InstallProcessNow) data.getSerializable("data");
                getData();
                break;
            case 111:
                installProcessNow= (InstallProcessNow) data.getSerializable("data");
                getData();
                break;
        }
    }
}
