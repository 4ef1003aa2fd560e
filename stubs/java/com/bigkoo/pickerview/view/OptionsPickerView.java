// Stand-in for the unserved Android-PickerView library: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * Up to three linked wheels (options1..3 of the custom layout, or added in code): wheel 2 shows
 * the list options2Items[wheel 1], wheel 3 options3Items[wheel 1][wheel 2]. Unused wheels are gone.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        LinearLayout row = wheelRow("optionspicker");
        wheel1 = wheel(row, "options1");
        wheel2 = wheel(row, "options2");
        wheel3 = wheel(row, "options3");
        for (WheelView w : new WheelView[]{wheel1, wheel2, wheel3}) {
            w.setGravity(Gravity.CENTER);
            // Wheels never loop in this stub; the library loops them when the builder's cyclic
            // option is set.
            w.setCyclic(false);
            w.setTextSize(options.textSizeContent);
            w.setTextColorCenter(options.textColorCenter);
            w.setDividerColor(options.dividerColor);
            w.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        }
        wheel1.setOnItemSelectedListener(index -> {
            if (items2 != null) {
                relink(wheel2, sub(items2, index));
                if (items3 != null) {
                    relink(wheel3, sub(sub(items3, index), wheel2.getCurrentItem()));
                }
            }
        });
        wheel2.setOnItemSelectedListener(index -> {
            if (items3 != null) {
                relink(wheel3, sub(sub(items3, wheel1.getCurrentItem()), index));
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
            List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(items1));
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        setCurrentItems();
    }

    public void setSelectOptions(int option1) {
        options.option1 = option1;
        if (items1 != null) {
            setCurrentItems();
        }
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    wheel2.getCurrentItem(), wheel3.getCurrentItem(), clickView);
        }
    }

    private void setCurrentItems() {
        wheel1.setCurrentItem(options.option1);
        if (items2 != null) {
            wheel2.setAdapter(new ArrayWheelAdapter<>(sub(items2, wheel1.getCurrentItem())));
            // Wheels 2 and 3 always restart at row 0 in this stub, where the library restores the
            // configured second and third options.
            wheel2.setCurrentItem(0);
            if (items3 != null) {
                wheel3.setAdapter(new ArrayWheelAdapter<>(sub(sub(items3, wheel1.getCurrentItem()), 0)));
                wheel3.setCurrentItem(0);
            }
        }
    }

    /** New list for a driven wheel; the position is kept (clamped) unless isRestoreItem. */
    private void relink(WheelView wheel, List<?> list) {
        int keep = options.isRestoreItem ? 0 : wheel.getCurrentItem();
        wheel.setAdapter(new ArrayWheelAdapter<>(list));
        wheel.setCurrentItem(Math.max(0, Math.min(keep, list.size() - 1)));
    }

    private static <E> List<E> sub(List<List<E>> lists, int index) {
        return lists != null && index >= 0 && index < lists.size() && lists.get(index) != null
                ? lists.get(index) : Collections.<E>emptyList();
    }
}
