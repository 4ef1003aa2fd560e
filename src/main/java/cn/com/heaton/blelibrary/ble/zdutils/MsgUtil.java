/*
 * Builds the byte frames sent to a charging device over BLE and reads fields out of the hex
 * strings of the frames it sends back. Most builders follow one path: a private helper makes the
 * body as a hex string and ByteUtil.getXOR gives the body's checksum. The header is then
 * concatenated around the body as hex (0x7e flag, message id, serial, encryption type, token,
 * three-byte version, two-byte body length), the string is turned into bytes, and transData
 * escapes them. sendWifiCmn and sendWifiCallBack instead let ZDPileV3TcpMessage assemble the frame
 * before the same escape step. Incoming bytes go through getRebackMsg first, which undoes that
 * escaping and yields the hex string that most parsers slice at fixed character offsets. The class
 * keeps no per-call state; the values shared between methods are constants and the public escape
 * bytes that transData and rebackData both rely on.
 */
package cn.com.heaton.blelibrary.ble.zdutils;

import android.bluetooth.BluetoothDevice;
import android.net.wifi.ScanResult;

import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

public class MsgUtil {
    private final static String TAG = "MsgUtil";
    /**
     * Lowest protocol version compared against in isVersionHigherV1210; it is also written as the
     * header version of the bind, card, status, schedule, no-sense, cancel and upgrade frames.
     */
    private static final String PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION = "1.2.19";

    /**
     * 充电序列号
     */
    private static final String SERIALNUM_DEFAULT = "0022";
    /**
     * Serial number used in the header only when sendChargeFreeCmn is called with preOrderCharging
     * true; isChargeOnReply compares a reply body's first two bytes against it.
     */
    private static final String SERIALNUM_CHARGE_ON = "0001";
    /**
     * One-byte flags: written into the charge body by generateChargeMsgBody, and compared with the
     * card and plug flags in getPileData.
     */
    private static final String CHARGE_ON = "01";
    private static final String CHARGE_OFF = "00";
    /**
     * Opening and closing byte of every frame built by string concatenation; transData leaves the
     * first and last 0x7e unescaped because they are these two flags.
     */
    private static final String FLAG = "7e";
    /**
     * Compared against two-hex-digit result fields, so the comparison only works on hex text, not
     * on raw bytes.
     */
    private static final String CMN_SUCCESS = "00";
    private static final String CMN_FAILURE = "01";

    /**
     * Escape scheme shared by transData and rebackData: a 0x7d inside a frame travels as 0x7d
     * 0x01, and an inner 0x7e travels as 0x7d 0x02. Changing any of these public fields changes
     * both directions at once.
     */
    public static byte ZDPileV3Delimiter = 0x7e;
    public static byte ZDPileV3TransDelimiter = 0x7d;
    public static byte ZDPileV3TransDataTypeOne = 0x01;
    public static byte ZDPileV3TransDataTypeTwo = 0x02;
    public static int ZDPileV3MinLength = 15;

    /**
     * The verify-code body is derived from the IMEI by getIMEIEncrypt, ASCII-encoded by
     * getBleVerifyMsgBody, and then framed with the caller's protocol version.
     */
    public static byte[] sendBleCode(String last8IMEI,String versionNo)  throws Exception  {

            String content = getBleVerifyMsgBody(getIMEIEncrypt(last8IMEI));
            // The XOR covers only the body bytes; the header fields added below are not part of
            // the checksum.
            int checkSum = ByteUtil.getXOR(HexUtil.hexStringToBytes(content));
            // Frame order: flag, id, serial 0022, encryption 00, token 0000, version (for "1.2.19"
            // the hex is 010219), body length in four hex digits, body, checksum, flag. getVerison
            // throws for a malformed versionNo before anything is sent.
            String command = FLAG + MessageIdEnum.BLE_VERY_CODE.getMsgId()
                    + setMsgSerialNum(false) + getEncryType(false) + getToken()
                    + getVerison (versionNo) + getMsgBodyLen(content) + content + HexUtil.numToHex16(checkSum) + FLAG;
            BleLog.e(TAG, "蓝牙校验码: " + command);
            // The hex string becomes bytes before escaping, because transData works on byte values
            // and not on text.
            return transData(HexUtil.hexStringToBytes(command));

    }

    /**
     * 生成充停电的指令
     */
    public static byte[] sendChargeFreeCmn( String cmd, boolean preOrderCharging,String versionNo)  throws Exception  {

                // The price type is fixed to BY_FREE and the value to 0, so only cmd and
                // preOrderCharging vary the charge body.
                String content = generateChargeMsgBody(cmd, preOrderCharging, PriceTypeEnum.BY_FREE, 0f);
                int checkSum = ByteUtil.getXOR(HexUtil.hexStringToBytes(content));
                // preOrderCharging picks both the header serial (0001 instead of 0022) and the
                // on/off byte in the body; the encryption byte stays 00.
                String command = FLAG + MessageIdEnum.CHARGE.getMsgId() + setMsgSerialNum(preOrderCharging) + getEncryType(false)
                        + getToken() + getVerison(versionNo) + getMsgBodyLen(content) + content + HexUtil.numToHex16(checkSum) + FLAG;
                BleLog.e(TAG, "(停止或)充电指令: " + command);
                return transData(HexUtil.hexStringToBytes(command));

    }


    /**
     * cmd is framed as the body without change, so the caller must pass an even-length hex string;
     * the version is fixed to 1.2.19.
     */
    public static byte[] bindBle( String cmd)  throws Exception {

            // The checksum and getMsgBodyLen both read cmd as hex bytes, so an odd or non-hex cmd
            // affects both fields.
            int checkSum = ByteUtil.getXOR(HexUtil.hexStringToBytes(cmd));
            String command = FLAG + MessageIdEnum.BLE_BIND_REQUEST.getMsgId() + setMsgSerialNum(false) + getEncryType(false)
                    + getToken() + getVerison(PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION) + getMsgBodyLen(cmd) + cmd + HexUtil.numToHex16(checkSum) + FLAG;
            BleLog.e(TAG, "蓝牙绑定请求指令: " + command);
            return transData(HexUtil.hexStringToBytes(command));

    }

