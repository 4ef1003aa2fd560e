/*
 * Binds invoice records into item_bill_record rows, showing the enterprise name, the invoicing
 * type and the status text. The status text is coloured _FF6E6E when the status code is "13" and
 * _0BBAB4 otherwise. The amount is built with SpanUtils as a _0BBAB4 number followed by a black 元.
 */
package com.ralvolor.mvp.adapter;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.InvoicRecordBean;

public class BillListAdapter extends BaseQuickAdapter<InvoicRecordBean.ContentBean, BaseViewHolder> {

    public BillListAdapter() {
        super(R.layout.item_bill_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoicRecordBean.ContentBean bean) {
        helper.setText(R.id.tv_title, bean.getEnterpriseName());
        helper.setText(R.id.tv_type, bean.getInvoicingTypeName());
        helper.setText(R.id.tv_status, bean.getInvoicingStatusName());
        // equals is called on the status code, so each record needs a non-null invoicingStatus.
        if (bean.getInvoicingStatus().equals("13")) {
            helper.setTextColor(R.id.tv_status, getContext().getResources().getColor(R.color._FF6E6E));
        } else {
            helper.setTextColor(R.id.tv_status, getContext().getResources().getColor(R.color._0BBAB4));
        }
        // Each click span gets a null listener and sets the colour of the text appended just
        // before it. The "" + prefix turns the amount into text whatever its type.
        SpanUtils.with(helper.getView(R.id.tv_price)) // 设置文本 使用链式语法进行设置
                .append("" + bean.getInvoicableAmount())
                .setClickSpan(getContext().getResources().getColor(R.color._0BBAB4), false, null)
                .append("元")
                .setClickSpan(getContext().getResources().getColor(R.color.black), false, null)
                .create();
    }

}
