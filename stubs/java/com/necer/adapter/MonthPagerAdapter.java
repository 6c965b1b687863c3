/*
 * Stand-in for NCalendar's MonthPagerAdapter (com.necer.ncalendar:ncalendar), which is not served on
 * Maven Central.
 */
package com.necer.adapter;

import android.content.Context;

import com.necer.calendar.BaseCalendar;
import com.necer.view.CalendarView;

import org.joda.time.LocalDate;

/**
 * Pages of whole months.
 */
public class MonthPagerAdapter extends BasePagerAdapter {

    public MonthPagerAdapter(Context context, BaseCalendar calendar) {
        super(context, calendar);
    }

    @Override
    protected CalendarView createCalendarView(Context context, BaseCalendar calendar, LocalDate pageDate) {
        return new CalendarView(context, calendar, pageDate.withDayOfMonth(1));
    }
}
