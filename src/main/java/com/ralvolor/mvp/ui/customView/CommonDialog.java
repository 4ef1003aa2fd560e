/*
 * Generic dialog for one layout resource. The constructor chain only records the layout, the ids
 * to listen on and the two dismiss flags. onCreate then sets the width and wires the listened ids
 * to onClick, which forwards each tap to the single listener. getView reaches any view of the
 * layout once it has been created.
 */
package com.ralvolor.mvp.ui.customView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ralvolor.mvp.R;

/**
 * A dialog showing a layout, inflated in onCreate (so its views exist after show()). Clicks on the
 * listened ids go to the OnCustomDialogItemClickListener; the dialog then dismisses itself if
 * dismissOnItemClick (the default) is set.
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    public interface OnCustomDialogItemClickListener {
        void OnCustomDialogItemClick(CommonDialog dialog, View view);
    }

    private final int mLayoutResId;
    private final int[] mListenedItems;
    private final boolean mDismissOnItemClick;
    private OnCustomDialogItemClickListener mListener;

    public CommonDialog(Context context, int layoutResId) {
        // No listened ids, so the layout is shown but no view reports clicks.
        this(context, layoutResId, new int[0]);
    }

    public CommonDialog(Context context, int layoutResId, int[] listenedItems) {
        this(context, layoutResId, listenedItems, true);
    }

    public CommonDialog(Context context, int layoutResId, int[] listenedItems, boolean dismissOnItemClick) {
        this(context, layoutResId, listenedItems, dismissOnItemClick, true);
    }

    public CommonDialog(Context context, int layoutResId, int[] listenedItems, boolean dismissOnItemClick,
                        boolean dismissOnTouchOutside) {
        // R.style.dialog_custom supplies the dialog's look; the width is applied separately in
        // onCreate.
        super(context, R.style.dialog_custom);
        mLayoutResId = layoutResId;
        mListenedItems = listenedItems;
        mDismissOnItemClick = dismissOnItemClick;
        // Runs in the constructor, so touch-outside cancelling is settled before the dialog shows;
        // calling setmIsDismissTouchOut later still changes it.
        setmIsDismissTouchOut(dismissOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayoutResId);
        Window window = getWindow();
        if (window != null) {
            // 80% of the screen width; the layouts' roots are match_parent.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Ids missing from this layout are skipped silently, so one id array can list views that
        // some layouts lack.
        for (int id : mListenedItems) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The listener runs before dismissal, so it can still read the dialog's views; with no
        // listener set, a tap only dismisses.
        if (mListener != null) {
            mListener.OnCustomDialogItemClick(this, view);
        }
        // With dismissOnItemClick false the dialog stays open, and the listener must call dismiss
        // itself.
        if (mDismissOnItemClick) {
            dismiss();
        }
    }

    public void setOnDialogItemClickListener(OnCustomDialogItemClickListener listener) {
        mListener = listener;
    }

    public View getView(int id) {
        return findViewById(id);
    }

    public void setmIsDismissTouchOut(boolean dismissTouchOut) {
        setCanceledOnTouchOutside(dismissTouchOut);
    }
}
