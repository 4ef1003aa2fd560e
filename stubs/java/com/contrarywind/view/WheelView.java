// Stand-in for the unserved Android-PickerView wheel: only the members this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A flat wheel: draws the adapter's items in rows with the current one centred between two divider
 * lines. It scrolls by drag, fling or tap and settles on a row; then, and only then (not on
 * setCurrentItem), it tells the OnItemSelectedListener. No XML attributes are read.
 */
public class WheelView extends View {
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private final float sidePadding;
    private VelocityTracker velocityTracker;

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int gravity = Gravity.CENTER;
    private boolean cyclic;
    private int visibleCount = 9;
    private float lineSpacingMultiplier = 1.6f;
    private String label;
    private float itemHeight;
    /** Pixels; row i is centred when scrollPos == i * itemHeight. */
    private float scrollPos;
    private float downY;
    private float lastY;
    /** A touch started the motion the scroller is running; its end is reported. */
    private boolean settling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        scroller = new Scroller(context);
        float density = getResources().getDisplayMetrics().density;
        sidePadding = 6 * density;
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStrokeWidth(Math.max(1f, density));
        setTextPixels(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                getResources().getDisplayMetrics()));
    }

    public void setAdapter(WheelAdapter adapter) {
        int index = rawIndex();
        this.adapter = adapter;
        scrollPos = clampIndex(index) * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Centres the given row without telling the listener, as the library does. */
    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        settling = false;
        scrollPos = (count() == 0 ? currentItem : clampIndex(currentItem)) * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        int n = count();
        return n == 0 ? 0 : clampIndex(rawIndex());
    }

    public void setCyclic(boolean cyclic) {
        int index = getCurrentItem();
        this.cyclic = cyclic;
        scrollPos = index * itemHeight;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /** Visible rows; even counts are rounded up to odd, as in the library. */
    public void setItemsVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    /** Size in dp-like units (scaled by density), as the library takes it. */
    public void setTextSize(float size) {
        if (size > 0) {
            setTextPixels(getResources().getDisplayMetrics().density * size);
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = Math.max(1.0f, Math.min(4.0f, multiplier));
        updateItemHeight();
    }

    /** Unit text drawn at the right edge of the centre row (e.g. "年"). */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    private void setTextPixels(float px) {
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        updateItemHeight();
    }

    private void updateItemHeight() {
        int index = rawIndex();
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // Text size stands in where the font reports no metrics (e.g. on a JVM test host).
        itemHeight = lineSpacingMultiplier * Math.max(fm.descent - fm.ascent, paintCenter.getTextSize());
        scrollPos = index * itemHeight;
        requestLayout();
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : Math.max(0, adapter.getItemsCount());
    }

    private int rawIndex() {
        return itemHeight <= 0 ? 0 : Math.round(scrollPos / itemHeight);
    }

    private int clampIndex(int index) {
        int n = count();
        if (n == 0) {
            return 0;
        }
        return cyclic ? Math.floorMod(index, n) : Math.max(0, Math.min(index, n - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Same height as the library's curved wheel: a half circle of (visible + 1) rows.
        int height = (int) (2 * itemHeight * (visibleCount + 1) / Math.PI);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (paintCenter.getTextSize() * 4) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0 || itemHeight <= 0) {
            return;
        }
        float w = getWidth();
        float cy = getHeight() / 2f;
        canvas.drawLine(0, cy - itemHeight / 2, w, cy - itemHeight / 2, paintDivider);
        canvas.drawLine(0, cy + itemHeight / 2, w, cy + itemHeight / 2, paintDivider);
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        int centre = rawIndex();
        int first = (int) Math.floor((scrollPos - cy) / itemHeight) - 1;
        int last = (int) Math.ceil((scrollPos + cy) / itemHeight) + 1;
        float labelWidth = label == null || label.isEmpty() ? 0 : paintCenter.measureText(label);
        for (int i = first; i <= last; i++) {
            if (!cyclic && (i < 0 || i >= n)) {
                continue;
            }
            String text = contentText(adapter.getItem(cyclic ? Math.floorMod(i, n) : i));
            Paint p = i == centre ? paintCenter : paintOuter;
            float size = p.getTextSize();
            float avail = w - 2 * sidePadding - labelWidth;
            float tw = p.measureText(text);
            if (tw > avail && avail > 0) {
                p.setTextSize(size * avail / tw);
                tw = p.measureText(text);
            }
            float x;
            int hg = Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (hg == Gravity.LEFT) {
                x = sidePadding;
            } else if (hg == Gravity.RIGHT) {
                x = w - tw - sidePadding - labelWidth;
            } else {
                x = (w - tw) / 2;
            }
            canvas.drawText(text, x, cy + i * itemHeight - scrollPos + baseline, p);
            p.setTextSize(size);
        }
        if (labelWidth > 0) {
            canvas.drawText(label, w - labelWidth - sidePadding, cy + baseline, paintCenter);
        }
    }

    private static String contentText(Object item) {
        if (item == null) {
            return "";
        } else if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        } else if (item instanceof Integer) {
            int v = (Integer) item;
            return v >= 0 && v < 10 ? "0" + v : String.valueOf(v);
        }
        return item.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0 || itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                downY = lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollPos += lastY - event.getY();
                lastY = event.getY();
                if (!cyclic) {
                    scrollPos = Math.max(0, Math.min(scrollPos, (count() - 1) * itemHeight));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                float vy = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                settling = true;
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap brings the tapped row to the centre.
                    scrollToIndex(rawIndex() + Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                } else if (Math.abs(vy) > minFling) {
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : Math.round((count() - 1) * itemHeight);
                    scroller.fling(0, Math.round(scrollPos), 0, Math.round(-vy), 0, 0, min, max);
                    scroller.setFinalY(Math.round(Math.round(scroller.getFinalY() / itemHeight) * itemHeight));
                    postInvalidateOnAnimation();
                } else {
                    scrollToIndex(rawIndex());
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void scrollToIndex(int index) {
        if (!cyclic) {
            index = Math.max(0, Math.min(index, count() - 1));
        }
        int start = Math.round(scrollPos);
        scroller.startScroll(0, start, 0, Math.round(index * itemHeight) - start, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!settling) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollPos = scroller.getCurrY();
            if (!scroller.isFinished()) {
                postInvalidateOnAnimation();
                return;
            }
        }
        if (Math.abs(scrollPos - rawIndex() * itemHeight) > 0.5f) {
            scrollToIndex(rawIndex());
            return;
        }
        settling = false;
        scrollPos = getCurrentItem() * itemHeight;
        invalidate();
        if (listener != null) {
            final int index = getCurrentItem();
            // The listener is posted at once here, where the library waits about 200 ms before
            // telling it.
            post(() -> listener.onItemSelected(index));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
