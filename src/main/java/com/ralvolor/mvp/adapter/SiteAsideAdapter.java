package com.ralvolor.mvp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.PublicStationBean;

/**
 * 电站详情页的附近电站
 */
public class SiteAsideAdapter extends BaseQuickAdapter<PublicStationBean, BaseViewHolder> {

    public SiteAsideAdapter() {
        super(R.layout.site_aside_adapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, PublicStationBean item) {
        Glide.with(holder.getView(R.id.image)).load(item.getImageUrl()).into((ImageView) holder.getView(R.id.image));
        holder.setText(R.id.pile_name, item.getStationName());
        holder.setText(R.id.address, item.getStationAddr());
        holder.setText(R.id.distance, item.getStationDistance() + "km");
        holder.setText(R.id.time, "预计" + item.getPredictTime() + "分钟");
    }
}
