/*
 * Supplies the three fixed guide images for the first-use pager. It registers the go view as a
 * child click target, which SplashActivity listens to. The go view is visible only on the last
 * page.
 */
package com.ralvolor.mvp.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;

import java.util.ArrayList;
import java.util.List;

public class FirstUseAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public FirstUseAdapter() {
        super(R.layout.first_use_adapter);
        // Order matters: convert treats position 2 as the final page. Adding or reordering images
        // means changing that index too.
        List<Integer> data = new ArrayList<>(3);
        data.add(R.drawable.guid1);
        data.add(R.drawable.guid2);
        data.add(R.drawable.guid3);
        setNewInstance(data);
        addChildClickViewIds(R.id.go);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.image,item);
        View goView = helper.getView(R.id.go);
        int position = helper.getLayoutPosition();
        // Both branches set visibility because a recycled holder would otherwise keep the button
        // from another page.
        if(position == 2){
            goView.setVisibility(View.VISIBLE);
        }else {
            goView.setVisibility(View.GONE);
        }
    }
}
