/*
 * Renders one public charging order per row in mine_public_record_adapter. Each labelled amount
 * (energy, order amount, prepaid, actual paid, refund) is built with SpanUtils into its own
 * TextView. The deduction line is then chosen from payMode and deductionWay. The status colour and
 * pay label come from the status code. A final step keyed on chargeStepCode can override the
 * status text and colour and hide or show the detail blocks, so the order of these steps matters.
 */
package com.ralvolor.mvp.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.PublicRecordBean;

public class MinePublicRecordAdapter extends BaseQuickAdapter<PublicRecordBean.PublicRecord, BaseViewHolder> {

    public MinePublicRecordAdapter() {
        super(R.layout.mine_public_record_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicRecordBean.PublicRecord item) {
        helper.setText(R.id.tv_public_charge_time, item.getBeginTimeFormat());
        helper.setText(R.id.who_pile, item.getStationName());
        helper.setText(R.id.order_status, item.getStatusName());

        // Each SpanUtils.with(view)...create() chain writes the built text into that TextView, so
        // no separate setText call follows.
        SpanUtils.with((TextView) (helper.getView(R.id.tv_public_charge_degree)))
                .append("充电度数： ")
                .append(String.valueOf(item.getChargeVal())).append("度")
                .create();

        SpanUtils.with((TextView) (helper.getView(R.id.tv_public_begin)))
                .append("订单金额： ")
                .append(String.valueOf(item.gettActFee())).append("元")
                .create();

        SpanUtils.with((TextView) (helper.getView(R.id.tv_public_money)))
                .append("预充金额： ")
                .append(String.valueOf(item.getPrePayFee())).append("元")
                .create();

        SpanUtils.with((TextView) (helper.getView(R.id.tv_actual)))
                .append("实际支付： ")
                .append(String.valueOf(item.getActPayFee())).append("元")
                .create();

        SpanUtils.with((TextView) (helper.getView(R.id.tv_return)))
                .append("退款金额： ")
                .append(String.valueOf(item.getRefundFee())).append("元")
                .create();

        // For the deduction line, payMode "01" shows a balance deduction in 元. With payMode "02",
        // deductionWay "05" shows a balance deduction and "06" shows electricity in 度. Every other
        // combination, including a null payMode, shows a dashed placeholder. The placeholder
        // branches overwrite text a recycled row may still hold from an earlier order.
        if ("01".equals(item.getPayMode())) {
            SpanUtils.with((TextView) (helper.getView(R.id.tv_discharge)))
                    .append("余额支付： ")
                    .append(String.valueOf(item.getDeductionFee())).append("元")
                    .create();
        } else if ("02".equals(item.getPayMode())) {
            if ("05".equals(item.getDeductionWay())) {
                SpanUtils.with((TextView) (helper.getView(R.id.tv_discharge)))
                        .append("余额支付： ")
                        .append(String.valueOf(item.getDeductionFee())).append("元")
                        .create();
            } else if ("06".equals(item.getDeductionWay())) {
                SpanUtils.with((TextView) (helper.getView(R.id.tv_discharge)))
                        .append("度电支付： ")
                        .append(String.valueOf(item.getDeductionElec())).append("度")
                        .create();
            } else {
                SpanUtils.with((TextView) (helper.getView(R.id.tv_discharge)))
                        .append("— — — — — — — — — — — — —")
                        .create();
            }
        } else {
            SpanUtils.with((TextView) (helper.getView(R.id.tv_discharge)))
                    .append("— — — — — — — — — — — — —")
                    .create();
        }
        SpanUtils.with((TextView) (helper.getView(R.id.tv_order)))
                .append("订单编号： ")
                .append(String.valueOf(item.getOrderNo()))
                .create();

        SpanUtils.with((TextView) (helper.getView(R.id.tv_time)))
                .append("充电时长： ")
                .append(String.valueOf(item.getChargeHourMinute()))
                .create();
        // Status "01" colours the status red and shows "支付" with the order amount from gettActFee.
        // Any other status, or a null one, shows black "已付" with the actual paid amount; e.g.
        // status "02" with actPayFee 30 gives "已付30元". The null check is needed because a switch
        // on a null String throws NullPointerException.
        TextView order_status = helper.getView(R.id.order_status);
        if (item.getStatus() != null) {
            String status = item.getStatus();
            switch (status) {
                case "01":
                    order_status.setTextColor(getContext().getResources().getColor(R.color.red_f5));
                    helper.setText(R.id.tv_public_pay, "支付" + item.gettActFee() + "元");
                    break;
                default:
                    order_status.setTextColor(getContext().getResources().getColor(R.color.black_0));
                    helper.setText(R.id.tv_public_pay, "已付" + item.getActPayFee() + "元");
            }
        } else {
            order_status.setTextColor(getContext().getResources().getColor(R.color.black_0));
            helper.setText(R.id.tv_public_pay, "已付" + item.getActPayFee() + "元");
        }

        // This runs after the status block, so a chargeStepCode of "03" replaces the status text
        // with "结算中" and its colour with red whatever the status is, and hides the two detail
        // blocks ll_msg and ll_msg2. The else branch shows those blocks again and hides tv4, so a
        // recycled row does not keep an earlier row's settlement state.
        if ("03".equals(item.getChargeStepCode())) {
            order_status.setText("结算中");
            order_status.setTextColor(getContext().getResources().getColor(R.color.red_f5));
            helper.setVisible(R.id.tv4, false);
            helper.setText(R.id.tv4, "目前正在结算中，结算中请耐心等待");
            helper.setTextColor(R.id.tv4, getContext().getResources().getColor(R.color.red_f5));
            helper.setGone(R.id.ll_msg, true);
            helper.setGone(R.id.ll_msg2, true);
        } else {
            helper.setGone(R.id.tv4,true);
            helper.setGone(R.id.ll_msg,false);
            helper.setGone(R.id.ll_msg2,false);
        }
    }

}
