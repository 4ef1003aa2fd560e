/*
 * Fills private_record_adapter rows with one private charging record each: begin time, status,
 * pile name, order number, energy and duration.
 */
package com.ralvolor.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.PrivateRecordBean;

public class PrivateRecordAdapter extends BaseQuickAdapter<PrivateRecordBean, BaseViewHolder> {

    public PrivateRecordAdapter() {
        super(R.layout.private_record_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateRecordBean item) {
        helper.setText(R.id.tv_site_name, item.getBeginTime());
        helper.setText(R.id.order_status, item.getStatusName());
        helper.setText(R.id.who_pile, item.getPileName());
        // The order number is shown after the "订单编号：" label in the same text.
        helper.setText(R.id.tv3, "订单编号：" + item.getOrderNo());
        // Prefixing "" converts chargeVal to text, e.g. 8.0 shows as "8.0".
        helper.setText(R.id.tv_begin, "" + item.getChargeVal());
        helper.setText(R.id.tv_total_time, item.getChargeHourMinute());

    }

}
