/*
 * Holds one charging station record as plain fields with getters and setters, plus a few accessors
 * that turn stored text into ready-to-use values. getImageUrl returns imageUrl when it is set.
 * Otherwise it builds an address from the JSON in appImgUrl and caches that address back into
 * imageUrl. getlon and getlat parse the coordinate strings into doubles, getChargeAmt turns a
 * missing amount into 0.0, and getPortTypeShow derives a flag from parkRate. Because the class is
 * Serializable, a cached imageUrl is carried along like any other field.
 */
package com.ralvolor.mvp.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is a String, a boxed Double or a primitive, so an instance can be written by Java
 * serialization without extra handling.
 */
public class PublicStationBean implements Serializable {

    /**
     * Has a getter but no setter in this class.
     */
    private String externalVehicleFlag; //是否对外营运车辆 0:未知 1:是 2:否

    /**
     * Stored as text, unlike the int pile counts such as totalPileCount, so callers must parse it
     * before doing arithmetic.
     */
    private String acPileCount;//交流设备数量

    /**
     * Raw source for getImageUrl. Only element 0 of the array and its imgUrl key are read, and any
     * other elements or keys are ignored.
     */
    private String appImgUrl;//场站图片，json格式存储 例:[{"imgUrl":"/static/images/station_1.png"}]
    /**
     * Boxed, so a missing value can be null. getChargeAmt turns that null into 0.0, while the
     * setter stores null as given.
     */
    private Double chargeAmt;//充电费用
    private String chargeName;//收费标准名称
    private String chargeNo;//充值收费标准Id
    /**
     * Code and name pairs such as chargeSpeedType and chargeSpeedTypeName are stored
     * independently, so setting one never updates the other.
     */
    private String chargeSpeedType;//充电速度(空闲桩优先) 0-快充,1-慢充
    private String chargeSpeedTypeName;//充电速度名称；0-快充,1-慢充
    /**
     * Primitive int, so an absent value reads as 0 rather than null, unlike the String counts
     * acPileCount and dcPileCount.
     */
    private int chargingPileCount;
    private String city;//所属市
    private String contactsName;//联系人
    private String corpName;//运营公司名称
    private String corpNo;//运营公司编号
    private int correctPileCount;//正常设备数量
    private String county;//所属区/县
    private String createdByName;//创建人名称
    private String createdWhen;//创建时间
    private String dcPileCount;// 直流设备数量
    private String dealName;//充值运营商名称
    private String dealNo;//充值运营商号
    private int errorPileCount;//故障设备数量
    private int freePileCount;
    private String id;//例:402880e562ff83210162ff8352e90000 为申请列表则为:11相同
    /**
     * Acts as a cache. When it is empty, getImageUrl fills it from appImgUrl the first time
     * parsing succeeds. Once it is filled, it wins over any later change made through
     * setAppImgUrl.
     */
    private String imageUrl;//图片URL
    /**
     * Separate from imageUrl and never read by getImageUrl, so setting it does not change the
     * derived image address.
     */
    private String imgUrl;
    private String inputRemark;//备注
    private String isDel;// 是否删除，Y：删除；N：未删除
    private String isHostOperate;//是否主机运营
    private String isPublic;//场站类别：pub：公共、pte：个人
    private String isVirtual;//是否接入，N：接入，Y：未接入
    private String lastModifiedByName;//最后编辑人
    private String lastModifiedWhen;//最后编辑时间
    private String operDate;//营业时间 格式：星期1,星期2,星期3,星期4,星期5, 15:01:15-20:01:01;星期6,星期日, 01:01:01-20:01:01
    private int parkNum;//车位数量
    /**
     * getPortTypeShow compares this field with the exact code "03", so the two-character form
     * matters there.
     */
    private String parkRate;//停车费率，是否为平台收费 01：是，02：否，03：代理运营
    private String parkRateName;//停车费率名称，是否为平台收费 01：是，02：否
    private String parkRule;//停车规则
    private String pileChargeEntity;//桩信息
    private String pileLocationJson;//设施信息
    private String pileStationRptDto;//已存在
    private String portType;//枪口链接方式 01-e站通接口协议<交流>、02-国标直流<直流>、03-国标交流<交流>、04-国网e充网<交流>、05-国网互联
    private String portTypeName;//枪口链接方式名称 01-e站通接口协议<交流>、02-国标直流<直流>、03-国标交流<交流>、04-国网e充网<交流>、05-国网互联
    /**
     * Primitive double, so it reads 0.0 when no value was ever set.
     */
    private double predictTime;//预计充电时间
    private String province;//所属省
    /**
     * Kept as text. getlat parses it on every call and never stores the parsed double.
     */
    private String rtLat;//纬度
    /**
     * Parsed by getlon on every call; the stored string is never replaced by the parsed value.
     */
    private String rtLon;//经度
    /**
     * Held as one comma-separated string. This class does not split it, so callers must check for
     * individual modes themselves.
     */
    private String startChargeMode;//开始充电方式 多个用逗号分割 01-二维码启动<二维码>、02-充电卡启动<充电卡>、03-即插即充<即插即充>
    private String startChargeModeName;//开始充电方式名称：01-二维码启动<二维码>、02-充电卡启动<充电卡>、03-即插即充<即插即充>
    private String stationAbbr;//场站简称
    private String stationAddr;//站点地址-直接显示
    private String stationCloseTime;//闭站时间
    private String stationDesc;//站点描述
    private double stationDistance;//距离
    private String stationName;//站点名称-点击显示站点名称
    private String stationNo;//站点编号
    private String stationOpenTime;//开站时间
    private String stationRemark;//场站备注
    private String stationStatus;//站点状态 01：建设中,02：建设完成,03：营业 04：暂停营业,05：检修,06：下线,07：报停,08：废弃
    private String stationStatusName;//站点状态名称 01：建设中,02：建设完成,03：营业 04：暂停营业,05：检修,06：下线,07：报停,08：废弃
    private String stationType;//场站类别：pub：公共、pte：个人
    private String stationTypeName;//场站类别名称：pub：公共、pte：个人
    private String tel;//电话号码
    private int totalChargeCount;//总充电量
    private int totalPileCount;//设备数量

