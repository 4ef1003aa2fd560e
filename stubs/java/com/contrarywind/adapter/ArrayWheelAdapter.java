// Stand-in for the unserved Android-PickerView library: the list adapter the option pickers use.
package com.contrarywind.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter<Object> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        // A null list counts as empty here; the library's adapter would throw.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        return index >= 0 && index < getItemsCount() ? items.get(index) : "";
    }

    @Override
    public int indexOf(Object o) {
        return items == null ? -1 : items.indexOf(o);
    }
}
