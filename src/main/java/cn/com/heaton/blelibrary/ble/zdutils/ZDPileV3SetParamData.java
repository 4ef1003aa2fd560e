package cn.com.heaton.blelibrary.ble.zdutils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 配网参数：ssid 长度(1) | ssid | 密码长度(1) | 密码 | 加密方式长度(1) | 加密方式 |
 * 本地IP、服务器IP、备用服务器IP、子网掩码、网关（各 4 字节）。
 */
public class ZDPileV3SetParamData {
    private String ssid = "";
    private int ssIdLength;
    private String password = "";
    private int pwdLength;
    private String encryptionType = "";
    private String localIp = "0.0.0.0";
    private String serverIp = "0.0.0.0";
    private String serverBackIp = "0.0.0.0";
    private String localSubnetMask = "0.0.0.0";
    private String localGateWay = "0.0.0.0";

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setSsIdLength(int ssIdLength) {
        this.ssIdLength = ssIdLength;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPwdLength(int pwdLength) {
        this.pwdLength = pwdLength;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setServerBackIp(String serverBackIp) {
        this.serverBackIp = serverBackIp;
    }

    public void setLocalSubnetMask(String localSubnetMask) {
        this.localSubnetMask = localSubnetMask;
    }

    public void setLocalGateWay(String localGateWay) {
        this.localGateWay = localGateWay;
    }

    public byte[] encode(ZDPileV3SetParamData data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] ssidBytes = data.ssid.getBytes(StandardCharsets.UTF_8);
        byte[] pwdBytes = data.password.getBytes(StandardCharsets.UTF_8);
        byte[] typeBytes = data.encryptionType.getBytes(StandardCharsets.UTF_8);
        out.write(data.ssIdLength);
        out.write(ssidBytes, 0, ssidBytes.length);
        out.write(data.pwdLength);
        out.write(pwdBytes, 0, pwdBytes.length);
        out.write(typeBytes.length);
        out.write(typeBytes, 0, typeBytes.length);
        for (String ip : new String[]{data.localIp, data.serverIp, data.serverBackIp, data.localSubnetMask, data.localGateWay}) {
            for (String part : ip.split("\\.")) {
                out.write(Integer.parseInt(part));
            }
        }
        return out.toByteArray();
    }
}
