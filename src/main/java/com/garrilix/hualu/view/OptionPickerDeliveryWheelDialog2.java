/*
 * A bottom popup for picking a wheel option for either today or tomorrow, each day with its own
 * list. Chained setters store settings that onCreate reads once, so they must be called before the
 * popup is created. onCreate picks the day tab and list, labels both tabs from currentTime, styles
 * the wheel, and wires the tabs and buttons. The tab listeners update type and the wheel's list,
 * and confirm reports position, item, a date string and type to the listener.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.util.DateUtil;

import java.util.Calendar;
import java.util.List;

public class OptionPickerDeliveryWheelDialog2 extends BottomPopupView {

    private OptionPickerDeliveryWheelDialog2.OnOptionPickedListener onOptionPickedListener;
    /**
     * data backs the today tab and tomorrowData backs the tomorrow tab; clicking a tab whose list
     * is null or empty does nothing.
     */
    private List<?> data;private List<?> tomorrowData;
    private Object value;
    private String mTitle;
    private int visibleItemCount = 3;
    /**
     * Passed to DateUtil.formatDateYYYYMMDDToDate in onCreate to get the date string that counts
     * as today.
     */
    private long currentTime;
    private int type;//0:今天。1：明天
    /**
     * These are ARGB ints with alpha in the top byte, so 0x80 gives roughly half-opaque white text
     * and 0x33 gives a faint curtain.
     */
    private int textColor = 0x80ffffff, selectedTextColor = 0xff99c6ec, curtainColor = 0x3399c6ec;

    public OptionPickerDeliveryWheelDialog2(Context context) {
        super(context);
    }

    public OptionPickerDeliveryWheelDialog2 setOnOptionPickedListener(OptionPickerDeliveryWheelDialog2.OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
        return this;
    }

    public OptionPickerDeliveryWheelDialog2 setData(List<?> data,List<?> tomorrowData) {
        this.data = data;
        this.tomorrowData = tomorrowData;
        return this;
    }

    /**
     * 设置默认日期（0：今天，1：明天）
     *
     * @param type
     * @return
     */
    public OptionPickerDeliveryWheelDialog2 setDefaultDay(int  type) {
        // onCreate selects the tomorrow tab for any value other than 0, not only for 1.
        this.type = type;
        return this;
    }

    /**
     * 设置滚轮默认值
     *
     * @param value
     * @return
     */
    public OptionPickerDeliveryWheelDialog2 setDefaultValue(Object value) {
        this.value = value;
        return this;
    }

    /**
     * 设置标题
     *
     * @param title
     * @return
     */
    public OptionPickerDeliveryWheelDialog2 setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    /**
     * 设置画笔字体颜色
     *
     * @param color
     * @return
     */
    public OptionPickerDeliveryWheelDialog2 setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    /**
     * 设置画笔选中字体颜色
     *
     * @param color
     * @return
     */
    public OptionPickerDeliveryWheelDialog2 setSelectedTextColor(int color) {
        this.selectedTextColor = color;
        return this;
    }

    /**
     * 设置窗帘颜色
     *
     * @param color
     * @return
     */
    public OptionPickerDeliveryWheelDialog2 setCurtainColor(int color) {
        this.curtainColor = color;
        return this;
    }

    /**
     * 设置显示行数
     *
     * @param visibleRow
     * @return
     */
    public OptionPickerDeliveryWheelDialog2 setVisibleItemCount(int visibleRow) {
        this.visibleItemCount = visibleRow;
        return this;
    }

    /**
     * 设置当前数据
     *
     * @param currentTime
     * @return
     */
    public OptionPickerDeliveryWheelDialog2 setCurrentData(long currentTime) {
        this.currentTime = currentTime;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        OptionWheelLayout wheelLayout = findViewById(R.id.wheelLayout);
        TextView tvTitle = findViewById(R.id.tvTitle);
        ShapeTextView today = findViewById(R.id.today);
        ShapeTextView tomorrow = findViewById(R.id.tomorrow);

        // The chosen tab is marked selected here, and the later colour and confirm checks read
        // isSelected() rather than type.
        if(type == 0){
            today.setSelected(true);
            wheelLayout.setData(data);

        }else {
            tomorrow.setSelected(true);
            wheelLayout.setData(tomorrowData);
        }
        // This runs after setData, so the default applies to the day list chosen above.
        if (value != null) {
            wheelLayout.setDefaultValue(value);
        }

        if (mTitle != null) {
            tvTitle.setText(mTitle);
        }
        // The active tab gets the highlight colour. The other tab is mid grey when its list has
        // items and darker when it is null or empty, matching the click listeners, which ignore a
        // tab with no items.
        if(today.isSelected()){
            today.setTextColor(Color.parseColor("#F3DFC4"));
            if(tomorrowData!=null&&tomorrowData.size()>0){
                tomorrow.setTextColor(Color.parseColor("#B8B8B8"));
            }else {
                tomorrow.setTextColor(Color.parseColor("#434343"));

            }

        }else if(tomorrow.isSelected()){
            tomorrow.setTextColor(Color.parseColor("#F3DFC4"));
            if(data!=null&&data.size()>0){
                today.setTextColor(Color.parseColor("#B8B8B8"));
            }else {
                today.setTextColor(Color.parseColor("#434343"));

            }
        }

        // The date string is split on '-' and needs at least three numeric parts in year-month-day
        // order; otherwise parseInt or the array index throws. Only year, month and day are set,
        // so the Calendar keeps the current time of day.
        String date = DateUtil.formatDateYYYYMMDDToDate(currentTime);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(date.split("-")[0]));
        // Calendar months count from 0, so a month part of 3 is stored as 2.
        calendar.set(Calendar.MONTH, Integer.parseInt(date.split("-")[1])-1);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date.split("-")[2]));

        today.setText("今天（"+calendar.get(Calendar.DAY_OF_MONTH)+"/"+(calendar.get(Calendar.MONTH)+1)+"）");

        // calendar now holds tomorrow, and add rolls the month and year over at their ends. The
        // confirm listener captures this advanced calendar, so its tomorrow branch reads
        // tomorrow's date from it.
        calendar.add(Calendar.DATE, 1);
        tomorrow.setText("明天（"+calendar.get(Calendar.DAY_OF_MONTH)+"/"+(calendar.get(Calendar.MONTH)+1)+"）");


        wheelLayout.getWheelView().setCurtainEnabled(true);/*设置是否显示幕布*/
        wheelLayout.getWheelView().setCurtainCorner(1);/*设置窗帘角落*/
        wheelLayout.getWheelView().setCurtainColor(curtainColor);/*设置窗帘颜色*/

            wheelLayout.getWheelView().setVisibleItemCount(visibleItemCount);/*设置可见行*/

        // The curtain radius is 7 dp converted to pixels with density. The text sizes below use
        // scaledDensity, so they follow the user's font scale.
        wheelLayout.getWheelView().setCurtainRadius(7 * getContext().getResources().getDisplayMetrics().density);/*设置窗帘半径*/
        wheelLayout.getWheelView().setAtmosphericEnabled(true);/*设置是否显示大气感*/
        wheelLayout.getWheelView().setTextColor(textColor);/*设置画笔颜色*/
        wheelLayout.getWheelView().setSelectedTextColor(selectedTextColor);/*设置画笔选中颜色*/
        wheelLayout.getWheelView().setSelectedTextSize(16 * getContext().getResources().getDisplayMetrics().scaledDensity);/*选中的textSize*/
        wheelLayout.getWheelView().setTextSize(14 * getContext().getResources().getDisplayMetrics().scaledDensity);/*未选中的textSize*/
        wheelLayout.getWheelView().setSelectedTextBold(true);/*设置是否加粗*/


        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the list items to be Strings; any other type throws
                // ClassCastException.
                String item = (String) wheelLayout.getWheelView().getCurrentItem();
                int position = wheelLayout.getWheelView().getCurrentPosition();
                if (onOptionPickedListener != null) {
                    // For today, the DateUtil string is passed as is. For tomorrow, a yyyy-MM-dd
                    // string is rebuilt from the advanced calendar with single digits padded, so
                    // month 3 becomes 03 and day 12 stays 12.
                    if(today.isSelected()){
                        onOptionPickedListener.onSelect(position, item,date,type);
                    }else {
                        String year = String.valueOf(calendar.get(Calendar.YEAR));
                        String month = String.valueOf(calendar.get(Calendar.MONTH)+1);
                        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                        String data = year + "-"+(
                                Integer.parseInt(month) < 10 ? "0" + month : month) + "-" +
                                (Integer.parseInt(day) < 10 ? "0" + day : day);
                        onOptionPickedListener.onSelect(position,item, data,type);
                    }

                    dismiss();
                }
            }
        });

        today.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on a day whose list is null or empty is ignored, leaving the selection,
                // type and wheel unchanged.
                if(data!=null&&data.size()>0){
                    today.setSelected(true);
                    // The other tab is greyed only if it has items; otherwise it keeps the darker
                    // colour set in onCreate.
                    if(tomorrowData!=null&&tomorrowData.size()>0){
                        tomorrow.setTextColor(Color.parseColor("#B8B8B8"));
                    }
                    tomorrow.setSelected(false);
                    today.setTextColor(Color.parseColor("#F3DFC4"));
                    wheelLayout.setData(data);
                    // type tracks the day now shown and is the value confirm reports.
                    type =0;
                }
            }
        });
        tomorrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the today listener, switching the wheel to tomorrowData and setting
                // type to 1.
                if(tomorrowData!=null&&tomorrowData.size()>0){
                    tomorrow.setTextColor(Color.parseColor("#F3DFC4"));

                    if(data!=null&&data.size()>0){
                        today.setTextColor(Color.parseColor("#B8B8B8"));
                    }

                    today.setSelected(false);
                    tomorrow.setSelected(true);
                    wheelLayout.setData(tomorrowData);
                    type =1;
                }
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_option_picker_delivery2;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    /**
     * Called by confirm. item2 carries the date string, and type is 0 or 1 after a tab click, or
     * the setDefaultDay value if no tab was clicked.
     */
    public interface OnOptionPickedListener {
        /**
         * 选择回调
         *
         * @param position
         * @param item
         */
        void onSelect(int position, String item,String item2,int type);
    }

}
