/*
 * Stand-in for AndroidPicker's OptionWheelLayout (com.github.gzu-liyujiang.AndroidPicker:
 * WheelPicker), which is not served on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * One wheel of options.
 */
public class OptionWheelLayout extends BaseWheelLayout {

    private WheelView wheelView;

    public OptionWheelLayout(Context context) {
        super(context);
        init(context);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        wheelView = addWheel(context);
    }

    @Override
    protected List<WheelView> provideWheelViews() {
        return Collections.singletonList(wheelView);
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    public void setDefaultValue(Object value) {
        wheelView.setDefaultValue(value);
    }

    public void setDefaultPosition(int position) {
        wheelView.setDefaultPosition(position);
    }
}
