/*
 * Bottom popup with a date wheel for picking a birthday, which also shows the zodiac sign of the
 * chosen day in Chinese and English. The chained setters only store the range, the default date,
 * the curtain corners, the mode and the label switch; onCreate turns them into DateEntity values
 * and configures the DateWheelLayout, so they must be called before the popup is shown. The sign
 * labels change as the wheels move and again on confirm, which reports the selected date to the
 * listener and closes the popup.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.util.DateUtil;

import java.util.Calendar;

/**
 * @Description: 自定义底部选择器
 */

public class CustomBirthdayDialog extends BottomPopupView {

    private OnDatePickedListener onDatePickedListener;

    public CustomBirthdayDialog(@NonNull Context context) {
        super(context);
    }

    public CustomBirthdayDialog setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener;
        return this;
    }

    /**
     * Corner settings passed unchanged to the year, month and day curtains.
     */
    private int yearCorner;
    private int monthCorner;
    private int dayCorner;
    /**
     * A start or end year of zero means that bound was never set, and onCreate falls back to a
     * default.
     */
    private int startYear;
    private int endYear;
    private int startMonth;
    private int endMonth;
    private int startDay;
    private int endDay;
    /**
     * Default date; it is used only when all three parts are non-zero.
     */
    private int year;
    private int month;
    private int day;


    /**
     * Sets how far back the default start goes: January 1st of the current year minus 50.
     */
    private static final int MAX_AGE = 50; // 最大的年龄限制
    private DateEntity startValue;
    private DateEntity endValue;
    /**
     * Stays null when no default date is set, and is then passed as null to setDefaultValue and
     * setRange.
     */
    private DateEntity defaultValue;
    private boolean isShow;
    /**
     * Parallel 12-entry arrays: the same index from DateUtil.getConstellationPos picks the Chinese
     * name here and the English name below.
     */
    private String[] strings = new String[]{"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    private String[] englishStrings = new String[]{"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"};


    /**
     * 日期选择模式，默认为0
     */
    private int dateMode = 0;

    /**
     * The mode is forwarded unchanged to the wheel layout in onCreate.
     */
    public CustomBirthdayDialog setDateMode(int dateMode) {
        this.dateMode = dateMode;
        return this;
    }


    /**
     * Only startYear decides whether this bound is used; the month and day are taken as given.
     */
    public CustomBirthdayDialog setStartDate(int year, int month, int day) {
        this.startYear = year;
        this.startMonth = month;
        this.startDay = day;
        return this;
    }

    public CustomBirthdayDialog setEndDate(int year, int month, int day) {
        this.endYear = year;
        this.endMonth = month;
        this.endDay = day;
        return this;
    }


    public CustomBirthdayDialog setCurtainCorner(int yearCorner, int monthCorner, int dayCorner) {
        this.yearCorner = yearCorner;
        this.monthCorner = monthCorner;
        this.dayCorner = dayCorner;
        return this;
    }

    /**
     * Shows or hides both sign labels and the image; the labels are still updated while hidden.
     */
    public CustomBirthdayDialog isShowSelectText(boolean isShow) {
        this.isShow = isShow;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView constellationText = findViewById(R.id.constellationText);
        TextView englishConstellation = findViewById(R.id.englishConstellation);
        ImageView imageView = findViewById(R.id.imageView);
        DateWheelLayout dateLayout = findViewById(R.id.dateLayout);
        if (isShow) {
            constellationText.setVisibility(View.VISIBLE);
            englishConstellation.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
        } else {
            constellationText.setVisibility(View.GONE);
            englishConstellation.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1-12 month that DateEntity and
        // getConstellationPos use.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        if (startYear == 0) {
            // With no start set, the earliest selectable date is current year minus MAX_AGE,
            // January 1st.
            startValue = DateEntity.target(currentYear - MAX_AGE, 1, 1);
        } else {
            startValue = DateEntity.target(startYear, startMonth, startDay);
        }


        if (endYear == 0) {
            // With no end set, the range ends today, so future birthdays cannot be picked.
            endValue = DateEntity.target(currentYear, currentMonth, currentDay);
        } else {
            endValue = DateEntity.target(endYear, endMonth, endDay);
        }

        // The sign labels are filled in up front only when a full default date exists; otherwise
        // they keep the layout's text until the wheel first reports a selection.
        if (year != 0 && month != 0 && day != 0) {
            defaultValue = DateEntity.target(year, month, day);
            int constellationPos = DateUtil.getConstellationPos(month, day);
            constellationText.setText(strings[constellationPos]);
            englishConstellation.setText(englishStrings[constellationPos]);
        }


        dateLayout.setDefaultValue(defaultValue);
        dateLayout.setRange(startValue, endValue, defaultValue);
        dateLayout.setDateMode(dateMode);
        // 每次联动后是否总是重置其他单位为第一个值，默认为false，如：当联动变化月份时，日期总是重置为第一个值
        dateLayout.setResetWhenLinkage(false);

        dateLayout.setCurtainEnabled(true);
        dateLayout.setYearCurtainCorner(yearCorner);
        dateLayout.setDayCurtainCorner(dayCorner);
        dateLayout.setMonthCurtainCorner(monthCorner);
        dateLayout.setVisibleItemCount(4);
        // 7dp converted to pixels; at density 3 the radius is 21px.
        dateLayout.setCurtainRadius(7 * getContext().getResources().getDisplayMetrics().density);
        dateLayout.setCurtainColor(0xFF4C4C4C);
        dateLayout.setAtmosphericEnabled(true);
        dateLayout.setSelectedTextColor(0xFFFFFFFF);
        // Uses scaledDensity so the text follows the user's font scale; 18sp at scaledDensity 3 is
        // 54px, and the 16sp unselected text is 48px.
        dateLayout.setSelectedTextSize(18 * getContext().getResources().getDisplayMetrics().scaledDensity);
        dateLayout.setTextSize(16 * getContext().getResources().getDisplayMetrics().scaledDensity);
        // 设置选中字体为粗体
        dateLayout.setSelectedTextBold(true);


        // Updates the sign labels live on every wheel change, without touching the stored default.
        dateLayout.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                int constellationPos = DateUtil.getConstellationPos(month, day);
                String s = strings[constellationPos];
                constellationText.setText(s);
                englishConstellation.setText(englishStrings[constellationPos]);
            }
        });


        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, tapping confirm does nothing and the popup stays open.
                if (onDatePickedListener != null) {
                    // 获取选择器中用户当前选择的年份、月份、日期
                    int year = dateLayout.getSelectedYear();
                    int month = dateLayout.getSelectedMonth();
                    int day = dateLayout.getSelectedDay();
                    onDatePickedListener.onDatePicked(year, month, day);

                    // The labels are refreshed from the confirmed values after the callback, just
                    // before the popup closes.
                    int constellationPos = DateUtil.getConstellationPos(month, day);
                    String s = strings[constellationPos];
                    constellationText.setText(s);
                    englishConstellation.setText(englishStrings[constellationPos]);

                    dismiss();
                }
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A zero in any part leaves the dialog without a default date.
     */
    public CustomBirthdayDialog setDefaultValue(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        return this;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_custom_birthday;
    }
}
