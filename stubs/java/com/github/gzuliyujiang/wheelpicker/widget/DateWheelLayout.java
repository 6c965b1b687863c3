/*
 * Stand-in for AndroidPicker's DateWheelLayout (com.github.gzu-liyujiang.AndroidPicker:WheelPicker),
 * which is not served on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day wheels with a label after each, within a range (50 years either side of
 * today unless set). The months and days offered follow the year and month. Date mode 0 shows
 * year, month and day; 1 year and month; 2 month and day; -1 nothing.
 */
public class DateWheelLayout extends BaseWheelLayout {

    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    public static final int MONTH_DAY = 2;
    public static final int NONE = -1;

    private WheelView yearWheelView;
    private WheelView monthWheelView;
    private WheelView dayWheelView;
    private TextView yearLabelView;
    private TextView monthLabelView;
    private TextView dayLabelView;
    private DateEntity startValue;
    private DateEntity endValue;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private boolean resetWhenLinkage;
    private OnDateSelectedListener onDateSelectedListener;

    public DateWheelLayout(Context context) {
        super(context);
        init(context);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DateWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DateWheelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        Calendar now = Calendar.getInstance();
        selectedYear = now.get(Calendar.YEAR);
        selectedMonth = now.get(Calendar.MONTH) + 1;
        selectedDay = now.get(Calendar.DAY_OF_MONTH);
        startValue = DateEntity.target(selectedYear - 50, 1, 1);
        endValue = DateEntity.target(selectedYear + 50, 12, 31);
        resetWhenLinkage = true;
        yearWheelView = addWheel(context);
        yearLabelView = addLabel(context, "年");
        monthWheelView = addWheel(context);
        monthLabelView = addLabel(context, "月");
        dayWheelView = addWheel(context);
        dayLabelView = addLabel(context, "日");
        monthWheelView.setFormatter(TimeWheelLayout::twoDigits);
        dayWheelView.setFormatter(TimeWheelLayout::twoDigits);
        fillYears();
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
        return Arrays.asList(yearWheelView, monthWheelView, dayWheelView);
    }

    public WheelView getYearWheelView() {
        return yearWheelView;
    }

    public WheelView getMonthWheelView() {
        return monthWheelView;
    }

    public WheelView getDayWheelView() {
        return dayWheelView;
    }

    public TextView getYearLabelView() {
        return yearLabelView;
    }

    public TextView getMonthLabelView() {
        return monthLabelView;
    }

    public TextView getDayLabelView() {
        return dayLabelView;
    }

    /** One of YEAR_MONTH_DAY, YEAR_MONTH, MONTH_DAY, NONE. */
    public void setDateMode(int dateMode) {
        boolean year = dateMode == YEAR_MONTH_DAY || dateMode == YEAR_MONTH;
        boolean month = dateMode != NONE;
        boolean day = dateMode == YEAR_MONTH_DAY || dateMode == MONTH_DAY;
        yearWheelView.setVisibility(year ? VISIBLE : GONE);
        yearLabelView.setVisibility(year ? VISIBLE : GONE);
        monthWheelView.setVisibility(month ? VISIBLE : GONE);
        monthLabelView.setVisibility(month ? VISIBLE : GONE);
        dayWheelView.setVisibility(day ? VISIBLE : GONE);
        dayLabelView.setVisibility(day ? VISIBLE : GONE);
    }

    public void setRange(DateEntity startValue, DateEntity endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        fillYears();
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        setDefaultValue(defaultValue);
    }

    /** A null default keeps the current selection, as the library does. */
    public void setDefaultValue(DateEntity defaultValue) {
        if (defaultValue != null) {
            selectedYear = defaultValue.getYear();
            selectedMonth = defaultValue.getMonth();
            selectedDay = defaultValue.getDay();
        }
        fillYears();
    }

    /** Whether changing a wheel moves the wheels after it to their first item (else kept). */
    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    /** 1-12. */
    public int getSelectedMonth() {
        return selectedMonth;
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (view == yearWheelView) {
            selectedYear = yearWheelView.getCurrentItem();
            if (resetWhenLinkage) {
                selectedMonth = -1;
                selectedDay = -1;
            }
            fillMonths();
        } else if (view == monthWheelView) {
            selectedMonth = monthWheelView.getCurrentItem();
            if (resetWhenLinkage) {
                selectedDay = -1;
            }
            fillDays();
        } else if (view == dayWheelView) {
            selectedDay = dayWheelView.getCurrentItem();
        }
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(selectedYear, selectedMonth, selectedDay);
        }
    }

    private void fillYears() {
        List<Integer> years = range(startValue.getYear(), endValue.getYear());
        selectedYear = TimeWheelLayout.nearest(years, selectedYear);
        yearWheelView.setData(years, years.indexOf(selectedYear));
        fillMonths();
    }

    private void fillMonths() {
        int from = selectedYear == startValue.getYear() ? startValue.getMonth() : 1;
        int to = selectedYear == endValue.getYear() ? endValue.getMonth() : 12;
        List<Integer> months = range(from, to);
        selectedMonth = selectedMonth < 0 ? from : TimeWheelLayout.nearest(months, selectedMonth);
        monthWheelView.setData(months, months.indexOf(selectedMonth));
        fillDays();
    }

    private void fillDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selectedYear, selectedMonth - 1, 1);
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean startMonth = selectedYear == startValue.getYear() && selectedMonth == startValue.getMonth();
        boolean endMonth = selectedYear == endValue.getYear() && selectedMonth == endValue.getMonth();
        int from = startMonth ? startValue.getDay() : 1;
        int to = endMonth ? Math.min(last, endValue.getDay()) : last;
        List<Integer> days = range(from, to);
        selectedDay = selectedDay < 0 ? from : TimeWheelLayout.nearest(days, selectedDay);
        dayWheelView.setData(days, days.indexOf(selectedDay));
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }
}
