/*
 * Holds one step of an order's progress as public fields and turns it into display text for a
 * TextView. getStepString picks a message by zdjOrderStepNo and fills in the supplier, reservation
 * name or reservation time where a step uses them. It then strips any literal "null" left by
 * missing values. For the steps that carry stepUserPhone, it appends that number as a tappable
 * span that dials it. getReservationTime cuts the reservation time down to its part before the
 * first space, and steps 4 and 10 rely on it.
 */
package com.ralvolor.mvp.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ralvolor.mvp.R;

public class InstallProcessBean {
    public String followNo;
    public String stepMatrix;
    public String baseTime;
    public String positionCodes;

    public String id;
    public String orderNo;
    public String stepName;
    public String abnormalFlg;
    public String checkFlg;
    public String followName;
    public String isDel;
    public String timeOutFlg;
    public String followCode;
    public String createdByName;
    public String resultCode;
    public String rollbackSeq;
    public String lastStep;
    public String followSeq;

    // 只返回预约时间中的日期部分
    public String getReservationTime() {
        // Only a non-empty value containing a space is split. Trimming first means " A B" and "A
        // B" both yield "A", and "A " yields "A".
        if(!StringUtils.isEmpty(reservationTime) && reservationTime.contains(" ")){
            String[] dateStr = reservationTime.trim().split(" ");
            return dateStr[0];
        }
        // Null becomes an empty string, so concatenation in getStepString never prints "null"; a
        // value with no space comes back unchanged.
        return reservationTime==null?"":reservationTime;
    }

    public String stepResultFlg;
    public String cancleFlg;
    public String createdWhen;
    public String detailId;
    public String lastModifiedWhen;
    public String resultDesc;
    public String buildPushFlg;
    public String lastModifiedByName;
    public String corpNo;
    public String resultName;
    public String rollbackFlg;
    public String parentSeq;
    public String stepUserNo;
    public String currentStepFlg;
    public String detailNo;
    public String stepUserName;
    public String reservationName;
    public String stepRemark;
    public String stepUserPhone;
    /**
     * Read through getReservationTime for steps 4 and 10, but used whole for step 12.
     */
    public String reservationTime;
    /**
     * Selects the message in getStepString; any value outside 1 to 12 leaves the text empty.
     */
    public int zdjOrderStepNo;
    public String timeoutStatus;
    public String timeoutStatusName;//超时状态名字
    public String confirmStep;
    public String suplierName;

    public boolean isNow;
    public boolean add;

    public CharSequence getStepString(Context context, TextView textView) {
        String string = "";
        String phoneNum = "";

        // Steps 3, 4, 5, 10 and 11 also set phoneNum, which later decides whether a clickable
        // number is appended.
        switch (zdjOrderStepNo) {
            case 1:
                string = "示例科技已创建订单";
                break;
            case 2:
                string = "工单已分派";
                break;
            case 3:
                // suplierName may be null; string concatenation then writes "null", which the
                // check after the switch removes.
                string = suplierName + "已签收，联系电话";
                phoneNum = stepUserPhone;
                break;
            case 4:
                string = "已预约" + getReservationTime() + reservationName + "为您勘察，联系电话";
                phoneNum = stepUserPhone;
                break;
            case 5:
                string = "施工人员已出发，联系电话";
                phoneNum = stepUserPhone;
                break;
            case 6:
                string = "施工人员到达勘察";
                break;
            case 7:
                string = "本次勘察结束，请等待后续安装安排";
                break;
            case 8:
                string = "施工人员正在安装";
                break;
            case 9:
                string = "本次勘察结束，请等待后续安装安排";
                break;
            case 10:
                string = "已预约" + getReservationTime() + "为您安装，联系电话";
                phoneNum = stepUserPhone;
                break;
            case 11:
                string = " 施工人员已出发联系电话";
                phoneNum = stepUserPhone;
                break;
            case 12:
                // Uses the raw field rather than getReservationTime, so the full stored value
                // appears here, time part included. A null value becomes "null" and is stripped
                // below.
                string = reservationTime + "已为您安装完成";
                break;
            // Unknown step numbers keep string empty, so the TextView gets empty text and "" is
            // returned.
            default:

        }

        // "null" has no regex metacharacters, so replaceAll removes every literal occurrence,
        // whether it came from a missing value or not.
        if (!TextUtils.isEmpty(string) && string.contains("null")) {
            string = string.replaceAll("null", "");
        }
        // 有电话时拼接可点击拨号的号码
        if (!TextUtils.isEmpty(phoneNum)) {
            // Copied into a final local because the anonymous listener below can only capture
            // effectively final variables, and phoneNum is reassigned above.
            final String finalPhone = phoneNum;
            // Builds the message followed by the number, with only the number clickable in the
            // circle_theme colour and not underlined; tapping it passes the number to
            // PhoneUtils.dial.
            return SpanUtils.with(textView)
                    .append(string)
                    .append(phoneNum)
                    .setClickSpan(context.getResources().getColor(R.color.circle_theme), false
                            , new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PhoneUtils.dial(finalPhone);
                                }
                            }).create();
        }
        // Reached only when there is no phone number; sets plain text on the view and returns the
        // same String.
        textView.setText(string);

        return string;
    }

}
