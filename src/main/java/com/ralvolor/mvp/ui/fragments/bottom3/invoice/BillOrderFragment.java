/*
 * Lists orders in a BillSelectOrderAdapter, taking them from one of two sources in the arguments.
 * A serializable list under "checked.Bill.order.no" is shown as soon as initPage creates the
 * adapter. An "order_id" string makes doBusiness fetch the orders from the server and replace the
 * adapter's data with the reply. The toolbar's back arrow pops the screen.
 */
package com.ralvolor.mvp.ui.fragments.bottom3.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.adapter.BillSelectOrderAdapter;
import com.ralvolor.mvp.databinding.FragmentBillOrderBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.BillOrderBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;

import java.util.ArrayList;

public class BillOrderFragment extends BaseFragment {
    private BillSelectOrderAdapter mAdapter;
    private FragmentBillOrderBinding mBinding;
    private String mOrderId;
    private ArrayList<BillOrderBean> orderList;

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    /**
     * Sets only the order id; callers that pass a ready list, such as the invoice form, build the
     * arguments themselves.
     */
    public static BillOrderFragment newInstance(String orderId) {
        BillOrderFragment fragment = new BillOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrderId = getArguments().getString("order_id");
            // Same key as the invoice form's CHECKED_BILL_ORDER_NO; when it is absent, orderList
            // stays null.
            orderList = (ArrayList<BillOrderBean>) getArguments().getSerializable("checked.Bill.order.no");
        }
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentBillOrderBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle mSavedInstanceState) {
        initAdapter();
    }

    @Override
    public void initListener() {
        mBinding.toolBarA.setNavigationOnClickListener((v)-> {
            pop();
        });
    }

    @Override
    public void onWidgetClick(View v) {}

    @Override
    public void doBusiness() {
        getData();
    }

    private void initAdapter() {
        mAdapter = new BillSelectOrderAdapter(true);
        mBinding.rvList.setAdapter(mAdapter);
        // Shows the passed list without a request; when it is null, the adapter keeps whatever it
        // starts with.
        if (orderList != null) {
            mAdapter.setNewInstance(orderList);
        }
    }

    private void getData() {
        // Without an order id nothing is fetched, so the passed list stays shown; with one, the
        // reply replaces whatever was shown.
        if (mOrderId != null) {
            RxWrapper.invoicedPileOrderList(mOrderId)
                    .to(RxLife.toMain(this))
                    .subscribe(list -> {
                mAdapter.setNewInstance(list);
            }, this::showErrorMsg);
        }
    }

}
