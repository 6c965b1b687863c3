/*
 * Stand-in for NCalendar's CalendarUtil (com.necer.ncalendar:ncalendar), which is not served on
 * Maven Central.
 */
package com.necer.utils;

import org.joda.time.LocalDate;

/**
 * Date arithmetic for the calendar.
 */
public class CalendarUtil {

    private CalendarUtil() {
    }

    /** Whole months from date1's month to date2's month, e.g. 2024-01-31 to 2024-02-01 is 1. */
    public static int getIntervalMonths(LocalDate date1, LocalDate date2) {
        return (date2.getYear() - date1.getYear()) * 12 + (date2.getMonthOfYear() - date1.getMonthOfYear());
    }
}
