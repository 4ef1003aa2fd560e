// Stand-in for AMap 3dmap 8.0.0's MultiPointOverlay (see com.amap.api.maps.MapView): keeps its points, draws nothing.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class MultiPointOverlay {
    private final MultiPointOverlayOptions options;
    private List<MultiPointItem> items = new ArrayList<>();
    private boolean enabled;

    public MultiPointOverlay(MultiPointOverlayOptions options) {
        this.options = options;
    }

    public void setItems(List<MultiPointItem> items) {
        this.items = new ArrayList<>(items);
    }

    public List<MultiPointItem> getItems() {
        return items;
    }

    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }
}
