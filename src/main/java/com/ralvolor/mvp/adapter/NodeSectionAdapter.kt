package com.ralvolor.mvp.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ralvolor.mvp.model.MsgBean

/**
 * 消息列表：按日期分组（RootNodeProvider），组内为告警消息（WarnMsgNodeProvider）。
 */
class NodeSectionAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(RootNodeProvider())
        addNodeProvider(WarnMsgNodeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int =
        if (data[position] is MsgBean.DataDTO) 0 else 1
}
