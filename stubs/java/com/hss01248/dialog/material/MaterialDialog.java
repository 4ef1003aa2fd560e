// Stand-in for the unserved hss01248 DialogUtil library: only the members this app calls.
package com.hss01248.dialog.material;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

/** Shows the content layout in a plain AlertDialog. */
public class MaterialDialog {
    private final Context context;
    private int layoutRes;
    private boolean canceledOnTouchOutside = true;

    public MaterialDialog(Context context) {
        this.context = context;
    }

    public MaterialDialog setContentView(int layoutResId) {
        this.layoutRes = layoutResId;
        return this;
    }

    public MaterialDialog setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        return this;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(LayoutInflater.from(context).inflate(layoutRes, null))
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }
}
