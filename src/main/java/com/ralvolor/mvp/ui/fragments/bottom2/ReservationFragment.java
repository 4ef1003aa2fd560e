/*
 * Lets the user set a reservation's start time on hour and minute wheels, choose how it ends (the
 * "充满即止" option, a number of hours, or a clock time) and pick the weekdays it repeats on, then
 * hands the choice back as a fragment result. newInstance packs the prior choice into arguments,
 * initPage copies them into fields and seeds the wheels, radio groups and summary labels, and
 * doBusiness builds the weekday list. Tapping the start, end and repeat rows folds or unfolds
 * their editing panels. Listeners keep the summary text views current, and saveTime reads those
 * labels together with mEndType, mEndHour and the weekday flags, returning them under the same
 * keys newInstance uses.
 */
package com.ralvolor.mvp.ui.fragments.bottom2;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.blankj.utilcode.util.TimeUtils;
import com.contrarywind.view.WheelView;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.adapter.WeekAdapter;
import com.ralvolor.mvp.databinding.FragmentReservationBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.WeekBean;
import com.ralvolor.mvp.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class ReservationFragment extends BaseFragment {


    /**
     * Seven weekday rows, Monday first at index 0 with type "1" through Sunday at index 6 with
     * type "7"; the adapter and saveTime both read the select flags here.
     */
    private ArrayList<WeekBean> mWeekList = new ArrayList<>();
    /**
     * Scratch list rebuilt on each getWeekSelected call, holding 1-based positions of the selected
     * days.
     */
    private ArrayList<Integer> mWeekSelectedList = new ArrayList<>();

    /**
     * Every panel starts folded, so the first tap on a row unfolds it.
     */
    private boolean mStartFolded = true;
    private boolean mEndFolded = true;
    private boolean mRepeatFolded = true;

    FragmentReservationBinding mBinding;

    /**
     * End mode code, kept in step with the rgEnd radio buttons: 1 for rb_type1, 4 for rb_type2, 5
     * for rb_type3.
     */
    private int mEndType = 1;
    /**
     * Hour count for end mode 4, kept in step with the rgEndHour buttons.
     */
    private int mEndHour = 1;
    private StringBuilder mRepeat = new StringBuilder();
    private String mStartTime = "";
    private String mEndTime = "";
    private String mWeeks = "";

    /**
     * Keys written here are the keys saveTime writes into its result, so a caller can pass a saved
     * result straight back in to reopen the screen with that choice.
     */
    public static ReservationFragment newInstance(String startTime, String endTime,
                                                  String weeks, int endType, int endHour) {
        Bundle bundle = new Bundle();

        ReservationFragment fragment = new ReservationFragment();

        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("weeks", weeks);
        bundle.putInt("endType", endType);
        bundle.putInt("endHour", endHour);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Drops the binding reference when the base class tears the view down; nothing may touch
     * mBinding after this.
     */
    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentReservationBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // With no arguments the field defaults stand: empty times and weeks, end mode 1 and one
        // hour.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.mStartTime = bundle.getString("startTime");
            this.mEndTime = bundle.getString("endTime");
            this.mWeeks = bundle.getString("weeks");
            this.mEndType = bundle.getInt("endType", 1);
            this.mEndHour = bundle.getInt("endHour", 1);

            // An end hour of 0 is raised to 1 so the hour label and rgEndHour never start from
            // zero.
            if(this.mEndHour == 0){
                this.mEndHour = 1;
            }
        }
        mBinding.toolBar.setNavigationOnClickListener(v -> pop());

        // initStartTime and initEndTime both write through mBinding, so they need the view
        // inflated by getContentView.
        initStartTime();
        initEndTime();
    }

    @Override
    public void initListener() {
        mBinding.tvStartTime.setOnClickListener(this);
        mBinding.tvEndTime.setOnClickListener(this);
        mBinding.tvRepeat.setOnClickListener(this);
        mBinding.btSaveReserve.setOnClickListener(this);

    }

    @Override
    public void onWidgetClick(View view) {
        // Converts the start label's pixel size back to density-independent units, because
        // setTextSize(float) takes scaled units; an unfolded row header is drawn one unit larger,
        // and folding restores this base size. All three rows measure against tvStartTime.
        float textSize = mBinding.tvStartTime.getTextSize() / mBinding.tvStartTime.getPaint().density;
        switch (view.getId()) {
            case R.id.tv_start_time:
                mStartFolded = !mStartFolded;
                if (mStartFolded) {
                    mBinding.llStart.setVisibility(View.GONE);
                    mBinding.tvStartTitle.setTextSize(textSize);
                    mBinding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
                } else {
                    mBinding.llStart.setVisibility(View.VISIBLE);
                    mBinding.tvStartTitle.setTextSize(textSize + 1);
                    mBinding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_black, 0);
                }
                break;
            case R.id.tv_end_time:

                mEndFolded = !mEndFolded;
                if (mEndFolded) {
                    mBinding.clEnd.setVisibility(View.GONE);
                    mBinding.tvEndTitle.setTextSize(textSize);
                    mBinding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
                } else {
                    mBinding.clEnd.setVisibility(View.VISIBLE);
                    // On unfolding, the duration and clock-time sub-panels are re-synced to the
                    // checked end mode, so only the panel matching rgEnd shows.
                    mBinding.llEndDuration.setVisibility(mBinding.rgEnd.getCheckedRadioButtonId() == R.id.rb_type2 ? View.VISIBLE : View.GONE);
                    mBinding.llEnd.setVisibility(mBinding.rgEnd.getCheckedRadioButtonId() == R.id.rb_type3 ? View.VISIBLE : View.GONE);
                    mBinding.tvEndTitle.setTextSize(textSize + 1);
                    mBinding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_black, 0);
                }
                break;
            case R.id.tv_repeat:
                mRepeatFolded = !mRepeatFolded;
                if (mRepeatFolded) {
                    mBinding.clRepeat.setVisibility(View.GONE);
                    mBinding.tvRepeat.setTextSize(textSize);
                    mBinding.tvRepeat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
                } else {
                    mBinding.clRepeat.setVisibility(View.VISIBLE);
                    mBinding.tvRepeat.setTextSize(textSize + 1);
                    mBinding.tvRepeat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_black, 0);
                }
                break;
            case R.id.bt_save_reserve:
                saveTime();
                break;
        }

    }

    /**
     * Reads the shown summary texts rather than the wheels, so whatever the labels say is what
     * gets saved; endTime is therefore "充满即止", an "N小时" label or an "HH:mm" time depending on the
     * mode.
     */
    private void saveTime() {
        String start_time = mBinding.tvStartTime.getText().toString();
        String end_time = mBinding.tvEndTime.getText().toString();
        if (start_time.isEmpty()) {
            ToastUtil.showToast("请先选择预约开始时间");
            return;
        }
        String repeat = mBinding.tvRepeat.getText().toString();
        // "请选择" appears whenever no weekday is selected and "never" is unchecked, so saving is
        // refused until a repeat choice exists.
        if (repeat.equals("请选择")) {
            ToastUtil.showToast("请先选择预约重复方式");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("startTime", start_time);
        bundle.putInt("endType", mEndType);
        bundle.putInt("endHour", mEndHour);
        bundle.putString("endTime", end_time);

        if (repeat.equals("永不")) {
            bundle.putString("weeks", "");
        } else {
            // Reaching here means the label came from getWeekSelected with at least one day
            // chosen, so sb is never empty and the trailing comma can be cut. Example: Monday,
            // Wednesday and Friday selected give "1,3,5".
            StringBuilder sb = new StringBuilder();
            for (WeekBean week : mWeekList) {
                if (week.isSelect()) {
                    sb.append(week.getType()).append(",");
                }

            }
            sb.delete(sb.length() - 1, sb.length());
            bundle.putString("weeks", sb.toString());
        }
        // Result is set before pop so the previous fragment receives it on return.
        setFragmentResult(RESULT_OK, bundle);
        pop();
    }

    @Override
    public void doBusiness() {
        // Builds the weekday list from mWeeks, which initPage fills from the arguments.
        initRepeat();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initStartTime() {
        // One builder is shared by both start wheels' listeners and cleared on every use by
        // setStartTime.
        StringBuilder sb = new StringBuilder();
        mBinding.hourStart.setAdapter(new NumericWheelAdapter(0, 23));
        mBinding.minStart.setAdapter(new NumericWheelAdapter(0, 59));
        wheelViewConfig(mBinding.hourStart);
        wheelViewConfig(mBinding.minStart);
        // With no stored start time, both wheels and the label take the current time of day.
        if (mStartTime == null || mStartTime.isEmpty()) {
            int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            mBinding.hourStart.setCurrentItem(hourOfDay);
            mBinding.minStart.setCurrentItem(minute);
            String time = TimeUtils.millis2String(System.currentTimeMillis(), "HH:mm");
            mBinding.tvStartTime.setText(time);


        } else {
            // A stored "8:30" sets the wheels to 8 and 30 and shows "8:30" unchanged; text with a
            // missing part or a non-number falls back to 00:00.
            String[] split = mStartTime.split(":");
            try {
                mBinding.hourStart.setCurrentItem(Integer.parseInt(split[0]));
                mBinding.minStart.setCurrentItem(Integer.parseInt(split[1]));
                mBinding.tvStartTime.setText(mStartTime);
            } catch (Exception e) {
                mBinding.hourStart.setCurrentItem(0);
                mBinding.minStart.setCurrentItem(0);
                mBinding.tvStartTime.setText("00:00");
            }
        }
        mBinding.hourStart.setOnItemSelectedListener(index -> setStartTime(sb));
        mBinding.minStart.setOnItemSelectedListener(index -> setStartTime(sb));
    }

    /**
     * Wheel positions equal their values because both adapters start at 0. Example: hour item 7
     * and minute item 5 give "07:05".
     */
    private void setStartTime(StringBuilder sb) {
        sb.delete(0, sb.length());
        sb.append(String.format("%02d", mBinding.hourStart.getCurrentItem())).append(":");
        sb.append(String.format("%02d", mBinding.minStart.getCurrentItem()));
        mBinding.tvStartTime.setText(sb.toString());
    }

    private void wheelViewConfig(WheelView wheelView) {
        wheelView.setGravity(Gravity.CENTER);
        wheelView.setCyclic(false);
        wheelView.setItemsVisibleCount(5);
        wheelView.setTextColorCenter(getResources().getColor(R.color.colorPrimary));
        wheelView.setTextSize(16);
        wheelView.setDividerColor(Color.parseColor("#FFEEEEEE"));
        // While a finger is down the surrounding scroll view is told not to steal the gesture, so
        // dragging a wheel turns it instead of scrolling the page; lifting the finger hands
        // scrolling back. Returning false lets the wheel still handle the event itself.
        wheelView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mBinding.scrollview.requestDisallowInterceptTouchEvent(false);
            } else {
                mBinding.scrollview.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });
    }

    private void initEndTime() {
        StringBuilder sb = new StringBuilder();
        mBinding.hourEnd.setAdapter(new NumericWheelAdapter(0, 23));
        mBinding.minEnd.setAdapter(new NumericWheelAdapter(0, 59));
        wheelViewConfig(mBinding.hourEnd);
        wheelViewConfig(mBinding.minEnd);
        mBinding.hourEnd.setOnItemSelectedListener(index -> setEndTime(sb));
        mBinding.minEnd.setOnItemSelectedListener(index -> setEndTime(sb));
        // rgEnd is checked before its change listener is attached, so this setup does not run that
        // listener and the label is set here directly. An mEndType other than 1, 4 or 5 leaves no
        // button checked and the label as laid out.
        switch (mEndType) {
            case 1:
                mBinding.rgEnd.check(R.id.rb_type1);
                mBinding.tvEndTime.setText("充满即止");
                break;
            case 4:
                mBinding.rgEnd.check(R.id.rb_type2);
                mBinding.tvEndTime.setText(mEndHour + "小时");
                break;
            case 5:
                mBinding.rgEnd.check(R.id.rb_type3);
                if (mEndTime.isEmpty()) {
                    int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    int minute = Calendar.getInstance().get(Calendar.MINUTE);
                    mBinding.hourEnd.setCurrentItem(hourOfDay);
                    mBinding.minEnd.setCurrentItem(minute);
                    String time = TimeUtils.millis2String(System.currentTimeMillis(), "HH:mm");
                    mBinding.tvEndTime.setText(time);
                } else {
                    // Unlike the start time, a stored end time is parsed with no fallback, so it
                    // has to be in "H:M" form.
                    String[] split = this.mEndTime.split(":");
                    mBinding.hourEnd.setCurrentItem(Integer.parseInt(split[0]));
                    mBinding.minEnd.setCurrentItem(Integer.parseInt(split[1]));
                    mBinding.tvEndTime.setText(mEndTime);
                }
                break;
        }
        // Switching end mode shows only the sub-panel it needs (duration list for rb_type2, clock
        // wheels for rb_type3), records the mode code and rewrites the end label. Choosing
        // rb_type3 labels from the current end wheel positions.
        mBinding.rgEnd.setOnCheckedChangeListener((group, checkedId) -> {
            mBinding.llEndDuration.setVisibility(checkedId == R.id.rb_type2 ? View.VISIBLE : View.GONE);
            mBinding.llEnd.setVisibility(checkedId == R.id.rb_type3 ? View.VISIBLE : View.GONE);
            switch (checkedId) {
                case R.id.rb_type1:
                    mEndType = 1;
                    //充满即止
                    mBinding.tvEndTime.setText("充满即止");
                    break;
                case R.id.rb_type2:
                    mEndType = 4;
                    mBinding.tvEndTime.setText(mEndHour + "小时");
                    break;
                case R.id.rb_type3:
                    //到此时间点
                    mEndType = 5;
                    setEndTime(sb);
                    break;
            }
        });
        // Values other than 1, 5, 6, 7, 8 and 10 check no hour button, but mEndHour keeps the
        // value and the label still shows it.
        switch (this.mEndHour) {
            case 1:
                mBinding.rgEndHour.check(R.id.rb_1);
                break;
            case 5:
                mBinding.rgEndHour.check(R.id.rb_5);
                break;
            case 6:
                mBinding.rgEndHour.check(R.id.rb_6);
                break;
            case 7:
                mBinding.rgEndHour.check(R.id.rb_7);
                break;
            case 8:
                mBinding.rgEndHour.check(R.id.rb_8);
                break;
            case 10:
                mBinding.rgEndHour.check(R.id.rb_10);
                break;
        }
        // Any hour pick rewrites the end label as "N小时"; the duration buttons sit in
        // llEndDuration, which is shown only while rb_type2 is checked.
        mBinding.rgEndHour.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_1:
                    mEndHour = 1;
                    break;
                case R.id.rb_5:
                    mEndHour = 5;
                    break;
                case R.id.rb_6:
                    mEndHour = 6;
                    break;
                case R.id.rb_7:
                    //7小时
                    mEndHour = 7;
                    break;
                case R.id.rb_8:
                    mEndHour = 8;
                    break;
                case R.id.rb_10:
                    mEndHour = 10;
                    break;
            }
            mBinding.tvEndTime.setText(mEndHour + "小时");
        });
    }

    /**
     * Same zero-padded "HH:mm" formatting as setStartTime, applied to the end wheels.
     */
    private void setEndTime(StringBuilder sb) {
        sb.delete(0, sb.length());
        sb.append(String.format("%02d", mBinding.hourEnd.getCurrentItem())).append(":");
        sb.append(String.format("%02d", mBinding.minEnd.getCurrentItem()));
        mBinding.tvEndTime.setText(sb.toString());
    }

    private void initRepeat() {
        WeekAdapter weekAdapter = new WeekAdapter(getContext());
        mBinding.rvCharge.setAdapter(weekAdapter);
        // A missing weeks argument counts as "never repeat".
        if (mWeeks == null) {
            mWeeks = "";
        }

        // Selection is a substring test on the stored string, so with "1,3,5" Monday, Wednesday
        // and Friday start selected.
        mWeekList.add(getWeek("周一", "1", mWeeks.contains("1")));
        mWeekList.add(getWeek("周二", "2", mWeeks.contains("2")));
        mWeekList.add(getWeek("周三", "3", mWeeks.contains("3")));
        mWeekList.add(getWeek("周四", "4", mWeeks.contains("4")));
        mWeekList.add(getWeek("周五", "5", mWeeks.contains("5")));
        mWeekList.add(getWeek("周六", "6", mWeeks.contains("6")));
        mWeekList.add(getWeek("周日", "7", mWeeks.contains("7")));
        weekAdapter.setNewInstance(mWeekList);
        weekAdapter.setOnItemClickListener((adapter, view, position) -> {
            WeekBean weekBean = mWeekList.get(position);
            weekBean.setSelect(!weekBean.isSelect());
            adapter.notifyDataSetChanged();
            // Unchecking "never" sets the label to "请选择" through the cbNever listener; the next
            // line then overwrites it with the real selection, so the two lines must stay in this
            // order.
            mBinding.cbNever.setChecked(false);
            mBinding.tvRepeat.setText(getWeekSelected());
        });

        // The checkbox is set before its listener is attached, so this initial state does not
        // clear the weekday flags.
        mBinding.cbNever.setChecked(mWeeks.isEmpty());
        if (mWeeks.isEmpty()) {
            mBinding.tvRepeat.setText("永不");
        } else {
            mBinding.tvRepeat.setText(getWeekSelected());
        }
        mBinding.cbNever.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking "never" clears every day; unchecking it leaves no day chosen, so the label
            // asks for a choice.
            if (isChecked) {
                for (WeekBean weekBean : mWeekList) {
                    weekBean.setSelect(false);
                }
                weekAdapter.notifyDataSetChanged();
                mBinding.tvRepeat.setText("永不");
            } else {
                mBinding.tvRepeat.setText("请选择");
            }
        });

    }

    /**
     * Builds the repeat label from the weekday flags: "请选择" for none, "每天" for all seven, "周末" for
     * exactly Saturday and Sunday, "工作日" for exactly Monday to Friday, otherwise the day names
     * joined by "、" in weekday order, for example "周一、周三".
     */
    private String getWeekSelected() {
        mWeekSelectedList.clear();
        for (int i = 0; i < mWeekList.size(); i++) {
            if (mWeekList.get(i).isSelect()) {
                mWeekSelectedList.add(i + 1);
            }
        }
        if (mWeekSelectedList.isEmpty()) {
            return "请选择";
        }
        int size = mWeekSelectedList.size();

        if (size == 7) {
            return "每天";
        }
        if (size == 2 && mWeekSelectedList.contains(6) && mWeekSelectedList.contains(7)) {
            return "周末";
        }
        if (size == 5 && mWeekSelectedList.contains(1) && mWeekSelectedList.contains(2) && mWeekSelectedList.contains(3) && mWeekSelectedList.contains(4) && mWeekSelectedList.contains(5)) {
            return "工作日";
        }
        // mRepeat is reused on each call, so it is cleared first; the early return for an empty
        // selection guarantees a trailing "、" exists to remove.
        mRepeat.delete(0, mRepeat.length());
        for (WeekBean weekBean : mWeekList) {
            if (weekBean.isSelect()) {
                mRepeat.append(weekBean.getWeek()).append("、");
            }
        }
        mRepeat.delete(mRepeat.length() - 1, mRepeat.length());
        return mRepeat.toString();

    }

    /**
     * Creates one weekday row with its display name, its type digit for the saved weeks string and
     * its initial selection.
     */
    private WeekBean getWeek(String week, String type, boolean isSelect) {
        WeekBean weekBean1 = new WeekBean();
        weekBean1.setWeek(week);
        weekBean1.setSelect(isSelect);
        weekBean1.setType(type);
        return weekBean1;
    }
}
