/*
 * Builds the hour list "00" to "23" and the minute list "00" to "59" in onCreate and gives each
 * wheel a TimeAdapter over one of them, so a wheel's current index is also the index of its text
 * in that list. onClickOk reads the four indexes back through the same lists to build the two
 * times. The listener has to be set before OK is tapped to receive them.
 */
package com.garrilix.hualu.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garrilix.hualu.R;
import com.garrilix.hualu.databinding.LayoutBusinessTimeDialogBinding;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Bottom sheet for a shop's business hours: four wheels for the opening and closing hour and
 * minute. OK reports both times as "HH:mm" and closes the sheet; cancel only closes it. The two
 * buttons are wired by the layout's binding (onClickOk, onClickCancel).
 */
public class BusinessHoursDialog extends Dialog {

    private final List<String> hours = new ArrayList<>();
    private final List<String> minutes = new ArrayList<>();
    private LayoutBusinessTimeDialogBinding binding;
    private OnHoursPickListener onHoursPickListener;

    public interface OnHoursPickListener {
        void onHoursPick(String startTime, String endTime);
    }

    public BusinessHoursDialog(Context context) {
        super(context, R.style.showDialog);
    }

    public BusinessHoursDialog setOnHoursPickListener(OnHoursPickListener onHoursPickListener) {
        this.onHoursPickListener = onHoursPickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBusinessTimeDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Lets the layout's click bindings call onClickOk and onClickCancel on this dialog.
        binding.setViewModel(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.mainfstyle);
            // Full width and only as tall as its content, anchored to the bottom of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
        // Zero-padded with %02d, so 7 shows as "07" and each reported time is five characters,
        // e.g. "07:05".
        for (int i = 0; i < 24; i++) {
            hours.add(String.format("%02d", i));
        }
        for (int i = 0; i < 60; i++) {
            minutes.add(String.format("%02d", i));
        }
        // Starts at 08:00 to 22:00; the last argument is both the adapter's current item and the
        // wheel's starting position.
        setUp(binding.startHours, hours, 8);
        setUp(binding.startMinutes, minutes, 0);
        setUp(binding.endHours, hours, 22);
        setUp(binding.endMinutes, minutes, 0);
    }

    private void setUp(WheelView wheel, List<String> items, int current) {
        wheel.setVisibleItems(5);
        wheel.setViewAdapter(new TimeAdapter(getContext(), items, current));
        wheel.setCurrentItem(current);
    }

    public void onClickOk(View view) {
        // Example: start wheels at 9 and 30 and end wheels at 18 and 0 give "09:30" and "18:00".
        String start = hours.get(binding.startHours.getCurrentItem()) + ":" + minutes.get(binding.startMinutes.getCurrentItem());
        String end = hours.get(binding.endHours.getCurrentItem()) + ":" + minutes.get(binding.endMinutes.getCurrentItem());
        if (onHoursPickListener != null) {
            onHoursPickListener.onHoursPick(start, end);
        }
        // The sheet closes whether or not a listener is set.
        dismiss();
    }

    public void onClickCancel(View view) {
        dismiss();
    }

    private static class TimeAdapter extends AbstractWheelTextAdapter {

        private final List<String> list;

        TimeAdapter(Context context, List<String> list, int current) {
            super(context, R.layout.item_view, NO_RESOURCE, current, 20, 14,
                    context.getResources().getColor(R.color.color_wheel_sel),
                    context.getResources().getColor(R.color.color_wheel_unsel));
            this.list = list;
            // The text of each row goes into the tempValue view inside item_view.
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index);
        }
    }
}
