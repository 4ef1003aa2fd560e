package cn.com.heaton.blelibrary.ble.zdutils;

/**
 * 蓝牙协议消息ID（App -> 桩）。The pile answers a request with the id plus 0x8000 (0032 -> 8032),
 * and the app answers the pile's own reports the same way (0001 -> 8001, 0007 -> 8007).
 */
public enum MessageIdEnum {
    /** 蓝牙校验码 (no caller) */
    BLE_VERY_CODE("0201"),
    /** 充电 / 停止充电 */
    CHARGE("0032"),
    /** 蓝牙绑定请求 */
    BLE_BIND_REQUEST("0203"),
    /** 登录应答 */
    BLE_LOGIN_RESPONSE("8001"),
    /** 参数设置 / 查询（即插即充、白名单） */
    UP_IP("0047"),
    /** 刷卡应答 */
    CARD_RESPONSE("8007"),
    /** 桩状态查询 */
    PILE_STATUS_REQUEST("0051"),
    /** 预约充电 */
    SCHEDULE_CHARGING("0035"),
    /** 取消预约充电 */
    SCHEDULE_CHARGING_CANCEL("0036"),
    /** 无感充电设置 */
    SET("0041"),
    UP_0101("0101"),
    UP_0102("0102"),
    /** 固件升级请求 */
    OTA_REQUEST("0205"),
    /** 固件分包发送 */
    SEND_FILE_REQUEST("0048");

    private final String msgId;

    MessageIdEnum(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }
}
