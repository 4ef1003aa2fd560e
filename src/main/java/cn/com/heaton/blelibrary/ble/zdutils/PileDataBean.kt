/*
 * Holds a charging pile's live readings (status code, plug and charging flags, current, voltage)
 * and its scheduled-charging settings as mutable properties, and maps the numeric status to a
 * display label. It implements Parcelable through a companion CREATOR.
 */
package cn.com.heaton.blelibrary.ble.zdutils

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * 充电桩实时数据对象
 */
class PileDataBean : Parcelable{

    /** 状态代码 */
    var status = 0
    /**
     * 是否有插枪 true:已插枪  false:未插枪
     */
    var plugOn = false
    /** 电流  */
    var current: BigDecimal? = null
    /** 电压  */
    var voltage: BigDecimal? = null
    /** 是否正在充电  */
    var chargeOn = false


    // 定时充电数据中的字段
    /**
     * 是否是无感模式  true:无感   false:非无感
     */
    var noSense = true
    /**
     * 定时充电开始时间  格式：HH:mm
     */
    var startTime = "00:00"
    /**
     * 定时充电结束时间  格式：HH:mm
     */
    var endTime = "00:00"
    /**
     * 每周需要充电的日期
     */
    var weeks = ""
    /**
     * 结束条件类型
     */
    var endType = 1
    var endHour = 1

    /**
     * 桩状态名称
     */
    fun getStatusCodeName():String{
        // Only codes 3, 4, 5 and 9 have their own labels; any other value, including the default
        // 0, falls to the standby label.
        return when (status) {
            3 -> {
                "枪已连接车"
            }
            4 -> {
                "充电等待中"
            }
            5 -> {
                "充电中"
            }
            9 -> {
                "预约中"
            }
            else -> {
                "待机"
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel carries one int, which createFromParcel reads back before building the
        // instance.
        parcel.writeInt(1)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<PileDataBean> = object : Parcelable.Creator<PileDataBean> {
            override fun createFromParcel(parcel: Parcel): PileDataBean {
                // After the int is consumed, the returned instance keeps its default field values,
                // such as startTime "00:00" and endType 1.
                parcel.readInt()
                return PileDataBean()
            }

            override fun newArray(size: Int): Array<PileDataBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
