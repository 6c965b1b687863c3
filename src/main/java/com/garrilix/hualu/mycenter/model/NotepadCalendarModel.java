/*
 * Holds calendar marks for three months, current, next and pre, each as a list of CalendarModel
 * that pairs a date string with an exist flag. Dates are plain strings such as 2021-03-01, so they
 * must be parsed before any date arithmetic.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;
import java.util.List;

/**
 * 记事本日历樱态数据
 */
public class NotepadCalendarModel implements Serializable {

    /**
     * current : [{"date":"2021-03-01","exist":true},{"date":"2021-03-02","exist":false}]
     * next : [{"date":"2020-03-01","exist":true},{"date":"2020-03-02","exist":false}]
     * pre : [{"date":"2020-02-01","exist":false},{"date":"2020-02-02","exist":false}]
     */

    /**
     * 当前月
     */
    public List<CalendarModel> current;

    /**
     * 下个月
     */
    public List<CalendarModel> next;

    /**
     * 上个月
     */
    public List<CalendarModel> pre;

    public static class CalendarModel implements Serializable{
        /**
         * date : 2021-03-01
         * exist : true
         */

        /**
         * 当前时间
         */
        public String date;
        /***
         * 标识是否要显示樱态
         */

        public boolean exist;

    }
}
