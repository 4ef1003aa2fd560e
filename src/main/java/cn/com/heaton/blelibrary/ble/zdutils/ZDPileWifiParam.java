package cn.com.heaton.blelibrary.ble.zdutils;

/** 配网结果应答：1 字节，00 成功 / 01 失败。 */
public class ZDPileWifiParam {
    private boolean success;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public byte[] encode() {
        return new byte[]{(byte) (success ? 0 : 1)};
    }
}
