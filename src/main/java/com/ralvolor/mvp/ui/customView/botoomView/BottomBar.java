/*
 * LinearLayout subclass with no behaviour of its own; its three constructors only pass through, so
 * it inflates from XML like any LinearLayout.
 */
package com.ralvolor.mvp.ui.customView.botoomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Bottom bar container of the demo layout fragment_main_demo; a plain LinearLayout.
 */
public class BottomBar extends LinearLayout {

    public BottomBar(Context context) {
        super(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
