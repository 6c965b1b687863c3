/*
 * Bottom popup for picking a class period's start and end time on two hour-minute-second wheels,
 * with the period label and its length in minutes shown above them. The builder-style setters only
 * fill fields, and onCreate reads those fields once, so the setters must be called before the
 * popup creates its content. The two wheel listeners keep leftDefaultValue and rightDefaultValue
 * as the current start and end. Moving the start pushes the end to start plus classDuration, and
 * picking an end that is not after the start snaps it back the same way. Confirm hands both values
 * to the OnClickTimeLister.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;

import java.util.Calendar;

public class CustomClassTimeDialog2 extends BottomPopupView {


    private OnClickTimeLister lister;
    private String lastEndTime; //上一次课程结束时间
    private String nextStartTime; //下一次课程开始时间
    /**
     * Start and end the wheels open on; after onCreate they hold the current selections and are
     * what confirm reports.
     */
    private TimeEntity leftDefaultValue = TimeEntity.target(8, 30, 0);
    private TimeEntity rightDefaultValue = TimeEntity.target(14, 0, 0);

    /**
     * Wheel bounds used for every node except 1, which always gets 6:00 to 23:59:59.
     */
    private TimeEntity startValue = TimeEntity.target(6, 0, 0);
    private TimeEntity endValue = TimeEntity.target(23, 59, 59);
    /**
     * Read as nodeList[node - 1], so it must be 1 to 12 when onCreate runs; the default 0 would
     * throw ArrayIndexOutOfBoundsException.
     */
    private int node; // 节次，从1开始
    /**
     * Minutes added to a chosen start to derive the end; also shown as-is in the label whenever
     * the derived end needs no clamping.
     */
    private int classDuration; // 课程时长
    private String[] nodeList = {
            "第01节",
            "第02节",
            "第03节",
            "第04节",
            "第05节",
            "第06节",
            "第07节",
            "第08节",
            "第09节",
            "第10节",
            "第11节",
            "第12节"
    };

    public CustomClassTimeDialog2(Context context) {
        super(context);
    }

    public CustomClassTimeDialog2 setOnClickTimeLister(OnClickTimeLister lister) {
        this.lister = lister;
        return this;
    }

    public CustomClassTimeDialog2 setLastTime(String lastEndTime) {
        this.lastEndTime = lastEndTime;
        return this;
    }

    public CustomClassTimeDialog2 setNextTime(String nextStartTime) {
        this.nextStartTime = nextStartTime;
        return this;
    }

    public CustomClassTimeDialog2 setRange(TimeEntity startValue, TimeEntity endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        return this;
    }

    public CustomClassTimeDialog2 setNode(int node) {
        this.node = node;
        return this;
    }

    public CustomClassTimeDialog2 setClassDuration(int classDuration) {
        this.classDuration = classDuration;
        return this;
    }

    public CustomClassTimeDialog2 setDefaultValue(TimeEntity leftDefaultValue, TimeEntity rightDefaultValue) {
        this.leftDefaultValue = leftDefaultValue;
        this.rightDefaultValue = rightDefaultValue;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tvDuration = findViewById(R.id.duration);
        long duration = calculateDuration(leftDefaultValue,rightDefaultValue);
        // The first label uses the real gap between the defaults, not classDuration: with 8:30 and
        // 14:00 it reads 330min.
        tvDuration.setText(nodeList[node - 1] + "时长(" + duration + "min)");

        CustomTimeWheelLayout startTimeLayout = findViewById(R.id.startTimeLayout);

        startTimeLayout.setHourCurtainCorner(4);
        startTimeLayout.setCurtainEnabled(true);
        startTimeLayout.setCurtainColor(Color.parseColor("#3399C6EC"));
        startTimeLayout.setVisibleItemCount(3);
        startTimeLayout.setCurtainRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, getContext().getResources().getDisplayMetrics()));
        startTimeLayout.setAtmosphericEnabled(true); // 设置大气效果
        startTimeLayout.setTextColor(0x80FFFFFF);
        startTimeLayout.setSelectedTextColor(0xFF99C6EC);
        startTimeLayout.setSelectedTextSize(getContext().getResources().getDisplayMetrics().scaledDensity * 18f);//选中文字大小
        startTimeLayout.setTextSize(getContext().getResources().getDisplayMetrics().scaledDensity * 16f);//文字大小
        startTimeLayout.setSelectedTextBold(true); // 选中文字加粗
        // The first period ignores setRange and always gets the full day window.
        if (node == 1) {
            startTimeLayout.setRange(TimeEntity.target(6, 0, 0), TimeEntity.target(23, 59, 59), leftDefaultValue);
        } else {
            startTimeLayout.setRange(startValue, endValue, leftDefaultValue);
        }
        startTimeLayout.setTimeStep(1, 1, 1);
        startTimeLayout.setResetWhenLinkage(false);

        CustomTimeWheelLayout endTimeLayout = findViewById(R.id.endTimeLayout);

        endTimeLayout.setMinCurtainCorner(5);
        endTimeLayout.setCurtainEnabled(true);
        endTimeLayout.setCurtainColor(0x3399C6EC);
        endTimeLayout.setVisibleItemCount(3);
        endTimeLayout.setCurtainRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, getContext().getResources().getDisplayMetrics()));
        endTimeLayout.setAtmosphericEnabled(true); // 设置大气效果
        endTimeLayout.setTextColor(0x80FFFFFF);
        endTimeLayout.setSelectedTextColor(0xFF99C6EC);
        endTimeLayout.setSelectedTextSize(getContext().getResources().getDisplayMetrics().scaledDensity * 18f);//选中文字大小
        endTimeLayout.setTextSize(getContext().getResources().getDisplayMetrics().scaledDensity * 16f);//文字大小
        endTimeLayout.setSelectedTextBold(true); // 选中文字加粗
        if (node == 1) {
            endTimeLayout.setRange(TimeEntity.target(6, 0, 0), TimeEntity.target(23, 59, 59), rightDefaultValue);
        } else {
            endTimeLayout.setRange(startValue, endValue, rightDefaultValue);
        }
        endTimeLayout.setTimeStep(1, 1, 1);
        endTimeLayout.setResetWhenLinkage(false);

        startTimeLayout.setOnTimeSelectedListener(new OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute, int second) {
                Log.e("time", hour + ":" + minute + ":" + second);
                // The start becomes the chosen time, and the end is recomputed from it even if the
                // user had already picked one.
                leftDefaultValue = TimeEntity.target(hour, minute, second);
                tvDuration.setText(nodeList[node - 1] + "时长(" + classDuration + "min)");
                // The Calendar keeps today's date and only hour and minute are replaced, so adding
                // classDuration changes the date exactly when the end would fall past midnight.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, leftDefaultValue.getHour());
                calendar.set(Calendar.MINUTE, leftDefaultValue.getMinute());
                int startDay = calendar.get(Calendar.DATE);
                calendar.add(Calendar.MINUTE, classDuration);
                // 判断超过今天最后一分钟
                if (startDay != calendar.get(Calendar.DATE)) {
                    rightDefaultValue = TimeEntity.target(23, 59, 59);
                    tvDuration.setText(nodeList[node - 1] + "时长(" + calculateDuration(leftDefaultValue,rightDefaultValue) + "min)");
                } else {
                    rightDefaultValue = TimeEntity.target(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0);
                }
                // Only the end wheel is moved; the start wheel keeps the user's pick.
                endTimeLayout.setDefaultValue(rightDefaultValue);

            }
        });

        endTimeLayout.setOnTimeSelectedListener(new OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute, int second) {
                Log.e("time", hour + ":" + minute + ":" + second);
                // An end hour earlier than the start hour is not kept: the end is rebuilt as start
                // plus classDuration, with the same midnight clamp as the start listener.
                if (hour < leftDefaultValue.getHour()) {
                    tvDuration.setText(nodeList[node - 1] + "时长(" + classDuration + "min)");
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, leftDefaultValue.getHour());
                    calendar.set(Calendar.MINUTE, leftDefaultValue.getMinute());
                    int startDay = calendar.get(Calendar.DATE);
                    calendar.add(Calendar.MINUTE, classDuration);
                    // 判断超过今天最后一分钟
                    if (startDay != calendar.get(Calendar.DATE)) {
                        rightDefaultValue = TimeEntity.target(23, 59, 59);
                        tvDuration.setText(nodeList[node - 1] + "时长(" + calculateDuration(leftDefaultValue,rightDefaultValue) + "min)");
                    } else {
                        rightDefaultValue = TimeEntity.target(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0);
                    }
                    endTimeLayout.setDefaultValue(rightDefaultValue);
                } else if (hour == leftDefaultValue.getHour()) {
                    // An end equal to the start also counts as not after it, e.g. start 9:30 with
                    // 9:30 picked resets to 9:30 plus classDuration.
                    if (minute <= leftDefaultValue.getMinute()) {
                        tvDuration.setText(nodeList[node - 1] + "时长(" + classDuration + "min)");
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, leftDefaultValue.getHour());
                        calendar.set(Calendar.MINUTE, leftDefaultValue.getMinute());
                        int startDay = calendar.get(Calendar.DATE);
                        calendar.add(Calendar.MINUTE, classDuration);
                        // 判断超过今天最后一分钟
                        if (startDay != calendar.get(Calendar.DATE)) {
                            TimeEntity entity = TimeEntity.target(23, 59, 59);
                            rightDefaultValue = entity;
                            tvDuration.setText(nodeList[node - 1] + "时长(" + calculateDuration(leftDefaultValue,entity) + "min)");
                            endTimeLayout.setDefaultValue(entity);
                        } else {
                            TimeEntity entity = TimeEntity.target(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0);
                            rightDefaultValue = entity;
                            endTimeLayout.setDefaultValue(entity);
                        }
                    } else {
                        // A later minute in the start's hour is accepted as picked; 9:30 to 9:50
                        // shows 20min.
                        rightDefaultValue = TimeEntity.target(hour, minute, second);
                        tvDuration.setText(nodeList[node - 1] + "时长(" + calculateDuration(leftDefaultValue,rightDefaultValue) + "min)");
                    }
                } else {
                    // With an end hour after the start hour the pick is stored and the real gap is
                    // shown, which can differ from classDuration.
                    rightDefaultValue = TimeEntity.target(hour, minute, second);
                    long duration = calculateDuration(leftDefaultValue,rightDefaultValue);
                    tvDuration.setText(nodeList[node - 1] + "时长(" + duration + "min)");
                }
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
                // With no listener set, confirm neither dismisses nor reports; cancel always
                // dismisses.
                if (null != lister) {
                    dismiss();
                    lister.classTime(leftDefaultValue,rightDefaultValue);
                }
            }
        });
    }

    // 计算时长
    public long calculateDuration(TimeEntity leftTime,TimeEntity rightTime){
        // Both Calendars start from the current instant with only hour and minute replaced, so the
        // dates match and seconds are ignored (23:59:59 counts as 23:59, e.g. 22:30 to 23:59:59
        // gives 89). The result is the gap in whole minutes, e.g. 8:30 to 14:00 gives 330, and an
        // end before the start gives a negative value.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, leftTime.getHour());
        calendar.set(Calendar.MINUTE, leftTime.getMinute());
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.HOUR_OF_DAY, rightTime.getHour());
        calendar2.set(Calendar.MINUTE, rightTime.getMinute());
        // 获取两个时间的毫秒时间差异
        long diff = calendar2.getTimeInMillis() - calendar.getTimeInMillis();
        long duration = diff / 1000 / 60;
        return duration;
    }

    @Override
    protected int getImplLayoutId() {
        // onCreate looks up duration, startTimeLayout, endTimeLayout, cancel and confirm in this
        // layout by id.
        return R.layout.dialog_class_time2;
    }

    public interface OnClickTimeLister {
        /**
         * Receives the start and end as they stand when confirm is pressed.
         */
        void classTime(TimeEntity leftTime, TimeEntity rightTime);
    }

    // 底部弹出窗减0
    @Override
    protected int getMaxWidth() {
        return 0;
    }

}
