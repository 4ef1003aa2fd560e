/*
 * Fills each mine_private_record_adapter row with one private charging record: start time, energy
 * with a "度" suffix, duration, order number, pile name and status text.
 */
package com.ralvolor.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.PublicRecordBean;

public class MinePrivateRecordAdapter extends BaseQuickAdapter<PublicRecordBean.PublicRecord, BaseViewHolder> {

    public MinePrivateRecordAdapter() {
        super(R.layout.mine_private_record_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicRecordBean.PublicRecord item) {
        helper.setText(R.id.tv_private_charge_time, item.getBeginTimeFormat());
        // The energy value is joined to the unit, e.g. a chargeVal of 12.5 displays as "12.5度".
        helper.setText(R.id.tv_private_charge_degree, item.getChargeVal() + "度");
        helper.setText(R.id.tv_private_total_time, item.getChargeHourMinute());
        // String.valueOf turns the order number into text; a null object shows as the text "null".
        helper.setText(R.id.tv_private_pay, String.valueOf(item.getOrderNo()));
        helper.setText(R.id.who_private_pile, item.getPileName());
        helper.setText(R.id.order_status, item.getStatusName());
    }

}
