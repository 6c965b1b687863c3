package com.garrilix.hualu.util;

import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts. Every timestamp here is in milliseconds since the epoch and is shown in the
 * device's time zone.
 */
public class DateUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Relative time of a post or comment, from the elapsed milliseconds and the creation time:
     * under a minute "刚刚", then "5分钟前", "3小时前", "昨天 18:20" for the previous calendar day,
     * "4天前" within a week, "06-12" within the year and "2019-06-12" before it.
     */
    public static String formatTime(long elapsed, long createTime) {
        if (elapsed < MINUTE) {
            return "刚刚";
        }
        if (elapsed < HOUR) {
            return elapsed / MINUTE + "分钟前";
        }
        if (elapsed < DAY) {
            return elapsed / HOUR + "小时前";
        }
        Calendar created = Calendar.getInstance();
        created.setTimeInMillis(createTime);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (created.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && created.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + format(createTime, "HH:mm");
        }
        if (elapsed < 7 * DAY) {
            return elapsed / DAY + "天前";
        }
        if (created.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return format(createTime, "MM-dd");
        }
        return format(createTime, "yyyy-MM-dd");
    }

    /**
     * "yyyy-MM-dd", e.g. "2001-04-05"; callers split it on "-" into year, month and day.
     */
    public static String formatDateYYYYMMDDToDate(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * "yyyy.MM.dd", e.g. "2021.06.12", for news and activity dates (an activity shows
     * "start-end").
     */
    public static String formatDateYYYYMMDDToDate2(long time) {
        return format(time, "yyyy.MM.dd");
    }

    /**
     * "yyyy-MM-dd HH:mm:ss", e.g. "2019-06-12 20:31:22", for order, wallet and withdrawal records.
     */
    public static String formatDate(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * "HH:mm" (24-hour), e.g. "09:05"; callers split it on ":" into hour and minute.
     */
    public static String formatDateHHMM(long time) {
        return format(time, "HH:mm");
    }

    /**
     * A remaining duration as minutes and seconds, e.g. 905000 ms gives "15:05". Minutes are not
     * capped at 59.
     */
    public static String formatDateMMSS(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Day header of a grouped list, e.g. "2021年06月12日"; callers drop the part before "年" for
     * the current year.
     */
    public static String getDateToString(long time) {
        return format(time, "yyyy年MM月dd日");
    }

    /**
     * "周一" ... "周六" for 1 to 6; both 0 and 7 are "周日". Other values give "".
     */
    public static String getWeekToString(int dayOfWeek) {
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        if (dayOfWeek < 0 || dayOfWeek >= weeks.length) {
            return "";
        }
        return weeks[dayOfWeek];
    }

    /**
     * Index of the star sign for a birthday with a 1-based month, in the order 白羊座 (Mar 21 -
     * Apr 19), 金牛座, 双子座, 巨蟹座, 狮子座, 处女座, 天秤座, 天蝎座, 射手座, 摩羯座, 水瓶座,
     * 双鱼座 (Feb 19 - Mar 20); always 0 to 11.
     */
    public static int getConstellationPos(int month, int day) {
        // First day of the sign that starts in each month, January to December.
        int[] startDays = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        // Sign that starts in each month: January starts 水瓶座 (10), March starts 白羊座 (0).
        int[] signs = {10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        int m = Math.max(1, Math.min(12, month)) - 1;
        if (day >= startDays[m]) {
            return signs[m];
        }
        return signs[(m + 11) % 12];
    }

    /**
     * Parses time with pattern and returns its milliseconds; 0 when it does not parse. A pattern
     * without a date ("HH:mm") gives the time of day on 1 January 1970, so such values compare by
     * time of day.
     */
    public static long getTimeStemp(String time, String pattern) {
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Re-writes a date text from one pattern to another, e.g. "2021-06-12 09:30:00" with
     * "yyyy-MM-dd HH:mm:ss" to "HH:mm:ss" gives "09:30:00"; "" when it does not parse.
     */
    public static String formatStringToString(String time, String fromPattern, String toPattern) {
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(time);
            return date == null ? "" : new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Writes a countdown into the given views as two-digit numbers: days into day (when not null),
     * then hours, minutes and seconds. Without a day view the hours carry the whole days, so
     * 26 h 5 min 9 s shows "26", "05", "09".
     */
    public static void liveDescCountTime(long millis, TextView day, TextView hour, TextView minute, TextView second) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        if (day != null) {
            day.setText(String.format(Locale.US, "%02d", hours / 24));
            hours %= 24;
        }
        hour.setText(String.format(Locale.US, "%02d", hours));
        minute.setText(String.format(Locale.US, "%02d", seconds % 3600 / 60));
        second.setText(String.format(Locale.US, "%02d", seconds % 60));
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
