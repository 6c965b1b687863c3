package com.garrilix.hualu.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.necer.painter.CalendarBackground;

import org.joda.time.LocalDate;

/**
 * Plain dark page background for the notepad calendar, the same colour as its week bar, so the
 * cells drawn by CustomCalendarPainter sit on one continuous dark surface.
 */
public class BlackBackground implements CalendarBackground {

    @Override
    public Drawable getBackgroundDrawable(LocalDate localDate, int currentDistance, int totalDistance) {
        return new ColorDrawable(Color.parseColor("#2B2B2B"));
    }
}
