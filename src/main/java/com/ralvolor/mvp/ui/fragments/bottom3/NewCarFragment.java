/*
 * Lets the user pick a year for the plate field and move on to the car check page. Clicking
 * iv_plate opens a picker that shows only the year wheel and writes the choice back as text such
 * as "2021年". Clicking go_check starts YouCarFragment on this fragment's own stack. Both listeners
 * are attached in initPage, and onWidgetClick dispatches them.
 */
package com.ralvolor.mvp.ui.fragments.bottom3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentNewCarBinding;
import com.ralvolor.mvp.global.base.BaseFragment;

import java.util.Date;

public class NewCarFragment extends BaseFragment {
    private FragmentNewCarBinding mBinding;

    @Override
    protected void destoryBinding() {
        mBinding=null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentNewCarBinding.inflate(inflater,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {

        // Click listeners are set here rather than in initListener, which is left empty.
        mBinding.ivPlate.setOnClickListener(this);
        mBinding.goCheck.setOnClickListener(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()){
            case R.id.go_check:
                start(new YouCarFragment());
                break;
            case R.id.iv_plate:
                showDatePicker();
                break;
        }
    }

    private void showDatePicker() {
        // Builds a fresh picker on every click; the selection callback only updates the plate
        // field's text.
        TimePickerBuilder pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                this.date = date;
                this.v = v;
                String dateTxt = TimeUtils.date2String(date, TimeUtils.getSafeDateFormat("yyyy"));
                // Formats the chosen date as a year plus the 年 suffix, e.g. any date in 2021
                // becomes "2021年".
                String shopYear = TimeUtils.date2String(date, TimeUtils.getSafeDateFormat("yyyy年"));
                mBinding.ivPlate.setText(shopYear);

            }

            private Date date;
            private View v;
        });
        // Only the first flag (year) is true, so the picker hides the month, day, hour, minute and
        // second wheels.
        pvTime.setType(new boolean[]{true, false, false, false, false, false});
        // 年月日时分秒 的显示与否，不设置则默认全部显示
        TimePickerView pvTime1 = pvTime.build();
        pvTime1.show();
    }
}
