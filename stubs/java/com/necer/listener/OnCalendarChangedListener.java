/*
 * Stand-in for NCalendar's OnCalendarChangedListener (com.necer.ncalendar:ncalendar), which is not
 * served on Maven Central.
 */
package com.necer.listener;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

/**
 * Told when the shown month or the selected date changes.
 */
public interface OnCalendarChangedListener {

    /**
     * @param year      year of the shown month
     * @param month     month shown, 1-12
     * @param localDate selected date in that month, or null
     */
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior);
}
