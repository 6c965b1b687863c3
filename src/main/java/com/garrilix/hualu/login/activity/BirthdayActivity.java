/*
 * Second step of a sign-up flow: shows a three-wheel date picker for the birthday and the matching
 * star sign, and stores both in the shared request user info. initView sets the picker's range and
 * start value and fills in the sign for that start date. The listener set in initListener then
 * rewrites the shared fields on every wheel change. onNext opens CityActivity, which reads and
 * writes the same shared user info object.
 */
package com.garrilix.hualu.login.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.databinding.ActivityBirthdayBinding;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.XClickUtil;

import java.util.Calendar;

public class BirthdayActivity extends BaseDarkStatusActivity {
    ActivityBirthdayBinding binding;
    /**
     * year, month and day are the starting selection. Because they start non-zero, initView takes
     * the branch that builds defaultValue. A zero startYear or endYear means "use the computed
     * bound" in initView. The three corner values go straight to the curtain-corner setters.
     */
    private int year = 2003, month = 1, day = 1, dateMode = 0
            , startYear, startMonth, startDay, endYear, endMonth, endDay, yearCorner = 4,
            monthCorner = 0,
            dayCorner = 5;
    /**
     * Width of the selectable range in years. If the current year is Y, the earliest date offered
     * is Y - 50, month 1, day 1.
     */
    private static final int MAX_AGE = 50;
    private DateEntity startValue;
    private DateEntity endValue;
    private DateEntity defaultValue;
    /**
     * strings and englishStrings are parallel 12-entry arrays read with the same index, so their
     * order must match. The index comes from DateUtil.getConstellationPos and must fall in 0..11.
     */
    private String[] strings = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座",
            "摩羯座", "水瓶座", "双鱼座"};
    private String[] englishStrings = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra",
                                         "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"};

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup vg) {
        binding = ActivityBirthdayBinding.inflate(inflater, vg, false);
        // Exposes this activity to the layout's binding expressions.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        // Every selection recomputes the sign and overwrites birthday and constellation in the
        // shared user info, so later steps see whatever the wheels last showed.
        binding.dateLayout.setOnDateSelectedListener((year, month, day) -> {
            int pos = DateUtil.getConstellationPos(month, day);
            String sign = strings[pos];
            binding.constellationText.setText(sign);
            binding.englishConstellation.setText(englishStrings[pos]);
            Calendar date = Calendar.getInstance();
            // the picker's month is 1-based, Calendar's is 0-based
            date.set(year, month - 1, day);
            GlobalUtil.getRequestUserInfo().birthday = DateUtil.formatDateYYYYMMDDToDate(date.getTimeInMillis());
            GlobalUtil.getRequestUserInfo().constellation = sign;
        });
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.transparent)
                .init();
        Calendar calendar = Calendar.getInstance();
        int yearNow = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based; adding 1 matches the picker's 1-based months, so the end
        // bound below lands on today.
        int monthNow = calendar.get(Calendar.MONTH) + 1;
        int dayNow = calendar.get(Calendar.DAY_OF_MONTH);
        // With no explicit start, the range begins MAX_AGE years before the current year.
        if (startYear == 0) {
            startValue = DateEntity.target(yearNow - MAX_AGE, 1, 1);
        } else {
            startValue = DateEntity.target(startYear, startMonth, startDay);
        }
        // With no explicit end, the range stops at today, so no future birthday can be picked.
        if (endYear == 0) {
            endValue = DateEntity.target(yearNow, monthNow, dayNow);
        } else {
            endValue = DateEntity.target(endYear, endMonth, endDay);
        }
        // If any part of the start date is zero, defaultValue stays null. The shared fields then
        // take the current time and whatever text the sign view already shows.
        if (year == 0 || month == 0 || day == 0) {
            GlobalUtil.getRequestUserInfo().birthday = DateUtil.formatDateYYYYMMDDToDate(calendar.getTimeInMillis());
            GlobalUtil.getRequestUserInfo().constellation = binding.constellationText.getText().toString();
        } else {
            defaultValue = DateEntity.target(year, month, day);
            int pos = DateUtil.getConstellationPos(month, day);
            String sign = strings[pos];
            binding.constellationText.setText(sign);
            binding.englishConstellation.setText(englishStrings[pos]);
            GlobalUtil.getRequestUserInfo().birthday = "2003-01-01";
            GlobalUtil.getRequestUserInfo().constellation = sign;
        }
        // defaultValue is passed both here and to setRange as the initial selection; it is null
        // when the fallback branch above ran.
        binding.dateLayout.setDefaultValue(defaultValue);
        binding.dateLayout.setRange(startValue, endValue, defaultValue);
        binding.dateLayout.setDateMode(dateMode);
        binding.dateLayout.setResetWhenLinkage(false);
        binding.dateLayout.setCurtainEnabled(true);
        binding.dateLayout.setYearCurtainCorner(yearCorner);
        binding.dateLayout.setDayCurtainCorner(dayCorner);
        binding.dateLayout.setMonthCurtainCorner(monthCorner);
        binding.dateLayout.setVisibleItemCount(4);
        // Curtain radius is 7 density-independent pixels turned into pixels; at a density of 3
        // this is 21 px.
        binding.dateLayout.setCurtainRadius(getResources().getDisplayMetrics().density * 7f);
                binding.dateLayout.setCurtainColor(0xFF4C4C4C);
        binding.dateLayout.setAtmosphericEnabled(true);
        binding.dateLayout.setSelectedTextColor(0xFFFFFFFF);
        // scaledDensity makes the text follow the user's font scale; 18 at a scaledDensity of 2
        // gives 36 px.
        binding.dateLayout.setSelectedTextSize(getResources().getDisplayMetrics().scaledDensity * 18f);
        binding.dateLayout.setTextSize(getResources().getDisplayMetrics().scaledDensity * 16f);
        binding.dateLayout.setSelectedTextBold(true);
    }

    public void onNext(View view) {
        // Moves on to CityActivity only when XClickUtil.isFastDoubleClick returns true for this
        // view with a 1000 ms window.
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            Intent intent = new Intent(this, CityActivity.class);
            startActivity(intent);
        }
    }

    public void onBack(View view) {
        finish();
    }
}
