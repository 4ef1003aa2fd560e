/*
 * Shows the details of a charging order that the caller passes in as a serialized OrderDetailBean,
 * so nothing is fetched. initPage reads the bean from the arguments and calls setView right away.
 * setView fills the station, time, SOC and fee fields. It then picks payment labels, the deduction
 * value, the remaining balance and the unit from the pay mode and deduction way. A deduction of
 * "0" hides the discount row, and an empty balance hides the balance row and its divider. The
 * service button dials the bean's service number.
 */
package com.ralvolor.mvp.ui.fragments.bottom3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SpanUtils;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentPhoneRecordNewBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.OrderDetailBean;

/**
 * @desc 充电详情界面
 */
public class PhoneRecordNewFragment extends BaseFragment {

    /**
     * Stays null when there are no arguments; in that case setView is skipped and the service
     * click does nothing.
     */
    private OrderDetailBean orderDetailBean = null;
    private FragmentPhoneRecordNewBinding mBinding;

    public static PhoneRecordNewFragment newInstance(OrderDetailBean detailBean) {
        Bundle args = new Bundle();
        args.putSerializable("orderDetailBean", detailBean);
        PhoneRecordNewFragment fragment = new PhoneRecordNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentPhoneRecordNewBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderDetailBean = (OrderDetailBean) bundle.getSerializable("orderDetailBean");
            // setView runs here, and a bundle without a bean makes it pop the page.
            setView();
        }
    }

    @Override
    public void initListener() {
        mBinding.toolBar.setNavigationOnClickListener(view -> pop());
        // The service button sits inside the included payContent layout, but its click still
        // arrives at onWidgetClick as R.id.service.
        mBinding.payContent.service.setOnClickListener(this);
        mBinding.adding.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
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

    private void showError(Throwable e) {
        showErrorMsg(e);
    }

    private void setView() {
        if (orderDetailBean == null) {
            pop();
            return;
        }
        mBinding.tv2.setText(orderDetailBean.getStatusName());
        mBinding.tvAddr.setText(orderDetailBean.getStationName() == null ? "" : orderDetailBean.getStationName());
        mBinding.tvBegintime.setText(orderDetailBean.getBeginTimeFormat());
        mBinding.tvWeekbegin.setText(orderDetailBean.getBeginTimeFormat() + "   " + orderDetailBean.getWeekDay());
        mBinding.tvChargeMin.setText(orderDetailBean.getChargeHourMinute());
        mBinding.tvDealName.setText(orderDetailBean.getDealName() == null ? "" : orderDetailBean.getDealName());
        // An end time longer than 5 characters counts as a real end time and is formatted;
        // anything shorter, e.g. "", shows the settlement-in-progress message instead.
        mBinding.tvEndTime.setText(orderDetailBean.getEndTime().length() > 5 ? orderDetailBean.getEndTimeFormat() : "结算中， 请稍后");
        mBinding.tvOrderNo.setText(orderDetailBean.getOrderNo());
        mBinding.tvDegree.setText(orderDetailBean.getChargeVal() + "度");
        mBinding.tvSocStart.setText(orderDetailBean.getStartSoc());
        mBinding.tvSocEnd.setText(orderDetailBean.getSoc());
        mBinding.tvPileNo.setText(orderDetailBean.getPileCode());
        mBinding.tvStationAddr.setText(orderDetailBean.getStationAddr() == null ? "" : orderDetailBean.getStationAddr());

        // These payContent fields are filled the same way for every pay mode; only the deduction
        // and balance rows below depend on the mode.
        mBinding.payContent.tvActPayFee.setText(orderDetailBean.getPrePayFee());
        mBinding.payContent.tvPayDegree.setText(String.valueOf(orderDetailBean.getChargeVal()));
        mBinding.payContent.tvTActFee.setText(String.valueOf(orderDetailBean.getTActFeeString()));
        mBinding.payContent.tvPayNum6.setText(orderDetailBean.getActPayFee());
        mBinding.payContent.tvPayNum.setText(orderDetailBean.getRefundFee());
        String deduction;
        String deductionStr;
        String amountStr;
        String amount;
        String payModeString;
        // 金额或度数的单位
        String unit;
        // Pay mode "01" and pay mode "02" with deduction way "05" both use the wallet labels,
        // deduction fee and wallet balance in 元; "02" with "06" uses the electricity labels,
        // deducted kWh and card balance in 度; other "02" orders show the discount text without a
        // balance; any other mode leaves every label empty.
        if ("01".equals(orderDetailBean.getPayMode())) {//余额支付
            payModeString = "余额支付";
            deductionStr = "余额支付";
            deduction = String.valueOf(orderDetailBean.getDeductionFee());
            amountStr = "钱包余额";
            amount = orderDetailBean.getWalletBalance();
            unit = "元";
        } else if ("02".equals(orderDetailBean.getPayMode())) { //微信支付
            if ("05".equals(orderDetailBean.getDeductionWay())) {//微信+余额
                payModeString = "微信+余额";
                deductionStr = "余额支付";
                deduction = String.valueOf(orderDetailBean.getDeductionFee());
                amountStr = "钱包余额";
                amount = orderDetailBean.getWalletBalance();
                unit = "元";
            } else if ("06".equals(orderDetailBean.getDeductionWay())) { //微信+度电
                payModeString = "微信+度电";
                deductionStr = "度电支付";
                deduction = String.valueOf(orderDetailBean.getDeductionElec());
                amountStr = "度电余额";
                amount = orderDetailBean.getCardElectricBalance();
                unit = "度";
            } else {
                payModeString = "微信支付";
                deductionStr = "折扣后金额";
                if (orderDetailBean.getDiscountChargeAmount() != null) {
                    // Builds plain text such as "(减免2元) 18" from the discount value 2 and the
                    // after-discount value 18, with the unit 元 shown in the separate unit view.
                    deduction = String.valueOf(new SpanUtils()
                            .append("(减免")
                            .append(orderDetailBean.getDiscountChargeAmount().getDiscountVal())
                            .append("元) ")
                            .append(orderDetailBean.getDiscountChargeAmount().getAfterDiscountVal())
                            .create());
                } else {
                    // "0" acts as the marker that hides the discount row further down.
                    deduction = "0";
                }
                // Empty strings hide the balance row and its dashed divider further down.
                amount = "";
                amountStr = "";
                unit = "元";
            }
        } else {
            payModeString = "";
            deductionStr = "";
            deduction = "";
            amount = "";
            amountStr = "";
            unit = "";
        }
        mBinding.payContent.tvPayModeName.setText(payModeString);
        // This is an exact string match, so only the literal "0" hides the row; "" from an unknown
        // pay mode or "0.0" still shows it.
        if ("0".equals(deduction)) {
            mBinding.payContent.rlDiacount.setVisibility(View.GONE);
        } else {
            mBinding.payContent.rlDiacount.setVisibility(View.VISIBLE);
            mBinding.payContent.tvPay5.setText(deductionStr);
            mBinding.payContent.tvPayNum5.setText(deduction);
            mBinding.payContent.tvPay5r.setText(unit);
        }
        // Only an empty amount hides the balance section; the wallet and electricity branches show
        // whatever text the bean returns.
        if (amount.length() == 0) {
            mBinding.payContent.viewDash1.setVisibility(View.GONE);
            mBinding.payContent.rlDis.setVisibility(View.GONE);
        } else {
            mBinding.payContent.viewDash1.setVisibility(View.VISIBLE);
            mBinding.payContent.rlDis.setVisibility(View.VISIBLE);
            mBinding.payContent.tv11.setText(amountStr);
            mBinding.payContent.tvPayNum11.setText(amount);
            mBinding.payContent.tvPayType11.setText(unit);
        }
    }
}
