/*
 * Draws each day cell of a joda-time based calendar. Background, stroke and text colours follow
 * from whether the day is selected, whether it is in the marked-date list, and, for days of the
 * current period, whether it lies after the system's today. Marked dates arrive as yyyy-MM-dd
 * strings through setPointList or addPointList, are stored as LocalDate, and are followed by a
 * calendar refresh. A one-shot vibration and scale animation, armed by setIsV, run for the first
 * selected cell bound afterwards and then switch themselves off. Every bind method uses the
 * Context captured in getCalendarItemView, so a cell must be created before any bind.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.necer.calendar.ICalendar;
import com.necer.painter.CalendarAdapter;
import com.garrilix.hualu.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.LocalDate;

public class NotepadCalendarAdapter extends CalendarAdapter {

    /**
     * Set in getCalendarItemView, not in the constructor; the bind methods dereference it, so it
     * is null until the first cell view is created.
     */
    private Context context;

    /**
     * One-shot flags armed by setIsV. The first selected cell bound afterwards clears each of
     * them, so a refresh that rebinds many cells vibrates and animates only once.
     */
    private boolean isV;
    private boolean isScale;

    /**
     * Marked days, kept free of duplicates by the two add methods; lookups use LocalDate equality,
     * so only the calendar date matters.
     */
    private List<LocalDate> mPointList = new ArrayList<>();

    private ICalendar mICalendar;
    /**
     * The calendar is kept only so the point setters can ask it to redraw after the marks change.
     */
    public NotepadCalendarAdapter(ICalendar iCalendar) {
        this.mICalendar = iCalendar;
    }


    @Override
    public View getCalendarItemView(Context context) {
        this.context = context;
        // Inflated with a null parent, so the layout_ attributes on the item layout's root are not
        // applied.
        return LayoutInflater.from(context).inflate(R.layout.item_notepad_calendar, null);
    }

    @Override
    public void onBindToadyView(View view, LocalDate todayLocalDate, List<LocalDate> selectedDates) {
        TextView textView = view.findViewById(R.id.day);
        ShapeConstraintLayout shapeConstraintLayout = view.findViewById(R.id.shapeView);
        ShapeView pointView = view.findViewById(R.id.pointView);
        textView.setText("T");
        // Today's cell: a marked day gets the color_2B2B2B fill and an unmarked day color_141414.
        // Selection only switches the stroke to color_02FE71, and the text colour is the same in
        // all four cases.
        if (mPointList.contains(todayLocalDate)) {//含点的显示
            pointView.setVisibility(View.VISIBLE);
            if (selectedDates.contains(todayLocalDate)) {
                if (isV) {
                    Vibrator vib=(Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE); //震动
                    vib.vibrate(200);//毫秒
                    isV = false;
                }

                if (isScale) {
                    final AnimatorSet as = new AnimatorSet();
                    // Both axes share the same keyframes, so the label grows to 118%, dips to 85%
                    // and settles at normal size over 500 ms with a decelerating interpolator.
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(textView, "scaleY", 1.0f, 1.18f, 0.85f, 1f);
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(textView, "scaleX", 1.0f, 1.18f, 0.85f, 1f);
                    animatorY.setInterpolator(new DecelerateInterpolator());
                    animatorX.setInterpolator(new DecelerateInterpolator());
                    as.playTogether(animatorY, animatorX);
                    as.setDuration(350 + 150).start();
                    isScale = false;
                }

                shapeConstraintLayout.getShapeDrawableBuilder().setSolidColor(context.getResources().getColor(R.color.color_2B2B2B)).setStrokeColor(context.getResources().getColor(R.color.color_02FE71)).intoBackground();
                textView.setTextColor(context.getResources().getColor(R.color.color_02FE71));
            } else {
                shapeConstraintLayout.getShapeDrawableBuilder().setSolidColor(context.getResources().getColor(R.color.color_2B2B2B)).setStrokeColor(context.getResources().getColor(R.color.color_2B2B2B)).intoBackground();
                textView.setTextColor(context.getResources().getColor(R.color.color_02FE71));
            }
        } else {//不含点的显示
            pointView.setVisibility(View.INVISIBLE);
            if (selectedDates.contains(todayLocalDate)) {//被选中的
                shapeConstraintLayout.getShapeDrawableBuilder().setSolidColor(context.getResources().getColor(R.color.color_141414)).setStrokeColor(context.getResources().getColor(R.color.color_02FE71)).intoBackground();
                textView.setTextColor(context.getResources().getColor(R.color.color_02FE71));

                if (isV) {
                    Vibrator vib=(Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE); //震动
                    vib.vibrate(200);//毫秒
                    isV = false;
                }

                if (isScale) {
                    final AnimatorSet as = new AnimatorSet();
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(textView, "scaleY", 1.0f, 1.18f, 0.85f, 1f);
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(textView, "scaleX", 1.0f, 1.18f, 0.85f, 1f);
                    animatorY.setInterpolator(new DecelerateInterpolator());
                    animatorX.setInterpolator(new DecelerateInterpolator());
                    as.playTogether(animatorY, animatorX);
                    as.setDuration(350 + 150).start();
                    isScale = false;
                }
            } else {
                shapeConstraintLayout.getShapeDrawableBuilder().setSolidColor(context.getResources().getColor(R.color.color_141414)).setStrokeColor(context.getResources().getColor(R.color.color_141414)).intoBackground();
                textView.setTextColor(context.getResources().getColor(R.color.color_02FE71));
            }
        }
    }

    @Override
    public void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> selectedDates) {
        TextView textView = view.findViewById(R.id.day);
        ShapeConstraintLayout shapeConstraintLayout = view.findViewById(R.id.shapeView);
        textView.setText(String.valueOf(localDate.getDayOfMonth()));
        ShapeView pointView = view.findViewById(R.id.pointView);
        // Days after the system's today get color_525252 text, no mark and no selection stroke,
        // checked from coarsest to finest: later year, then later month of this year, then later
        // day of this month. With the current month 5, a date in month 6 of this year takes the
        // second branch; with today the 10th, the 11th of this month takes the third.
        if (getCurrentYear()<localDate.getYear()) {//未来的年
            pointView.setVisibility(View.INVISIBLE);
            shapeConstraintLayout.getShapeDrawableBuilder().setSolidColor(context.getResources().getColor(R.color.color_141414)).setStrokeColor(context.getResources().getColor(R.color.color_141414)).intoBackground();
            textView.setTextColor(context.getResources().getColor(R.color.color_525252));
        } else if (getCurrentYear()==localDate.getYear() && getCurrentMonth()<localDate.getMonthOfYear()) {//未来的月
            pointView.setVisibility(View.INVISIBLE);
            shapeConstraintLayout.getShapeDrawableBuilder().setSolidColor(context.getResources().getColor(R.color.color_141414)).setStrokeColor(context.getResources().getColor(R.color.color_141414)).intoBackground();
            textView.setTextColor(context.getResources().getColor(R.color.color_525252));
        } else if(getCurrentYear()==localDate.getYear() && getCurrentMonth()==localDate.getMonthOfYear() && localDate.getDayOfMonth()>getCurrentDay()){//未来的日
            pointView.setVisibility(View.INVISIBLE);
            shapeConstraintLayout.getShapeDrawableBuilder().setSolidColor(context.getResources().getColor(R.color.color_141414)).setStrokeColor(context.getResources().getColor(R.color.color_141414)).intoBackground();
            textView.setTextColor(context.getResources().getColor(R.color.color_525252));
        } else {

            // Days up to today: a mark brings the color_2B2B2B fill, selection adds the
            // color_02FE71 stroke, and a selected day may also fire the armed vibration and
            // animation.
            if (mPointList.contains(localDate)) {//含点的显示
                pointView.setVisibility(View.VISIBLE);
                if (selectedDates.contains(localDate)) {
                    if (isV) {
                        Vibrator vib=(Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE); //震动
                        vib.vibrate(200);//毫秒
                        isV = false;
                    }

                    if (isScale) {
                        final AnimatorSet as = new AnimatorSet();
                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(textView, "scaleY", 1.0f, 1.18f, 0.85f, 1f);
                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(textView, "scaleX", 1.0f, 1.18f, 0.85f, 1f);
                        animatorY.setInterpolator(new DecelerateInterpolator());
                        animatorX.setInterpolator(new DecelerateInterpolator());
                        as.playTogether(animatorY, animatorX);
                        as.setDuration(350 + 150).start();
                        isScale = false;
                    }

                    shapeConstraintLayout.getShapeDrawableBuilder().setSolidColor(context.getResources().getColor(R.color.color_2B2B2B)).setStrokeColor(context.getResources().getColor(R.color.color_02FE71)).intoBackground();
                    textView.setTextColor(context.getResources().getColor(R.color.color_E7E7E7));
                } else {
                    shapeConstraintLayout.getShapeDrawableBuilder().setSolidColor(context.getResources().getColor(R.color.color_2B2B2B)).setStrokeColor(context.getResources().getColor(R.color.color_2B2B2B)).intoBackground();
                    textView.setTextColor(context.getResources().getColor(R.color.color_E7E7E7));
                }
            } else {//不含点的显示
                pointView.setVisibility(View.INVISIBLE);
                // An unmarked selected day gets a stroke only, and it can still consume the
                // one-shot effects.
                if (selectedDates.contains(localDate)) {
                    shapeConstraintLayout.getShapeDrawableBuilder().setSolidColor(context.getResources().getColor(R.color.color_141414)).setStrokeColor(context.getResources().getColor(R.color.color_02FE71)).intoBackground();
                    textView.setTextColor(context.getResources().getColor(R.color.color_E7E7E7));

                    if (isV) {
                        Vibrator vib=(Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE); //震动
                        vib.vibrate(200);//毫秒
                        isV = false;
                    }

                    if (isScale) {
                        final AnimatorSet as = new AnimatorSet();
                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(textView, "scaleY", 1.0f, 1.18f, 0.85f, 1f);
                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(textView, "scaleX", 1.0f, 1.18f, 0.85f, 1f);
                        animatorY.setInterpolator(new DecelerateInterpolator());
                        animatorX.setInterpolator(new DecelerateInterpolator());
                        as.playTogether(animatorY, animatorX);
                        as.setDuration(350 + 150).start();
                        isScale = false;
                    }
                } else {
                    shapeConstraintLayout.getShapeDrawableBuilder().setSolidColor(context.getResources().getColor(R.color.color_141414)).setStrokeColor(context.getResources().getColor(R.color.color_141414)).intoBackground();
                    textView.setTextColor(context.getResources().getColor(R.color.color_E7E7E7));
                }
            }
        }
    }

    @Override
    public void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> selectedDates) {
        TextView textView = view.findViewById(R.id.day);
        ShapeConstraintLayout shapeConstraintLayout = view.findViewById(R.id.shapeView);
        ShapeView pointView = view.findViewById(R.id.pointView);
        // Days spilling over from the adjacent month never show a mark, even if listed, and a
        // selected one only gets a color_525252 stroke.
        pointView.setVisibility(View.INVISIBLE);//圆点隐藏

        textView.setText(String.valueOf(localDate.getDayOfMonth()));
        if (selectedDates.contains(localDate)) {
            shapeConstraintLayout.getShapeDrawableBuilder().setSolidColor(context.getResources().getColor(R.color.color_141414)).setStrokeColor(context.getResources().getColor(R.color.color_525252)).intoBackground();
            textView.setTextColor(context.getResources().getColor(R.color.color_525252));
        } else {
            shapeConstraintLayout.getShapeDrawableBuilder().setSolidColor(context.getResources().getColor(R.color.color_141414)).setStrokeColor(context.getResources().getColor(R.color.color_141414)).intoBackground();
            textView.setTextColor(context.getResources().getColor(R.color.color_525252));
        }
    }

    @Override
    public void onBindDisableDateView(View view, LocalDate localDate) {
        super.onBindDisableDateView(view, localDate);
        // Runs after the library's default so the disabled day ends up hidden; INVISIBLE keeps its
        // grid slot, so the other days do not shift.
        view.setVisibility(View.INVISIBLE);
    }


    /**
     * 获得当期系统日期，天
     * 由于Calendar.DATE获得值范围为1-31，所以小于当前日期的为1-（getCurrentDay-1）
     */
    public int getCurrentDay() {
        // Each call reads the clock afresh through Calendar in the device's default time zone.
        return Calendar.getInstance().get(Calendar.DATE);
    }

    /**
     * 获得当期系统日期，月
     * 由于Calendar.MONTH获得值范围为0-11，所以返回值加1，范围为1-12
     */
    public int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 获得当期系统日期，年
     */
    public int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 设置下次选中日期时是否震动、是否播放缩放动画
     *
     * @param v     是否震动
     * @param scale 是否播放缩放动画
     */
    public void setIsV(boolean v, boolean scale) {
        // Only arms the effects; nothing is redrawn here, so they apply on the next bind of a
        // selected day.
        this.isV = v;
        this.isScale = scale;
    }

    /**
     * 设置图点的list
     * @param pointList yyyy-MM-dd格式的数据
     */
    public void setPointList(List<String> pointList) {
        // The list is cleared first, so a bad entry partway through leaves only the dates parsed
        // before it, and the exception skips notifyCalendar.
        mPointList.clear();
        for (int i=0;i<pointList.size();i++) {
            try {
                // joda parses the string as an ISO date here; a value that fails to parse is
                // rethrown as a RuntimeException without the original cause.
                LocalDate localDate = new LocalDate(pointList.get(i));
                //去重
                if (!mPointList.contains(localDate)) {
                    mPointList.add(localDate);
                }
            } catch (Exception e) {
                throw new RuntimeException("setPointList的参数需要 yyyy-MM-dd 格式的日期");
            }
        }
        mICalendar.notifyCalendar();//通知刷新日历视图
    }

    /**
     * 添加图点的list
     * @param pointList yyyy-MM-dd格式的数据
     */
    public void addPointList(List<String> pointList) {
        // Uses the same parsing and duplicate rule as setPointList, but keeps the existing marks
        // and appends the new ones.
        for (int i=0;i<pointList.size();i++) {
            try {
                LocalDate localDate = new LocalDate(pointList.get(i));
                //去重
                if (!mPointList.contains(localDate)) {
                    mPointList.add(localDate);
                }
            } catch (Exception e) {
                throw new RuntimeException("setPointList的参数需要 yyyy-MM-dd 格式的日期");
            }
        }
        mICalendar.notifyCalendar();//通知刷新日历视图
    }

    /**
     * Returns the live list; changes made through it are not followed by notifyCalendar.
     */
    public List<LocalDate> getPointList() {
        return mPointList;
    }
}