    /**
     * Login reply framed with a fixed version of 1.2.23; its body changes with isAutoConnect and
     * with the current time.
     */
    public static byte[] loginAnswer(Boolean isAutoConnect) throws Exception {
        String content = bindMsgLoginBody(isAutoConnect);
        int checkSum = ByteUtil.getXOR(HexUtil.hexStringToBytes(content));
        String command = FLAG + MessageIdEnum.BLE_LOGIN_RESPONSE.getMsgId() + setMsgSerialNum(false) + getEncryType(false)
                + getToken() + getVerison("1.2.23") + getMsgBodyLen(content) + content + HexUtil.numToHex16(checkSum) + FLAG;
        BleLog.e(TAG, "登录应答8001: " + command);
        return transData(HexUtil.hexStringToBytes(command));
    }
    /**
     * The body from changeIp differs only in its last byte, which depends on isAutoConnect.
     */
    public static byte[] setIp(Boolean isAutoConnect) throws Exception {
        String content = changeIp(isAutoConnect);
        int checkSum = ByteUtil.getXOR(HexUtil.hexStringToBytes(content));
        String command = FLAG + MessageIdEnum.UP_IP.getMsgId() + setMsgSerialNum(false) + getEncryType(false)
                + getToken() + getVerison("1.2.25") + getMsgBodyLen(content) + content + HexUtil.numToHex16(checkSum) + FLAG;
        BleLog.e(TAG, "设置ip0047: " + command);
        return transData(HexUtil.hexStringToBytes(command));
    }
    /**
     * Sends the fixed body from checkWhite under the same message id and version as setIp.
     */
    public static byte[] getWhite() throws Exception {
        String content = checkWhite();
        int checkSum = ByteUtil.getXOR(HexUtil.hexStringToBytes(content));
        String command = FLAG + MessageIdEnum.UP_IP.getMsgId() + setMsgSerialNum(false) + getEncryType(false)
                + getToken() + getVerison("1.2.25") + getMsgBodyLen(content) + content + HexUtil.numToHex16(checkSum) + FLAG;
        BleLog.e(TAG, "设置ip0047: " + command);
        return transData(HexUtil.hexStringToBytes(command));
    }
    /**
     * 设置长在线ip
     */
    private static String changeIp(Boolean isAutoConnect){
        // Eleven-byte body: fixed leading fields, then a final byte of 01 or 00 taken from
        // isAutoConnect.
        StringBuilder result = new StringBuilder();
        result.append("00000000");
        result.append("01");
        result.append("0005");
        result.append("01");
        result.append("0001");
        // Unboxing isAutoConnect throws NullPointerException when the caller passes null; the same
        // holds in every Boolean-taking body builder here.
        if (isAutoConnect) {
            result.append("01");
        } else {
            result.append("00");
        }
        return result.toString();
    }
    /**
     * 刷卡请求应答
     */
    public static byte[] cardAnswer(Boolean isAutoConnect) throws Exception {
        // The card reply body is seven bytes, with isAutoConnect deciding only its last byte.
        String content = cardResponse(isAutoConnect);
        int checkSum = ByteUtil.getXOR(HexUtil.hexStringToBytes(content));
        String command = FLAG + MessageIdEnum.CARD_RESPONSE.getMsgId() + setMsgSerialNum(false) + getEncryType(false)
                + getToken() + getVerison(PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION) + getMsgBodyLen(content) + content + HexUtil.numToHex16(checkSum) + FLAG;
        BleLog.e(TAG, "刷卡应答8007: " + command);
        return transData(HexUtil.hexStringToBytes(command));
    }

    /**
     * checkRequest turns cmd text into a length-prefixed ASCII body before framing.
     */
    public static byte[] checkStatus(String cmd) throws Exception {
        String content = checkRequest(cmd);
        int checkSum = ByteUtil.getXOR(HexUtil.hexStringToBytes(content));
        String command = FLAG + MessageIdEnum.PILE_STATUS_REQUEST.getMsgId() + setMsgSerialNum(false) + getEncryType(false)
                + getToken() + getVerison(PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION) + getMsgBodyLen(content) + content + HexUtil.numToHex16(checkSum) + FLAG;
        BleLog.e(TAG, "0051: " + command);
        return transData(HexUtil.hexStringToBytes(command));
    }
    /**
     * 0035 设置预约充电时间
     */
    public static byte[] scheduleCharging(int startTime,int endTime) throws Exception {
        // Start and end are each written as a four-byte value by changing, between a leading and a
        // trailing 01 byte.
        String content = changing(startTime,endTime);
        int checkSum = ByteUtil.getXOR(HexUtil.hexStringToBytes(content));
        String command = FLAG + MessageIdEnum.SCHEDULE_CHARGING.getMsgId() + setMsgSerialNum(false) + getEncryType(false)
                + getToken() + getVerison(PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION) + getMsgBodyLen(content) + content + HexUtil.numToHex16(checkSum) + FLAG;
        BleLog.e(TAG, "开始预约充电0035: " + command);
        return transData(HexUtil.hexStringToBytes(command));
    }
    /**
     * 0035 设置预约充电时间
     */
    public static byte[] scheduleChargingNew(String startTime,String endTime,String week) throws Exception {
        // The caller's startTime, endTime and week strings are added to the body as hex text
        // without checks, so each must already be whole hex bytes.
        String content = changingNew(startTime,endTime,week);
        int checkSum = ByteUtil.getXOR(HexUtil.hexStringToBytes(content));
        String command = FLAG + MessageIdEnum.SCHEDULE_CHARGING.getMsgId() + setMsgSerialNum(false) + getEncryType(false)
                + getToken() + getVerison("1.2.23") + getMsgBodyLen(content) + content + HexUtil.numToHex16(checkSum) + FLAG;
        BleLog.e(TAG, "开始预约充电0035: " + command);
        return transData(HexUtil.hexStringToBytes(command));
    }
    /**
     * 0036 取消预约充电
     */
    public static byte[] cancelScheduleCharging() throws Exception {
        // Body of one byte, so getMsgBodyLen gives 0001 and the checksum is 0x01.
        String content = "01";
        int checkSum = ByteUtil.getXOR(HexUtil.hexStringToBytes(content));
        String command = FLAG + MessageIdEnum.SCHEDULE_CHARGING_CANCEL.getMsgId() + setMsgSerialNum(false) + getEncryType(false)
                + getToken() + getVerison(PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION) + getMsgBodyLen(content) + content + HexUtil.numToHex16(checkSum) + FLAG;
        BleLog.e(TAG, "取消预约充电0036: " + command);
        return transData(HexUtil.hexStringToBytes(command));
    }
    /**
     * 0041 设置无感充电
     */
    public static byte[] setCharging(Boolean isAutoConnect) throws Exception {
        // The no-sense setting body is 54 bytes long, and isAutoConnect decides only byte 49.
        String content = getSetData(isAutoConnect);
        int checkSum = ByteUtil.getXOR(HexUtil.hexStringToBytes(content));
        String command = FLAG + MessageIdEnum.SET.getMsgId() + setMsgSerialNum(false) + getEncryType(false)
                + getToken() + getVerison(PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION) + getMsgBodyLen(content) + content + HexUtil.numToHex16(checkSum) + FLAG;
        BleLog.e(TAG, "无感充电设置0041: " + command);
        return transData(HexUtil.hexStringToBytes(command));
    }
    /**
     * 0101 启动固件升级请求
     */
    public static byte[] up0101(byte[] content) throws Exception {
        // The firmware bytes are written into the body as hex text, and the body length is counted
        // from that text.
        String bodyHex = HexUtil.formatHexString(content);
        ByteUtil.getBCC((byte)0, 0,content.length,content);
        // 校验位固定填 00
        String command = FLAG + MessageIdEnum.UP_0101.getMsgId() + setMsgSerialNum(false) + getEncryType(false)
                + getToken() + getVerison(PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION) + getMsgBodyLen(bodyHex) + bodyHex + "00" + FLAG;
        BleLog.e(TAG, "启动固件升级0101: " + command);
        return transData(HexUtil.hexStringToBytes(command));
    }
    /**
     * 0102 启动固件升级请求
     */
    public static byte[] up0102(byte[] content) throws Exception {
        // Same frame layout as up0101 with the UP_0102 id; the body is the given bytes written as
        // hex.
        String bodyHex = HexUtil.formatHexString(content);
        ByteUtil.getBCC((byte)0, 0,content.length,content);
        // 校验位固定填 00
        String command = FLAG + MessageIdEnum.UP_0102.getMsgId() + setMsgSerialNum(false) + getEncryType(false)
                + getToken() + getVerison(PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION) + getMsgBodyLen(bodyHex) + bodyHex + "00" + FLAG;
        BleLog.e(TAG, "启动固件升级0102: " + command);
        return transData(HexUtil.hexStringToBytes(command));
    }