    public String getExternalVehicleFlag() {
        return externalVehicleFlag;
    }

    /**
     * Returns imageUrl when it is non-empty, and otherwise derives an address from appImgUrl.
     * TextUtils.isEmpty treats null and "" alike, so an unset field and an empty one both trigger
     * derivation. The result is never null, because a failed derivation yields "".
     */
    public String getImageUrl() {
        if (TextUtils.isEmpty(imageUrl)) {
            return praseImageUrl();
        }
        return imageUrl;
    }

    /**
     * Parses appImgUrl as a JSON array and puts a fixed host prefix in front of the first
     * element's imgUrl. For [{"imgUrl":"/static/images/station_1.png"}] it returns that prefix
     * followed by /static/images/station_1.png and stores the result in imageUrl, so later calls
     * skip parsing. Every failed case returns "" and leaves imageUrl untouched, so the next call
     * tries again. These cases are: empty appImgUrl, an empty array, a first element that is not
     * an object, a missing or empty imgUrl, and malformed JSON.
     */
    private String praseImageUrl() {
        if (!TextUtils.isEmpty(appImgUrl)) {
            try {
                // Throws JSONException when appImgUrl is not a JSON array, for example a bare path
                // string; that case ends in the catch.
                JSONArray jsonArray = new JSONArray(appImgUrl);
                if (jsonArray.length() > 0) {
                    JSONObject object = jsonArray.getJSONObject(0);
                    // getString throws JSONException when the key is absent, and the catch below
                    // turns that into the empty result.
                    String imgUrl = object.getString("imgUrl");
                    if (!TextUtils.isEmpty(imgUrl)) {
                        String url = "http://station-images.example:6777/" + imgUrl;
                        // Assigns and returns in one step, caching the built address in imageUrl
                        // so getImageUrl returns it directly next time.
                        return imageUrl = url;
                    }
                }
            } catch (JSONException e) {
                // Parse errors are only logged; the method then falls through to return "" instead
                // of propagating the exception.
                e.printStackTrace();
            }
        }
        return "";
    }

    public String getAcPileCount() {
        return acPileCount;
    }

    public void setAcPileCount(String acPileCount) {
        this.acPileCount = acPileCount;
    }

    public String getAppImgUrl() {
        return appImgUrl;
    }

    public void setAppImgUrl(String appImgUrl) {
        this.appImgUrl = appImgUrl;
    }

    public Double getChargeAmt() {
        // Unboxes to 0.0 when the amount was never set or was set to null, so callers never get a
        // null Double from this getter.
        return chargeAmt == null ? 0.0 : chargeAmt;
    }

