/*
 * Stand-in for NCalendar's DateChangeBehavior (com.necer.ncalendar:ncalendar), which is not served
 * on Maven Central.
 */
package com.necer.enumeration;

/**
 * What caused a calendar change.
 */
public enum DateChangeBehavior {
    /** The calendar was set up. */
    INITIALIZE,
    /** The user paged. */
    PAGE,
    /** The user clicked a date of the shown month. */
    CLICK,
    /** The user clicked a date of the previous or next month. */
    CLICK_PAGE,
    /** The app jumped, e.g. with jumpMonth. */
    API
}
