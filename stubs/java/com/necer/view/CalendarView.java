/*
 * Part of the NCalendar stand-in (com.necer.ncalendar:ncalendar is not served on Maven Central):
 * the grid of one month page.
 */
package com.necer.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.necer.calendar.BaseCalendar;
import com.necer.painter.CalendarAdapter;
import com.necer.painter.CalendarBackground;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Six weeks from the Sunday on or before the 1st of the month, one cell view per day, made and
 * bound by the calendar's {@link CalendarAdapter}.
 */
public class CalendarView extends ViewGroup {

    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final BaseCalendar calendar;
    private final LocalDate monthDate;
    private final List<LocalDate> dates = new ArrayList<>();
    private CalendarAdapter cellAdapter;

    public CalendarView(Context context, BaseCalendar calendar, LocalDate firstOfMonth) {
        super(context);
        this.calendar = calendar;
        this.monthDate = firstOfMonth;
        // Joda: Monday is 1 and Sunday 7, so this steps back to the Sunday.
        LocalDate start = firstOfMonth.minusDays(firstOfMonth.getDayOfWeek() % 7);
        // This stub always starts the grid on the Sunday and always shows six weeks, while
        // NCalendar can start its weeks on Monday through its firstDayOfWeek setting.
        for (int i = 0; i < ROWS * COLUMNS; i++) {
            dates.add(start.plusDays(i));
        }
        refresh();
    }

    public LocalDate getMonthDate() {
        return monthDate;
    }

    /** Makes the cells if needed and binds them all. */
    public void refresh() {
        CalendarAdapter adapter = calendar.getCalendarAdapter();
        CalendarBackground background = calendar.getCalendarBackground();
        setBackground(background == null ? null : background.getBackgroundDrawable(monthDate, 0, 0));
        if (adapter == null) {
            return;
        }
        if (adapter != cellAdapter) {
            removeAllViews();
            cellAdapter = adapter;
            for (final LocalDate date : dates) {
                View cell = adapter.getCalendarItemView(getContext());
                cell.setOnClickListener(v -> calendar.onClickCell(monthDate, date));
                addView(cell);
            }
        }
        LocalDate today = LocalDate.now();
        List<LocalDate> checked = calendar.getTotalCheckedDateList();
        for (int i = 0; i < dates.size(); i++) {
            LocalDate date = dates.get(i);
            View cell = getChildAt(i);
            if (!calendar.isAvailable(date)) {
                adapter.onBindDisableDateView(cell, date);
            } else if (date.getMonthOfYear() != monthDate.getMonthOfYear()) {
                adapter.onBindLastOrNextMonthView(cell, date, checked);
            } else if (date.equals(today)) {
                adapter.onBindToadyView(cell, date, checked);
            } else {
                adapter.onBindCurrentMonthOrWeekView(cell, date, checked);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? width / COLUMNS * ROWS : MeasureSpec.getSize(heightMeasureSpec);
        int cellW = MeasureSpec.makeMeasureSpec(width / COLUMNS, MeasureSpec.EXACTLY);
        int cellH = MeasureSpec.makeMeasureSpec(height / ROWS, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellW, cellH);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellW = (r - l) / COLUMNS;
        int cellH = (b - t) / ROWS;
        for (int i = 0; i < getChildCount(); i++) {
            int left = (i % COLUMNS) * cellW;
            int top = (i / COLUMNS) * cellH;
            getChildAt(i).layout(left, top, left + cellW, top + cellH);
        }
    }
}
