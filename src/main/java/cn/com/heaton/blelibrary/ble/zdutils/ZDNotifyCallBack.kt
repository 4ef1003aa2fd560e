package cn.com.heaton.blelibrary.ble.zdutils

/**
 * 充电桩的通知的相关callback
 */
abstract class ZDNotifyCallBack {
    /**
     * 通知成功
     */
    open fun onNotifySuccess() {
    }

    /**
     * 通知失败
     */
    open fun onNotifyFailed() {
    }


    /** 接收到0001  */
    open fun on0001Notify(pileCode: String) {}

    /** 接收到0007  */
    open fun on0007Notify() {}

    /**
     * 接收到8203
     */
    open fun on8203Notify() {}

    /**
     * 8035 和 8036  充电情况查询的回调
     *
     * @param status 输出参数 桩状态
     */
    open fun on8035Notify(status: String) {}

    /**
     * 8035 和 8036  充电情况查询的回调
     *
     * @param status 输出参数 桩状态
     */
    open fun on8036Notify(status: String) {}

    /**
     * Every hook has an empty default body, so a subclass overrides only the notifications it
     * handles.
     */
    open fun on8041Notify(success: Boolean) {}

    /**
     * 8048   桩状态上报的回调
     *
     * @param status 桩状态
     */
    open fun on8048Notify(status: String) {}

    /**
     * Reports success or failure of the 8047 reply as a plain flag.
     */
    open fun on8047Notify(success: Boolean) {}

    /**
     * A separate hook for the white variant of the 8047 reply, kept apart from on8047Notify.
     */
    open fun on8047WhiteNotify(success: Boolean){}

    /**
     * 8051  充电中实时数据
     * @param pileDataBean 输出参数 充电数据
     */
    open fun on8051Notify(pileDataBean: PileDataBean) {}

    /**
     * 开启无感充电
     */
    open fun on8032OnNotify(success: Boolean) {}

    /**
     *  关闭无感充电
     */
    open fun on8032OffNotify(success: Boolean){}

    /** 接收到8205  */
    open fun on8205Notify(success: String) {}
}
