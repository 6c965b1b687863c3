/*
 * Formats an AMapLocation result as a multi-line readable report. On success it lists the location
 * type, coordinates, accuracy, provider, speed, bearing, satellites, administrative area, address,
 * POI and fix time; on failure it lists the error code, info and detail. Both paths end with the
 * time of the callback. formatUTC turns epoch milliseconds into text through one shared
 * SimpleDateFormat whose pattern is reapplied on each call. Both methods are static synchronized
 * on the class, so these methods never use the shared formatter from two threads at once.
 */
package com.garrilix.hualu.location;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LocationStrUtil {

    public static final int MSG_LOCATION_START = 0;
    public static final int MSG_LOCATION_FINISH = 1;
    public static final int MSG_LOCATION_STOP= 2;

    public static final String KEY_URL = "URL";
    public static final String URL_H5LOCATION = "file:///android_asset/location.html";
    /**
     * Created on the first formatUTC call and reused afterwards. Its pattern is changed on every
     * call, so it is touched only under the class lock.
     */
    private static SimpleDateFormat sdf = null;
    /**
     * Returns null for a null location. An error code of 0 selects the success branch.
     */
    synchronized public static String getLocationStr(AMapLocation location){
        if (null == location) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        //errCode等于0代表定位成功，其他的为定位失败
        if(location.getErrorCode() == 0){
            sb.append("定位成功" + "\n");
            sb.append("定位类型: " + location.getLocationType() + "\n");
            sb.append("经    度    : " + location.getLongitude() + "\n");
            sb.append("纬    度    : " + location.getLatitude() + "\n");
            sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
            sb.append("提供者    : " + location.getProvider() + "\n");

            sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
            sb.append("角    度    : " + location.getBearing() + "\n");
            // 获取当前提供定位服务的卫星个数
            sb.append("星    数    : " + location.getSatellites() + "\n");
            sb.append("国    家    : " + location.getCountry() + "\n");
            sb.append("省            : " + location.getProvince() + "\n");
            sb.append("市            : " + location.getCity() + "\n");
            sb.append("城市编码 : " + location.getCityCode() + "\n");
            sb.append("区            : " + location.getDistrict() + "\n");
            sb.append("区域 码   : " + location.getAdCode() + "\n");
            sb.append("地    址    : " + location.getAddress() + "\n");
            sb.append("兴趣点    : " + location.getPoiName() + "\n");
            //定位完成的时间
            sb.append("定位时间: " + formatUTC(location.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");
        } else {
            //定位失败
            sb.append("定位失败" +  "\n");
            sb.append("错误码:" + location.getErrorCode() + "\n");
            sb.append("错误信息:" + location.getErrorInfo() + "\n");
            sb.append("错误描述:" + location.getLocationDetail() + "\n");
        }


        // This is the wall-clock time when the report is built, not the fix time. Comparing the
        // two timestamps shows how old the fix is.
        sb.append("回调时间: " + formatUTC(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");

        return sb.toString();
    }

    /**
     * UTC时间转本地时间
     * @param utcTime   UTC时间
     * @return  本地时间
     */
    synchronized public static String formatUTC(long utcTime, String format) {
        // A null or empty pattern falls back to the same default used by getLocationStr.
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }

        // The first call builds the formatter with the requested pattern. If construction throws,
        // sdf stays null, this call returns "NULL", and the next call tries to construct it again.
        if (sdf == null) {
            try {
                sdf = new SimpleDateFormat(format, Locale.CHINA);
            } catch (Throwable e) {
            }
        } else {
            // applyPattern throws IllegalArgumentException on a malformed pattern, and that
            // exception is not caught here.
            sdf.applyPattern(format);
        }

        return sdf == null ? "NULL" : sdf.format(utcTime);
    }

}
