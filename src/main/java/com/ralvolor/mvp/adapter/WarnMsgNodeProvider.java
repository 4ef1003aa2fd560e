package com.ralvolor.mvp.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.model.MsgBean;

/**
 * Leaf level of the message tree: one warning of the day.
 */
public class WarnMsgNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_warn_msg;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        MsgBean.DataDTO.WarnMsgListDTO msg = (MsgBean.DataDTO.WarnMsgListDTO) item;
        helper.setText(R.id.tv_title, msg.getWarnTypeName());
        helper.setText(R.id.tv_content, msg.getContent());
        helper.setText(R.id.tv_time, msg.getTime());
    }
}
