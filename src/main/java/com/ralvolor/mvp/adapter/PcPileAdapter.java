/*
 * Shows one row per rated-power group of piles in pc_pile_adapter: the power in kw and counts of
 * total, free, charging, occupied and offline piles. The item's check flag picks both the row
 * background and the text colour: white on the selected background, black otherwise. Selection is
 * read from the bean each time a row binds; the adapter keeps no selection state.
 */
package com.ralvolor.mvp.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.PcPileBean;

public class PcPileAdapter extends BaseQuickAdapter<PcPileBean, BaseViewHolder> {

    public PcPileAdapter() {
        super(R.layout.pc_pile_adapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, PcPileBean item) {
        // The branch below sets the same background again on the same view, so the drawable chosen
        // there is the one that finally applies.
        holder.setBackgroundResource(R.id.cl_view, item.isCheck() ? R.drawable.pc_pile_bg_click : R.drawable.pc_pile_bg);
        ConstraintLayout view = holder.getView(R.id.cl_view);
        TextView kw = holder.getView(R.id.miles);
        TextView total = holder.getView(R.id.tv_total);
        TextView free = holder.getView(R.id.tv_free);
        TextView charging = holder.getView(R.id.tv_charging);
        TextView perch = holder.getView(R.id.tv_perch);
        TextView off = holder.getView(R.id.tv_off);

        // Labels are built by concatenation, e.g. ratePower 60 with 4 free piles shows "60kw" and
        // "空闲 4".
        kw.setText(item.getRatePower() + "kw");
        total.setText("共" + item.getTotalPileCount());
        free.setText("空闲 " + item.getFreePileCount());
        charging.setText("充电 " + item.getChargingPileCount());
        perch.setText("占位 " + item.getOccupyPileCount());
        off.setText("离线 " + item.getOutLinePileCount());
        // Every text colour is set in both branches because rows are recycled; a row deselected
        // after being selected would otherwise stay white.
        if (item.isCheck()) {
            view.setBackgroundResource(R.drawable.pc_pile_bg_click);
            kw.setTextColor(getContext().getResources().getColor(R.color.white));
            total.setTextColor(getContext().getResources().getColor(R.color.white));
            free.setTextColor(getContext().getResources().getColor(R.color.white));
            charging.setTextColor(getContext().getResources().getColor(R.color.white));
            perch.setTextColor(getContext().getResources().getColor(R.color.white));
            off.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            view.setBackgroundResource(R.drawable.pc_pile_bg);
            kw.setTextColor(getContext().getResources().getColor(R.color.black_0));
            total.setTextColor(getContext().getResources().getColor(R.color.black_0));
            free.setTextColor(getContext().getResources().getColor(R.color.black_0));
            charging.setTextColor(getContext().getResources().getColor(R.color.black_0));
            perch.setTextColor(getContext().getResources().getColor(R.color.black_0));
            off.setTextColor(getContext().getResources().getColor(R.color.black_0));
        }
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
