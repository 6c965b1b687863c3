/*
 * Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), which is served but draws its map with
 * native code that cannot load on the JVM host. Plain stand-in: no map tiles.
 */
package com.amap.api.maps;

/**
 * Map controls. The stand-in map draws no controls; the settings are kept.
 */
public final class UiSettings {

    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
