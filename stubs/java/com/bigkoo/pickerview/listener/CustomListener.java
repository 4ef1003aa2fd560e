// Stand-in for the unserved Android-PickerView library: only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Given the picker's content view once the custom layout is inflated, before the wheels are filled. */
public interface CustomListener {
    void customLayout(View v);
}