    /**
     * Builds 49 zero bytes, then the flag byte from isAutoConnect, then the four fixed bytes
     * 00001b58, for 108 hex characters in all.
     */
    public static String getSetData(Boolean isAutoConnect){
        StringBuilder result = new StringBuilder();
        result.append("00000000");
        result.append("0000");
        result.append("00000000");
        result.append("0000");
        result.append("00000000");
        result.append("00000000");
        result.append("00000000");
        result.append("0000000000000000000000000000000000000000");
        result.append("00");
        result.append("00");
        result.append("00");
        result.append("00");
        result.append("00");
        // The flag lands at byte index 49 because the 98 hex characters before it make 49 bytes.
        if (isAutoConnect) {
            result.append("01");
        } else {
            result.append("00");
        }
        result.append("00001b58");
        return result.toString();
    }
    /**
     * 蓝牙配置wifi、绑定云服务
     */
    public static byte[] sendWifiCmn( ScanResult wifi,String pwd,String encryptionType,String versionNo)  throws Exception  {
        // The SSID and password are written into a ZDPileV3SetParamData, which encodes itself into
        // the body; the frame fields are then set by hand on the message.
        ZDPileV3TcpMessage msg = new ZDPileV3TcpMessage();
        ZDPileV3SetParamData body = generateWifiMsgBody(wifi,pwd,encryptionType);
        msg.setPileParserData(body);
        msg.setToken("0");
        msg.setSerialNumber(0x1A13);
        msg.setEncrypt(false);
        msg.setProtocolVersion("v1.2.16");
        // 01 and 02 are octal literals equal to 1 and 2, and 22 is decimal, i.e. 0x16, so these
        // bytes match the hex digits of "1.2.16" the same way getVerison packs a version.
        msg.setProtocolVersionByte(new byte[]{01,02,22});
        msg.setOrder(new byte[]{00,65});
        // The encoded body and its length must both be set on msg before mkCommand, which builds
        // the frame from them.
        byte[] dataBuf = body.encode(body);
        msg.setParserDataByte(dataBuf);
        msg.setParserDataLength(dataBuf.length);
        // mkCommand builds the unescaped frame, and transData escapes it as it does for the
        // string-built frames.
        return transData(msg.mkCommand(msg));
    }

    /**
     * 蓝牙配置wifi结果应答
     */
    public static byte[] sendWifiCallBack(boolean back)  throws Exception  {
        // Reply to the device's Wi-Fi result: the body encodes only the success flag, under order
        // bytes 0x82 0x01.
        ZDPileV3TcpMessage msg = new ZDPileV3TcpMessage();
        ZDPileWifiParam body = new ZDPileWifiParam();
        body.setSuccess(back);
        msg.setToken("0");
        msg.setSerialNumber(0x1A13);
        msg.setEncrypt(false);
        msg.setProtocolVersion("v1.2.16");
        msg.setProtocolVersionByte(new byte[]{01,02,22});
        // 0x82 needs a cast because it lies above the byte range; 01 is an octal literal equal to
        // 1.
        msg.setOrder(new byte[]{(byte)0x82,01});
        byte[] dataBuf = body.encode();
        msg.setParserDataByte(dataBuf);
        msg.setParserDataLength(dataBuf.length);
        return transData(msg.mkCommand(msg));
    }

    /**
     * True when the body starts with 0001, the serial that sendChargeFreeCmn puts in pre-order
     * frames. A body shorter than four characters, including the empty one for short input, throws
     * StringIndexOutOfBoundsException.
     */
    public static boolean isChargeOnReply(String value) {
        String msgBody = getMsgBody(value);
        return SERIALNUM_CHARGE_ON.equals(msgBody.substring(0, 4));
    }

