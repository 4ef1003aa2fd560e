// Stand-in for AMap 3dmap 8.0.0's MapView, whose native (OpenGL) map renderer cannot run under Robolectric: a plain
// view that draws no tiles, only the markers (as child image views at their Web-Mercator places around the camera
// target) and the "my location" dot. The rest of the served jar (LatLng, MarkerOptions, BitmapDescriptorFactory,
// MyLocationStyle, MultiPointItem, LocationSource, MapsInitializer) is used as it is.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final AMap map;
    private final View locationDot;
    private boolean laidOut;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        try {
            MapsInitializer.initialize(context); // lets the jar's BitmapDescriptorFactory read resources
        } catch (Exception ignored) {
            // only a null context throws
        }
        setBackgroundColor(Color.rgb(236, 240, 232));
        setWillNotDraw(false);
        map = new AMap(this);
        locationDot = new View(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void onDraw(Canvas canvas) {
                paint.setColor(Color.rgb(33, 150, 243));
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, paint);
            }
        };
        locationDot.setVisibility(GONE);
        addView(locationDot, new LayoutParams(dp(14), dp(14)));
        TextView logo = new TextView(context);
        logo.setText("高德地图（示意）");
        logo.setTextSize(10);
        logo.setTextColor(Color.GRAY);
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    public AMap getMap() {
        return map;
    }

    public final void onCreate(Bundle savedInstanceState) {
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
        map.destroy();
    }

    public final void onSaveInstanceState(Bundle outState) {
    }

    int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    /** Adds a marker's view: its icon, a tap goes to the map's marker click listener. */
    void addMarkerView(Marker marker) {
        ImageView view = new ImageView(getContext());
        view.setTag(marker);
        view.setOnClickListener(v -> map.markerClicked(marker));
        marker.view = view;
        marker.setIcon(marker.getIcon());
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void showLocation(boolean shown) {
        locationDot.setVisibility(shown ? VISIBLE : GONE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        place();
        if (!laidOut) {
            laidOut = true;
            post(map::loaded);
        }
    }

    /** Puts the marker views (anchored bottom-centre) and the location dot at their projected places. */
    void place() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LatLng at = child == locationDot ? map.myLocation : child.getTag() instanceof Marker ? ((Marker) child.getTag()).getPosition() : null;
            if (at == null) continue;
            float[] xy = map.toScreen(at, getWidth(), getHeight());
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            int x = Math.round(xy[0] - w / 2f);
            int y = child == locationDot ? Math.round(xy[1] - h / 2f) : Math.round(xy[1] - h);
            child.layout(x, y, x + w, y + h);
        }
    }

    void refresh() {
        place();
        invalidate();
    }
}
