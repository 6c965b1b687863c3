/*
 * Bottom popup with a single hour-minute-second wheel for choosing one time. onCreate reads the
 * range and default once to set up the wheel, so setRange or setDefaultValue must run before the
 * popup creates its content. Each wheel selection overwrites defaultValue. Confirm therefore
 * reports the last picked time, or the initial default if the wheel never moved, and then
 * dismisses.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;

public class CustomClassTimeDialog3 extends BottomPopupView {

    private OnClickTimeLister lister;

    /**
     * Serves both as the wheel's opening value and as the current selection reported on confirm.
     */
    private TimeEntity defaultValue = TimeEntity.target(8, 30, 0);
    private TimeEntity startValue = TimeEntity.target(6, 0, 0);
    private TimeEntity endValue = TimeEntity.target(23, 59, 59);

    public CustomClassTimeDialog3(Context context) {
        super(context);
    }

    public CustomClassTimeDialog3 setOnClickTimeLister(OnClickTimeLister lister) {
        this.lister = lister;
        return this;
    }

    /**
     * Sets the bounds and the opening value together in one call.
     */
    public CustomClassTimeDialog3 setRange(TimeEntity startValue,TimeEntity endValue,TimeEntity defaultValue){
        this.defaultValue = defaultValue;
        this.startValue = startValue;
        this.endValue = endValue;
        return this;
    }

    public CustomClassTimeDialog3 setDefaultValue(TimeEntity defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The layout's only wheel uses the startTimeLayout id.
        CustomTimeWheelLayout timeWheelLayout = (CustomTimeWheelLayout) findViewById(R.id.startTimeLayout);
        timeWheelLayout.setHourCurtainCorner(4);
        timeWheelLayout.setMinCurtainCorner(5);
        timeWheelLayout.setCurtainEnabled(true);
        timeWheelLayout.setCurtainColor(0x3399C6EC);
        timeWheelLayout.setVisibleItemCount(3);
        timeWheelLayout.setCurtainRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, getContext().getResources().getDisplayMetrics()));
        timeWheelLayout.setAtmosphericEnabled(true); // 设置大气效果
        timeWheelLayout.setTextColor(0x80FFFFFF);
        timeWheelLayout.setSelectedTextColor(0xFF99C6EC);
        timeWheelLayout.setSelectedTextSize(getContext().getResources().getDisplayMetrics().scaledDensity * 18f);//选中文字大小
        timeWheelLayout.setTextSize(getContext().getResources().getDisplayMetrics().scaledDensity * 16f);//文字大小
        timeWheelLayout.setSelectedTextBold(true); // 选中文字加粗
        timeWheelLayout.setRange(startValue,endValue,defaultValue);
        timeWheelLayout.setTimeStep(1, 1, 1);
        timeWheelLayout.setResetWhenLinkage(false);

        timeWheelLayout.setOnTimeSelectedListener(new OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute, int second) {
                Log.e("time", hour + ":" + minute + ":" + second);
                // Keeps the latest pick so confirm can report it without querying the wheel.
                defaultValue = TimeEntity.target(hour,minute,second);
            }
        });

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here confirm dismisses even when no listener is set, unlike the two-wheel
                // dialog.
                if (null != lister) {
                    lister.select(defaultValue);
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        // onCreate looks up startTimeLayout, cancel and confirm in this layout by id.
        return R.layout.dialog_class_time3;
    }

    public interface OnClickTimeLister {
        void select(TimeEntity time);
    }

    // 底部弹出窗减0
    @Override
    protected int getMaxWidth() {
        return 0;
    }

}