    /**
     * Reads body byte 2 (hex characters 4 to 6); bodies shorter than six characters count as
     * failure rather than throwing.
     */
    public static boolean isSuccess(String value) {
        String msgBody = getMsgBody(value);
        BleLog.e(TAG,"消息体: "+msgBody);
        if (msgBody.length()<6){
            return false;
        }
        String result = msgBody.substring(4, 6);
        BleLog.e(TAG,result);
        return CMN_SUCCESS.equals(result);
    }
    /**
     * Returns true when isSuccess fails, because white becomes 01. Otherwise it reads byte 22 of
     * the whole hex frame (characters 44 to 46) and returns true for any value but 00.
     */
    public static boolean isWhite(String value)
    {
        String white;
        if (!isSuccess(value)){
            white="01";
        }else{
            white = value.substring(44, 46);
        }
        BleLog.e(TAG,white);
        return !CMN_SUCCESS.equals(white);
    }
    /**
     * Reads byte 15 of the whole frame, which is body byte 2 after the 13-byte header, the same
     * byte isSuccess checks, but with no length guard.
     */
    public static boolean setSuccess(String value)
    {
        String white;
        white = value.substring(30, 32);
        BleLog.e(TAG,white);
        return CMN_SUCCESS.equals(white);
    }
    /**
     * Reads byte 18 of the whole frame (body byte 5) and matches it against 05; strings shorter
     * than 38 characters throw.
     */
    public static boolean is0005(String value)
    {
        String white;
        white = value.substring(36, 38);
        BleLog.e(TAG,white);
        return "05".equals(white);
    }

    /**
     * Returns body byte 2 as hex text, the field isSuccess tests, with no length guard.
     */
    public static String getCharge(String value) {
        String msgBody = getMsgBody(value);
        BleLog.e(TAG,"消息体: "+msgBody);
        String result = msgBody.substring(4, 6);
        BleLog.e(TAG,result);
        return result;
    }

    /**
     * Inputs under 24 bytes give an empty string. Otherwise ByteUtil.subBytes is called with
     * offset 16 and data.length minus 23, which leaves out the 16 leading bytes and 7 trailing
     * bytes.
     */
    public static String getPileCode(byte[] data) {
        if (data == null || data.length < 24) {
            return "";
        }
        String substring;
        byte[] bytes = ByteUtil.subBytes(data,16,data.length-7-16);
        substring = ByteUtil.byteArrayToHexStr(bytes);
        BleLog.e(TAG,"接收到的指令为:"+substring.trim());
        return substring.trim();
    }

    /**
     * Frames under 45 bytes give an empty string; otherwise the bytes from ByteUtil.subBytes(data,
     * 13, 16) are returned as hex text.
     */
    public static String getPileCodeLogin(byte[] data){
        if (data == null || data.length < 45) {
            return "";
        }
        String msgBody = "";
        String substring ;
        byte[] bytes =  ByteUtil.subBytes(data,13,16);
        BleLog.e(TAG,"桩码转换前:"+bytes);
        substring = ByteUtil.byteArrayToHexStr(bytes);
        BleLog.e(TAG,"接收到的指令为:"+substring.trim());
        msgBody = substring.trim();
        return msgBody;
    }

    /**
     * 获取8009指令内容
     * @param result
     * @return
     */
    public static PileDataBean getPileData(String result) {
        PileDataBean bean;
        // Strings under 70 characters give null instead of a bean.
        if (result.length() < 70) {
            return null;
        }

        // The status byte sits at frame byte 36 and is parsed as hex, so "0a" gives 10.
        String status = result.substring(72, 74);
        int statusInt = Integer.parseInt(status, 16);

        // Each flag is one byte read as text: byte 27 picks the voltage layout, byte 25 gives
        // no-sense, and byte 19 gives plug-on.
        String curvoltFlag = result.substring(54, 56);
        String cardFlag = result.substring(50, 52);
        String magFlag = result.substring(38, 40);

        BigDecimal volt;
        BigDecimal current;
        // Any flag other than 00 takes the 01 branch, because default sits directly above case
        // "01" with no break between them.
        switch (curvoltFlag) {
            case "00":
                String a = result.substring(74, 78);
                String b = result.substring(78, 86);

                // Example: a = "0898" gives 2200 × 0.1 = 220.0. For current, b = "00063DA8" gives
                // 409000 − 400000 = 9000, times 0.001 = 9.000.
                volt = new BigDecimal(Integer.parseInt(a, 16) * 0.1)
                        .setScale(1,BigDecimal.ROUND_HALF_UP);

                current = new BigDecimal((Integer.parseInt(b, 16) - 400000) * 0.001)
                        .setScale(3,BigDecimal.ROUND_HALF_UP);
                break;
            default:
            case "01":
                String c = result.substring(74, 78);
                String d = result.substring(78, 82);
                String e = result.substring(82, 86);
                String f = result.substring(86, 94);

                // The three two-byte values are added before scaling, so "0898" three times gives
                // 6600 × 0.1 = 660.0; the current then comes from the four bytes after them.
                int vol = Integer.parseInt(c, 16) + Integer.parseInt(d, 16) + Integer.parseInt(e, 16);

                volt =  new BigDecimal(vol * 0.1)
                        .setScale(1,BigDecimal.ROUND_HALF_UP);

                current = new BigDecimal((Integer.parseInt(f, 16) - 400000) * 0.001)
                        .setScale(3,BigDecimal.ROUND_HALF_UP);
                break;
        }

        bean = new PileDataBean();
        bean.setNoSense(CHARGE_ON.equals(cardFlag));
        bean.setStatus(statusInt);
        bean.setVoltage(volt);
        bean.setCurrent(current);
        bean.setPlugOn(CHARGE_ON.equals(magFlag));

        // Starts as true; only pile type 0 below sets it back to false.
        bean.setChargeOn(true);


        // len stops before the last four hex characters, the checksum and end flag, so the fields
        // below are located from the end of the frame.
        int len = result.length()-4;
        // The type byte is parsed in decimal, not hex, so only digit-only values reach the cases;
        // a value such as "0a" throws NumberFormatException.
        int pileType = Integer.parseInt(result.substring(len - 28, len - 26));
        String startTime_h;
        String startTime_m;
        String endTime_h;
        String endTime_m;
        String weeks;
        Long pileTime;
        Long pileEndTime;
        switch (pileType) {
            case 0:
                bean.setChargeOn(false);
                break;
            case 1:
                // Type 1 reads the last eight bytes as two four-byte values in seconds, then shows
                // them as HH:mm. An end of 0 means end type 1 with no end time.
                pileTime = Long.parseLong(result.substring(len - 16, len - 8), 16);
                pileEndTime = Long.parseLong(result.substring(len - 8, len), 16);

                bean.setStartTime(TimeUtils.millis2String(pileTime * 1000, "HH:mm"));
                if (pileEndTime == 0) {
                    bean.setEndType(1);
                    bean.setEndTime("");
                } else {
                    bean.setEndType(5);
                    bean.setEndTime(TimeUtils.millis2String(pileEndTime * 1000, "HH:mm"));
                }

                break;
            case 3:
                // Type 3 copies the hour and minute bytes as text, so "2230" shows as "22:30"
                // without any parsing.
                startTime_h = result.substring(len - 26, len - 24);
                startTime_m = result.substring(len - 24, len - 22);

                endTime_h = result.substring(len - 22, len - 20);
                endTime_m = result.substring(len - 20, len - 18);

                bean.setStartTime(startTime_h + ":" + startTime_m);

                if (endTime_h.equals("00") && endTime_m.equals("00")) {
                    bean.setEndType(1);
                    bean.setEndTime("");
                } else {
                    try {
                        bean.setEndType(5);
                        String today = TimeUtils.millis2String(System.currentTimeMillis()).split(" ")[0];
                        // The start is pinned to today's date, and the end hour and minute are
                        // added as a duration. Example: start 22:30 with end "02","00" gives
                        // 00:30.
                        long startTime = TimeUtils.string2Millis(today + " " + startTime_h + ":" + startTime_m + ":" + "00");


                        long st = TimeUtils.getMillis(startTime, Integer.parseInt(endTime_h), TimeConstants.HOUR);
                        long et = TimeUtils.getMillis(st, Integer.parseInt(endTime_m), TimeConstants.MIN);

                        bean.setEndTime(TimeUtils.millis2String(et, "HH:mm"));

                    } catch (Exception e) {
                        // If the date or number parsing fails, the result is the same as an end of
                        // 00:00: end type 1 with an empty end time.
                        bean.setEndType(1);
                        bean.setEndTime("");
                    }
                }

                weeks = result.substring(len - 18, len - 16);
                if (weeks.equals("00")) {
                    bean.setWeeks("");
                } else {
                    // The bits are listed from the highest set bit down. Bit n gives digit n, and
                    // bit 0 gives 7. Example: "2A" is 101010, so weekLen is 5 and the result is
                    // "531"; "03" gives "17".
                    String binaryWeek = Integer.toBinaryString(Integer.parseInt(weeks, 16));
                    StringBuilder sb = new StringBuilder();

                    int weekLen = binaryWeek.length() - 1;
                    for (int i = 0; i < binaryWeek.length(); i++) {
                        String single = String.valueOf(binaryWeek.charAt(i));
                        boolean isSelect = single.equals("1");
                        if (i == binaryWeek.length() - 1) {
                            if (isSelect) {
                                sb.append("7");
                            }
                        } else {
                            if (isSelect) {
                                sb.append(weekLen - i);
                            }
                        }
                    }

                    bean.setWeeks(sb.toString());


                }
                break;
            default:
                break;
        }

        return bean;
    }




