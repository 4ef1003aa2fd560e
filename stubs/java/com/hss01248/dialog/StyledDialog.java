// Stand-in for the unserved hss01248 DialogUtil library: only the members this app calls.
package com.hss01248.dialog;

import android.content.Context;
import android.view.View;

import com.hss01248.dialog.config.ConfigBean;

public class StyledDialog {
    /** Called once from the Application; nothing to set up, the dialogs use the view's context. */
    public static void init(Context context) {
    }

    /** A bottom-aligned, full-width dialog holding the view (shown by ConfigBean.show()). */
    public static ConfigBean buildCustomBottomSheet(View customView) {
        return new ConfigBean(customView);
    }
}
