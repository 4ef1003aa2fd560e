/*
 * Keeps single-choice state across RadioButtons at any depth. Each added child is searched
 * recursively, every button found gets the shared listener, and mCheckedId records the checked
 * one. A user tap goes from mChildListener to setCheckedId, which unchecks the previous button and
 * notifies the group listener; check() takes the same path for code. mProtectFromCheckedChange
 * stops the group's own setChecked calls from re-entering that path.
 */
package com.ralvolor.mvp.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * RadioGroup-like LinearLayout whose RadioButtons may sit in nested rows: checking one unchecks the
 * others, across rows.
 */
public class MultiLineRadioGroup extends LinearLayout {
    /**
     * NO_ID means nothing is checked yet.
     */
    private int mCheckedId = View.NO_ID;
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = (button, isChecked) -> {
        // Unchecked events are ignored, because the group itself is what unchecks the old button.
        if (mProtectFromCheckedChange || !isChecked) return;
        setCheckedId(button.getId());
    };

    public MultiLineRadioGroup(Context context) {
        super(context);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Rows arrive from the inflater with their buttons already inside.
        attachButtons(child);
    }

    /**
     * Only the subtree present when addView runs is scanned; a button added to a row later gets no
     * listener.
     */
    private void attachButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // Lookups go through findViewById, so a button without an id gets a generated one.
            if (button.getId() == View.NO_ID) button.setId(View.generateViewId());
            button.setOnCheckedChangeListener(mChildListener);
            // A button checked in XML becomes the selection; if several are checked, the last one
            // attached wins and the earlier ones are unchecked.
            if (button.isChecked()) setCheckedId(button.getId());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachButtons(group.getChildAt(i));
            }
        }
    }

    /** Checks the RadioButton with this id and unchecks the previous one. */
    public void check(int id) {
        // Checking the current id again does nothing.
        if (id == mCheckedId) return;
        View view = findViewById(id);
        // An id that is not a RadioButton here is still recorded and reported to the listener.
        if (view instanceof RadioButton) {
            // The flag keeps mChildListener from calling setCheckedId a second time for this
            // change.
            mProtectFromCheckedChange = true;
            ((RadioButton) view).setChecked(true);
            mProtectFromCheckedChange = false;
        }
        setCheckedId(id);
    }

    private void setCheckedId(int id) {
        if (id == mCheckedId) return;
        // The group unchecks the old button here, and the listener runs after mCheckedId is
        // updated, so it sees the new id.
        if (mCheckedId != View.NO_ID) {
            View old = findViewById(mCheckedId);
            if (old instanceof RadioButton) {
                mProtectFromCheckedChange = true;
                ((RadioButton) old).setChecked(false);
                mProtectFromCheckedChange = false;
            }
        }
        mCheckedId = id;
        if (mListener != null) mListener.onCheckedChanged(this, id);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MultiLineRadioGroup group, int checkedId);
    }
}