    /**
     * Reads body byte 32 (characters 64 to 66). Only 01 means failure, so any other value, 00 or
     * not, counts as connected.
     */
    public static boolean getWifiConnectStatus(String value) {
        String msgBody = getMsgBody(value);
        BleLog.e(TAG, "消息体: " + msgBody);
        if (msgBody.length()<66){
            return false;
        }
        String result = msgBody.substring(64, 66);
        BleLog.e(TAG, "getWifiConnectStatus:" + result);
        if (CMN_FAILURE.equals(result)) {
            BleLog.e(TAG, "Wifi连接失败");
            return false;
        } else {
            BleLog.e(TAG, "Wifi连接成功");
            return true;
        }
    }

    /**
     * Strips the 13-byte header (flag, two-byte id, serial, encryption, token, version, length)
     * and the trailing checksum and flag. Null or under 30 characters gives an empty string.
     */
    private static String getMsgBody(String value) {
        String result="";
        if (value == null || value.length() < 30) {
            return result;
        }
        // Example: a 40-character frame gives the body at characters 26 to 36, which is five
        // bytes.
        result = value.substring(13 * 2, value.length() - 2 * 2);
        return result;
    }

    /**
     * Hex text of the price value for the charge body; its format is whatever HexUtil.float2Hex
     * produces.
     */
    private static String setChargeValue(float chargeValue) {
        return HexUtil.float2Hex(chargeValue);
    }

    /**
     * The two bytes right after the opening flag, as four hex characters.
     */
    public static String getMsgId(String value) {
        return value.substring(1 * 2, 3 * 2);
    }

    /** 蓝牙协议版本号字节长度 */
    private static final int NUM_BLE_PROTOCOL_VERSION_NO_BYTE_LEN = 3;

    /** 蓝牙协议版本号 */
    private static final String BLE_PROTOCOL_VERSION_NO = "1.2.30";

    /**
     * Every caller in this class passes false, so the frames shown here carry 00.
     */
    private static String getEncryType(boolean preOrderCharging) {
        return preOrderCharging ? "01" : "00";
    }

    private static String getToken() {
        return "0000";
    }

    /**
     * 0001 for pre-order charging frames, 0022 for every other frame.
     */
    private static String setMsgSerialNum(boolean preOrderCharging) {
        return preOrderCharging ? SERIALNUM_CHARGE_ON : SERIALNUM_DEFAULT;
    }

    /**
     * Fixed eight-byte body framed by getWhite.
     */
    private static String checkWhite() {
        return "0000000000000901";
    }

    /**
     * Turns "a.b.c" into six hex characters by left-padding each part to two digits. A version
     * with no dot, without exactly three parts, or with a part of more than two characters throws.
     */
    private static String getVerison(String versionNo) throws Exception {
            String substring;
            if (!versionNo.contains(".")) {
                throw new Exception("protocol version is error! versionNo:  " + versionNo);
            }
            String[] versionNos = versionNo.split("\\.");
            if (versionNos.length != NUM_BLE_PROTOCOL_VERSION_NO_BYTE_LEN) {
                throw new Exception("protocol version is error! versionNo:  " + versionNo);
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < versionNos.length; i++) {
                int length = versionNos[i].length();
                if (length > 2 || length < 1) {
                    throw new Exception("protocol version is error:  " + versionNo);
                }
                // The decimal digits are copied as they are and later read as hex, so "1.2.9"
                // gives "010209" and the part 19 becomes byte 0x19.
                if (length < 2) {
                    sb.append("0");
                    sb.append(versionNos[i]);
                } else {
                    sb.append(versionNos[i]);
                }
            }
            substring = sb.toString();
        return substring;
    }

