/*
 * Popup that shows SettingPopBean entries in a RecyclerView through a BaseQuickAdapter built on
 * the caller's list. Each row binds the entry's name and takes its colour from the check flag. The
 * popup never changes those flags, so callers set them and then call notifyData. Taps go to the
 * ClickListener if one is set.
 */
package com.ralvolor.mvp.ui.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.PopupDetailBinding;
import com.ralvolor.mvp.model.SettingPopBean;

import java.util.List;

/**
 * Drop-down list of SettingPopBean names; the checked entry is shown in the theme colour. A tap
 * reports the position and closes the popup.
 */
public class SettingPop extends PopupWindow {
    private final BaseQuickAdapter<SettingPopBean, BaseViewHolder> mAdapter;
    private ClickListener mListener;

    public SettingPop(Context context, List<SettingPopBean> list) {
        super(context);
        PopupDetailBinding binding = PopupDetailBinding.inflate(LayoutInflater.from(context));
        // The adapter is built on the caller's list, so the rows show whatever that list holds
        // when they are bound.
        mAdapter = new BaseQuickAdapter<SettingPopBean, BaseViewHolder>(R.layout.item_detail_popup, list) {
            @Override
            protected void convert(BaseViewHolder holder, SettingPopBean bean) {
                holder.setText(R.id.name, bean.name);
                holder.setTextColor(R.id.name, ContextCompat.getColor(getContext(),
                        bean.check ? R.color.theme_color : R.color.black));
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The listener is read at tap time, so it may be set after construction; the popup
            // closes whether or not one is set.
            if (mListener != null) mListener.topClick(position);
            dismiss();
        });
        binding.rvPopup.setLayoutManager(new LinearLayoutManager(context));
        binding.rvPopup.setAdapter(mAdapter);
        setContentView(binding.getRoot());
        // Both sizes wrap the content, so the popup's size follows the inflated list.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup receive key events such as Back, and with outside touch enabled
        // a tap elsewhere closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is needed for a touch outside to dismiss the popup on older Android versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnTopListener(ClickListener listener) {
        mListener = listener;
    }

    /** Redraws the entries after the caller changed their check flags. */
    public void notifyData() {
        // Rebinds every row, so the colours follow the current check flags.
        mAdapter.notifyDataSetChanged();
    }

    public interface ClickListener {
        void topClick(int position);
    }
}
