package com.garrilix.hualu.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Linked province / city (/ county) wheels whose curtain corners are set per wheel (the shared
 * setter is overridden to do nothing), so the visible curtains join into one rounded bar.
 */
public class LinkageWheelLayout extends com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout {

    public LinkageWheelLayout(Context context) {
        super(context);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Each setter reaches one wheel only; the value is one of WheelView's CORNER_ constants.
     */
    public void setFirstCurtainCorner(int curtainCorner) {
        getFirstWheelView().setCurtainCorner(curtainCorner);
    }

    public void setSecondCurtainCorner(int curtainCorner) {
        getSecondWheelView().setCurtainCorner(curtainCorner);
    }

    // 不统一设置，圆角由各滚轮单独设置
    @Override
    public void setCurtainCorner(int curtainCorner) {
    }
}
