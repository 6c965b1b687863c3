/*
 * Stand-in for NCalendar's CalendarBackground (com.necer.ncalendar:ncalendar), which is not served
 * on Maven Central.
 */
package com.necer.painter;

import android.graphics.drawable.Drawable;

import org.joda.time.LocalDate;

/**
 * Background of a calendar page.
 */
public interface CalendarBackground {

    /**
     * @param localDate       a date of the page
     * @param currentDistance how far the calendar is folded (always 0: it does not fold)
     * @param totalDistance   the full folding distance (always 0)
     */
    Drawable getBackgroundDrawable(LocalDate localDate, int currentDistance, int totalDistance);
}
