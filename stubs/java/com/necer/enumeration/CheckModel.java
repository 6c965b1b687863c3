/*
 * Stand-in for NCalendar's CheckModel (com.necer.ncalendar:ncalendar), which is not served on Maven
 * Central.
 */
package com.necer.enumeration;

/**
 * How dates get selected.
 */
public enum CheckModel {
    /** One date; a date is selected from the start and on every page. */
    SINGLE_DEFAULT_CHECKED,
    /** One date; nothing is selected until a date is clicked. */
    SINGLE_DEFAULT_UNCHECKED,
    /** Clicks toggle dates in and out of the selection. */
    MULTIPLE
}
