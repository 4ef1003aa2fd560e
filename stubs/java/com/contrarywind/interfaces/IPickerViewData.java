// Stand-in for the unserved Android-PickerView library: only the members this app calls.
package com.contrarywind.interfaces;

/** An item a wheel shows by this text instead of toString(). */
public interface IPickerViewData {
    String getPickerViewText();
}
