/*
 * Carries the detailed view of one charging station: location, operator and contact text, a list
 * of charging-fee entries, and acPileList and dcPileList of PcPileBean. Apart from getChargeAmt,
 * which normalizes the stored amount text through BigDecimal, every accessor returns or stores its
 * field as is, and externalVehicleFlag is only readable. The list getters return the stored list
 * references themselves, so changes a caller makes to a returned list show up in this object.
 */
package com.ralvolor.mvp.model;

import java.math.BigDecimal;
import java.util.List;

public class PublicStationDetail {
    private String externalVehicleFlag; //是否对外营运车辆 0:未知 1:是 2:否
    private String dealAbbrName;
    /**
     * Holds PileChargeAmtsBean entries. This class only stores the list and never reads its
     * entries.
     */
    private List<PileChargeAmtsBean> pileChargeAmts;
    /**
     * Kept as text, unlike the Double in PublicStationBean, and reformatted by getChargeAmt on
     * every read.
     */
    private String chargeAmt;//充电费用
    private String city;//所属市
    private String contactPhone;//联系电话
    private String county;//所属区/县
    private String dealName;//充值运营商名称
    private String dealNo;//充值运营商号
    /**
     * Primitive, so it reads 0.0 when never set.
     */
    private double predictTime;//预计充电时间
    private String province;//所属省
    private String rtLat;//纬度
    private String rtLon;//经度
    private String stationAddr;//站点地址-直接显示
    private String stationDesc;//站点描述
    private double stationDistance;//距离
    private String stationName;//站点名称-点击显示站点名称
    private String stationNo;//站点编号
    private String tel;//电话号码
    /**
     * acPileList and dcPileList stay null until set, and their getters then return null rather
     * than an empty list.
     */
    private List<PcPileBean> acPileList;
    private List<PcPileBean> dcPileList;

    public String getExternalVehicleFlag() {
        return externalVehicleFlag;
    }

    public String getDealAbbrName() {
        return dealAbbrName;
    }

    public void setDealAbbrName(String dealAbbrName) {
        this.dealAbbrName = dealAbbrName;
    }

    public List<PileChargeAmtsBean> getPileChargeAmts() {
        return pileChargeAmts;
    }

    public void setPileChargeAmts(List<PileChargeAmtsBean> pileChargeAmts) {
        this.pileChargeAmts = pileChargeAmts;
    }

    /**
     * Strips trailing zeros and prints without an exponent. "1.5000" becomes "1.5", "2.00" becomes
     * "2", and "100" stays "100" because toPlainString undoes the 1E+2 form that
     * stripTrailingZeros produces. A null amount throws NullPointerException, and non-numeric text
     * throws NumberFormatException from the BigDecimal constructor; neither exception is caught
     * here.
     */
    public String getChargeAmt() {
        return new BigDecimal(chargeAmt).stripTrailingZeros().toPlainString();
    }

    public void setChargeAmt(String chargeAmt) {
        this.chargeAmt = chargeAmt;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getDealName() {
        return dealName;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public String getDealNo() {
        return dealNo;
    }

    public void setDealNo(String dealNo) {
        this.dealNo = dealNo;
    }

    public double getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(double predictTime) {
        this.predictTime = predictTime;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRtLat() {
        return rtLat;
    }

    public void setRtLat(String rtLat) {
        this.rtLat = rtLat;
    }

    public String getRtLon() {
        return rtLon;
    }

    public void setRtLon(String rtLon) {
        this.rtLon = rtLon;
    }

    public String getStationAddr() {
        return stationAddr;
    }

    public void setStationAddr(String stationAddr) {
        this.stationAddr = stationAddr;
    }

    public String getStationDesc() {
        return stationDesc;
    }

    public void setStationDesc(String stationDesc) {
        this.stationDesc = stationDesc;
    }

    public double getStationDistance() {
        return stationDistance;
    }

    public void setStationDistance(double stationDistance) {
        this.stationDistance = stationDistance;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationNo() {
        return stationNo;
    }

    public void setStationNo(String stationNo) {
        this.stationNo = stationNo;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public List<PcPileBean> getAcPileList() {
        return acPileList;
    }

    public void setAcPileList(List<PcPileBean> acPileList) {
        this.acPileList = acPileList;
    }

    public List<PcPileBean> getDcPileList() {
        return dcPileList;
    }

    public void setDcPileList(List<PcPileBean> dcPileList) {
        this.dcPileList = dcPileList;
    }
}
