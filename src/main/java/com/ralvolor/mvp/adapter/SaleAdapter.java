/*
 * Lists deduction options in sale_adapter rows with the option name, the remaining electricity
 * balance and a check box. Taps on the check box reach the child-click listener.
 */
package com.ralvolor.mvp.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.SaleBean;

public class SaleAdapter extends BaseQuickAdapter<SaleBean, BaseViewHolder> {

    public SaleAdapter() {
        super(R.layout.sale_adapter);
        addChildClickViewIds(R.id.choose_sale);
    }

    @Override
    protected void convert(BaseViewHolder holder, SaleBean item) {
        holder.setText(R.id.sale_name, item.getDeductionWayName());
        // The balance is shown as the check box's own text, e.g. "剩余20度 " for a balance of 20.
        holder.setText(R.id.choose_sale, "剩余" + item.getCardElectricBalance() + "度 ");
        CheckBox view = holder.getView(R.id.choose_sale);
        // The checked state is reapplied from the bean on every bind, so a selection change must
        // be written to the bean, and the row refreshed, for it to show.
        view.setChecked(item.isChecked());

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
