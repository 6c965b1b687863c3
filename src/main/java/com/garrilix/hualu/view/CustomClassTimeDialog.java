/*
 * Centred popup for choosing the start and end time of one class period with two
 * hour-minute-second wheels. The caller may chain a title number, default times and the
 * neighbouring periods' end and start times before showing. Wheel selections overwrite the two
 * TimeEntity fields, and the confirm button checks them against each other and against the
 * neighbours before dismissing and passing them to the listener. Seconds are never compared.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garrilix.hualu.R;

public class CustomClassTimeDialog extends CenterPopupView {

    private OnClickTimeLister lister;

    /**
     * Defaults 9:00:00 and 9:45:00; the wheels start on these and the fields only change when the
     * user scrolls, so an untouched wheel still matches its field.
     */
    private TimeEntity startTimeEntity = TimeEntity.target(9, 0, 0);
    private TimeEntity endTimeEntity = TimeEntity.target(9, 45, 0);

    private int nodeNum;

    /**
     * Neighbour times as "H:mm" strings; index 0 and 1 after splitting on ":" are parsed as
     * integers, so each must contain a colon and numeric parts.
     */
    private String lastEndTime;
    private String nextStartTime;

    public interface OnClickTimeLister {
        void classTime(TimeEntity statTime, TimeEntity endTime);

    }

    public CustomClassTimeDialog setOnClickTimeLister(OnClickTimeLister lister) {
        this.lister = lister;
        return this;
    }

    public CustomClassTimeDialog setLastTime(String lastEndTime){
        this.lastEndTime =lastEndTime;
        return this;
    }

    public CustomClassTimeDialog setNextTime(String nextStartTime){
        this.nextStartTime =nextStartTime;
        return this;
    }

    public CustomClassTimeDialog(Context context) {
        super(context);

    }

    public CustomClassTimeDialog setStartDefaultTime(TimeEntity timeEntity){
        this.startTimeEntity = timeEntity;
        return this;
    }

    public CustomClassTimeDialog setEndDefaultTime(TimeEntity timeEntity){
        this.endTimeEntity = timeEntity;
        return this;
    }

    public CustomClassTimeDialog setTitle(int nodeNum){
        this.nodeNum = nodeNum;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView title = findViewById(R.id.title);

        // Zero means no title is set; numbers below 10 are zero-padded, e.g. 3 gives "填写第03节课时段".
        if (nodeNum!=0){
            if (nodeNum<10){
                title.setText("填写第0"+nodeNum+"节课时段");
            }else{
                title.setText("填写第"+nodeNum+"节课时段");
            }
        }

        TimeWheelLayout startTimeLayout = findViewById(R.id.startTimeLayout);
        TimeWheelLayout endTimeLayout = findViewById(R.id.endTimeLayout);
        startTimeLayout.setSelectedTextColor(Color.WHITE);
        // Text sizes are given in sp and multiplied by scaledDensity to get pixels, so they follow
        // the user's font scale.
        startTimeLayout.setSelectedTextSize(14 * getContext().getResources().getDisplayMetrics().scaledDensity);
        startTimeLayout.setTextSize(11 * getContext().getResources().getDisplayMetrics().scaledDensity);
        startTimeLayout.setSelectedTextBold(true);
        startTimeLayout.setVisibleItemCount(3);
        // Puts a colon after the hour column and no label after minutes or seconds.
        startTimeLayout.setTimeLabel(":", "", "");
        // The hour label view becomes a 16dp wide, full-height, centred colon strip with its own
        // background.
        ViewGroup.LayoutParams layoutParams = startTimeLayout.getHourLabelView().getLayoutParams();
        layoutParams.width = BGAQRCodeUtil.dp2px(getContext(), 16);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        startTimeLayout.getHourLabelView().setLayoutParams(layoutParams);
        startTimeLayout.getHourLabelView().setGravity(Gravity.CENTER);
        startTimeLayout.getHourLabelView().setBackgroundColor(Color.parseColor("#2E506E"));
        startTimeLayout.getHourLabelView().setTextColor(Color.parseColor("#E6FFFFFF"));
        // Wheels step by 1 hour, 5 minutes and 1 second, so minutes offered are 0, 5, 10 and so
        // on.
        startTimeLayout.setTimeStep(1, 5, 1);
        startTimeLayout.setDefaultValue(startTimeEntity);
        startTimeLayout.setResetWhenLinkage(false);



        // End wheel gets the identical styling and steps as the start wheel.
        endTimeLayout.setSelectedTextColor(Color.WHITE);
        endTimeLayout.setSelectedTextSize(14 * getContext().getResources().getDisplayMetrics().scaledDensity);
        endTimeLayout.setTextSize(11 * getContext().getResources().getDisplayMetrics().scaledDensity);
        endTimeLayout.setSelectedTextBold(true);
        endTimeLayout.setVisibleItemCount(3);
        endTimeLayout.setTimeLabel(":", "", "");
        ViewGroup.LayoutParams layoutParams2 = endTimeLayout.getHourLabelView().getLayoutParams();
        layoutParams2.width = BGAQRCodeUtil.dp2px(getContext(), 16);
        layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
        endTimeLayout.getHourLabelView().setLayoutParams(layoutParams2);
        endTimeLayout.getHourLabelView().setGravity(Gravity.CENTER);
        endTimeLayout.getHourLabelView().setBackgroundColor(Color.parseColor("#2E506E"));
        endTimeLayout.getHourLabelView().setTextColor(Color.parseColor("#E6FFFFFF"));
        endTimeLayout.setTimeStep(1, 5, 1);
        endTimeLayout.setDefaultValue(endTimeEntity);
        endTimeLayout.setResetWhenLinkage(false);


        startTimeLayout.setOnTimeSelectedListener(new OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute, int second) {
                Log.e("time",hour+":"+minute+":"+second);
                // Each selection overwrites the stored start; confirm reads only these fields, not
                // the wheel.
                startTimeEntity =TimeEntity.target(hour, minute, second);
            }
        });

        endTimeLayout.setOnTimeSelectedListener(new OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute, int second) {
                Log.e("time",hour+":"+minute+":"+second);
                endTimeEntity =TimeEntity.target(hour, minute, second);
            }
        });

        //取消按钮
        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });



        findViewById(R.id.confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // End must be strictly after start: 9:45 to 9:40 is rejected as reversed, 9:45 to
                // 9:45 as an invalid range, 9:45 to 9:50 passes.
                if (endTimeEntity.getHour()<startTimeEntity.getHour()){
                    ToastUtils.show("上课时间不能大于下课时间");
                    return;
                }else{
                    if (endTimeEntity.getHour()==startTimeEntity.getHour()){
                        if (endTimeEntity.getMinute()<startTimeEntity.getMinute()){
                            ToastUtils.show("上课时间不能大于下课时间");
                            return;
                        }else{
                            if (endTimeEntity.getMinute()==startTimeEntity.getMinute()){
                                ToastUtils.show("不合理时间段");
                                return;
                            }
                        }
                    }
                }

                // Start must be strictly after the previous period's end: with lastEndTime "9:45",
                // 9:40 and 9:45 are both rejected and 9:50 passes.
                if (lastEndTime!=null){
                    if (startTimeEntity.getHour()<Integer.parseInt(lastEndTime.split(":")[0])){
                        ToastUtils.show("上课时间不能小于上节课的结束时间");
                        return;
                    }else{
                        if (startTimeEntity.getHour()==Integer.parseInt(lastEndTime.split(":")[0])){
                            if (startTimeEntity.getMinute()<Integer.parseInt(lastEndTime.split(":")[1])){
                                ToastUtils.show("上课时间不能小于上节课的结束时间");
                                return;
                            }else{
                                if (startTimeEntity.getMinute()==Integer.parseInt(lastEndTime.split(":")[1])){
                                    ToastUtils.show("不合理时间段");
                                    return;
                                }
                            }
                        }
                    }
                }

                // End must be strictly before the next period's start: with nextStartTime "10:30",
                // 10:35 and 10:30 are rejected and 10:25 passes.
                if (nextStartTime!=null){
                    if (endTimeEntity.getHour()>Integer.parseInt(nextStartTime.split(":")[0])){
                        ToastUtils.show("下课时间不能大于下节课的开始时间");
                        return;
                    }else{
                        if (endTimeEntity.getHour()==Integer.parseInt(nextStartTime.split(":")[0])){
                            if (endTimeEntity.getMinute()>Integer.parseInt(nextStartTime.split(":")[1])){
                                ToastUtils.show("下课时间不能大于下节课的开始时间");
                                return;
                            }else{
                                if (endTimeEntity.getMinute()==Integer.parseInt(nextStartTime.split(":")[1])){
                                    ToastUtils.show("不合理时间段");
                                    return;
                                }
                            }
                        }
                    }
                }


                // Only after every check passes; without a listener a valid confirm does nothing
                // and the popup stays open.
                if (lister != null) {
                    dismiss();
                    lister.classTime(startTimeEntity, endTimeEntity);
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_class_time;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

}
