/*
 * Stand-in for NCalendar's BaseCalendar (com.necer.ncalendar:ncalendar, on joda-time), which is not
 * served on Maven Central. A ViewPager of calendar pages whose cells come from a CalendarAdapter.
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.necer.adapter.BasePagerAdapter;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarAdapter;
import com.necer.painter.CalendarBackground;
import com.necer.view.CalendarView;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over a date interval (by default 1901-02-01 to 2099-12-31), opening on today's page.
 * Subclasses say what a page is (e.g. a month).
 */
public abstract class BaseCalendar extends ViewPager implements ICalendar {

    private LocalDate startDate = new LocalDate(1901, 2, 1);
    private LocalDate endDate = new LocalDate(2099, 12, 31);
    private CalendarAdapter calendarAdapter;
    private CalendarBackground calendarBackground;
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private final List<LocalDate> checkedDates = new ArrayList<>();
    private boolean lastNextMonthClickEnable = true;
    private OnCalendarChangedListener onCalendarChangedListener;
    private DateChangeBehavior nextBehavior = DateChangeBehavior.PAGE;
    private boolean rebuilding;
    private int pageCount;

    private final Runnable initialize = () -> dispatchChange(DateChangeBehavior.INITIALIZE);

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (rebuilding) {
                    return;
                }
                DateChangeBehavior behavior = nextBehavior;
                nextBehavior = DateChangeBehavior.PAGE;
                if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED && behavior == DateChangeBehavior.PAGE) {
                    LocalDate page = getPageDate(position);
                    int day = checkedDates.isEmpty() ? 1 : checkedDates.get(0).getDayOfMonth();
                    LocalDate date = page.withDayOfMonth(Math.min(day, page.dayOfMonth().getMaximumValue()));
                    checkedDates.clear();
                    checkedDates.add(date);
                    notifyCalendar();
                }
                dispatchChange(behavior);
            }
        });
        rebuild();
    }

    /** The adapter of this calendar's pages. */
    protected abstract BasePagerAdapter getPagerAdapter(Context context, BaseCalendar calendar);

    /** Number of pages from the page holding startDate to the page holding endDate, minus one. */
    protected abstract int getTwoDateCount(LocalDate startDate, LocalDate endDate, int firstDayOfWeek);

    /** A date of the page count pages after the page holding localDate. */
    protected abstract LocalDate getIntervalDate(LocalDate localDate, int count);

    public int getPageCount() {
        return pageCount;
    }

    /** A date of the page at position. */
    public LocalDate getPageDate(int position) {
        return getIntervalDate(startDate, position);
    }

    public CalendarAdapter getCalendarAdapter() {
        return calendarAdapter;
    }

    public void setCalendarAdapter(CalendarAdapter calendarAdapter) {
        this.calendarAdapter = calendarAdapter;
        notifyCalendar();
    }

    public CalendarBackground getCalendarBackground() {
        return calendarBackground;
    }

    public void setCalendarBackground(CalendarBackground calendarBackground) {
        this.calendarBackground = calendarBackground;
        notifyCalendar();
    }

    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        checkedDates.clear();
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            checkedDates.add(clamp(LocalDate.now()));
        }
        notifyCalendar();
    }

    /** Whether clicking a date of the previous or next month jumps there. */
    public void setLastNextMonthClickEnable(boolean enable) {
        this.lastNextMonthClickEnable = enable;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.onCalendarChangedListener = listener;
    }

    /**
     * Limits the calendar to the dates from startFormatDate to endFormatDate, both "yyyy-M-d" (month
     * and day may have one or two digits).
     */
    public void setDateInterval(String startFormatDate, String endFormatDate) {
        startDate = parse(startFormatDate);
        endDate = parse(endFormatDate);
        rebuild();
    }

    /** Shows the month of year and month (1-12). */
    public void jumpMonth(int year, int month) {
        int index = getTwoDateCount(startDate, clamp(new LocalDate(year, month, 1)), 0);
        if (index != getCurrentItem()) {
            nextBehavior = DateChangeBehavior.API;
            setCurrentItem(index, Math.abs(index - getCurrentItem()) == 1);
        }
    }

    /** Dates selected now (a live list). */
    public List<LocalDate> getTotalCheckedDateList() {
        return checkedDates;
    }

    /** Whether date lies inside the date interval. */
    public boolean isAvailable(LocalDate date) {
        return !date.isBefore(startDate) && !date.isAfter(endDate);
    }

    /**
     * A date of the shown page was clicked: it becomes selected and the listener is told.
     */
    public void onClickCurrentMonthOrWeekDate(LocalDate localDate) {
        select(localDate);
        notifyCalendar();
        dispatchChange(DateChangeBehavior.CLICK);
    }

    /**
     * A date of the previous or next month was clicked: when enabled, it becomes selected and
     * that month is shown.
     */
    public void onClickLastNextMonth(LocalDate localDate) {
        if (!lastNextMonthClickEnable) {
            return;
        }
        select(localDate);
        notifyCalendar();
        nextBehavior = DateChangeBehavior.CLICK_PAGE;
        setCurrentItem(getTwoDateCount(startDate, localDate, 0), true);
    }

    /** Called by a page when one of its cells is clicked. */
    public void onClickCell(LocalDate pageDate, LocalDate date) {
        if (!isAvailable(date)) {
            return;
        }
        if (getTwoDateCount(pageDate, date, 0) == 0) {
            onClickCurrentMonthOrWeekDate(date);
        } else {
            onClickLastNextMonth(date);
        }
    }

    @Override
    public void notifyCalendar() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                ((CalendarView) child).refresh();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width / 7 * 6, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void select(LocalDate date) {
        if (checkModel == CheckModel.MULTIPLE) {
            if (!checkedDates.remove(date)) {
                checkedDates.add(date);
            }
        } else {
            checkedDates.clear();
            checkedDates.add(date);
        }
    }

    private void rebuild() {
        rebuilding = true;
        pageCount = getTwoDateCount(startDate, endDate, 0) + 1;
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED && checkedDates.isEmpty()) {
            checkedDates.add(clamp(LocalDate.now()));
        }
        setAdapter(getPagerAdapter(getContext(), this));
        setCurrentItem(getTwoDateCount(startDate, clamp(LocalDate.now()), 0), false);
        rebuilding = false;
        removeCallbacks(initialize);
        post(initialize);
    }

    private void dispatchChange(DateChangeBehavior behavior) {
        if (onCalendarChangedListener == null || getAdapter() == null) {
            return;
        }
        LocalDate page = getPageDate(getCurrentItem());
        LocalDate selected = null;
        for (LocalDate date : checkedDates) {
            if (getTwoDateCount(page, date, 0) == 0) {
                selected = date;
            }
        }
        onCalendarChangedListener.onCalendarChange(this, page.getYear(), page.getMonthOfYear(), selected, behavior);
    }

    private LocalDate clamp(LocalDate date) {
        if (date.isBefore(startDate)) {
            return startDate;
        }
        return date.isAfter(endDate) ? endDate : date;
    }

    private static LocalDate parse(String formatDate) {
        String[] parts = formatDate.trim().split("-");
        return new LocalDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }
}
