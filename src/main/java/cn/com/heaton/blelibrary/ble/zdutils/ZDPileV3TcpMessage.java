package cn.com.heaton.blelibrary.ble.zdutils;

import java.io.ByteArrayOutputStream;

/**
 * V3 帧（配网用）：7e | order(2) | serial(2) | encrypt(1) | token(2) | version(3) | length(2) | data | XOR(data) | 7e.
 * mkCommand returns the frame unescaped; MsgUtil.transData escapes it.
 */
public class ZDPileV3TcpMessage {
    private ZDPileV3SetParamData pileParserData;
    private String token = "0";
    private int serialNumber;
    private boolean encrypt;
    private String protocolVersion;
    private byte[] protocolVersionByte = new byte[3];
    private byte[] order = new byte[2];
    private byte[] parserDataByte = new byte[0];
    private int parserDataLength;

    public void setPileParserData(ZDPileV3SetParamData pileParserData) {
        this.pileParserData = pileParserData;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setProtocolVersionByte(byte[] protocolVersionByte) {
        this.protocolVersionByte = protocolVersionByte;
    }

    public void setOrder(byte[] order) {
        this.order = order;
    }

    public void setParserDataByte(byte[] parserDataByte) {
        this.parserDataByte = parserDataByte;
    }

    public void setParserDataLength(int parserDataLength) {
        this.parserDataLength = parserDataLength;
    }

    public byte[] mkCommand(ZDPileV3TcpMessage msg) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int tokenValue = Integer.parseInt(msg.token);
        out.write(MsgUtil.ZDPileV3Delimiter);
        out.write(msg.order, 0, 2);
        out.write(msg.serialNumber >> 8);
        out.write(msg.serialNumber);
        out.write(msg.encrypt ? 1 : 0);
        out.write(tokenValue >> 8);
        out.write(tokenValue);
        out.write(msg.protocolVersionByte, 0, 3);
        out.write(msg.parserDataLength >> 8);
        out.write(msg.parserDataLength);
        out.write(msg.parserDataByte, 0, msg.parserDataByte.length);
        out.write(ByteUtil.getXOR(msg.parserDataByte));
        out.write(MsgUtil.ZDPileV3Delimiter);
        return out.toByteArray();
    }
}
