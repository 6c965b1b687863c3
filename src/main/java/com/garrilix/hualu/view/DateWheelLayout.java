package com.garrilix.hualu.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Date wheels whose curtain corners are set per wheel (the shared setter is overridden to do
 * nothing), so the three curtains join into one rounded bar.
 */
public class DateWheelLayout extends com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout {

    public DateWheelLayout(Context context) {
        super(context);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DateWheelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Each setter reaches one wheel only; the value is one of WheelView's CORNER_ constants.
     */
    public void setYearCurtainCorner(int curtainCorner) {
        getYearWheelView().setCurtainCorner(curtainCorner);
    }

    public void setMonthCurtainCorner(int curtainCorner) {
        getMonthWheelView().setCurtainCorner(curtainCorner);
    }

    public void setDayCurtainCorner(int curtainCorner) {
        getDayWheelView().setCurtainCorner(curtainCorner);
    }

    // 不统一设置，圆角由各滚轮单独设置
    @Override
    public void setCurtainCorner(int curtainCorner) {
    }
}
