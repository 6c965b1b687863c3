/*
 * Month-paged calendar that accepts clicks only on dates up to today. For each accepted click it
 * tells its adapter and an optional listener whether the date is in the adapter's point list, then
 * passes the click to the base calendar. The click handler casts the calendar's adapter to
 * NotepadCalendarAdapter, so the adapter must be of that type.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.util.AttributeSet;

import com.necer.adapter.BasePagerAdapter;
import com.necer.adapter.MonthPagerAdapter;
import com.necer.calendar.BaseCalendar;
import com.necer.utils.CalendarUtil;
import com.garrilix.hualu.mycenter.adapter.NotepadCalendarAdapter;

import java.util.Calendar;
import java.util.List;

import org.joda.time.LocalDate;

public class CustomMonthCalendar extends BaseCalendar {
    private Context mContext;
    private OnSelectDateClickLister lister;

    public void setOnSelectDateClickLister(OnSelectDateClickLister lister) {
        this.lister = lister;
    }

    public interface OnSelectDateClickLister {
        void onSelectDate(LocalDate date, boolean v);
    }

    public CustomMonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected BasePagerAdapter getPagerAdapter(Context context, BaseCalendar calendar) {
        return new MonthPagerAdapter(context, calendar);
    }

    @Override
    protected int getTwoDateCount(LocalDate localDate, LocalDate localDate1, int i) {
        return CalendarUtil.getIntervalMonths(localDate, localDate1);
    }

    /**
     * Page offset i maps to the date i months after the given one, which matches the month
     * interval used to count pages.
     */
    @Override
    protected LocalDate getIntervalDate(LocalDate localDate, int i) {
        return localDate.plusMonths(i);
    }

    @Override
    public void onClickCurrentMonthOrWeekDate(LocalDate localDate) {
        NotepadCalendarAdapter adapter = (NotepadCalendarAdapter) getCalendarAdapter();
        List<LocalDate> pointedList = adapter.getPointList();

        // The outer check passes when the date's year is before this year, or when it is this year
        // with a month up to this month. For example, with today in month 5, a date in month 6 of
        // this year is ignored.
        if ((getCurrentYear()>=localDate.getYear()) && (getCurrentYear() != localDate.getYear() || getCurrentMonth() >= localDate.getMonthOfYear())) {
            // Inside the current month, days after today return early, so a click on day 12 when
            // today is the 10th changes nothing.
            if ((getCurrentYear()==localDate.getYear()) && (getCurrentMonth()==localDate.getMonthOfYear()) && (localDate.getDayOfMonth()>getCurrentDay())){
                return;
            }

            if (pointedList.contains(localDate)) {
                adapter.setIsV(true, true);
                if (lister != null) {
                    lister.onSelectDate(localDate, true);
                }
            } else {
                adapter.setIsV(false, true);
                if (lister != null) {
                    lister.onSelectDate(localDate, false);
                }
            }
            // The base handling runs only after the adapter and listener have been told about the
            // selection.
            super.onClickCurrentMonthOrWeekDate(localDate);
        }
    }

    /**
     * 获取今天是哪一日
     * @return int类型日期
     */
    public int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取当前月份
     * @return int类型 月份
     */
    public int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Adds 1 because Calendar months start at 0 while Joda's getMonthOfYear starts at 1, and
        // the click check compares the two.
        return calendar.get(Calendar.MONTH)+1;
    }

    /**
     * 获取当前的年
     * @return int类型 年
     */
    public int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }
}