    /**
     * 通过版本号判断（按数字逐段比较）
     *
     * @return true:传入的版本号不低于 1.2.19（支持设置标准的蓝牙协议）
     * false:传入的版本号低于 1.2.19
     */
    public static boolean isVersionHigherV1210(String currentVersion) {
        // Each dot-separated part is compared as a number, so "1.2.9" is below "1.2.19" and
        // "1.10.0" is above it. Non-numeric parts fall back to a plain string comparison.
        return compareVersion(PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION, currentVersion) <= 0;
    }

    /**
     * Returns −1, 0 or 1 in the order of a compared to b.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        try {
            for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
                // Missing parts count as 0, so "1.2" and "1.2.0" compare equal.
                int x = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
                int y = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
                if (x != y) {
                    return x < y ? -1 : 1;
                }
            }
            return 0;
        } catch (NumberFormatException e) {
            // If any part is not a number, the whole strings are compared by String.compareTo,
            // which can return values other than −1, 0 and 1; isVersionHigherV1210 only looks at
            // the sign.
            return a.compareTo(b);
        }
    }

    /**
     * Body layout: cmd padded to two characters, then the on/off byte, then the price type code,
     * then the price value as hex.
     */
    private static String generateChargeMsgBody(String cmd, boolean preOrderCharging, PriceTypeEnum priceType, float chargeValue) {
        StringBuilder sb = new StringBuilder();
        if (cmd.length() < 2) {
            sb.append("0");
        }
        sb.append(cmd);
        // Example: cmd "1" with preOrderCharging true gives "01" + "01", followed by the price
        // type and value.
        sb.append( preOrderCharging? CHARGE_ON : CHARGE_OFF).append(priceType.getType()).append(setChargeValue(chargeValue));
        return sb.toString();
    }
    private static String bindMsgBody(String cmd) {
        StringBuilder sb = new StringBuilder();
        if (cmd.length() < 2) {
            sb.append("0");
        }
        return sb.toString();
    }

    /**
     * Body layout: 0000, then 00 when auto-connect is on or 05 when it is off, then 1000, the
     * current Unix time in seconds as four bytes, 0078, 001e, and a block of zeros.
     */
    private static String bindMsgLoginBody(Boolean isAutoConnect) {
        StringBuilder sb = new StringBuilder();
        sb.append("0000");
        if (isAutoConnect) {
            sb.append("00");
        } else {
            sb.append("05");

        }
        sb.append("1000");
        // The seconds value is narrowed to int before ByteUtil.intToByteArr makes four bytes from
        // it.
        int nowSeconds = (int)(System.currentTimeMillis()/1000);
        byte[] time = ByteUtil.intToByteArr(nowSeconds,4);
        sb.append(ByteUtil.getByteArrToStrTrim(time).trim());
        sb.append("0078");
        sb.append("001e");
        sb.append("000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000");
        return sb.toString();
    }
    /**
     * Body layout: 01, start as four bytes, end as four bytes, then 01, which makes ten bytes; the
     * byte order is set by ByteUtil.intToByteArr.
     */
    private static String changing(int startTime,int endTime) {
        byte[] startByte = ByteUtil.intToByteArr(startTime,4);
        byte[] endByte = ByteUtil.intToByteArr(endTime,4);
        return "01"+ByteUtil.getByteArrToStrTrim(startByte).trim()+ByteUtil.getByteArrToStrTrim(endByte).trim()+"01";
    }
    /**
     * The 03 marker and the hour, minute and week fields that follow it match what getPileData's
     * case 3 decodes from a status reply.
     */
    private static String changingNew(String startTime,String endTime,String week) {
        return "01"+"00000000"+"00000000"+"03"+startTime+endTime+week;
    }
    /**
     * Body layout: two zero bytes, four zero bytes, then the isAutoConnect flag byte.
     */
    private static String cardResponse(Boolean isAutoConnect) {
        StringBuilder sb = new StringBuilder();
        sb.append("0000");
        sb.append("00000000");
        if (isAutoConnect) {
            sb.append("01");
        } else {
            sb.append("00");
        }
        return sb.toString();
    }

    /**
     * Body layout: 01, then the length of cmd as hex (padded to two digits below 16), then one hex
     * value for each character of cmd.
     */
    private static String checkRequest(String cmd) {
        String cmdLen = Integer.toHexString(cmd.length());
        StringBuilder sb = new StringBuilder();
        sb.append("01");
        if (cmd.length() < 16) {
            sb.append("0");
        }
        sb.append(cmdLen);

        // Each character's code is written with HexUtil.numToHex16, so the body holds the text's
        // character codes and not the text.
        char[] chars = HexUtil.StringToAsc(cmd);
        for (int i=0;i<chars.length;i++){
            int n = (int)chars[i];
            sb.append(HexUtil.numToHex16(n));
        }
        return sb.toString();
    }


    /**
     * The SSID length and password length come from String.length(), which counts characters.
     * Every IP, mask and gateway field is set to 0.0.0.0.
     */
    private static ZDPileV3SetParamData generateWifiMsgBody(ScanResult wifi,String pwd,String encryptionType) {
        ZDPileV3SetParamData zdPile = new ZDPileV3SetParamData();
        String wifiName = wifi.SSID;
        zdPile.setSsid(wifiName);
        zdPile.setSsIdLength(wifiName.length());
        zdPile.setPassword(pwd);
        zdPile.setPwdLength(pwd.length());
        zdPile.setEncryptionType(encryptionType);
        zdPile.setLocalIp("0.0.0.0");
        zdPile.setServerIp("0.0.0.0");
        zdPile.setServerBackIp("0.0.0.0");
        zdPile.setLocalSubnetMask("0.0.0.0");
        zdPile.setLocalGateWay("0.0.0.0");
        return zdPile;
    }

    /**
     * Example: {0x0A, (byte) 0xFF} gives "0AFF". Adding 256 turns the sign-extended −1 back into
     * 255.
     */
    public static String byteArrToHexStr(byte[] arrB) {
        int iLen = arrB.length;
        // 每个byte用两个字符才能表示，所以字符串的长度是数组长度的两倍
        StringBuffer sb = new StringBuffer(iLen * 2);
        for (int i = 0; i < iLen; i++) {
            int intTmp = arrB[i];
            // 把负数转换为正数
            while (intTmp < 0) {
                intTmp = intTmp + 256;
            }
            // 小于0F的数需要在前面补0
            if (intTmp < 16) {
                sb.append("0");
            }
            sb.append(Integer.toString(intTmp, 16));
        }
        return sb.toString().toUpperCase().trim();
    }

