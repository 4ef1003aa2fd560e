/*
 * Carries a set of flags and status values as plain mutable fields, each with one getter and
 * setter and no parsing or checks. Most flags are Strings, but isBanding and isPublic are typed as
 * Object, so their getters hand back whatever value was stored, and callers must check its runtime
 * type before using it.
 */
package com.ralvolor.mvp.model;

public class CheckPileNew {

    private String code;
    /**
     * Typed Object rather than String or boolean, so it may hold any type, or null when unset;
     * test it with instanceof before casting.
     */
    private Object isBanding;
    /**
     * Flags like this one are Strings, not booleans, so a truth test means comparing against the
     * string values the data actually uses.
     */
    private String isBluetooth;
    private String isExist;
    private String isNew;
    private String isOnLine;
    private Object isPublic;
    /**
     * pileStatus pairs with pileStatusName, and pileStatusDetailCode pairs with
     * pileStatusDetailName; nothing here keeps a code and its name in step, so update both
     * together.
     */
    private String pileStatus;
    private String pileStatusDetailCode;
    private String pileStatusDetailName;
    private String pileStatusName;
    /**
     * Stored as an unparsed String, so no date format is enforced.
     */
    private String productDate;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getIsBanding() {
        return isBanding;
    }

    public void setIsBanding(Object isBanding) {
        this.isBanding = isBanding;
    }

    public String getIsBluetooth() {
        return isBluetooth;
    }

    public void setIsBluetooth(String isBluetooth) {
        this.isBluetooth = isBluetooth;
    }

    public String getIsExist() {
        return isExist;
    }

    public void setIsExist(String isExist) {
        this.isExist = isExist;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getIsOnLine() {
        return isOnLine;
    }

    public void setIsOnLine(String isOnLine) {
        this.isOnLine = isOnLine;
    }

    public Object getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(Object isPublic) {
        this.isPublic = isPublic;
    }

    public String getPileStatus() {
        return pileStatus;
    }

    public void setPileStatus(String pileStatus) {
        this.pileStatus = pileStatus;
    }

    public String getPileStatusDetailCode() {
        return pileStatusDetailCode;
    }

    public void setPileStatusDetailCode(String pileStatusDetailCode) {
        this.pileStatusDetailCode = pileStatusDetailCode;
    }

    public String getPileStatusDetailName() {
        return pileStatusDetailName;
    }

    public void setPileStatusDetailName(String pileStatusDetailName) {
        this.pileStatusDetailName = pileStatusDetailName;
    }

    public String getPileStatusName() {
        return pileStatusName;
    }

    public void setPileStatusName(String pileStatusName) {
        this.pileStatusName = pileStatusName;
    }

    public String getProductDate() {
        return productDate;
    }

    public void setProductDate(String productDate) {
        this.productDate = productDate;
    }
}
