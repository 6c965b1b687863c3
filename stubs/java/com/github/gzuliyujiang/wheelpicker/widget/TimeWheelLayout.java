/*
 * Stand-in for AndroidPicker's TimeWheelLayout (com.github.gzu-liyujiang.AndroidPicker:WheelPicker),
 * which is not served on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Hour and minute wheels (24-hour, two digits) with a label after each, within a range
 * (00:00:00 to 23:59:59 unless set). The minutes offered follow the hour: the range's first and
 * last hours only offer the minutes inside the range. Seconds are not shown; the second reported
 * is the one of the default value.
 */
public class TimeWheelLayout extends BaseWheelLayout {

    private WheelView hourWheelView;
    private WheelView minuteWheelView;
    private WheelView secondWheelView;
    private TextView hourLabelView;
    private TextView minuteLabelView;
    private TextView secondLabelView;
    private TimeEntity startValue;
    private TimeEntity endValue;
    private int selectedHour;
    private int selectedMinute;
    private int selectedSecond;
    private int hourStep;
    private int minuteStep;
    private boolean resetWhenLinkage;
    private OnTimeSelectedListener onTimeSelectedListener;

    public TimeWheelLayout(Context context) {
        super(context);
        init(context);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        startValue = TimeEntity.target(0, 0, 0);
        endValue = TimeEntity.target(23, 59, 59);
        hourStep = 1;
        minuteStep = 1;
        resetWhenLinkage = true;
        hourWheelView = addWheel(context);
        hourLabelView = addLabel(context, "时");
        minuteWheelView = addWheel(context);
        minuteLabelView = addLabel(context, "分");
        secondWheelView = addWheel(context);
        secondLabelView = addLabel(context, "秒");
        // The second wheel stays hidden for good in this stub and there is no 12-hour mode, unlike
        // AndroidPicker's TimeWheelLayout, whose time mode can show seconds and a 12-hour clock.
        secondWheelView.setVisibility(GONE);
        secondLabelView.setVisibility(GONE);
        hourWheelView.setFormatter(TimeWheelLayout::twoDigits);
        minuteWheelView.setFormatter(TimeWheelLayout::twoDigits);
        secondWheelView.setFormatter(TimeWheelLayout::twoDigits);
        refill();
    }

    static String twoDigits(Object item) {
        return item instanceof Integer && (Integer) item < 10 ? "0" + item : String.valueOf(item);
    }

    private TextView addLabel(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    @Override
    protected List<WheelView> provideWheelViews() {
        return Arrays.asList(hourWheelView, minuteWheelView, secondWheelView);
    }

    public WheelView getHourWheelView() {
        return hourWheelView;
    }

    public WheelView getMinuteWheelView() {
        return minuteWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public TextView getHourLabelView() {
        return hourLabelView;
    }

    public TextView getMinuteLabelView() {
        return minuteLabelView;
    }

    public TextView getSecondLabelView() {
        return secondLabelView;
    }

    public void setTimeLabel(String hour, String minute, String second) {
        hourLabelView.setText(hour);
        minuteLabelView.setText(minute);
        secondLabelView.setText(second);
    }

    /** Limits the times offered; the selection moves inside the range. */
    public void setRange(TimeEntity startValue, TimeEntity endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        refill();
    }

    public void setRange(TimeEntity startValue, TimeEntity endValue, TimeEntity defaultValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        setDefaultValue(defaultValue);
    }

    public void setDefaultValue(TimeEntity defaultValue) {
        selectedHour = defaultValue.getHour();
        selectedMinute = defaultValue.getMinute();
        selectedSecond = defaultValue.getSecond();
        refill();
    }

    /** Steps between offered hours, minutes and seconds. */
    public void setTimeStep(int hourStep, int minuteStep, int secondStep) {
        // secondStep is ignored in this stub, unlike AndroidPicker's TimeWheelLayout, which uses
        // it to space the offered seconds.
        this.hourStep = Math.max(1, hourStep);
        this.minuteStep = Math.max(1, minuteStep);
        refill();
    }

    /** Whether changing the hour moves the minute to the first one offered (else it is kept). */
    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.onTimeSelectedListener = listener;
    }

    public int getSelectedHour() {
        return selectedHour;
    }

    public int getSelectedMinute() {
        return selectedMinute;
    }

    public int getSelectedSecond() {
        return selectedSecond;
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (view == hourWheelView) {
            selectedHour = hourWheelView.getCurrentItem();
            if (resetWhenLinkage) {
                selectedMinute = -1;
            }
            fillMinutes();
        } else if (view == minuteWheelView) {
            selectedMinute = minuteWheelView.getCurrentItem();
        }
        if (onTimeSelectedListener != null) {
            onTimeSelectedListener.onTimeSelected(selectedHour, selectedMinute, selectedSecond);
        }
    }

    private void refill() {
        List<Integer> hours = new ArrayList<>();
        for (int h = startValue.getHour(); h <= endValue.getHour(); h += hourStep) {
            hours.add(h);
        }
        selectedHour = nearest(hours, selectedHour);
        hourWheelView.setData(hours, hours.indexOf(selectedHour));
        fillMinutes();
    }

    private void fillMinutes() {
        int from = selectedHour == startValue.getHour() ? startValue.getMinute() : 0;
        int to = selectedHour == endValue.getHour() ? endValue.getMinute() : 59;
        List<Integer> minutes = new ArrayList<>();
        for (int m = from; m <= to; m += minuteStep) {
            minutes.add(m);
        }
        selectedMinute = selectedMinute < 0 && !minutes.isEmpty() ? minutes.get(0) : nearest(minutes, selectedMinute);
        minuteWheelView.setData(minutes, minutes.indexOf(selectedMinute));
    }

    /** The value in values closest to value (values itself when empty). */
    static int nearest(List<Integer> values, int value) {
        if (values.isEmpty()) {
            return value;
        }
        int best = values.get(0);
        for (int v : values) {
            if (Math.abs(v - value) < Math.abs(best - value)) {
                best = v;
            }
        }
        return best;
    }
}
