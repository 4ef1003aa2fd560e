// Stand-in for the unserved Android-PickerView library: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Year (1900-2100), month, day, hour, minute and second wheels (ids year, month, day, hour, min,
 * second of the custom layout, or added in code); setType picks the visible ones, hidden ones keep
 * the initial date's values. returnData() reports the Date they make.
 */
public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        LinearLayout row = wheelRow("timepicker");
        String[] ids = {"year", "month", "day", "hour", "min", "second"};
        for (int i = 0; i < 6; i++) {
            WheelView w = wheel(row, ids[i]);
            w.setGravity(Gravity.CENTER);
            // Wheels never loop in this stub; the library loops them when the builder's cyclic
            // option is set.
            w.setCyclic(false);
            w.setTextSize(options.textSizeContent);
            w.setTextColorCenter(options.textColorCenter);
            w.setDividerColor(options.dividerColor);
            w.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            w.setLabel(options.labels[i]);
            w.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = w;
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        wheels[0].setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
        wheels[0].setCurrentItem(date.get(Calendar.YEAR) - START_YEAR);
        wheels[1].setAdapter(new NumericWheelAdapter(1, 12));
        wheels[1].setCurrentItem(date.get(Calendar.MONTH));
        updateDays(date.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setAdapter(new NumericWheelAdapter(0, 23));
        wheels[3].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[4].setCurrentItem(date.get(Calendar.MINUTE));
        wheels[5].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[5].setCurrentItem(date.get(Calendar.SECOND));
        wheels[0].setOnItemSelectedListener(index -> updateDays(wheels[2].getCurrentItem()));
        wheels[1].setOnItemSelectedListener(index -> updateDays(wheels[2].getCurrentItem()));
    }

    /** Day wheel length follows the chosen year and month; the day is clamped. */
    private void updateDays(int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        wheels[2].setAdapter(new NumericWheelAdapter(1, days));
        wheels[2].setCurrentItem(Math.min(day, days - 1));
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                wheels[2].getCurrentItem() + 1, wheels[3].getCurrentItem(),
                wheels[4].getCurrentItem(), wheels[5].getCurrentItem());
        options.timeSelectListener.onTimeSelect(c.getTime(), clickView);
    }
}
