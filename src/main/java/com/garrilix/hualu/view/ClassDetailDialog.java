/*
 * Fills five TextViews from the ClassData and date set before showing, builds the time line from
 * the start and end times, and wires both buttons to the OnClickLister. Missing strings show as
 * empty text rather than "null".
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.ClassFormDetailModel;

/**
 * Card with one class of the timetable: name, date and time, room, teacher and remarks, with
 * buttons to edit or delete it. Both buttons close the card before reporting.
 */
public class ClassDetailDialog extends CenterPopupView {

    private ClassFormDetailModel.ClassData classData;
    private String date;
    private OnClickLister onClickLister;

    public interface OnClickLister {
        void onEdit();

        void onDelete();
    }

    public ClassDetailDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Read in onCreate, so set it before the card is shown.
     */
    public ClassDetailDialog setData(ClassFormDetailModel.ClassData classData) {
        this.classData = classData;
        return this;
    }

    public ClassDetailDialog setDate(String date) {
        this.date = date;
        return this;
    }

    public ClassDetailDialog setOnClickLister(OnClickLister onClickLister) {
        this.onClickLister = onClickLister;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_class_detail;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView className = findViewById(R.id.className);
        TextView time = findViewById(R.id.time);
        TextView classRoom = findViewById(R.id.address);
        TextView teacher = findViewById(R.id.name);
        TextView remarks = findViewById(R.id.mark);
        // Without data the labels keep whatever the layout gives them.
        if (classData != null) {
            className.setText(classData.className);
            String period = textOf(classData.startTime) + "-" + textOf(classData.endTime);
            // Example: start "08:00" and end "09:40" give "08:00-09:40", prefixed by the date and
            // a space when a date is set; a missing end time gives "08:00-".
            time.setText(TextUtils.isEmpty(date) ? period : date + " " + period);
            classRoom.setText("教室：" + textOf(classData.classRoom));
            teacher.setText("老师：" + textOf(classData.teacher));
            remarks.setText("备注：" + textOf(classData.remarks));
        }
        findViewById(R.id.edit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal starts before the callback runs, so the callback can open another
                // popup or screen after this one.
                dismiss();
                if (onClickLister != null) {
                    onClickLister.onEdit();
                }
            }
        });
        findViewById(R.id.delete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickLister != null) {
                    onClickLister.onDelete();
                }
            }
        });
    }

    /**
     * Turns null into an empty string, so the concatenations above never print "null".
     */
    private static String textOf(String s) {
        return s == null ? "" : s;
    }
}
