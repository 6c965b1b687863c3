/*
 * Collects a class timetable's timing settings and passes them to ClassTimeFormDetailActivity. The
 * settings are lesson length, break length, morning and afternoon start times, and which lesson
 * opens the afternoon. initView reads the "input_data" bundle, and when classTimeFormId is
 * nonzero, loadData fetches the saved form and overwrites the default fields and labels. The
 * layout calls the picker methods through setViewModel(this); they write into shared fields, and
 * createClassTimeForm sends whatever those fields hold at that moment. An RxBus subscription
 * closes the screen when true is posted on CLASS_TIME_BING, and onDestroy disposes it.
 */
package com.garrilix.hualu.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityCreateClassTimeBinding;
import com.garrilix.hualu.home.api.ClassTimeFormDetailApi;
import com.garrilix.hualu.home.model.ClassTimetableDetailModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.view.CustomClassTimeDialog3;
import com.garrilix.hualu.view.OptionPickerWheelDialog;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CreateClassTimeActivity extends BaseDarkUiActivity {

    private ActivityCreateClassTimeBinding binding;
    public static final String IS_RESET = "is_Reset";
    /**
     * Index i holds the label for lesson i+1, so loadData turns pmFirstNode 5 into nodeList[4],
     * "第05节". There are twelve entries, so a pmFirstNode outside 1..12 has no label.
     */
    private String[] nodeList = {"第01节", "第02节", "第03节", "第04节", "第05节", "第06节", "第07节", "第08节", "第09节", "第10节", "第11节", "第12节",};
    private String classTimeFormName;
    //课表分类名称
    private String classFormName;
    //课表分类，消息传递是这里要显示什么课时默认时间
    private int classFormType = 1;
    /**
     * Start times fed to the time pickers as the initial selection and sent by
     * createClassTimeForm; a saved form or a user pick replaces them.
     */
    private TimeEntity timeEntity1 = TimeEntity.target(8, 30, 0);
    private TimeEntity timeEntity2 = TimeEntity.target(14, 0, 0);
    /**
     * Scratch strings for the zero-padded hour and minute built in timePickerDialog's callback.
     */
    private String hour = "", min = "";
    /**
     * Bounds passed to the time picker: picks are limited to 6:00 through 23:59:59.
     */
    private TimeEntity startValue = TimeEntity.target(6, 0, 0);
    private TimeEntity endValue = TimeEntity.target(23, 59, 59);
    /**
     * Each string is both the picker's preselected entry and the value sent on. defaultValue3
     * "第05节" matches pmFirstNode 5 below, so the two must be changed together.
     */
    private String defaultValue1 = "45min", defaultValue2 = "10min", defaultValue3 = "第05节";
    private int pmFirstNode = 5;

    /**
     * Set by showOptionPicker just before a dialog opens. The shared onSelect callback reads it
     * when the user picks, so it routes the choice to the field of the picker opened last.
     */
    private int type = 0;//1单节课时长 2休息时长 3下午第一节
    /**
     * A classTimeFormId of 0 means a new form: loadData does nothing, the state page is turned
     * off, and IS_RESET is sent as false.
     */
    private int classFormId, classTimeFormId;
    /**
     * Kept so onDestroy can dispose the CLASS_TIME_BING subscription and stop a finished activity
     * from receiving posts.
     */
    private Disposable subscribe;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup group) {
        binding = ActivityCreateClassTimeBinding.inflate(inflater, group, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("设置上课时间");
        baseLayoutBinding.getRoot().setBackgroundColor(Color.parseColor("#172234"));
        setHeadBackgroundColor(Color.parseColor("#172234"));
        getImmersionBar()
                .keyboardEnable(false)//默认软键盘的弹出功能为开启状态，可以在此处关闭
                .statusBarColor(R.color.color_172234)//状态栏颜色
                .navigationBarColor(R.color.color_172234)//导航栏颜色
                .init();

        // Launchers must supply an "input_data" bundle; every read below dereferences it directly.
        Bundle data = getIntent().getBundleExtra("input_data");
        classTimeFormName = data.getString("class_time_form_name");
        classFormName = data.getString("class_form_name");
        classFormType = data.getInt("class_form_type", 1);
        classFormId = data.getInt("classFormId", 0);
        classTimeFormId = data.getInt("classTimeFormId", 0);

        if (classTimeFormId == 0) {
            isShowStatePage = false;
        }
        // CustomScanActivity posts true here after a successful import, which takes this screen
        // off the stack. A posted false is ignored.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CLASS_TIME_BING, Boolean.class).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    finish();
                }
            }
        });
        // Retry from the error page simply reruns loadData.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                // 点击重试时触发的操作
                loadData();
            }
        });

    }

    @Override
    public void loadData() {
        if (classTimeFormId == 0) {
            return;
        }
        EasyHttp.post(this)
                .api(new ClassTimeFormDetailApi(classTimeFormId))
                .request(new HttpCallback<MDatas<ClassTimetableDetailModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<ClassTimetableDetailModel, Object> model) {
                        super.onSucceed(model);
                        // If the response has no classTimetableDetail, the built-in defaults stay
                        // and the labels are left untouched.
                        if (model.getData().classTimetableDetail != null) {
                            defaultValue1 = model.getData().simpleClassTime + "min";
                            defaultValue2 = model.getData().classSpace + "min";
                            // pmFirstNode from the server is used 1-based, so 1 maps to
                            // nodeList[0].
                            defaultValue3 = nodeList[model.getData().pmFirstNode - 1];
                            pmFirstNode = model.getData().pmFirstNode;
                            // Start times are expected as "H:mm" text. For example, "08:30" splits
                            // into hour 8 and minute 30, and seconds are fixed at 0.
                            int hour1 = Integer.parseInt(model.getData().amFirstStartTime.split(":")[0]);
                            int min1 = Integer.parseInt(model.getData().amFirstStartTime.split(":")[1]);

                            int hour2 = Integer.parseInt(model.getData().pmFirstStartTime.split(":")[0]);
                            int min2 = Integer.parseInt(model.getData().pmFirstStartTime.split(":")[1]);

                            timeEntity1 = TimeEntity.target(hour1, min1, 0);
                            timeEntity2 = TimeEntity.target(hour2, min2, 0);

                            // The labels are refreshed from the same values stored in the fields,
                            // so what is shown matches what createClassTimeForm sends.
                            binding.tvClassTime.setText(defaultValue1);
                            binding.tvInterval.setText(defaultValue2);
                            binding.tvMorningTime.setText(model.getData().amFirstStartTime);
                            binding.pmNodeNum.setText(defaultValue3);
                            binding.tvAfternoonTime.setText(model.getData().pmFirstStartTime);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    public void initListener() {

    }

    /**
     * The clicked view's id picks the target label, the current entity used as the initial
     * selection, and tag 1 (morning) or 2 (afternoon).
     */
    public void showTimePicker(View view) {
        if (view.getId() == R.id.morning) {
            timePickerDialog(binding.tvMorningTime, timeEntity1, 1);
        } else if (view.getId() == R.id.afternoon) {
            timePickerDialog(binding.tvAfternoonTime, timeEntity2, 2);
        }
    }


    /**
     * 时间选择器入口
     */
    public void timePickerDialog(TextView textView, TimeEntity timeEntity, int type) {
        // The dialog opens at the given entity inside startValue..endValue. Its callback stores
        // the pick and writes it as zero-padded "HH:mm".
        new XPopup.Builder(this)
                .asCustom(new CustomClassTimeDialog3(this)
                        .setRange(startValue, endValue, timeEntity)
                        .setOnClickTimeLister(new CustomClassTimeDialog3.OnClickTimeLister() {
                            @Override
                            public void select(TimeEntity timeTag) {
                                // This type is the method parameter, which shadows the field type.
                                // Any value other than 1 updates the afternoon entity.
                                if (type == 1) {
                                    timeEntity1 = timeTag;
                                } else {
                                    timeEntity2 = timeTag;
                                }
                                // Each part is padded to two digits, so a pick of 9:05 is shown as
                                // "09:05" rather than "9:5".
                                if (timeTag.getHour() < 10) {
                                    hour = "0" + timeTag.getHour();
                                } else {
                                    hour = timeTag.getHour() + "";
                                }
                                if (timeTag.getMinute() < 10) {
                                    min = "0" + timeTag.getMinute();
                                } else {
                                    min = timeTag.getMinute() + "";
                                }
                                textView.setText(hour + ":" + min);
                            }

                        }))
                .show();
    }


    /**
     * 作息时间选择器入口
     * 单排课时和休息时间使用的是同一个方法 方便可以统一处理好多弹框方法
     *
     * @param view 具体区分是哪一个弹框用View的方式
     */
    public void showOptionPicker(View view) {
        List<String> list = new ArrayList<>();
        if (view.getId() == R.id.classTimeDuration) {
            int minute = 0;
            // Builds 24 entries in steps of 5, from "5min" to "120min". These must contain the
            // current defaultValue for the preselection to match.
            for (int i = 0; i < 24; i++) {
                minute += 5;
                list.add(minute + "min");
            }
            // type must be set before the dialog opens, because onSelect reads it later to decide
            // which field to update.
            type = 1;
            optionPickerDialog(list, binding.tvClassTime, defaultValue1, "单节课时长");
        } else if (view.getId() == R.id.intervalDuration) {
            int minute = 0;
            for (int i = 0; i < 24; i++) {
                minute += 5;
                list.add(minute + "min");
            }
            type = 2;
            optionPickerDialog(list, binding.tvInterval, defaultValue2, "课间休息时长");
        } else if (view.getId() == R.id.pmNodeNumLayout) {
            // Starting at i=1 skips nodeList[0]. The list holds 11 entries, "第02节" to "第12节", so
            // position 0 stands for lesson 2.
            for (int i = 1; i < 12; i++) {
                list.add(nodeList[i]);
            }
            type = 3;
            optionPickerDialog(list, binding.pmNodeNum, defaultValue3, "");
        }
    }


    /**
     * Shows a wheel of the given strings, preselected on defaultValue. On a pick, the field chosen
     * by type receives the string and textView shows it.
     */
    public void optionPickerDialog(List<String> list, TextView textView, String defaultValue, String titleText) {
        new XPopup.Builder(this)
                .asCustom(new OptionPickerWheelDialog(this)
                        .setData(list)
                        .setTitle(titleText)
                        .setDefaultValue(defaultValue)
                        .setOnOptionPickedListener(new OptionPickerWheelDialog.OnOptionPickedListener() {
                            @Override
                            public void onSelect(int position, String data) {
                                if (type == 1) {
                                    defaultValue1 = data;
                                } else if (type == 2) {
                                    defaultValue2 = data;
                                } else {
                                    // defaultValue3 keeps the label for the next preselection,
                                    // while pmFirstNode keeps the number that is sent. For
                                    // example, position 3 gives "第05节" and 5.
                                    defaultValue3 = data;
                                    // 列表从第02节开始，位置0对应第2节
                                    pmFirstNode = position + 2;
                                }
                                textView.setText(data);
                            }
                        }))
                .show();

    }


    public void createClassTimeForm(View view) {
        // Sends the current field values, whether they came from defaults, loadData, or the
        // pickers, together with the form ids and names received from the launcher.
        Intent intent = new Intent(this, ClassTimeFormDetailActivity.class);
        intent.putExtra("classDuration", defaultValue1);
        intent.putExtra("restDuration", defaultValue2);
        intent.putExtra("morningStartTime", timeEntity1);
        intent.putExtra("afternoonStartTime", timeEntity2);
        intent.putExtra("pmFirstNode", pmFirstNode);
        intent.putExtra("class_time_form_name", classTimeFormName);
        intent.putExtra("class_form_name", classFormName);
        intent.putExtra("class_form_type", classFormType);
        intent.putExtra("classFormId", classFormId);
        intent.putExtra("classTimeFormId", classTimeFormId);
        // true when an existing form (nonzero id) is being edited, false for a new one.
        intent.putExtra(IS_RESET, classTimeFormId != 0);
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one so later getIntent calls see it. Names and type
        // keep their old values when absent, but both ids fall back to 0. loadData is not rerun
        // here, so fields loaded earlier remain.
        if (intent != null) {
            setIntent(intent);
            Bundle data = getIntent().getBundleExtra("input_data");
            classTimeFormName = data.getString("class_time_form_name", classTimeFormName);
            classFormName = data.getString("class_form_name", classFormName);
            classFormType = data.getInt("class_form_type", classFormType);
            classTimeFormId = data.getInt("classTimeFormId", 0);
            classFormId = data.getInt("classFormId", 0);

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the RxBus consumer from calling finish on a destroyed activity.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
