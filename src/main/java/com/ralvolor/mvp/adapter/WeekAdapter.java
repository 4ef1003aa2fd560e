package com.ralvolor.mvp.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.WeekBean;

/**
 * 预约充电的星期选择：选中项为主题色背景、白字。
 */
public class WeekAdapter extends BaseQuickAdapter<WeekBean, BaseViewHolder> {
    private final Context mContext;

    public WeekAdapter(Context context) {
        super(R.layout.text_bubble);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, WeekBean item) {
        holder.setText(R.id.text, item.getWeek());
        if (item.isSelect()) {
            holder.setBackgroundResource(R.id.text, R.drawable.shape_theme_22pt);
            holder.setTextColor(R.id.text, ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.setBackgroundResource(R.id.text, R.drawable.shape_grey_bd_22pt);
            holder.setTextColor(R.id.text, ContextCompat.getColor(mContext, R.color.black));
        }
    }
}
