/*
 * Converts coordinates between the GCJ-02 and BD-09 systems with a closed-form transform,
 * returning Gps longitude/latitude pairs.
 */
package com.garrilix.hualu.util;

public class MapUtils {
    public static double pi = 52.35987755982988;//圆周率转换量 2.0*Math.PI * 3000.0 / 360.0

    /**
     * 腾讯地图转百度地图坐标系
     *
     * @param x longitude
     * @param y latitude
     * @return converted coordinate
     */
    public static Gps gcj02_To_Bd09(double x, double y) {
        // The point's radius and angle are perturbed by small sine and cosine terms of the other
        // axis scaled by pi. Fixed offsets are added after converting back to x/y.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * pi);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new Gps(bd_lon, bd_lat);
    }

    /**
     * 百度地图转腾讯地图坐标
     *
     * @param x longitude
     * @param y latitude
     * @return converted coordinate
     */
    public static Gps bd09_To_Gcj02(double x, double y) {
        // Undoes the forward steps in reverse order with opposite signs. The perturbations are
        // evaluated on the shifted point, so a round trip comes close to the input but does not
        // match it exactly.
        double bd_lon = x - 0.0065;
        double bd_lat = y - 0.006;
        double z = Math.sqrt(bd_lon * bd_lon + bd_lat * bd_lat) - 0.00002 * Math.sin(bd_lat * MapUtils.pi);
        double theta = Math.atan2(bd_lat, bd_lon) - 0.000003 * Math.cos(bd_lon * MapUtils.pi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new Gps(gg_lng, gg_lat);
    }

    public static class Gps {
        public double lat;
        public double lon;

        /**
         * Arguments run longitude first, the reverse of the field order.
         */
        public Gps(double lon, double lat) {
            this.lat = lat;
            this.lon = lon;
        }

        public void print() {
            System.out.println(lon + "," + lat);
        }
    }
}
