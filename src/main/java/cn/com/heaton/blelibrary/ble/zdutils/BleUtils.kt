package cn.com.heaton.blelibrary.ble.zdutils

import android.bluetooth.BluetoothGattCharacteristic
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import java.util.UUID

/**
 * 充电桩蓝牙指令：写指令（服务 fff0 / 写特征 fff2），收通知（fff1）并分发到当前的 [ZDNotifyCallBack]。
 * A null device (not connected yet) makes a write a no-op.
 */
object BleUtils {
    private const val TAG = "BleUtils"
    private val SERVICE_UUID: UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
    private val NOTIFY_UUID: UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")
    private val WRITE_UUID: UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb")
    private const val MTU = 512

    /** 当前页面的通知回调 */
    @Volatile
    private var mCallBack: ZDNotifyCallBack? = null

    /** 设置MTU并开启通知；结果回到 onNotifySuccess / onNotifyFailed。 */
    fun setMtuEnableNotify(device: BleDevice?, callBack: ZDNotifyCallBack) {
        mCallBack = callBack
        if (device == null) {
            callBack.onNotifyFailed()
            return
        }
        val ble = Ble.getInstance<BleDevice>()
        ble.setMTU(device.bleAddress, MTU, object : BleMtuCallback<BleDevice>() {
            override fun onMtuChanged(device: BleDevice?, mtu: Int, status: Int) {
                super.onMtuChanged(device, mtu, status)
                if (device == null || status != 0) {
                    BleLog.e(TAG, "设置MTU失败: $status")
                    mCallBack?.onNotifyFailed()
                    return
                }
                ble.enableNotifyByUuid(device, true, SERVICE_UUID, NOTIFY_UUID, MyBleNotifyCallback.getInstance())
            }
        })
    }

    /** 换成新页面的回调（已连接的设备） */
    fun reSetCallBack(callBack: ZDNotifyCallBack) {
        mCallBack = callBack
    }

    /** 释放回调 */
    fun clearNotify() {
        mCallBack = null
    }

    /** 充电 / 停止充电 */
    fun write0032(start: Boolean, device: BleDevice?) = write(device) { MsgUtil.sendChargeFreeCmn("01", start, "1.2.23") }

    /** 单次预约：开始、结束（0 = 充满）的秒级时间戳 */
    fun write0035(startTime: Int, endTime: Int, device: BleDevice?) = write(device) { MsgUtil.scheduleCharging(startTime, endTime) }

    /** 循环预约：开始 HHmm、时长 HHmm（0000 = 充满）、星期掩码 */
    fun write0035New(startTime: String, endTime: String, week: String, device: BleDevice?) =
        write(device) { MsgUtil.scheduleChargingNew(startTime, endTime, week) }

    /** 取消预约 */
    fun write0036(device: BleDevice?) = write(device) { MsgUtil.cancelScheduleCharging() }

    /** 即插即充开关 */
    fun write0047(on: Boolean, device: BleDevice?) = write(device) { MsgUtil.setIp(on) }

    /** 查询本机是否在桩的白名单 */
    fun write0047Inquiry(device: BleDevice?) = write(device) { MsgUtil.getWhite() }

    /** 查询桩状态 */
    fun write0051(pileCode: String?, device: BleDevice?) = write(device) { MsgUtil.checkStatus(pileCode.orEmpty()) }

    /** 绑定请求（桩回 8203 后等待刷卡） */
    fun write0203(device: BleDevice?) = write(device) { MsgUtil.bindBle("01") }

    /** 登录应答 */
    fun write8001(ok: Boolean, device: BleDevice?) = write(device) { MsgUtil.loginAnswer(ok) }

    /** 刷卡应答 */
    fun write8007(ok: Boolean, device: BleDevice?) = write(device) { MsgUtil.cardAnswer(ok) }

    /** 固件升级请求：版本号、总包数、整个文件的异或值 */
    fun write0205(version: String, totalPackets: Int, xor: Int, device: BleDevice?) =
        write(device) { MsgUtil.setOtaRequest(version, totalPackets, xor) }

