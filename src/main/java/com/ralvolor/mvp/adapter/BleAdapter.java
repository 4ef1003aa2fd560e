/*
 * Shows Bluetooth devices in item_bledevice rows. The address is shown when the name is empty, and
 * the second text line appears only when a second name exists.
 */
package com.ralvolor.mvp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.MyBluetoothDevice;

public class BleAdapter extends BaseQuickAdapter<MyBluetoothDevice, BaseViewHolder> {

    public BleAdapter() {
        super(R.layout.item_bledevice);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBluetoothDevice item) {
        helper.setText(R.id.tv_device_name, TextUtils.isEmpty(item.getName()) ? item.getAddress() : item.getName());
        TextView textView = helper.getView(R.id.tv_device_status);
        // Visibility is set in both branches so that a recycled row does not keep the previous
        // device's second name.
        if (TextUtils.isEmpty(item.getSecondName())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getSecondName());
        }
    }
}
