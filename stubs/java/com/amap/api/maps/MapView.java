/*
 * Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), which is served but draws its map with
 * native code that cannot load on the JVM host. Plain stand-in: no map tiles.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * A map view without tiles: a plain background on which markers, the "my location" icon and the
 * open info window sit at their Web Mercator positions for the camera. Dragging pans, a tap on a
 * marker reports it and opens its info window, a tap on the info window reports that.
 */
public class MapView extends FrameLayout implements Marker.InfoWindowHost {

    private static final int BACKGROUND = 0xFFEDEAE2;
    private static final String KEY_CAMERA = "com.amap.api.maps.MapView.camera";

    private AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private Marker infoWindowMarker;
    private View infoWindow;
    private float downX;
    private float downY;
    private LatLng downTarget;
    private boolean panning;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    /** Restores the camera and reports the map as loaded once it is shown. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getDoubleArray(KEY_CAMERA) != null) {
            double[] c = savedInstanceState.getDoubleArray(KEY_CAMERA);
            getMap().camera = new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], 0f, 0f);
        }
        post(() -> {
            if (!destroyed && map != null && map.onMapLoadedListener != null) {
                map.onMapLoadedListener.onMapLoaded();
            }
        });
    }

    /**
     * Both lifecycle calls are empty in this stub, whereas the real AMap MapView resumes its
     * native map rendering in onResume and pauses it in onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = getMap().camera;
        outState.putDoubleArray(KEY_CAMERA, new double[]{c.target.latitude, c.target.longitude, c.zoom});
    }

    /** Stops "my location" updates. */
    public void onDestroy() {
        destroyed = true;
        if (map != null) {
            map.updateLocationSource();
        }
    }

    boolean isDestroyed() {
        return destroyed;
    }

    void refresh() {
        requestLayout();
        invalidate();
    }

    /** Opens marker's info window (null closes it). */
    @Override
    public void showInfoWindow(Marker marker) {
        if (infoWindow != null) {
            removeView(infoWindow);
            infoWindow = null;
        }
        infoWindowMarker = marker;
        if (marker == null) {
            return;
        }
        View view = null;
        AMap.InfoWindowAdapter adapter = getMap().infoWindowAdapter;
        if (adapter != null) {
            view = adapter.getInfoWindow(marker);
            if (view == null) {
                view = adapter.getInfoContents(marker);
            }
        } else if (marker.getTitle() != null) {
            TextView text = new TextView(getContext());
            text.setBackgroundColor(0xFFFFFFFF);
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            view = text;
        }
        if (view == null) {
            return;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setOnClickListener(v -> {
            if (getMap().onInfoWindowClickListener != null) {
                getMap().onInfoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        infoWindow = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private double worldSize() {
        return 256 * Math.pow(2, getMap().camera.zoom) * getResources().getDisplayMetrics().density;
    }

    private PointF project(LatLng p) {
        double size = worldSize();
        double lat = Math.max(-85.0511, Math.min(85.0511, p.latitude));
        double sin = Math.sin(Math.toRadians(lat));
        double x = (p.longitude + 180) / 360 * size;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new PointF((float) x, (float) y);
    }

    private LatLng unproject(double x, double y) {
        double size = worldSize();
        double lng = x / size * 360 - 180;
        double n = Math.PI - 2 * Math.PI * y / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    /** Position of p on this view. */
    private PointF toScreen(LatLng p) {
        AMap m = getMap();
        PointF target = project(m.camera.target);
        PointF point = project(p);
        float cx = m.centerX >= 0 ? m.centerX : getWidth() / 2f;
        float cy = m.centerY >= 0 ? m.centerY : getHeight() / 2f;
        return new PointF(cx + point.x - target.x, cy + point.y - target.y);
    }

    private int markerHeight(Marker marker) {
        Bitmap icon = marker.getIcon(getContext());
        return icon != null ? icon.getHeight() : (int) (16 * getResources().getDisplayMetrics().density);
    }

    /**
     * This stub paints only a flat background with markers and the location dot, and it ignores
     * the camera's tilt and bearing. The real AMap view renders map tiles natively and does apply
     * tilt and bearing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        float density = getResources().getDisplayMetrics().density;
        AMap m = getMap();
        for (Marker marker : m.markers) {
            if (!marker.isVisible()) {
                continue;
            }
            PointF p = toScreen(marker.getPosition());
            Bitmap icon = marker.getIcon(getContext());
            paint.setAlpha((int) (255 * marker.getAlpha()));
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), paint);
            } else {
                paint.setColor(0xFFE53935);
                paint.setAlpha((int) (255 * marker.getAlpha()));
                canvas.drawCircle(p.x, p.y - 8 * density, 8 * density, paint);
            }
        }
        paint.setAlpha(255);
        if (m.myLocation != null && m.myLocationStyle.isMyLocationShowing()) {
            PointF p = toScreen(new LatLng(m.myLocation.getLatitude(), m.myLocation.getLongitude()));
            Bitmap icon = m.myLocationStyle.getMyLocationIcon() == null ? null
                    : m.myLocationStyle.getMyLocationIcon().getBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, paint);
            } else {
                paint.setColor(0xFF1E88E5);
                canvas.drawCircle(p.x, p.y, 6 * density, paint);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow != null && infoWindowMarker != null) {
            PointF p = toScreen(infoWindowMarker.getPosition());
            int w = infoWindow.getMeasuredWidth();
            int h = infoWindow.getMeasuredHeight();
            int l = (int) (p.x - w / 2f) + infoWindowMarker.getInfoWindowOffsetX();
            int t = (int) (p.y - markerHeight(infoWindowMarker) - h) + infoWindowMarker.getInfoWindowOffsetY();
            infoWindow.layout(l, t, l + w, t + h);
        }
    }

    /**
     * This stub handles only a one-finger drag, which pans, and a tap. The real AMap view also
     * zooms on a pinch or a double tap and rotates with two fingers.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AMap m = getMap();
        if (m.onMapTouchListener != null) {
            m.onMapTouchListener.onTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTarget = m.camera.target;
                panning = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!panning && Math.hypot(dx, dy) > touchSlop) {
                    panning = true;
                }
                if (panning) {
                    PointF t = project(downTarget);
                    LatLng target = unproject(t.x - dx, t.y - dy);
                    m.camera = new CameraPosition(target, m.camera.zoom, m.camera.tilt, m.camera.bearing);
                    refresh();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!panning) {
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void onTap(float x, float y) {
        AMap m = getMap();
        for (int i = m.markers.size() - 1; i >= 0; i--) {
            Marker marker = m.markers.get(i);
            if (!marker.isVisible()) {
                continue;
            }
            PointF p = toScreen(marker.getPosition());
            Bitmap icon = marker.getIcon(getContext());
            float halfWidth = icon != null ? icon.getWidth() / 2f : 8 * getResources().getDisplayMetrics().density;
            if (x >= p.x - halfWidth && x <= p.x + halfWidth && y >= p.y - markerHeight(marker) && y <= p.y) {
                boolean handled = m.onMarkerClickListener != null && m.onMarkerClickListener.onMarkerClick(marker);
                if (!handled && marker.isInfoWindowEnable()) {
                    showInfoWindow(marker);
                }
                return;
            }
        }
        showInfoWindow(null);
    }
}
