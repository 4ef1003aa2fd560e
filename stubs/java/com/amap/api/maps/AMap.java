// Stand-in for AMap 3dmap 8.0.0's AMap (the controller of the native map, see MapView): keeps markers, overlays,
// listeners and the camera as plain objects. Only the members this app calls, plus getMapScreenMarkers().
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMultiPointClickListener {
        boolean onPointClick(MultiPointItem item);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<MultiPointOverlay> overlays = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    /** The camera: target and zoom (AMap's default view of Beijing at zoom 10 until moved). */
    private LatLng target = new LatLng(39.908692, 116.397477);
    private float zoom = 10;
    LatLng myLocation;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /** On: the location source is activated; each location it reports shows the dot, the first one centres the camera. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) {
            locationSource.activate(this::locationChanged);
        } else {
            locationSource.deactivate();
            myLocation = null;
            view.showLocation(false);
        }
    }

    private void locationChanged(Location location) {
        if (location == null) return;
        myLocation = new LatLng(location.getLatitude(), location.getLongitude());
        target = myLocation;
        view.showLocation(true);
        view.refresh();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMultiPointClickListener(OnMultiPointClickListener listener) {
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options.getPosition(), options.getIcon());
        markers.add(marker);
        view.addMarkerView(marker);
        view.refresh();
        return marker;
    }

    public MultiPointOverlay addMultiPointOverlay(MultiPointOverlayOptions options) {
        MultiPointOverlay overlay = new MultiPointOverlay(options);
        overlays.add(overlay);
        return overlay;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        if (update.zoom != null) zoom = update.zoom;
        view.refresh();
    }

    /** The markers (not removed) whose place is inside the map view. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> shown = new ArrayList<>();
        for (Marker m : markers) {
            if (m.isRemoved() || m.getPosition() == null) continue;
            float[] xy = toScreen(m.getPosition(), view.getWidth(), view.getHeight());
            if (xy[0] >= 0 && xy[1] >= 0 && xy[0] <= view.getWidth() && xy[1] <= view.getHeight()) shown.add(m);
        }
        return shown;
    }

    void markerClicked(Marker marker) {
        if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
    }

    void loaded() {
        if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
    }

    void markerChanged(Marker marker) {
        view.refresh();
    }

    void markerRemoved(Marker marker) {
        view.removeView(marker.view);
    }

    void destroy() {
        if (myLocationEnabled && locationSource != null) locationSource.deactivate();
        myLocationEnabled = false;
    }

    /** Web-Mercator pixel place (256 px tiles, in dp) of a point, the camera target at the view's centre. */
    float[] toScreen(LatLng p, int width, int height) {
        double world = 256 * Math.pow(2, zoom) * view.getResources().getDisplayMetrics().density;
        double dx = (mercX(p.longitude) - mercX(target.longitude)) * world;
        double dy = (mercY(p.latitude) - mercY(target.latitude)) * world;
        return new float[]{(float) (width / 2.0 + dx), (float) (height / 2.0 + dy)};
    }

    private static double mercX(double lon) {
        return (lon + 180) / 360;
    }

    private static double mercY(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
