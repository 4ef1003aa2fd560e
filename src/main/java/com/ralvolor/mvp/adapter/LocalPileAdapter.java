/*
 * Binds local pile items into item_local_pile rows, showing each device name, with a section title
 * only on the first row. Taps on the pile_status view are reported through the adapter's
 * child-click listener.
 */
package com.ralvolor.mvp.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.LocalPileBean;

/**
 * 本地桩
 */
public class LocalPileAdapter extends BaseQuickAdapter<LocalPileBean, BaseViewHolder> {

    /**
     * Registering pile_status as a child-click view lets the hosting screen receive taps on it
     * through the base adapter's child click listener.
     */
    public LocalPileAdapter() {
        super(R.layout.item_local_pile);
        addChildClickViewIds(R.id.pile_status);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalPileBean item) {
        TextView title = holder.getView(R.id.title_name);
        // The title is set in both branches because row views are recycled; without the GONE
        // branch, a row reusing the first row's view would keep the header.
        if (holder.getLayoutPosition() == 0) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        holder.setText(R.id.pile_name, item.getDeviceName());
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
