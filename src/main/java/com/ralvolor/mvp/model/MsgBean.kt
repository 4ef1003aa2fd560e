/*
 * Models a status-and-message response whose data is a list of days, each an expandable tree node
 * with warning records as its children. A node-based adapter can then show day headers with
 * warnings beneath them. DataDTO exposes warnMsgList as its child nodes, and WarnMsgListDTO has no
 * children, so the tree has two levels.
 */
package com.ralvolor.mvp.model

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class MsgBean {
    var status = 0
    var messge: String? = null
    var data: List<DataDTO>? = null

    class DataDTO : BaseExpandNode() {
        var dateWeek: String? = null
        var warnMsgList: List<WarnMsgListDTO>? = null
        /**
         * The adapter reads a day's children through this getter, so it returns warnMsgList itself
         * cast to the node type; a null list gives a day with no children.
         */
        override val childNode: MutableList<BaseNode>?
            get() = warnMsgList as MutableList<BaseNode>?

        class WarnMsgListDTO : BaseNode() {
            var startChargeTime: String? = null
            var dateTime: String? = null
            var content: String? = null
            var corpNo: String? = null
            var remark: String? = null
            var warnId: String? = null
            var endChargeTime: String? = null
            var status: String? = null
            var warnTypeName: String? = null
            var pileCode: String? = null
            var createdWhen: String? = null
            var warnDetailType: String? = null
            var warnNo: String? = null
            var lastModifiedWhen: String? = null
            var time: String? = null
            var userPhone: String? = null
            var warnDetailTypeName: String? = null
            var isDel: String? = null
            var warnType: String? = null
            var userNo: String? = null
            var createdByName: String? = null
            var lastModifiedByName: String? = null
            var statusName: String? = null

            // Returning null makes every warning record a leaf.
            override val childNode: MutableList<BaseNode>?
                get() = null

        }
    }
}
