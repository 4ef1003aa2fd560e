/*
 * Lists time-of-day pricing segments in item_pile_cost, one row per segment showing its time
 * range, charge price and service price.
 */
package com.ralvolor.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.UserDefinedBean;

public class PileChargeAdapter extends BaseQuickAdapter<UserDefinedBean, BaseViewHolder> {


    public PileChargeAdapter() {
        super(R.layout.item_pile_cost);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserDefinedBean item) {
        // The range joins start and end with " - ", e.g. startTime "08:00" and endTime "12:00"
        // show "08:00 - 12:00".
        holder.setText(R.id.tv_free, item.getStartTime() + " - " + item.getEndTime());
        holder.setText(R.id.tv_charging, item.getChargeVal());
        holder.setText(R.id.tv_perch, item.getServiceVal());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
