package com.garrilix.hualu.view;

import android.graphics.PointF;

public class BezierCurve {
    /**
     * 二阶贝塞尔曲线
     * @param t  进度，0 到 1
     * @param p0 起点
     * @param p1 控制点
     * @param p2 终点
     * @return 曲线上对应的点
     */
    public static PointF bezier(float t, PointF p0, PointF p1, PointF p2){
        // Quadratic weights are (1-t)², 2t(1-t) and t². With t=0.5 they are 0.25, 0.5 and 0.25, so
        // p0=(0,0), p1=(1,2), p2=(2,0) give (1,1). t is not clamped.
        float oneMinust = 1-t;
        PointF pointF = new PointF();
        pointF.x = oneMinust * oneMinust * p0.x
                + 2 * t * oneMinust * p1.x
                + t * t * p2.x;
        pointF.y = oneMinust * oneMinust * p0.y
                + 2 * t * oneMinust * p1.y
                + t * t * p2.y;
        return pointF;
    }

    /**
     * 三阶贝塞尔曲线
     * @param t     进度，0 到 1
     * @param p0    起点
     * @param p1    控制点1
     * @param p2    控制点2
     * @param p3    终点
     * @return 曲线上对应的点
     */
    public static PointF bezier(float t, PointF p0, PointF p1, PointF p2, PointF p3){
        // Cubic weights at t=0.5 are 0.125, 0.375, 0.375 and 0.125. A new PointF is returned on
        // every call.
        float oneMinust = 1-t;
        PointF pointF = new PointF();
        pointF.x = oneMinust * oneMinust * oneMinust * p0.x
                + 3 * oneMinust * oneMinust * t * p1.x
                + 3 * oneMinust * t * t * p2.x
                + t * t * t * p3.x;
        pointF.y = oneMinust * oneMinust * oneMinust * p0.y
                + 3 * oneMinust * oneMinust * t * p1.y
                + 3 * oneMinust * t * t * p2.y
                + t * t * t * p3.y;
        return pointF;
    }
}
