/*
 * Stand-in for NCalendar's ICalendar (com.necer.ncalendar:ncalendar), which is not served on Maven
 * Central.
 */
package com.necer.calendar;

/**
 * A calendar whose cells can be redrawn.
 */
public interface ICalendar {

    /** Binds every visible cell again, e.g. after marks or the selection changed. */
    void notifyCalendar();
}
