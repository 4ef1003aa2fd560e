/*
 * Shows one charging order's details, fetched by order number. newInstance puts orderNo in the
 * arguments, and initPage reads it back. doBusiness then calls getOrderDetail, which shows loading
 * and requests the detail through RxWrapper. The result is cached in orderDetailBean, and setView
 * copies its fields into styled text views. The cached bean also supplies the customer service
 * phone number, so the service button does nothing until the load succeeds.
 */
package com.ralvolor.mvp.ui.fragments.bottom3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SpanUtils;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentPhoneRecordBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.OrderDetailBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;

/**
 * @desc 手机端充电记录详情页
 */
public class PhoneRecordFragment extends BaseFragment {

    /**
     * Read from the "orderNo" argument; create the fragment through newInstance, because initPage
     * calls getArguments() without a null check.
     */
    private String orderNo;
    private OrderDetailBean orderDetailBean;
    private FragmentPhoneRecordBinding mBinding;

    public static PhoneRecordFragment newInstance(String orderNo) {
        Bundle args = new Bundle();
        args.putString("orderNo", orderNo);
        PhoneRecordFragment fragment = new PhoneRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentPhoneRecordBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }


    @Override
    public void initPage(Bundle savedInstanceState) {
        orderNo = getArguments().getString("orderNo");
    }

    @Override
    public void initListener() {
        mBinding.toolBar.setNavigationOnClickListener(view -> pop());
        mBinding.service.setOnClickListener(this);
        mBinding.adding.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        getOrderDetail();
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.service://拨打客服电话
                if (orderDetailBean != null) {
                    callPhone(orderDetailBean.getServiceTel());
                }
                break;
            case R.id.adding:
                startHelpH5Activity("http://help-center.example:9100/", "帮助");
                break;
        }
    }

    private void getOrderDetail() {
        showLoading();
        // The request is bound to this fragment's lifecycle and delivered on the main thread;
        // errors are shown through showErrorMsg.
        RxWrapper.getOrderDetail(orderNo).to(RxLife.toMain(this))
                .subscribe(orderDetailBean -> {
                    dismissLoading();
                    this.orderDetailBean = orderDetailBean;
                    setView();
                }, e -> showError(e));
    }

    private void showError(Throwable e) {
        showErrorMsg(e);
    }

    private void setView() {
        // A null detail closes the page instead of rendering empty fields.
        if (orderDetailBean == null) {
            pop();
            return;
        }
        mBinding.tv2.setText(orderDetailBean.getStatusName());
        // SpanUtils styles the most recently appended segment, so only the amount is enlarged and
        // coloured, e.g. "已支付：12.5元" with just "12.5" highlighted; a null fee shows "0".
        mBinding.tvActPayFee.setText(new SpanUtils()
                .append("已支付：")
                .append(orderDetailBean.getActPayFee() == null ? "0" : orderDetailBean.getActPayFee())
                .setFontSize(getResources().getDimensionPixelSize(R.dimen.sp22))
                .setForegroundColor(getResources().getColor(R.color.circle_theme))
                .append("元")
                .create());
        mBinding.tvAddr.setText(orderDetailBean.getStationName() == null ? "" : orderDetailBean.getStationName());
        mBinding.tvBegintime.setText(orderDetailBean.getBeginTimeFormat());
        mBinding.tvWeekbegin.setText(orderDetailBean.getBeginTimeFormat() + "   " + orderDetailBean.getWeekDay());
        mBinding.tvChargeMin.setText(orderDetailBean.getChargeHourMinute());
        mBinding.tvVersion.setText(orderDetailBean.getChargeOverReason());
        mBinding.tvDealName.setText(orderDetailBean.getDealName() == null ? "" : orderDetailBean.getDealName());
        // Deducted electricity and the total value are converted with String.valueOf and coloured,
        // then given the 度 or 元 unit as plain text.
        mBinding.tvDedeductionElec.setText(new SpanUtils().append(String.valueOf(orderDetailBean.getDeductionElec()))
                .setForegroundColor(getResources().getColor(R.color.circle_theme))
                .append("度")
                .create());
        mBinding.tvEndTime.setText(orderDetailBean.getEndTimeFormat());

        mBinding.tvOrderNo.setText(orderDetailBean.getOrderNo());
        // A null required-electricity value is shown as "0" so that the unit still has a number in
        // front of it.
        mBinding.tvPayDegree.setText(new SpanUtils().append(orderDetailBean.getNeedEectric() != null ? orderDetailBean.getNeedEectric() : "0")
                .setForegroundColor(getResources().getColor(R.color.circle_theme))
                .append("度")
                .create());
        mBinding.tvPayModeName.setText(new SpanUtils().append(orderDetailBean.getPayModeName())
                .setForegroundColor(getResources().getColor(R.color.circle_theme))
                .create());
        mBinding.tvPerValue.setText(new SpanUtils().append(String.valueOf(orderDetailBean.getTtlVal()))
                .setForegroundColor(getResources().getColor(R.color.circle_theme))
                .append("元")
                .create());
        mBinding.tvPileNo.setText(orderDetailBean.getPileCode());
        mBinding.tvStationAddr.setText(orderDetailBean.getStationAddr() != null ? orderDetailBean.getStationAddr() : "");
        // The total actual fee is joined with 元 directly, without span styling.
        mBinding.tvTActFee.setText(orderDetailBean.getTActFee() + "元");
        mBinding.tvDedeductionName.setText(orderDetailBean.getDeductionWayNameFormat());
    }
}
