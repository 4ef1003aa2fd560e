/*
 * A wheel adapter over the consecutive integers minValue through maxValue, inclusive. Position i
 * maps to minValue plus i: getItem returns it as a zero-padded label, getItemNum returns the raw
 * number, and indexOf reverses the mapping by subtracting minValue.
 */
package com.ralvolor.mvp.ui.customView;

import com.contrarywind.adapter.WheelAdapter;

public class MyNumericWheelAdapter implements WheelAdapter {

    /**
     * 默认最大值
     */
    public static final int DEFAULT_MAX_VALUE = 9;

    /**
     * 默认最小值
     */
    private static final int DEFAULT_MIN_VALUE = 0;

    //最小值
    private int minValue;

    //最大值
    private int maxValue;


    /**
     * 默认构造函数，带有最大最小值
     */
    public MyNumericWheelAdapter() {
        this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    /**
     * 构造函数
     * @param minValue 最小值
     * @param maxValue 最大值
     */
    public MyNumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * 获取某个位置的item数据  注意：滚轮数字低于10的前面加个0来进行补充
     *
     * @param index 位置索引
     * @return 文本
     */
    @Override
    public String getItem(int index) {
        // An index outside the range falls through and returns "00".
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            // Only 0 to 9 get the leading zero. For example, 5 gives "05", 12 gives "12", and -5
            // gives "-5".
            if (value >= 0 && value <= 9) {
                return "0" + value;
            } else {
                return value + "";
            }
        }
        return "00";
    }

    public int getItemNum(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        // An out-of-range index returns 0, which looks the same as a real item whose value is 0.
        return 0;
    }


    /**
     * 获取所有条数
     *
     * @return 条数
     */
    @Override
    public int getItemsCount() {
        // The count is inclusive: the default 0..9 gives 10. If maxValue is below minValue the
        // count is zero or negative, so every index is out of range.
        return maxValue - minValue + 1;
    }

    /**
     * 获取某个数据的位置
     *
     * @param o 要查询的数据
     * @return 位置
     */
    @Override
    public int indexOf(Object o) {
        try {
            // A null or non-Integer argument throws and returns -1. The result is not
            // range-checked, so a value above maxValue gives an index past the end.
            return (Integer) o - minValue;
        } catch (Exception e) {
            return -1;
        }
    }

}
