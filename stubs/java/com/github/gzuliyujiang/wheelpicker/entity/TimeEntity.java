/*
 * Stand-in for AndroidPicker's TimeEntity (com.github.gzu-liyujiang.AndroidPicker:WheelPicker), which is not served
 * on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;

/**
 * A time of day, 24-hour.
 */
public class TimeEntity implements Serializable {

    private int hour;
    private int minute;
    private int second;

    public static TimeEntity target(int hour, int minute, int second) {
        TimeEntity entity = new TimeEntity();
        entity.hour = hour;
        entity.minute = minute;
        entity.second = second;
        return entity;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    /** Seconds since midnight, for comparisons. */
    public int toSeconds() {
        return hour * 3600 + minute * 60 + second;
    }
}
