package com.ralvolor.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.Company;

/**
 * 发票抬头搜索结果：企业名称
 */
public class TaxReceiptHeaderNameAdapter extends BaseQuickAdapter<Company, BaseViewHolder> {

    public TaxReceiptHeaderNameAdapter() {
        super(R.layout.item_detail_popup);
    }

    @Override
    protected void convert(BaseViewHolder holder, Company item) {
        holder.setText(R.id.name, item.entname);
    }
}
