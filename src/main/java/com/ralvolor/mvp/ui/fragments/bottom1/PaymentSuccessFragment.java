/*
 * Shows the payment-success screen for one order, whose number comes in through the arguments
 * bundle that newInstance builds. initPage wires the toolbar back arrow and two buttons and reads
 * that number, and onWidgetClick either returns to MainFragment or opens the phone record screen
 * for the same order.
 */
package com.ralvolor.mvp.ui.fragments.bottom1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentPaymentSuccessBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.ui.fragments.MainFragment;
import com.ralvolor.mvp.ui.fragments.bottom3.PhoneRecordFragment;

public class PaymentSuccessFragment extends BaseFragment {
    private FragmentPaymentSuccessBinding mBinding;
    private String orderNo;

    @Override
    public void initListener(){

    }
    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentPaymentSuccessBinding.inflate(inflater,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        mBinding.toolBar.setNavigationOnClickListener(view->pop());
        mBinding.goCheck.setOnClickListener(this::onWidgetClick);
        mBinding.goToOrder.setOnClickListener(this::onWidgetClick);
        // Relies on the fragment being created through newInstance, which is what puts the
        // "orderNo" entry into the arguments.
        orderNo = getArguments().getString("orderNo");
    }

    public static PaymentSuccessFragment newInstance(String orderNo){
        Bundle args = new Bundle();
        args.putString("orderNo",orderNo);
        PaymentSuccessFragment fragment = new PaymentSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()){
            case R.id.go_check:
                // Goes back down the stack to the existing MainFragment instead of pushing a new
                // screen.
                popTo(MainFragment.class,false);
                break;

            case R.id.go_to_order:
                // Uses the order number read in initPage, so the record screen shows the order
                // that was just paid.
                start(PhoneRecordFragment.newInstance(orderNo));
                break;
        }
    }

    @Override
    public void doBusiness() {

    }
}
