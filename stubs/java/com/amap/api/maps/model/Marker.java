// Stand-in for AMap 3dmap 8.0.0's Marker (see com.amap.api.maps.MapView): a plain marker shown as an image view.
package com.amap.api.maps.model;

import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private LatLng position;
    private BitmapDescriptor icon;
    private Object object;
    private boolean removed;
    /** The view that shows it on the stand-in MapView (its tag is this marker). */
    public View view;

    public Marker(AMap map, LatLng position, BitmapDescriptor icon) {
        this.map = map;
        this.position = position;
        this.icon = icon;
    }

    public final LatLng getPosition() {
        return position;
    }

    public final void setPosition(LatLng position) {
        this.position = position;
        changed();
    }

    public final BitmapDescriptor getIcon() {
        return icon;
    }

    public final void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        if (view instanceof ImageView) {
            if (icon != null && icon.getBitmap() != null) ((ImageView) view).setImageBitmap(icon.getBitmap());
            else ((ImageView) view).setImageResource(android.R.drawable.ic_menu_mylocation);
        }
        changed();
    }

    public final void setObject(Object object) {
        this.object = object;
    }

    public final Object getObject() {
        return object;
    }

    public final void setToTop() {
        if (view != null) view.bringToFront();
    }

    public final boolean isRemoved() {
        return removed;
    }

    public final void remove() {
        removed = true;
        if (view != null && view.getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) view.getParent()).removeView(view);
    }

    private void changed() {
        if (view != null) view.requestLayout();
    }
}