    /**
     * Counts the body's bytes and writes the count as hex, padded to four digits. Example: a
     * 7-byte body gives "0007". Counts above 0xFFFF are written unpadded.
     */
    private static String getMsgBodyLen(String cmd) {

        String hexStrLen = Integer.toHexString((HexUtil.hexStringToBytes(cmd)).length);
        StringBuilder sb = new StringBuilder();
        switch (hexStrLen.length()) {
            case 1:
                sb.append("000");
                sb.append(hexStrLen);
                break;
            case 2:
                sb.append("00");
                sb.append(hexStrLen);
                break;
            case 3:
                sb.append("0");
                sb.append(hexStrLen);
                break;
            default:
                sb.append(hexStrLen);
                break;
        }
        return sb.toString();
    }

    /**
     * 生成蓝牙协议中校验码的信息体
     *
     * @param imeiEncrypt
     * @return
     */
    private static String getBleVerifyMsgBody(String imeiEncrypt) {
        // Writes "0", the code's length, then each digit as 3d, which is its ASCII code. Example:
        // "468024" gives "06343638303234".
        StringBuilder sb = new StringBuilder();
        sb.append("0");
        sb.append(imeiEncrypt.length());
        for (int i = 0; i < imeiEncrypt.length(); i++) {
            sb.append("3");
            sb.append(imeiEncrypt.charAt(i));
        }
        return sb.toString();
    }


    /**
     * imei 加密算法
     * 15 位数字的 imei：第 4-9 位与第 10-15 位逐位相加后取个位，得到 6 位校验码；
     * 不是 15 位数字时返回空串。
     *
     * @param imei
     * @return
     */
    private static String getIMEIEncrypt(String imei) {
        // Example: "123456789012345" pairs 456789 with 012345, and the digit sums mod 10 give
        // "468024". Any input that is not exactly 15 digits returns an empty string, so the verify
        // body becomes "00".
        StringBuilder sb = new StringBuilder();
        if (Pattern.matches("\\d{15}", imei)) {
            String numI = imei.substring(3, 9);
            String num = imei.substring(9);
            char[] charsI = numI.toCharArray();
            char[] chars = num.toCharArray();
            for (int i = 0; i < 6; i++) {
                char resultI = charsI[i];
                char result = chars[i];
                int n = ((resultI - '0') + (result - '0')) % 10;
                sb.append(n);
            }
        }
        return sb.toString();
    }

    /**
     * Undoes transData on a received frame and returns it as a hex string, the form every string
     * parser in this class expects.
     */
    public static String getRebackMsg(byte[] value) {
        return HexUtil.formatHexString(rebackData(value));
    }

    /**
     * indexes holds positions in the original array, and index counts the bytes removed so far,
     * which is why each lookup subtracts it.
     */
    private static byte[] rebackData(byte[] value) {

        List<Integer> indexes = srcByteIndexOf(value, ZDPileV3TransDelimiter);
        if (indexes.size() > 0) {
            int index = 0;
            for (Integer i : indexes) {
                // 0x7d followed by 0x01 is an escaped 0x7d: the marker byte is removed and the
                // 0x7d is kept.
                if (ZDPileV3TransDataTypeOne == value[i + 1 - index]) {
                    value = ByteUtil.removeByte(value, i + 1 - index);
                    index++;
                }
                if (ZDPileV3TransDataTypeTwo == value[i + 1 - index]) {
                    // 0x7d followed by 0x02 is an escaped 0x7e: the 0x7d is turned back into 0x7e
                    // before the marker byte is removed.
                    value[i - index] = ZDPileV3Delimiter;
                    value = ByteUtil.removeByte(value, i + 1 - index);
                    index++;
                }
            }
        }
        return value;
    }

    /**
     * 加标识位 转义
     *
     * @param value
     * @return
     */
    private static byte[] transData(byte[] value) {

        // 0x7d bytes are escaped first, so the 0x7d bytes written below for escaped 0x7e are not
        // escaped a second time.
        List<Integer> indexes = srcByteIndexOf(value, ZDPileV3TransDelimiter);
        if (indexes.size() > 0) {
            for (int i = 0; i < indexes.size(); i++) {
                // Adding i makes up for the bytes already inserted before this position, since the
                // indexes were collected before any insertion.
                value = ByteUtil.insertByte(value, ZDPileV3TransDataTypeOne, indexes.get(i) + i);

            }
        }
        // With two or fewer 0x7e bytes in the frame, both are taken as the frame flags and nothing
        // more is changed.
        List<Integer> indexes2 = srcByteIndexOf(value, ZDPileV3Delimiter);
        if (indexes2.size() > 2) {
            int index2 = 0;

            for (int j = 0; j < indexes2.size(); j++) {
                // The first and last 0x7e are the flags and stay as they are; each one in between
                // becomes 0x7d paired with 0x02.
                if (j != 0 && j != indexes2.size() - 1) {
                    value[indexes2.get(j) + index2] = ZDPileV3TransDelimiter;
                    value = ByteUtil.insertByte(value, ZDPileV3TransDataTypeTwo, indexes2.get(j) + index2);
                    index2++;
                }
            }
        }
        return value;
    }

    /**
     * 原始数组比较 获取下标
     *
     * @param src
     * @param dest
     * @return
     */
    private static List<Integer> srcByteIndexOf(byte[] src, byte dest) {
        // Returns every matching position in ascending order, or an empty list when there is none.
        List<Integer> index = new ArrayList<>();
        for (int i = 0; i < src.length; i++) {
            if (dest == src[i]) {
                index.add(i);
            }
        }
        return index;
    }

    /**
     * crc校验码
     *
     * @param data
     * @return
     */
    public static byte[] get4byteCRC(byte[] data) {
        // Stores the CRC-32 value with the low byte first. Example: the standard check input
        // "123456789" gives 0xCBF43926, i.e. bytes 26 39 F4 CB.
        byte[] by = new byte[4];
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(data);
        by[0] = (byte) (crc.getValue() & 0xff);
        by[1] = (byte) ((crc.getValue() & 0xff00) >> 8);
        by[2] = (byte) ((crc.getValue() & 0xff0000) >> 16);
        by[3] = (byte) ((crc.getValue() & 0xff000000) >> 24);
        return by;
    }

