/*
 * ImageView that rebuilds a rounded-rectangle clip path whenever its size changes and clips every
 * content draw to that path.
 */
package com.ralvolor.mvp.ui.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * ImageView whose content is clipped to rounded corners (a fixed 6 dp radius).
 */
public class SelectableRoundedImageView extends AppCompatImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * Converted once per instance using ConvertUtils' screen density; at density 3, 6 dp is 18 px.
     */
    private final float mRadius = ConvertUtils.dp2px(6);

    public SelectableRoundedImageView(Context context) {
        super(context);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path spans the whole view bounds, so padding lies inside the rounded area.
        mRect.set(0, 0, w, h);
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        // Before the first size change the path is empty, which clips away all content.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        // Restoring to the saved count drops the clip, so drawing after onDraw, such as
        // scrollbars, is not clipped.
        canvas.restoreToCount(save);
    }
}
