/*
 * Shows a full-width picker dialog anchored to the bottom of the screen, with two wheels: the left
 * one lists today and the following six days as month-day-weekday text, and the right one lists
 * two fixed time-of-day entries. onCreate inflates the layout and sizes the window, then initView
 * fills both lists, builds a WeekAdapter for each wheel and calls initListener. The change and
 * scroll-end callbacks restyle the item views so the centred entry is larger and uses the selected
 * colour. The OK button reads each wheel's position back through the same lists, hands both
 * strings to an OnWeekPickListener and then dismisses the dialog.
 */
package com.garrilix.hualu.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.garrilix.hualu.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class BusinessWeekDayDialog extends Dialog {
    private Context context;
    private  OnWeekPickListener onWeekPickListener;
    /**
     * startYear shows the entries of yearList and endMouth shows those of weekList; the OK handler
     * relies on this pairing to map wheel positions back to strings.
     */
    private WheelView startYear, endMouth;
    private WeekAdapter startAdapter, endAdapter;
    private List<String> weekList = new ArrayList<>();
    private List<String> yearList = new ArrayList<>();
    /**
     * strWeek and endWeek are overwritten by the wheel change listeners with the newly centred
     * text, and by setBusinessTime when it gets non-empty arguments.
     */
    private String strWeek ="2020";
    private String endWeek ="6月";
    /**
     * These sizes are handed to each WeekAdapter, while setTextviewSize applies its own fixed 20
     * and 14 directly.
     */
    private int maxsize = 20;
    private int minsize = 14;
    private int selColor;
    private int unSelColor;
    public BusinessWeekDayDialog(Context context) {
        super(context,R.style.showDialog);
        this.context = context;
    }

    public BusinessWeekDayDialog setOnWeekPickListener(OnWeekPickListener onWeekPickListener) {
        this.onWeekPickListener = onWeekPickListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_business_week_dialog);
        startYear = (WheelView) findViewById(R.id.startWeek);
        endMouth = (WheelView) findViewById(R.id.endWeek);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mainfstyle);
        // The cast requires the dialog to be built with an Activity context; any other Context
        // type throws ClassCastException here.
        Activity a = (Activity) context;
        Display d = a.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = this.getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为屏幕
        this.getWindow().setAttributes(p); //设置生效
        setCanceledOnTouchOutside(true);
        initView();
    }



    public void initView() {
        // initData must run first, because both adapters and the initial getYearItem and
        // getWeekItem calls read element 0 of the lists it fills.
        initData();
        // The colours are read before the adapters are built because the WeekAdapter constructor
        // passes selColor and unSelColor to its superclass.
        selColor =  context.getResources().getColor(R.color.color_wheel_sel);
        unSelColor =  context.getResources().getColor(R.color.color_wheel_unsel);
        // getYearItem on the list's own first entry always returns 0, so this wheel starts on
        // today's date.
        startAdapter = new WeekAdapter(context, yearList, getYearItem(yearList.get(0)), maxsize, minsize);
        startYear.setVisibleItems(5);
        startYear.setViewAdapter(startAdapter);
        startYear.setCurrentItem(getYearItem(yearList.get(0)));
        startYear.setShadowColor(0, 0, 0);
        startYear.setWheelBackground(R.drawable.province_wheel_bg);
        startYear.setWheelForeground(R.drawable.province_wheel_val);;
        // The initial highlight is posted rather than run inline, so it is applied on a later
        // UI-thread pass instead of during onCreate.
        startYear.post(new Runnable() {
            @Override
            public void run() {
                String currentText = (String) startAdapter.getItemText(startYear.getCurrentItem());
                setTextviewSize(currentText, startAdapter);
            }
        });

        // As with the left wheel, looking up the first entry gives index 0, so this wheel starts
        // on its first entry.
        endAdapter = new WeekAdapter(context, weekList, getWeekItem(weekList.get(0)), maxsize, minsize);
        endMouth.setVisibleItems(5);
        endMouth.setViewAdapter(endAdapter);
        endMouth.setCurrentItem(getWeekItem(weekList.get(0)));
        endMouth.setShadowColor(0, 0, 0);
        endMouth.setWheelBackground(R.drawable.province_wheel_bg);
        endMouth.setWheelForeground(R.drawable.province_wheel_val);
        endMouth.post(new Runnable() {
            @Override
            public void run() {
                String currentText = (String) endAdapter.getItemText(endMouth.getCurrentItem());
                setTextviewSize(currentText, endAdapter);
            }
        });
        initListener();
    }



    public void initListener() {
        // Fires on every position change during a scroll, which keeps the highlight and strWeek in
        // step with the centred item.
        startYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) startAdapter.getItemText(wheel.getCurrentItem());
                strWeek = currentText;
                setTextviewSize(currentText, startAdapter);
            }
        });

        startYear.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Reapplies the highlight once scrolling stops, on whichever item the wheel
                // settled on.
                String currentText = (String) startAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, startAdapter);
            }
        });


        endMouth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) endAdapter.getItemText(wheel.getCurrentItem());
                endWeek = currentText;
                setTextviewSize(currentText, endAdapter);
            }
        });

        endMouth.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) endAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, endAdapter);
            }
        });
        findViewById(R.id.iv_wheel_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The positions index straight into yearList and weekList, which are the same
                // lists the adapters display. A listener must have been set through
                // setOnWeekPickListener before the user confirms.
                int startPosition = startYear.getCurrentItem();
                String startCource = yearList.get(startPosition);
                int endPosition =endMouth.getCurrentItem();
                String endCource = weekList.get(endPosition);
                onWeekPickListener.onWheelFinish(startCource, endCource);
                dismiss();
            }
        });
        findViewById(R.id.iv_wheel_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    public void setBusinessTime(String startTime,String endTime){
        // A null or empty argument leaves the previous value in place, since TextUtils.isEmpty
        // treats both as empty.
        if(!TextUtils.isEmpty(startTime)){
            strWeek = startTime;
        }
        if(!TextUtils.isEmpty(endTime)){
            endWeek = endTime;
        }
    }

    private void initData() {
        // The lists are cleared first so that calling initView again does not append a second set
        // of entries.
        weekList.clear();
        weekList.add("中午");
        weekList.add("晚上");
        Calendar calendar = Calendar.getInstance();
        yearList.clear();
        // Builds seven entries starting from the current date. Calendar.add rolls months and years
        // over, so starting on the 30th of a 31-day month gives the 30th, the 31st, and then the
        // 1st to 5th of the next month. The weekday part follows the device's default locale.
        for(int i=0;i<7;i++){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd EE");
            yearList.add(simpleDateFormat.format(calendar.getTime()));
            calendar.add(Calendar.DATE, 1);
        }
    }

    /**
     * Does a linear search that returns the position of the first equal entry, or the list size
     * when nothing matches. With two entries, the second gives 1 and an unknown string gives 2.
     * content must not be null.
     */
    public int getWeekItem(String content) {
        int index = 0;
        int size = weekList.size();
        for (int i = 0; i < size; i++) {
            String categoryName = weekList.get(i);
            if (content.equals(categoryName)) {
                return index;
            } else {
                index++;
            }
        }
        return index;
    }


    /**
     * Runs the same search over yearList, so a string that is not among the seven dates returns 7.
     */
    public int getYearItem(String content) {
        int index = 0;
        int size = yearList.size();
        for (int i = 0; i < size; i++) {
            String categoryName = yearList.get(i);
            if (content.equals(categoryName)) {
                return index;
            } else {
                index++;
            }
        }
        return index;
    }


    /**
     * Walks the item views the adapter reports and restyles each one by comparing its text with
     * the given text. Equal items get size 20 and selColor, and all others get size 14 and
     * unSelColor. Because matching is by text, two items with identical text would both be
     * highlighted.
     */
    public void setTextviewSize(String curriteItemText, BusinessWeekDayDialog.WeekAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(20);
                textvew.setTextColor(selColor);
            } else {
                textvew.setTextSize(14);
                textvew.setTextColor(unSelColor);
            }
        }
    }

    public interface OnWeekPickListener {

        void onWheelFinish(String startWeek, String endWeek);
    }

    /**
     * A wheel adapter over a string list that inflates R.layout.item_view for each item and writes
     * the text into its R.id.tempValue view. It keeps the list reference it was given, so the list
     * must be filled before the wheel asks for items.
     */
    private class WeekAdapter extends AbstractWheelTextAdapter {

        List<String> list;

        protected WeekAdapter(Context context, List<String> list, int current,
                              int maxsize, int minsize) {
            super(context, R.layout.item_view, NO_RESOURCE, current, maxsize,
                    minsize, selColor, unSelColor);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Appending an empty string turns a null element into the text null instead of passing
            // null on.
            return list.get(index) + "";
        }

    }
}
