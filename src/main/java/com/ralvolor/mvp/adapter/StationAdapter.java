package com.ralvolor.mvp.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.PublicStationBean;

/**
 * 电站列表
 */
public class StationAdapter extends BaseQuickAdapter<PublicStationBean, BaseViewHolder> {

    public StationAdapter() {
        super(R.layout.item_public_pile);
        addChildClickViewIds(R.id.navi);
    }

    @Override
    protected void convert(BaseViewHolder holder, PublicStationBean item) {
        TextView cars = holder.getView(R.id.open_cars);
        if ("N".equals(item.getExternalVehicleFlag())) {
            cars.setVisibility(View.VISIBLE);
        } else {
            cars.setVisibility(View.GONE);
        }
        Glide.with(holder.getView(R.id.image)).load(item.getImageUrl()).into((ImageView) holder.getView(R.id.image));
        holder.setText(R.id.pile_name, item.getStationName());
        SpannableStringBuilder content =
                new SpanUtils().append(item.getChargeAmt() + "")
                        .setFontSize(getContext().getResources().getDimensionPixelSize(R.dimen.sp22))
                        .append("元/度").create();

        holder.setText(R.id.price, content);
        View free_park = holder.getView(R.id.free_park);
        if (item.getPortTypeShow()) {
            free_park.setVisibility(View.VISIBLE);
            holder.setText(R.id.free_park, item.getParkRateName());
        } else {
            free_park.setVisibility(View.GONE);
        }
        View open_park = holder.getView(R.id.open_park);
        if (item.getPortTypeName() == null || item.getPortTypeName().isEmpty()) {
            open_park.setVisibility(View.GONE);
        } else {
            open_park.setVisibility(View.VISIBLE);
            holder.setText(R.id.open_park, item.getPortTypeName());
        }
        holder.setText(R.id.useful, "共" + item.getTotalPileCount());
        holder.setText(R.id.address, item.getStationAddr());
        holder.setText(R.id.miles, "距离" + item.getStationDistance() + "km");
    }
}
