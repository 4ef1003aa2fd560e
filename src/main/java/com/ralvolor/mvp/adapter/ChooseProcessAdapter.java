/*
 * Binds installation orders into item_choose_process rows, each field (pile model, supplier, order
 * number, creation time) prefixed with its Chinese label. Because of string concatenation, a null
 * field shows as the text null after its label.
 */
package com.ralvolor.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.InstallProcessNow;

public class ChooseProcessAdapter extends BaseQuickAdapter<InstallProcessNow, BaseViewHolder> {

    public ChooseProcessAdapter() {
        super(R.layout.item_choose_process);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstallProcessNow bean) {
        helper.setText(R.id.pile_name, "充电桩产品：" + bean.getPileModelName());
        helper.setText(R.id.order_from, "订单来源：" + bean.getSupplierName());
        helper.setText(R.id.order_code, "订单编号：" + bean.getOrderNo());
        helper.setText(R.id.order_time, "订单时间：" + bean.getOrderCreateTime());
    }


}
