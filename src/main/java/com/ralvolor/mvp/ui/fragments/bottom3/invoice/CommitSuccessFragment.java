/*
 * Confirms a submitted invoice request and offers two ways on: back to MainFragment, or forward to
 * BillOrderFragment. newInstance stores the number in the arguments, onCreate reads it into taxNo,
 * and the go-to-order button passes it on under "order_id".
 */
package com.ralvolor.mvp.ui.fragments.bottom3.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentCommitSuccessBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.ui.fragments.MainFragment;

public class CommitSuccessFragment extends BaseFragment {

    private FragmentCommitSuccessBinding mBinding;

    /**
     * Arguments key for the number that onCreate reads into taxNo.
     */
    public final static String TAX_NO = "tax.no";

    /**
     * Stays null if the fragment was built without arguments or without this key; in that case
     * null is passed on as it is.
     */
    private String taxNo;

    public CommitSuccessFragment() {
        // Required empty public constructor
    }

    /**
     * Builds this page with TAX_NO set to the invoicing number.
     */
    public static CommitSuccessFragment newInstance(String taxNo) {
        Bundle bundle = new Bundle();
        bundle.putString(TAX_NO,taxNo);
        CommitSuccessFragment fragment = new CommitSuccessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            taxNo = getArguments().getString(TAX_NO);
        }
    }


    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
            mBinding = FragmentCommitSuccessBinding.inflate(inflater, container,false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // The click listeners are set here in initPage, so initListener is left empty.
        mBinding.toolBar.setNavigationOnClickListener(v-> pop());

        mBinding.goCheck.setOnClickListener(this::onWidgetClick);
        mBinding.goToOrder.setOnClickListener(this::onWidgetClick);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View v) {
        if(v.getId() == R.id.go_check) {
            // Unwinds the back stack down to MainFragment instead of starting a new page.
            popTo(MainFragment.class,false);
        }else if(v.getId() == R.id.go_to_order) {
            BillOrderFragment fragment = new BillOrderFragment();
            Bundle bundle = new Bundle();
            // BillOrderFragment receives the number under "order_id", not under TAX_NO.
            bundle.putString("order_id",taxNo);
            fragment.setArguments(bundle);
            start(fragment);
        }
    }

}