    /** 固件分包：总包数、包序号、包长（十六进制） */
    fun write0048(protocol: String, total: String, index: String, size: String, data: ByteArray, device: BleDevice?) =
        write(device) { MsgUtil.sendFile(protocol, total, index, size, data) }

    private fun write(device: BleDevice?, frame: () -> ByteArray) {
        if (device == null) {
            BleLog.e(TAG, "未连接设备，指令未发送")
            return
        }
        val data = try {
            frame()
        } catch (e: Exception) {
            BleLog.e(TAG, "指令生成失败: ${e.message}")
            return
        }
        Ble.getInstance<BleDevice>().writeByUuid(device, data, SERVICE_UUID, WRITE_UUID, object : BleWriteCallback<BleDevice>() {
            override fun onWriteSuccess(device: BleDevice?, characteristic: BluetoothGattCharacteristic?) {
                BleLog.e(TAG, "写入成功: " + HexUtil.formatHexString(data))
            }

            override fun onWriteFailed(device: BleDevice?, failedCode: Int) {
                BleLog.e(TAG, "写入失败: $failedCode")
            }
        })
    }

    /** 通知数据：还原转义后按消息ID分发 */
    class MyBleNotifyCallback : BleNotifyCallback<BleDevice>() {
        @Suppress("DEPRECATION")
        override fun onChanged(device: BleDevice?, characteristic: BluetoothGattCharacteristic?) {
            val value = characteristic?.value ?: return
            val callBack = mCallBack ?: return
            val hex = parse { MsgUtil.getRebackMsg(value.copyOf()) } ?: return
            BleLog.e(TAG, "收到通知: $hex")
            // Only the parsing is guarded: errors in a page's hook stay visible.
            when (parse { MsgUtil.getMsgId(hex) }) {
                "0001" -> parse { MsgUtil.getPileCodeLogin(HexUtil.hexStringToBytes(hex)) }?.let { callBack.on0001Notify(it) }
                "0007" -> callBack.on0007Notify()
                "8203" -> callBack.on8203Notify()
                "8032" -> parse { MsgUtil.isChargeOnReply(hex) to MsgUtil.isSuccess(hex) }?.let { (on, ok) ->
                    if (on) callBack.on8032OnNotify(ok) else callBack.on8032OffNotify(ok)
                }
                "8035" -> parse { MsgUtil.getCharge(hex) }?.let { callBack.on8035Notify(it) }
                "8036" -> parse { MsgUtil.getCharge(hex) }?.let { callBack.on8036Notify(it) }
                "8041" -> parse { MsgUtil.isSuccess(hex) }?.let { callBack.on8041Notify(it) }
                // 即插即充设置的应答带参数 0005，否则是白名单查询的应答
                "8047" -> parse { MsgUtil.is0005(hex) to (MsgUtil.setSuccess(hex) to MsgUtil.isWhite(hex)) }?.let { (set, r) ->
                    if (set) callBack.on8047Notify(r.first) else callBack.on8047WhiteNotify(r.second)
                }
                "8051" -> parse { MsgUtil.getPileData(hex) }?.let { callBack.on8051Notify(it) }
                "8205" -> parse { MsgUtil.isOTA(hex) }?.let { callBack.on8205Notify(it) }
                "8048" -> parse { MsgUtil.isOTASuccess(hex) }?.let { callBack.on8048Notify(it) }
                else -> BleLog.e(TAG, "未处理的消息")
            }
        }

        private inline fun <R> parse(block: () -> R): R? = try {
            block()
        } catch (e: Exception) {
            BleLog.e(TAG, "通知解析失败: ${e.message}")
            null
        }

        override fun onNotifySuccess(device: BleDevice?) {
            super.onNotifySuccess(device)
            mCallBack?.onNotifySuccess()
        }

        override fun onNotifyFailed(device: BleDevice?, failedCode: Int) {
            super.onNotifyFailed(device, failedCode)
            mCallBack?.onNotifyFailed()
        }

        companion object {
            private val callback by lazy { MyBleNotifyCallback() }

            fun getInstance(): MyBleNotifyCallback = callback
        }
    }
}
