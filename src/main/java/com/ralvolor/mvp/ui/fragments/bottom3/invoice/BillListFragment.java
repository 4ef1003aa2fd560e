/*
 * Shows a page-by-page list of invoice records for one status that is passed in at creation, as a
 * child of a parent fragment. getData requests page pageNO of size pageSize for mStatus; page 0
 * replaces the adapter's data and later pages are appended. Pull-to-refresh resets pageNO to 0 and
 * load-more increments it, and both then call doBusiness. Tapping an item's detail view opens
 * BillDetailFragment on the parent's stack with that record's invoicing number.
 */
package com.ralvolor.mvp.ui.fragments.bottom3.invoice;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.adapter.BillListAdapter;
import com.ralvolor.mvp.databinding.FragmentBillListBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.base.SupportFragment;
import com.ralvolor.mvp.model.InvoicRecordBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;

public class BillListFragment extends BaseFragment {
    private FragmentBillListBinding mBinding;
    /**
     * pageNO is zero-based and is the only paging state; it is advanced before a request and
     * stepped back when that request brings nothing.
     */
    private int pageSize = 10;
    private int pageNO = 0;

    private BillListAdapter mBillListAdapter;
    private int mStatus;

    /**
     * The only place the status argument is set; onAttach reads it back and needs these arguments
     * to be present.
     */
    public static BillListFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        BillListFragment fragment = new BillListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        mStatus = getArguments().getInt("status");
    }

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentBillListBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle mSavedInstanceState) {
        initAdapter();
    }

    @Override
    public void initListener() {}

    @Override
    public void onWidgetClick(View v) {}

    @Override
    public void doBusiness() {
        getData();
    }

    private void getData() {
        // All three values are sent as strings, e.g. status 11, page 0 and size 10 become "11",
        // "0" and "10".
        RxWrapper.invoicRecordPage( "" + mStatus,"" + pageNO, pageSize + "")
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    dismissLoading();
                    if (bean != null) {
                        // Page 0 replaces the list, so a refresh drops any pages loaded before it.
                        if (pageNO == 0) {
                            mBillListAdapter.setNewInstance(bean.getContent());
                        } else if (pageNO != 0 && bean.getContent().size() == 0) {
                            pageNO--;
                        } else {
                            mBillListAdapter.addData(bean.getContent());
                        }
                    }
                    // Both indicators are stopped on success and on error.
                    mBinding.srlMsg.finishRefresh();
                    mBinding.srlMsg.finishLoadMore();
                }, e -> {
                    // A failed load-more steps pageNO back so the same page is retried; a failed
                    // page 0 stays at 0.
                    showError(e);
                    if (pageNO > 0) {
                        pageNO--;
                    }
                    mBinding.srlMsg.finishRefresh();
                    mBinding.srlMsg.finishLoadMore();
                });
    }

    private void showError(Throwable e) {
        showErrorMsg(e);
    }

    /**
     * getData writes to the adapter created here, and the refresh layout's listeners that drive
     * pageNO are set here.
     */
    private void initAdapter() {
        mBillListAdapter = new BillListAdapter();
        mBinding.rvMsg.setAdapter(mBillListAdapter);

        mBillListAdapter.addChildClickViewIds(R.id.tv_detail);
        mBillListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The cast requires the parent fragment to be a SupportFragment; the detail screen
                // is started from that parent, keyed by the tapped record's invoicing number.
                if (view.getId() == R.id.tv_detail) {
                    ((SupportFragment) BillListFragment.this.getParentFragment()).start(BillDetailFragment.newInstance(((InvoicRecordBean.ContentBean) adapter.getData().get(position)).getInvoicingNo()));
                }
            }
        });

        mBinding.srlMsg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNO = 0;
                doBusiness();
            }
        });

        mBinding.srlMsg.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNO++;
                doBusiness();
            }
        });

    }

}
