/*
 * Time wheel layout whose curtain corner is set for each wheel separately instead of for all
 * wheels at once. The three setters reach the hour, minute and second wheel views directly. The
 * overridden setCurtainCorner does nothing, so a call to it leaves every wheel unchanged.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

public class CustomTimeWheelLayout extends TimeWheelLayout {
    public CustomTimeWheelLayout(Context context) {
        super(context);
    }

    public CustomTimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTimeWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomTimeWheelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Affects the hour wheel only; the minute and second wheels keep their own corners.
     */
    public void setHourCurtainCorner(int curtainCorner){
        getHourWheelView().setCurtainCorner(curtainCorner);
    }
    public void setMinCurtainCorner(int curtainCorner){
        getMinuteWheelView().setCurtainCorner(curtainCorner);
    }
    public void setSecondCurtainCorner(int curtainCorner){
        getSecondWheelView().setCurtainCorner(curtainCorner);
    }

    // 不统一设置，圆角由各滚轮单独设置
    @Override
    public void setCurtainCorner(int curtainCorner) {
    }
}
