/*
 * Wraps a list of pile entries, each a value holder whose fields can be read either directly (the
 * public ones) or through matching accessors. Each entry also plugs into the pickerview library:
 * getPickerViewText supplies the pile name as its label, and select turns the string flag isSelect
 * into a boolean. Those two methods are the only logic; every other accessor stores or returns its
 * field unchanged.
 */
package com.ralvolor.mvp.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class PrivatePileBean {
    /**
     * List of entries; it stays null until assigned, so callers iterating it must check for null
     * first.
     */
    public List<ContentBean> content;

    /**
     * Implementing IPickerViewData lets a list of these be handed straight to a picker, which
     * takes each row's label from getPickerViewText.
     */
    public static class ContentBean implements IPickerViewData {

        /**
         * Fields from here through isSelect are public, so code may bypass the accessors; a direct
         * write and a setter call change the same value.
         */
        public String corpNo;
        public String createdByName;
        public String createdWhen;
        public String custPhone;
        public String custpileId;
        public String isDel;
        public String lastModifiedByName;
        public String lastModifiedWhen;
        public String pileCode;
        public String pileName;
        public String pileStatus;
        public String pileStatusName;
        public String pileStatusDetailCode;
        public String pileStatusDetailName;
        /**
         * String flag read by select(); only the exact value "Y" counts as selected.
         */
        public String isSelect;
        /**
         * Fields from here down are private and reachable only through their accessors.
         */
        private String isNew;
        private String connectWay;
        private String connectWayName;
        private String pileMacId;
        private String isBluetooth;
        public String getCorpNo() {
            return corpNo;
        }

        public void setCorpNo(String corpNo) {
            this.corpNo = corpNo;
        }

        public String getCreatedByName() {
            return createdByName;
        }

        public void setCreatedByName(String createdByName) {
            this.createdByName = createdByName;
        }

        public String getCreatedWhen() {
            return createdWhen;
        }

        public void setCreatedWhen(String createdWhen) {
            this.createdWhen = createdWhen;
        }

        public String getCustPhone() {
            return custPhone;
        }

        public void setCustPhone(String custPhone) {
            this.custPhone = custPhone;
        }

        public String getCustpileId() {
            return custpileId;
        }

        public void setCustpileId(String custpileId) {
            this.custpileId = custpileId;
        }

        public String getIsDel() {
            return isDel;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }

        public String getLastModifiedByName() {
            return lastModifiedByName;
        }

        public void setLastModifiedByName(String lastModifiedByName) {
            this.lastModifiedByName = lastModifiedByName;
        }

        public String getLastModifiedWhen() {
            return lastModifiedWhen;
        }

        public void setLastModifiedWhen(String lastModifiedWhen) {
            this.lastModifiedWhen = lastModifiedWhen;
        }

        public String getPileCode() {
            return pileCode;
        }

        public void setPileCode(String pileCode) {
            this.pileCode = pileCode;
        }

        public String getPileName() {
            return pileName;
        }

        public void setPileName(String pileName) {
            this.pileName = pileName;
        }

        public String getPileStatus() {
            return pileStatus;
        }

        public void setPileStatus(String pileStatus) {
            this.pileStatus = pileStatus;
        }

        public String getPileStatusName() {
            return pileStatusName;
        }

        public void setPileStatusName(String pileStatusName) {
            this.pileStatusName = pileStatusName;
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

        public String getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }

        public String getIsNew() {
            return isNew;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        public String getConnectWay() {
            return connectWay;
        }

        public void setConnectWay(String connectWay) {
            this.connectWay = connectWay;
        }

        public String getConnectWayName() {
            return connectWayName;
        }

        public void setConnectWayName(String connectWayName) {
            this.connectWayName = connectWayName;
        }

        public String getPileMacId() {
            return pileMacId;
        }

        public void setPileMacId(String pileMacId) {
            this.pileMacId = pileMacId;
        }

        public String getIsBluetooth() {
            return isBluetooth;
        }

        public void setIsBluetooth(String isBluetooth) {
            this.isBluetooth = isBluetooth;
        }

        /**
         * Calls equals on the literal rather than on the field, so a null isSelect returns false
         * instead of throwing; "y", "N" and "" also give false.
         */
        public boolean select() {
            return "Y".equals(this.isSelect);
        }

        /**
         * The picker receives pileName unchanged, including null when the name was never set.
         */
        @Override
        public String getPickerViewText() {
            return pileName;
        }
    }
}
