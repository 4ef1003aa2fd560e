/*
 * Provides the top-level node of an expandable list: item_dataweek rows showing the date-week text
 * of a message group. Tapping a row expands or collapses its children.
 */
package com.ralvolor.mvp.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.MsgBean;

public class RootNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dataweek;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // Nodes served by view type 0 must be MsgBean.DataDTO instances, or this cast throws
        // ClassCastException.
        helper.setText(R.id.tv_date, ((MsgBean.DataDTO) item).getDateWeek());
    }

    @Override
    public void onClick(BaseViewHolder holder, View view, BaseNode data, int position) {
        // expandOrCollapse toggles the node at this adapter position, inserting or removing its
        // children below it.
        getAdapter().expandOrCollapse(position);
    }
}
