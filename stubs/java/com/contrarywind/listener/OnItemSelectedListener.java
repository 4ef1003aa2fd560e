// Stand-in for the unserved Android-PickerView library: only the members this app calls.
package com.contrarywind.listener;

/** Told the centred index when a user scroll of a wheel comes to rest. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
