/*
 * Binds the user's private piles into item_private_pile rows, showing name, status text and the
 * pile code through the iemi string format. A section title appears only on the first row. The 4G
 * icon is hidden for connect way "03". The status label's background is picked from the pile
 * status code. The BLE singleton is fetched at construction and kept in a field, and taps on
 * tv_bind_ble are delivered through the child-click listener.
 */
package com.ralvolor.mvp.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.PrivatePileBean;

/**
 * 私桩
 */
public class PrivatePileAdapter extends BaseQuickAdapter<PrivatePileBean.ContentBean, BaseViewHolder> {

    private final Ble<BleDevice> mBle;

    public PrivatePileAdapter() {
        super(R.layout.item_private_pile);
        mBle = Ble.getInstance();
        addChildClickViewIds(R.id.tv_bind_ble);

    }

    @Override
    protected void convert(BaseViewHolder holder, PrivatePileBean.ContentBean item) {
        holder.setText(R.id.pile_name, item.pileName);
        holder.setText(R.id.pile_status, item.pileStatusName);
        // The pile code is passed as a format argument to the iemi string resource, so the
        // resource's placeholder decides where it appears.
        holder.setText(R.id.tv_imei, getContext().getString(R.string.iemi, item.pileCode));
        // Both branches set the title's visibility so recycled rows do not keep a header from the
        // first row.
        if (holder.getLayoutPosition() == 0) {
            holder.getView(R.id.title_name).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.title_name).setVisibility(View.GONE);
        }
        // Connect way "03" hides the 4G icon; any other value shows it.
        if (item.getConnectWay().equals("03")) {
            holder.getView(R.id.iv_4g).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_4g).setVisibility(View.VISIBLE);
        }
        // 桩状态
        holder.getView(R.id.tv_bind_ble).setVisibility(View.GONE);
        // An empty or null status leaves the label background untouched, as do codes not listed in
        // the switch.
        if (!TextUtils.isEmpty(item.pileStatus)) {
            // Status codes map to four backgrounds: "01" and "03" to the charging shape, "07" to
            // offline, "05" to failed, and "02", "04" and "06" to the plain status shape.
            switch (item.pileStatus) {
                case "01":
                case "03":
                    holder.setBackgroundResource(R.id.pile_status, R.drawable.private_pile_status_charge_shape);
                    break;
                case "07":
                    // 离线
                    holder.setBackgroundResource(R.id.pile_status, R.drawable.private_pile_status_offline_shape);
                    break;
                case "05":
                    holder.setBackgroundResource(R.id.pile_status, R.drawable.private_pile_status_failed_shape);
                    break;
                case "06":
                case "04":
                case "02":
                    holder.setBackgroundResource(R.id.pile_status, R.drawable.private_pile_status_shape);
                    break;
            }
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
