/*
 * Draws each day cell of a calendar widget: a square background, the day number (or "T" for the
 * current day) and an optional small dot for marked dates. The calendar calls the three onDraw
 * callbacks per cell, passing the list of checked dates, and each callback combines background,
 * text and dot helpers in that order. Marked dates live in mPointList, which setPointList and
 * addPointList fill from date strings before asking the ICalendar to redraw. All drawing shares
 * three Paint objects, so each helper sets the colour and style it needs before drawing.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.luck.picture.lib.tools.ScreenUtils;
import com.necer.calendar.ICalendar;
import com.necer.painter.CalendarPainter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class CustomCalendarPainter implements CalendarPainter {

    protected Paint mTextPaint;//文本画笔
    protected Paint mBgPaint;//背景画笔
    protected Paint mPointPaint;//标记画笔

    private Context mContext;

    private ICalendar mICalendar;

    /**
     * Half the side of the square cell background, 20dp converted to pixels, so each background
     * square is 40dp across, centred on the cell.
     */
    private int mCircleRadius;
    /**
     * Marked dates; the setters skip duplicates, and membership decides both the background
     * variant and whether a dot is drawn.
     */
    private List<LocalDate> mPointList;
    private Map<LocalDate,String> mPriceMap;
    public CustomCalendarPainter(Context context, ICalendar iCalendar) {
        this.mContext = context;
        this.mICalendar = iCalendar;
        mTextPaint = getPaint();
        mBgPaint = getPaint();
        mPointPaint = getPaint();
        // These starting colours are only defaults: the background colour is reassigned on every
        // background draw.
        mBgPaint.setColor(Color.parseColor("#2B2B2B"));
        mPointPaint.setColor(Color.parseColor("#02FE71"));

        mCircleRadius = ScreenUtils.dip2px(context, 20);
        mPointList = new ArrayList<>();
        mPriceMap = new HashMap<>();
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> list) {

        // Background is painted first so the text and dot land on top of it; each helper is told
        // whether this date is in the checked list.
        drawCheckedBackground(canvas, rectF, localDate, list.contains(localDate));
        drawSolar(canvas, rectF, localDate, Color.parseColor("#02FE71"), list.contains(localDate));
        drawPoint(canvas, rectF, localDate, list.contains(localDate));

    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> list) {
        drawCheckedBackground(canvas, rectF, localDate, list.contains(localDate));
        drawSolar(canvas, rectF, localDate, Color.parseColor("#E7E7E7"), list.contains(localDate));
        drawPoint(canvas, rectF, localDate, list.contains(localDate));



    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> list) {

        // Cells from the previous or next month use their own background rules, dimmer text and
        // never get a dot.
        drawCheckedLastOrNextBackground(canvas, rectF, localDate, list.contains(localDate));
        drawSolar(canvas, rectF, localDate, Color.parseColor("#525252"), list.contains(localDate));

    }

    private void drawCheckedBackground(Canvas canvas, RectF rectF, LocalDate localDate, boolean checked) {


        // Three cases: marked and checked gets a fill plus an outline, marked only gets a fill,
        // unmarked always gets the other fill colour whether checked or not.
        if (mPointList.contains(localDate)) {
            if (checked) {
                RectF rect = new RectF(rectF.centerX() - mCircleRadius, rectF.centerY() - mCircleRadius, rectF.centerX() + mCircleRadius, rectF.centerY() + mCircleRadius);
                // Style must be reset here because mBgPaint is shared and the previous cell may
                // have left it in STROKE mode.
                mBgPaint.setStyle(Paint.Style.FILL);
                mBgPaint.setColor(Color.parseColor("#2B2B2B"));
                canvas.drawRect(rect, mBgPaint);
                // Second pass over the same square draws a 1dp outline in the dot colour around
                // the fill.
                mBgPaint.setStyle(Paint.Style.STROKE);
                mBgPaint.setColor(Color.parseColor("#02FE71"));
                mBgPaint.setStrokeWidth(ScreenUtils.dip2px(mContext, 1));
                canvas.drawRect(rect, mBgPaint);
            } else {
                RectF rect = new RectF(rectF.centerX() - mCircleRadius, rectF.centerY() - mCircleRadius, rectF.centerX() + mCircleRadius, rectF.centerY() + mCircleRadius);
                mBgPaint.setStyle(Paint.Style.FILL);
                mBgPaint.setColor(Color.parseColor("#2B2B2B"));
                canvas.drawRect(rect, mBgPaint);
            }


        } else {
            RectF rect = new RectF(rectF.centerX() - mCircleRadius, rectF.centerY() - mCircleRadius, rectF.centerX() + mCircleRadius, rectF.centerY() + mCircleRadius);
            mBgPaint.setStyle(Paint.Style.FILL);
            mBgPaint.setColor(Color.parseColor("#141414"));
            canvas.drawRect(rect, mBgPaint);
        }


    }
    public void drawCheckedLastOrNextBackground(Canvas canvas, RectF rectF, LocalDate localDate, boolean checked) {


        // For adjacent-month cells a marked and checked date gets only an outline with no fill;
        // every other case gets the same plain fill.
        if (mPointList.contains(localDate)) {
            if (checked) {
                RectF rect = new RectF(rectF.centerX() - mCircleRadius, rectF.centerY() - mCircleRadius, rectF.centerX() + mCircleRadius, rectF.centerY() + mCircleRadius);
                mBgPaint.setStyle(Paint.Style.STROKE);
                mBgPaint.setColor(Color.parseColor("#2B2B2B"));
                mBgPaint.setStrokeWidth(ScreenUtils.dip2px(mContext, 1));
                canvas.drawRect(rect, mBgPaint);
            } else {
                RectF rect = new RectF(rectF.centerX() - mCircleRadius, rectF.centerY() - mCircleRadius, rectF.centerX() + mCircleRadius, rectF.centerY() + mCircleRadius);
                mBgPaint.setStyle(Paint.Style.FILL);
                mBgPaint.setColor(Color.parseColor("#141414"));
                canvas.drawRect(rect, mBgPaint);
            }


        } else {
            RectF rect = new RectF(rectF.centerX() - mCircleRadius, rectF.centerY() - mCircleRadius, rectF.centerX() + mCircleRadius, rectF.centerY() + mCircleRadius);
            mBgPaint.setStyle(Paint.Style.FILL);
            mBgPaint.setColor(Color.parseColor("#141414"));
            canvas.drawRect(rect, mBgPaint);
        }


    }

    private void drawSolar(Canvas canvas, RectF rectF, LocalDate localDate, int color, boolean checked) {
        mTextPaint.setColor(color);
        mTextPaint.setTextSize(ScreenUtils.dip2px(mContext, 15));
        mTextPaint.setFakeBoldText(true);

        // Compares against the device's current date from java.util.Calendar, so the "T" label
        // moves when the day changes at the next redraw.
        if (getCurrentYear() == localDate.getYear() && getCurrentMonth() == localDate.getMonthOfYear() && getCurrentDay() == localDate.getDayOfMonth()) {
            canvas.drawText("T", rectF.centerX(), getBaseLineY(rectF), mTextPaint);
        } else {
            canvas.drawText(localDate.getDayOfMonth() + "", rectF.centerX(), getBaseLineY(rectF), mTextPaint);
        }

    }
    private void drawPoint(Canvas canvas, RectF rectF, LocalDate localDate, boolean checked) {
        if (mPointList.contains(localDate)) {
            // Dot sits 12.5dp right of and above the centre with a 2.5dp radius, placing it inside
            // the top-right corner of the 40dp square, whose corner is 20dp from centre.
            canvas.drawCircle(rectF.centerX() + ScreenUtils.dip2px(mContext,12.5f)
                    , rectF.centerY() - ScreenUtils.dip2px(mContext,12.5f)
                    , ScreenUtils.dip2px(mContext,2.5f)
                    , mPointPaint);
        }
    }


    public void setPointList(List<String> pointList) {
        // Replaces the marked dates entirely; addPointList keeps the existing ones instead.
        mPointList.clear();

        for (int i = 0; i < pointList.size(); i++) {
            LocalDate localDate;
            try {
                // Joda parses an ISO date string; any parse failure is rethrown as a
                // RuntimeException, leaving already-parsed dates in the list and skipping the
                // redraw.
                localDate = new LocalDate(pointList.get(i));
            } catch (Exception e) {
                throw new RuntimeException("setPointList的参数需要 yyyy-MM-dd 格式的日期");
            }
            if (!mPointList.contains(localDate)) {
                mPointList.add(localDate);
            }
        }
        // Triggers a redraw so the new marks appear.
        mICalendar.notifyCalendar();

    }

    /**
     * Merges new dates into the existing marks, skipping dates already present.
     */
    public void addPointList(List<String> pointList){
        for (int i = 0; i < pointList.size(); i++) {
            LocalDate localDate;
            try {
                localDate = new LocalDate(pointList.get(i));
            } catch (Exception e) {
                throw new RuntimeException("setPointList的参数需要 yyyy-MM-dd 格式的日期");
            }
            if (!mPointList.contains(localDate)) {
                mPointList.add(localDate);
            }
        }
        mICalendar.notifyCalendar();
    }

    public List<LocalDate> getPointList() {
        // Returns the live internal list; editing it changes what is drawn but triggers no redraw.
        return mPointList;
    }


    private int getBaseLineY(RectF rectF) {
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float top = metrics.top;
        float bottom = metrics.bottom;
        // Centres text vertically: with top -40 and bottom 10, the baseline is centerY + 20 - 5 =
        // centerY + 15.
        return (int) (rectF.centerY() - top / 2 - bottom / 2);
    }

    private Paint getPaint() {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // Centre alignment makes the x passed to drawText the text's horizontal middle, so
        // rectF.centerX() centres the label.
        mPaint.setTextAlign(Paint.Align.CENTER);
        return mPaint;
    }


    public int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public int getCurrentMonth() {
        // Calendar.MONTH is zero-based, so one is added to match Joda's 1 to 12 getMonthOfYear
        // used in drawSolar.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Disabled dates draw nothing at all.
     */
    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate) {

    }



}
