/*
 * Wraps the AMap location client in a lazily created shared instance that remembers the latest
 * successful fix. startLocation releases any existing client, then builds a new one configured by
 * getDefaultOption (continuous high-accuracy location every 3 seconds with address lookup) and
 * starts it. Each callback updates mapLocation, latitude and longitude only on success and records
 * a success flag. It then forwards the last good fix and that flag to the registered
 * OnLocationListener. resetOption edits only the locationOption field, which initLocation does not
 * read.
 */
package com.garrilix.hualu.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.azhon.appupdate.utils.LogUtil;
import com.hjq.toast.ToastUtils;
import com.garrilix.hualu.util.GlobalUtil;

public class LocationUtil {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static LocationUtil locationUtil;
    /**
     * Written only on successful callbacks, so it stays 0.0 until the first success.
     */
    public double latitude;
    public double longitude;
    private OnLocationListener listener;
    /**
     * Starts true and is overwritten by every callback, so it reflects only the most recent
     * result.
     */
    private boolean isLocationSuccess = true;
    /**
     * Holds a single listener; setting another one replaces the previous listener.
     */
    public void setOnLocationListener( OnLocationListener listener) {
        this.listener = listener;
    }
    public static LocationUtil getInstance() {
        if (locationUtil == null) locationUtil = new LocationUtil();
        return locationUtil;
    }
    /**
     * Last successful fix. It is null until the first success, and a failed callback does not
     * clear it.
     */
    public AMapLocation mapLocation;
    public AMapLocationClient locationClient ;
    public AMapLocationClientOption locationOption = null;

    /**
     * Builds a new client with a fresh default option every time it is called. startLocation calls
     * destroyLocation first so the previous client is released.
     */
    public void initLocation() {
        locationClient = new AMapLocationClient(GlobalUtil.getApplication());
        locationClient.setLocationOption(getDefaultOption());
        locationClient.setLocationListener(locationListener);
    }


    /**
     * This field initializer runs at construction, so the listener already exists when
     * initLocation registers it.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                int errorCode = loc.getErrorCode();
                // An error code of 0 means success. Any other code leaves mapLocation, latitude
                // and longitude at the previous fix.
                if (errorCode == 0) {
                     String result = LocationStrUtil.getLocationStr(loc);
                     mapLocation = loc;
                     latitude = loc.getLatitude();
                     longitude = loc.getLongitude();
                     LogUtil.e("location",result);
                     isLocationSuccess = true;

                } else {
                    LogUtil.e("location","定位失败, ErrCode:"
                            + loc.getErrorCode() + ", errInfo:"
                            + loc.getErrorInfo());
                    isLocationSuccess = false;
                }
            }else{
                isLocationSuccess = false;
                ToastUtils.show("定位失败，loc is null");
                LogUtil.e("location","定位失败，loc is null");

            }
            // The listener receives mapLocation rather than loc. After a failure this is the
            // earlier good fix, or null if there was none, so callers must check isSuccess.
            if (listener !=null){
                listener.location(mapLocation,isLocationSuccess);
            }

        }
    };
    /**
     * Builds a continuous request (onceLocation false) with a 3000 ms interval and a 30000 ms
     * network timeout. GPS is not given priority, cached results are allowed, and wifi scanning is
     * on.
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(3000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // setLocationProtocol is a static setter, so it applies to all options, not just mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }
    /**
     * 开始定位
     *
     */
    public void startLocation() {
        // Each start releases any previous client, then builds a fresh one before starting it.
        destroyLocation();
        initLocation();
        locationClient.startLocation();
    }

    /**
     * Creates a default option if none exists, then switches it to a single GPS-first fix that
     * waits for a wifi refresh and uses sensors, with a 2000 ms interval.
     */
    public void resetOption() {
        if (locationOption == null) locationOption = getDefaultOption();
        locationOption.setNeedAddress(true);
        // 是否强制使用gps卫星定位
        locationOption.setGpsFirst(true);
        // 是否开启定位缓存机制
        locationOption.setLocationCacheEnable(true);
        // 设置是否只定位一次
        locationOption.setOnceLocation(true);
        // 设置是否等待wifi刷新
        locationOption.setOnceLocationLatest(true);
        // 设置是否使用传感器
        locationOption.setSensorEnable(true);
        locationOption.setHttpTimeOut(30000); //设置网络请求超时时间
        locationOption.setInterval(2000); //设置定位间隔
    }

    /**
     * 获取当前定位结果，来自 AMapLocationListener 的回调
     *
     */
    public AMapLocation getLocation() {
        return mapLocation;
    }

    /**
     * Needs a client created by initLocation or startLocation. After destroyLocation,
     * locationClient is null.
     */
    public void stopLocation(){
        locationClient.stopLocation();
    }
    /**
     * 销毁定位
     *
     */
    public void destroyLocation() {
        // The null check makes repeated calls harmless. Clearing locationOption as well means the
        // next resetOption starts from a fresh default.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * isSuccess is false when the latest callback failed. In that case location is the previous
     * good fix or null.
     */
    public interface OnLocationListener{
        void location(AMapLocation location,boolean isSuccess);
    }
}
