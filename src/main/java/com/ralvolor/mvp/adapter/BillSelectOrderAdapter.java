/*
 * Lists orders for invoice selection in item_order_list rows. A pay status of "02" shows 已支付 in
 * dark text, hides tv_commit, makes the checkbox clickable and labels the price as invoiceable.
 * hideCheck is fixed at construction and hides the checkbox on every row when true.
 */
package com.ralvolor.mvp.adapter;

import android.graphics.Color;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.BillOrderBean;

public class BillSelectOrderAdapter extends BaseQuickAdapter<BillOrderBean, BaseViewHolder> {

    private final boolean hideCheck;

    public BillSelectOrderAdapter(boolean hideCheck) {
        super(R.layout.item_order_list);
        this.hideCheck = hideCheck;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillOrderBean bean) {
        // setGone hides the checkbox when hideCheck is true.
        helper.setGone(R.id.cb_select_all, hideCheck);
        helper.setText(R.id.tv_order_num_right, bean.getOrderNo());
        helper.setText(R.id.tv_date_right, bean.getCreatedWhen());
        helper.setText(R.id.tv_price, bean.getActPayFee() + "元");
        // Any status other than "02", including unknown codes, is shown as 未支付. Each bean needs a
        // non-null payStatus because equals is called on it.
        helper.setText(R.id.tv_status, bean.getPayStatus().equals("02") ? "已支付" : "未支付");
        helper.setTextColor(R.id.tv_status, bean.getPayStatus().equals("02") ? Color.parseColor("#CC000000") : getContext().getResources().getColor(R.color._FF6E6E));
        helper.setText(R.id.tv_bill_price, bean.getActPayFee() + "元");
        helper.setVisible(R.id.tv_commit, !bean.getPayStatus().equals("02"));
        helper.setText(R.id.tv_bill_price_left, bean.getPayStatus().equals("02") ? "可开票金额" : "支付完成的订单，方可开票");
        // The tick is re-applied from isSelect on every bind, so a recycled row never keeps the
        // previous order's state. Rows not in status "02" cannot be toggled by tap.
        CheckBox checkBox = helper.getView(R.id.cb_select_all);
        checkBox.setClickable(bean.getPayStatus().equals("02"));
        checkBox.setChecked(bean.isSelect());
    }

}