    public void setChargeAmt(Double chargeAmt) {
        this.chargeAmt = chargeAmt;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public String getChargeNo() {
        return chargeNo;
    }

    public void setChargeNo(String chargeNo) {
        this.chargeNo = chargeNo;
    }

    public String getChargeSpeedType() {
        return chargeSpeedType;
    }

    public void setChargeSpeedType(String chargeSpeedType) {
        this.chargeSpeedType = chargeSpeedType;
    }

    public String getChargeSpeedTypeName() {
        return chargeSpeedTypeName;
    }

    public void setChargeSpeedTypeName(String chargeSpeedTypeName) {
        this.chargeSpeedTypeName = chargeSpeedTypeName;
    }

    public int getChargingPileCount() {
        return chargingPileCount;
    }

    public void setChargingPileCount(int chargingPileCount) {
        this.chargingPileCount = chargingPileCount;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getCorpNo() {
        return corpNo;
    }

    public void setCorpNo(String corpNo) {
        this.corpNo = corpNo;
    }

    public int getCorrectPileCount() {
        return correctPileCount;
    }

    public void setCorrectPileCount(int correctPileCount) {
        this.correctPileCount = correctPileCount;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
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

    public String getDcPileCount() {
        return dcPileCount;
    }

    public void setDcPileCount(String dcPileCount) {
        this.dcPileCount = dcPileCount;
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

    public int getErrorPileCount() {
        return errorPileCount;
    }

    public void setErrorPileCount(int errorPileCount) {
        this.errorPileCount = errorPileCount;
    }

    public int getFreePileCount() {
        return freePileCount;
    }

    public void setFreePileCount(int freePileCount) {
        this.freePileCount = freePileCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getInputRemark() {
        return inputRemark;
    }

    public void setInputRemark(String inputRemark) {
        this.inputRemark = inputRemark;
    }

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getIsHostOperate() {
        return isHostOperate;
    }

    public void setIsHostOperate(String isHostOperate) {
        this.isHostOperate = isHostOperate;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(String isVirtual) {
        this.isVirtual = isVirtual;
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

    public String getOperDate() {
        return operDate;
    }

    public void setOperDate(String operDate) {
        this.operDate = operDate;
    }

    public int getParkNum() {
        return parkNum;
    }

    public void setParkNum(int parkNum) {
        this.parkNum = parkNum;
    }

    public String getParkRate() {
        return parkRate;
    }

    public void setParkRate(String parkRate) {
        this.parkRate = parkRate;
    }

    public String getParkRateName() {
        return parkRateName;
    }

    public void setParkRateName(String parkRateName) {
        this.parkRateName = parkRateName;
    }

    public String getParkRule() {
        return parkRule;
    }

    public void setParkRule(String parkRule) {
        this.parkRule = parkRule;
    }

    public String getPileChargeEntity() {
        return pileChargeEntity;
    }

    public void setPileChargeEntity(String pileChargeEntity) {
        this.pileChargeEntity = pileChargeEntity;
    }

    public String getPileLocationJson() {
        return pileLocationJson;
    }

    public void setPileLocationJson(String pileLocationJson) {
        this.pileLocationJson = pileLocationJson;
    }

    public String getPileStationRptDto() {
        return pileStationRptDto;
    }

    public void setPileStationRptDto(String pileStationRptDto) {
        this.pileStationRptDto = pileStationRptDto;
    }

    public String getPortType() {
        return portType;
    }

    public void setPortType(String portType) {
        this.portType = portType;
    }

    /**
     * True for every parkRate except exactly "03", including null and any unrecognized code. Note
     * that it reads parkRate, not portType.
     */
    public boolean getPortTypeShow() {
        return !"03".equals(parkRate);
    }

    public String getPortTypeName() {
        return portTypeName;
    }

    public void setPortTypeName(String portTypeName) {
        this.portTypeName = portTypeName;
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

    /**
     * Parses rtLon on every call. A malformed string such as "abc" is logged and gives 0, which
     * cannot be told apart from a real longitude of 0. Only NumberFormatException is caught.
     */
    public double getlon() {
        try {
            return Double.parseDouble(rtLon);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same conversion for rtLat: "31.23" gives 31.23, while unparsable text falls back to 0 after
     * being logged.
     */
    public double getlat() {
        try {
            return Double.parseDouble(rtLat);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getStartChargeMode() {
        return startChargeMode;
    }

    public void setStartChargeMode(String startChargeMode) {
        this.startChargeMode = startChargeMode;
    }

    public String getStartChargeModeName() {
        return startChargeModeName;
    }

    public void setStartChargeModeName(String startChargeModeName) {
        this.startChargeModeName = startChargeModeName;
    }

    public String getStationAbbr() {
        return stationAbbr;
    }

    public void setStationAbbr(String stationAbbr) {
        this.stationAbbr = stationAbbr;
    }

    public String getStationAddr() {
        return stationAddr;
    }

    public void setStationAddr(String stationAddr) {
        this.stationAddr = stationAddr;
    }

    public String getStationCloseTime() {
        return stationCloseTime;
    }

    public void setStationCloseTime(String stationCloseTime) {
        this.stationCloseTime = stationCloseTime;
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

    public String getStationOpenTime() {
        return stationOpenTime;
    }

    public void setStationOpenTime(String stationOpenTime) {
        this.stationOpenTime = stationOpenTime;
    }

    public String getStationRemark() {
        return stationRemark;
    }

    public void setStationRemark(String stationRemark) {
        this.stationRemark = stationRemark;
    }

    public String getStationStatus() {
        return stationStatus;
    }

    public void setStationStatus(String stationStatus) {
        this.stationStatus = stationStatus;
    }

    public String getStationStatusName() {
        return stationStatusName;
    }

    public void setStationStatusName(String stationStatusName) {
        this.stationStatusName = stationStatusName;
    }

    public String getStationType() {
        return stationType;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    public String getStationTypeName() {
        return stationTypeName;
    }

    public void setStationTypeName(String stationTypeName) {
        this.stationTypeName = stationTypeName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getTotalChargeCount() {
        return totalChargeCount;
    }

    public void setTotalChargeCount(int totalChargeCount) {
        this.totalChargeCount = totalChargeCount;
    }

    public int getTotalPileCount() {
        return totalPileCount;
    }

    public void setTotalPileCount(int totalPileCount) {
        this.totalPileCount = totalPileCount;
    }

}
