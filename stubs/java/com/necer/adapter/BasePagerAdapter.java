/*
 * Stand-in for NCalendar's BasePagerAdapter (com.necer.ncalendar:ncalendar), which is not served on
 * Maven Central.
 */
package com.necer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.necer.calendar.BaseCalendar;
import com.necer.view.CalendarView;

import org.joda.time.LocalDate;

/**
 * One page per interval (month) of the calendar's date range.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    protected final Context mContext;
    protected final BaseCalendar mCalendar;

    public BasePagerAdapter(Context context, BaseCalendar calendar) {
        this.mContext = context;
        this.mCalendar = calendar;
    }

    /** The page view for the interval that contains pageDate. */
    protected abstract CalendarView createCalendarView(Context context, BaseCalendar calendar, LocalDate pageDate);

    @Override
    public int getCount() {
        return mCalendar.getPageCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LocalDate pageDate = mCalendar.getPageDate(position);
        CalendarView view = createCalendarView(mContext, mCalendar, pageDate);
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
