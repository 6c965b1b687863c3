/*
 * Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), which is served but draws its map with
 * native code that cannot load on the JVM host. Plain stand-in: no map tiles.
 */
package com.amap.api.maps.model;

/**
 * Where the camera looks: target, zoom level (3-20), tilt and bearing in degrees.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
