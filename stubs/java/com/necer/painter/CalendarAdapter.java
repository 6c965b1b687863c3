/*
 * Stand-in for NCalendar's CalendarAdapter (com.necer.ncalendar:ncalendar), which is not served on
 * Maven Central.
 */
package com.necer.painter;

import android.content.Context;
import android.view.View;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Supplies one view per calendar cell and binds it for its date.
 */
public abstract class CalendarAdapter {

    /** A new, unbound cell view. */
    public abstract View getCalendarItemView(Context context);

    /** Binds today's cell. */
    public abstract void onBindToadyView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList);

    /** Binds a cell of the shown month. */
    public abstract void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList);

    /** Binds a cell of the previous or next month. */
    public abstract void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList);

    /** Binds a cell whose date is outside the calendar's date interval. */
    public void onBindDisableDateView(View view, LocalDate localDate) {
    }
}
