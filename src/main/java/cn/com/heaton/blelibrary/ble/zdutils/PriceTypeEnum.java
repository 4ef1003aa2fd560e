package cn.com.heaton.blelibrary.ble.zdutils;

/** 充电指令中的计费方式（1 字节）。 */
public enum PriceTypeEnum {
    /** 免费充电 */
    BY_FREE("00");

    private final String type;

    PriceTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
