/*
 * Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), which is served but draws its map with
 * native code that cannot load on the JVM host. Plain stand-in: no map tiles.
 */
package com.amap.api.maps;

import android.location.Location;

/**
 * Supplies "my location" to the map, e.g. from the AMap location client.
 */
public interface LocationSource {

    /** The map wants locations; hand each one to listener. */
    void activate(OnLocationChangedListener listener);

    /** The map no longer wants locations. */
    void deactivate();

    /**
     * Receives locations for the map.
     */
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
