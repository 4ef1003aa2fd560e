/*
 * A RecyclerView that caps its measured height at a fraction of the app screen height, read from
 * an XML float attribute that defaults to 0.9. The cap is computed once in the constructor and
 * applied on every measure pass.
 */
package com.ralvolor.mvp.ui.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.ralvolor.mvp.R;

public class MaxHeightRecyclerView extends RecyclerView {
    private int maxHeight = 0;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        float heightPercent = a.getFloat(0, 0.9f);
        int maxScreenHeight = ScreenUtils.getAppScreenHeight();
        // For example, a 2000 px screen at 0.9 gives a cap of 1800 px.
        maxHeight = (int) (maxScreenHeight * heightPercent);// 屏幕高度的百分比
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeightSpec = heightSpec;
        // The parent's spec is replaced, even an EXACTLY one, by AT_MOST maxHeight, so the list
        // can be shorter but never taller. A percent of zero or less leaves the parent spec
        // unchanged.
        if (maxHeight > 0)
            maxHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, maxHeightSpec);
    }
}
