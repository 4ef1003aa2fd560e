// Stand-in for the unserved zxing-lite 1.x library: only the members this app calls.
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Draws a dimmed mask around a centred square frame with corner marks. No XML attributes. */
public class ViewfinderView extends View {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        maskPaint.setColor(0x60000000);
        framePaint.setColor(0x88FFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        cornerPaint.setColor(0xFF1FB3E2);
        cornerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The frame here is drawn once and never changes, unlike the zxing-lite view, which by default
     * also draws a laser line inside the frame and keeps redrawing it after a short delay so the
     * line moves.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int size = (int) (Math.min(w, h) * 0.625f);
        int left = (w - size) / 2;
        int top = (h - size) / 2;
        int right = left + size;
        int bottom = top + size;
        canvas.drawRect(0, 0, w, top, maskPaint);
        canvas.drawRect(0, top, left, bottom, maskPaint);
        canvas.drawRect(right, top, w, bottom, maskPaint);
        canvas.drawRect(0, bottom, w, h, maskPaint);
        canvas.drawRect(left, top, right, bottom, framePaint);
        float density = getResources().getDisplayMetrics().density;
        int len = (int) (16 * density);
        int thick = (int) (4 * density);
        canvas.drawRect(left, top, left + len, top + thick, cornerPaint);
        canvas.drawRect(left, top, left + thick, top + len, cornerPaint);
        canvas.drawRect(right - len, top, right, top + thick, cornerPaint);
        canvas.drawRect(right - thick, top, right, top + len, cornerPaint);
        canvas.drawRect(left, bottom - thick, left + len, bottom, cornerPaint);
        canvas.drawRect(left, bottom - len, left + thick, bottom, cornerPaint);
        canvas.drawRect(right - len, bottom - thick, right, bottom, cornerPaint);
        canvas.drawRect(right - thick, bottom - len, right, bottom, cornerPaint);
    }
}
