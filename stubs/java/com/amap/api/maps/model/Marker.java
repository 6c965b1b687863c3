/*
 * Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), which is served but draws its map with
 * native code that cannot load on the JVM host. Plain stand-in: no map tiles.
 */
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A marker on the map, made by {@code AMap.addMarker}.
 */
public final class Marker {

    /** Shows or hides this marker's info window. */
    public interface InfoWindowHost {
        void showInfoWindow(Marker marker);
    }

    private final MarkerOptions options;
    private final InfoWindowHost host;

    public Marker(MarkerOptions options, InfoWindowHost host) {
        this.options = options;
        this.host = host;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public boolean isVisible() {
        return options.visible && options.position != null;
    }

    public float getAlpha() {
        return options.alpha;
    }

    public boolean isInfoWindowEnable() {
        return options.infoWindowEnable;
    }

    public int getInfoWindowOffsetX() {
        return options.infoWindowOffsetX;
    }

    public int getInfoWindowOffsetY() {
        return options.infoWindowOffsetY;
    }

    /** The icon, or null for the default pin. */
    public Bitmap getIcon(Context context) {
        return options.icon == null ? null : options.icon.getBitmap(context);
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }
}
