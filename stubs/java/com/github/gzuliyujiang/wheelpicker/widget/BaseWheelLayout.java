/*
 * Stand-in for AndroidPicker's BaseWheelLayout (com.github.gzu-liyujiang.AndroidPicker:WheelPicker),
 * which is not served on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

/**
 * A row of wheels; the style setters apply to every wheel.
 */
public abstract class BaseWheelLayout extends LinearLayout implements OnWheelChangedListener {

    public BaseWheelLayout(Context context) {
        super(context);
        setup();
    }

    /**
     * The attribute set only reaches LinearLayout here, so wheel styling attributes given in XML
     * have no effect in this stub; the library's layout reads them into its wheels.
     */
    public BaseWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public BaseWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    public BaseWheelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup();
    }

    private void setup() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** The wheels of this layout. */
    protected abstract List<WheelView> provideWheelViews();

    /** Adds a wheel that shares the row's width with the other wheels. */
    protected WheelView addWheel(Context context) {
        WheelView wheel = new WheelView(context);
        wheel.setOnWheelChangedListener(this);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
    }

    public void setVisibleItemCount(int count) {
        for (WheelView wheel : provideWheelViews()) {
            wheel.setVisibleItemCount(count);
        }
    }

    public void setTextSize(float textSize) {
        for (WheelView wheel : provideWheelViews()) {
            wheel.setTextSize(textSize);
        }
    }

    public void setSelectedTextSize(float textSize) {
        for (WheelView wheel : provideWheelViews()) {
            wheel.setSelectedTextSize(textSize);
        }
    }

    public void setTextColor(int color) {
        for (WheelView wheel : provideWheelViews()) {
            wheel.setTextColor(color);
        }
    }

    public void setSelectedTextColor(int color) {
        for (WheelView wheel : provideWheelViews()) {
            wheel.setSelectedTextColor(color);
        }
    }

    public void setSelectedTextBold(boolean bold) {
        for (WheelView wheel : provideWheelViews()) {
            wheel.setSelectedTextBold(bold);
        }
    }

    public void setCurtainEnabled(boolean enabled) {
        for (WheelView wheel : provideWheelViews()) {
            wheel.setCurtainEnabled(enabled);
        }
    }

    public void setCurtainColor(int color) {
        for (WheelView wheel : provideWheelViews()) {
            wheel.setCurtainColor(color);
        }
    }

    public void setCurtainRadius(float radius) {
        for (WheelView wheel : provideWheelViews()) {
            wheel.setCurtainRadius(radius);
        }
    }

    /** One of WheelView's CORNER_ values, for every wheel. */
    public void setCurtainCorner(int curtainCorner) {
        for (WheelView wheel : provideWheelViews()) {
            wheel.setCurtainCorner(curtainCorner);
        }
    }

    public void setAtmosphericEnabled(boolean enabled) {
        for (WheelView wheel : provideWheelViews()) {
            wheel.setAtmosphericEnabled(enabled);
        }
    }
}