    /**
     * At most two fraction digits, rounded half-up, with no grouping. Example: 1234567.891 gives
     * "1234567.89". The decimal separator follows the default locale.
     */
    public static String format2(double value) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        nf.setRoundingMode(RoundingMode.HALF_UP);
        nf.setGroupingUsed(false);
        return nf.format(value);
    }

    /**
     * Reads frame bytes 15 to 18 as one hex number; values above 7FFFFFFF throw
     * NumberFormatException.
     */
    public static int getSN(String value){
        return Integer.parseInt(value.substring(30,38),16);
    }


    //解除绑定
    public static void unpairDevice(BluetoothDevice device) {
        // removeBond is looked up by reflection; any failure is only logged, so the caller is not
        // told whether unpairing happened.
        try {
            Method m = device.getClass().getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            BleLog.e(TAG, e.getMessage());
        }
    }

    /**
     * The version in the body comes from pileVersion, while the header carries the fixed
     * BLE_PROTOCOL_VERSION_NO 1.2.30.
     */
    public static byte[] setOtaRequest(String pileVersion,int totalBags,int xorChecksum) throws Exception {
        StringBuilder sb = new StringBuilder();
            String content = getOTAMsg(pileVersion,totalBags,xorChecksum);
            BleLog.e(TAG, "Ota请求设置0205 Content: " + content);
            int checkSum = ByteUtil.getXOR(HexUtil.hexStringToBytes(content));
            // The checksum is padded to two lowercase hex digits here instead of going through
            // HexUtil, so 10 gives "0a".
            String command = sb.append(FLAG).append(MessageIdEnum.OTA_REQUEST.getMsgId())
                    .append(setMsgSerialNum(false)).append(getEncryType(false)).append(getToken())
                    .append(getVerison(BLE_PROTOCOL_VERSION_NO)).append(getMsgBodyLen(content))
                    .append(content).append(checkSum <16 ? "0"+Integer.toHexString(checkSum):Integer.toHexString(checkSum)).append(FLAG).toString();
             BleLog.e(TAG, "Ota请求设置0205: " + command);
            return transData(HexUtil.hexStringToBytes(command));

    }

    /**
     * Example: "1.2.30", 300 packets and checksum 5 give "010230" + "012c" + "05".
     */
    public static String getOTAMsg(String verision,int totalBag,int xorChecksum) throws Exception  {
        StringBuilder sb = new StringBuilder();
        // The OTA body is version (3 bytes), total packet count padded to 4 hex digits, then the
        // XOR checksum byte padded to 2 hex digits.
        sb.append(getVerison(verision));
        // The count is padded to four hex digits like getMsgBodyLen; counts above 0xFFFF are
        // written unpadded.
        String hexStrLen = Integer.toHexString(totalBag);
        switch (hexStrLen.length()) {
            case 1:
                sb.append("000");
                sb.append(hexStrLen);
                break;
            case 2:
                sb.append("00");
                sb.append(hexStrLen);
                break;
            case 3:
                sb.append("0");
                sb.append(hexStrLen);
                break;
            default:
                sb.append(hexStrLen);
                break;
        }
        sb.append(xorChecksum < 16 ? "0" + Integer.toHexString(xorChecksum) : Integer.toHexString(xorChecksum));
        return sb.toString();
    }

    /**
     * Body layout: protocol as given, then total packets, current packet and chunk length, each
     * padded by getValue, then the chunk bytes as hex.
     */
    private static String getSendMsg(String protocol,String totalBags,String nowBagNum,String length,byte[] content) {
        return protocol + getValue(totalBags) +getValue(nowBagNum)+ getValue(length) +ByteUtils.bytes2HexStr(content);

    }

    /**
     * Left-pads text to four characters, so "1f" becomes "001f"; longer text is returned
     * unchanged.
     */
    private static String getValue(String value) {
        StringBuilder sb = new StringBuilder();
        switch (value.length()) {
            case 1:
                sb.append("000");
                sb.append(value);
                break;
            case 2:
                sb.append("00");
                sb.append(value);
                break;
            case 3:
                sb.append("0");
                sb.append(value);
                break;
            default:
                sb.append(value);
                break;
        }
        return sb.toString();
    }

    /**
     * The chunk length comes from bytes.length written in hex, so a 128-byte chunk is recorded as
     * "0080".
     */
    public static byte[] sendFile(String protocol,String totalBags,String nowBagNum,String bagSize,byte[] bytes) throws Exception  {
        StringBuilder sb = new StringBuilder();
        String content = getSendMsg(protocol,totalBags,nowBagNum,Integer.toHexString(bytes.length),bytes);
        byte[] bodyData = HexUtil.hexStringToBytes(content);
        // nowBagNum must be hex text, because it is parsed with radix 16 here just for logging and
        // anything else throws.
        BleLog.e(TAG, "Ota请求设置0048 nowBagNum: " + Integer.valueOf(nowBagNum,16));
        BleLog.e(TAG, "Ota请求设置0048 Content: " + content);
        BleLog.e(TAG, "Ota请求设置0048 Content 字节长度: " + bodyData.length);
        int checkSum = ByteUtil.getXOR(bodyData);
        String command = sb.append(FLAG).append(MessageIdEnum.SEND_FILE_REQUEST.getMsgId())
                .append(setMsgSerialNum(false)).append(getEncryType(false)).append(getToken())
                .append(getVerison(BLE_PROTOCOL_VERSION_NO)).append(getMsgBodyLen(content))
                .append(content).append(checkSum <16 ? "0"+Integer.toHexString(checkSum):Integer.toHexString(checkSum)).append(FLAG).toString();
        BleLog.e(TAG, "Ota请求设置0048: " + command);
        BleLog.e(TAG, "Ota请求设置0048字节长度: " + HexUtil.hexStringToBytes(command).length);
        return transData(HexUtil.hexStringToBytes(command));

    }

    /**
     * Returns body byte 0 as hex text; an empty body from a short frame throws.
     */
    public static String isOTA(String value) {
        String msgBody = getMsgBody(value);
        BleLog.e(TAG,"消息体: "+msgBody);
        String   result = msgBody.substring(0, 2);
        BleLog.e(TAG,result);
        return result;
    }


    /**
     * 取出消息体中的升级结果码
     * @param value
     * @return
     */
    public static String isOTASuccess(String value) {
        // Returns body byte 4 (characters 8 to 10) as hex text, and bodies under ten characters
        // throw.
        String msgBody = getMsgBody(value);
        BleLog.e(TAG,"消息体: "+msgBody);
        String   result = msgBody.substring(8, 10);
        BleLog.e(TAG,result);
        return result;
    }
}
