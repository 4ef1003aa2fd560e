/*
 * Result page shown when a payment fails. It offers two ways on: back to the main page, or the
 * charging record for the order number passed to newInstance.
 */
package com.ralvolor.mvp.ui.fragments.bottom1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentPaymentFailedBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.ui.fragments.MainFragment;
import com.ralvolor.mvp.ui.fragments.bottom3.PhoneRecordFragment;

/**
 * Describe: 支付失败页面
 */
public class PaymentFailedFragment extends BaseFragment {

    private FragmentPaymentFailedBinding mBinding;

    private String orderNo;//订单号

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentPaymentFailedBinding.inflate(inflater,container,false);
        return mBinding.getRoot();
    }

    public PaymentFailedFragment(){}

    @Override
    public void initPage(Bundle savedInstanceState) {
        mBinding.toolBar.setNavigationOnClickListener(v -> {
            pop();
        });
        // Both buttons reuse onWidgetClick, which switches on the view id.
        mBinding.goCheck.setOnClickListener(this::onWidgetClick);
        mBinding.goToOrder.setOnClickListener(this::onWidgetClick);

        // Read from the "orderNo" key that newInstance stores.
        orderNo = getArguments().getString("orderNo");
    }

    public static PaymentFailedFragment newInstance(String orderNo){
        Bundle args = new Bundle();
        args.putString("orderNo",orderNo);
        PaymentFailedFragment fragment = new PaymentFailedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()){
            case R.id.go_check://返回主页
                // Pops the back stack down to MainFragment and keeps MainFragment itself.
                popTo(MainFragment.class,false);
                break;
            case R.id.go_to_order://查看充电记录
                // Opens the record page on top of this one for the same order number.
                start(PhoneRecordFragment.newInstance(orderNo));
                break;
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void doBusiness() {

    }
}
