/*
 * Shows one pile's charge records for a chosen month as a paged list, with a summary header above
 * it. initPage reads the pile code, sets the month to the current one and wires the refresh
 * layout. doBusiness then starts the first fetch. getData requests page pageNum and, on every
 * call, reloads the header as well. setData replaces the list on page 0 and appends on later
 * pages. It advances pageNum only when at least 10 rows arrive, and that value is what lets
 * load-more fetch again. Picking a month in the time picker restarts at page 0.
 */
package com.ralvolor.mvp.ui.fragments.bottom2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.adapter.PrivateRecordAdapter;
import com.ralvolor.mvp.databinding.PrivateChargeRecordBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.PrivateRecordBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;

import java.util.Date;
import java.util.List;

public class PrivateChargeRecordFragment extends BaseFragment  {
    private PrivateRecordAdapter adapter;
    private PrivateChargeRecordBinding mBinding;
    /**
     * Makes getData show the loading indicator only on its first call; later pages and refreshes
     * rely on the refresh layout's own indicator.
     */
    private boolean first = true;
    /**
     * Zero-based page index, sent as a string. It stays at 0 until a page of 10 or more rows
     * arrives, so 0 also means the next response replaces the list.
     */
    private int pageNum;
    private String pileCode;
    /**
     * Selected month in yyyy-MM form, sent to both requests; the visible label is formatted
     * separately with a localized pattern.
     */
    private String mouth;


    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = PrivateChargeRecordBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    public void initPage(Bundle savedInstanceState) {
        adapter = new PrivateRecordAdapter();
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.toolBar.setNavigationOnClickListener(v -> pop());
        // The arguments bundle is dereferenced without a null check, so this fragment must be
        // created with a bundle carrying "pileCode".
        pileCode = getArguments().getString("pileCode");
        mouth = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM"));
        mBinding.month.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy年MM月")));


        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is above 0 only after a full page, so a load-more gesture on a short
                // list just closes the footer; offline also closes it without requesting.
                if (pageNum > 0) {
                    if(NetworkUtils.isConnected()){
                        getData();
                    }else{
                        mBinding.refresh.finishLoadMore();
                    }
                } else {
                    mBinding.refresh.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshList();
            }
        });
    }

    private void refreshList() {
        pageNum = 0;
        getData();
    }

    private void getData() {
        if (first) {
            showLoading();
            first = false;
        }

        // isRefresh is read inside the callback, which still sees the requested page because only
        // setData increments pageNum.
        RxWrapper.getPrivateChargeRecord(getChargeMonth(), "01", pileCode, pageNum + "").to(RxLife.toMain(this)).subscribe(model -> {
            setData(isRefresh(), model);
            finishRefresh();
            dismissLoading();
        }, t -> {
            finishRefresh();
            showError(t);
        });

        // The header is refetched on every page load, load-more included, and its callback also
        // dismisses the loading indicator.
        getHeadData();

    }

    private boolean isRefresh() {
        return pageNum == 0;
    }

    /**
     * Closes whichever indicator is active; initial and month-picker loads run with no gesture, so
     * they fall into finishLoadMore.
     */
    private void finishRefresh() {
        if (mBinding.refresh.getState() == RefreshState.Refreshing) {
            mBinding.refresh.finishRefresh();
        } else {
            mBinding.refresh.finishLoadMore();
        }
    }


    /**
     * Example: 10 rows on page 0 replace the list, pageNum becomes 1 and load-more is enabled; 4
     * rows on page 1 are appended, pageNum stays 1 and load-more turns off. A null list counts as
     * size 0 and adds nothing on later pages.
     */
    private void setData(boolean isrefresh, List<PrivateRecordBean> data) {
        int size = data == null ? 0 : data.size();
        if (isrefresh) {
            adapter.setNewInstance(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size < 10) {
            mBinding.refresh.setEnableLoadMore(false);
        } else {
            pageNum++;
            mBinding.refresh.setEnableLoadMore(true);
        }
    }

    private void showError(Throwable throwable) {
        showErrorMsg(throwable);
    }

    private void getHeadData() {
        // Uses the same month and fixed code as the list request but passes null where the list
        // passes the pile code.
        RxWrapper.getRecordInfo( getChargeMonth(), "01", null, "100")
                .to(RxLife.toMain(this))
                .subscribe(model -> {
                    // Builds multi-line text: a label line, the fee in a large font with its unit
                    // in a smaller one, then a total-charge line from a format string.
                    mBinding.topText.setText(new SpanUtils().append(" 谷时充电预计节约费用")
                            .appendLine().append(model.getHighestFee() + "").setFontSize(getResources().getDimensionPixelSize(R.dimen.sp40))
                            .append("元").setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_16)).appendLine()
                            .append(getString(R.string.total_charge, model.getTotalCharegeElec())).create());

                    mBinding.monthCharge.setText(getString(R.string.current_charge, model.getMonthChargeCount(), model.getMonthChargeElec()));

                    dismissLoading();
                }, t -> showError(t));

    }

    private String getChargeMonth() {
        return mouth;
    }

    public void initListener() {
        mBinding.month.setOnClickListener(this::onWidgetClick);
    }

    @Override
    public void doBusiness() {
        showLoading();
        getData();
    }

    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.month:
                new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picker shows only year and month fields, so the date carries just
                        // those; the request and label are updated before reloading page 0.
                        mouth=TimeUtils.date2String(date,TimeUtils.getSafeDateFormat("yyyy-MM"));
                        mBinding.month.setText(TimeUtils.date2String(date,TimeUtils.getSafeDateFormat("yyyy年MM月")));
                        showLoading();
                        refreshList();
                    }
                }).setType(new boolean[]{true, true, false, false, false, false}).build().show();
                break;
        }
    }

}
