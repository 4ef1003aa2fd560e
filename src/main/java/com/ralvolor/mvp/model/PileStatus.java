/*
 * Maps a pile status detail code to an icon resource. As a side effect, it sets the text color and
 * enable values that two plain getters later return. PileBean.StatusListBean and OrderDetailBean
 * extend this class to reuse the mapping. The five public picture getters can be overridden to
 * swap icons.
 */
package com.ralvolor.mvp.model;

import android.text.TextUtils;

import com.ralvolor.mvp.R;

import java.io.Serializable;

public class PileStatus implements Serializable {

    /**
     * Returns false until getImageRes has run, because every branch of that method sets it to
     * true.
     */
    public boolean isEnable()
    {
        return enable;
    }

    private boolean enable;
    private int textColor;

    /**
     * There is no setter. The value is 0 until getImageRes has run and afterwards holds the color
     * resource id from the last call.
     */
    public int getTextColor() {
        return textColor;
    }

    private String pileStatusDetailCode;
    private String pileStatusDetailName;

    public String getPileStatusDetailCode() {
        return pileStatusDetailCode;
    }

    public void setPileStatusDetailCode(String pileStatusDetailCode) {
        this.pileStatusDetailCode = pileStatusDetailCode;
    }

    public String getPileStatusDetailName() {
        // Null or empty becomes an empty string.
        if (TextUtils.isEmpty(pileStatusDetailName)) {
            return "";
        }
        return pileStatusDetailName;
    }

    public void setPileStatusDetailName(String pileStatusDetailName) {
        this.pileStatusDetailName = pileStatusDetailName;
    }

    // 按状态码设置 enable 和 textColor，并返回对应图标
    public int getImageRes() {
        // The empty check must come before the switch, because switching on a null String throws
        // NullPointerException. A null or empty code gets the offline icon in black.
        if (TextUtils.isEmpty(getPileStatusDetailCode())) {
            enable = true;
            textColor = R.color.black_0;
            return getOfflinePic();
        }

        // Codes 11 and 20 give the charging icon; 12, 13, 14, 17, 18, 19 and 21 give the cut-line
        // icon; 15 and 23 give the failed icon; 16 gives the connected icon; 22 gives the offline
        // icon in grey; any other code gives the cut-line icon in black.
        switch (getPileStatusDetailCode()) {
            case "11":
                textColor = R.color.charging_text;
                enable = true;
                return getChargingPic();
            case "12":
            case "13":
                enable = true;
                textColor = R.color.offline_text;
                return getInconnectPic();
            case "14":
                enable = true;
                textColor = R.color.offline_text;
                return getInconnectPic();
            case "23":
            case "15":
                enable = true;
                textColor = R.color.failed_text;
                return getFailedPic();
            case "16":
                enable = true;
                textColor = R.color.online_text;
                return getConnectedPic();
            case "17":
            case "18":
            case "19":
                enable = true;
                textColor = R.color.offline_text;
                return getInconnectPic();
            case "20":
                enable = true;
                textColor = R.color.charging_text;
                return getChargingPic();
            case "21":
                enable = true;
                textColor = R.color.offline_text;
                return getInconnectPic();
            case "22":
                enable = true;
                textColor = R.color.grey_83;
                return getOfflinePic();
            default: //默认
                enable = true;
                textColor = R.color.black_0;
                return getInconnectPic();

        }
    }

    /**
     * Each picture getter returns a fixed drawable id. getImageRes calls these getters instead of
     * using the ids directly, so a subclass override changes the icon for every code that maps to
     * it.
     */
    public int getChargingPic() {
        return R.drawable.public_charging;
    }

    public int getConnectedPic() {
        return R.drawable.public_connected;
    }

    public int getFailedPic() {
        return R.drawable.public_failed;
    }

    public int getInconnectPic() {
        return R.drawable.public_cut_line;
    }

    public int getOfflinePic() {
        return R.drawable.public_offline;
    }
}
