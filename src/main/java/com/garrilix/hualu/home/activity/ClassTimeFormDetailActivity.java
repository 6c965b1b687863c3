/*
 * Builds, edits and saves a day's list of class periods, each a pair of "HH:mm" start and end
 * strings. initView either fetches an existing period list from the server or generates the
 * periods locally from the extras: morning start, afternoon start, class length, break length and
 * first afternoon period. Tapping a period opens a picker dialog, and updateClassTime then
 * rebuilds every later period from the chosen end time and re-marks the flags. The shared
 * classTimeFormModelList and its isClick/isRight flags drive both the adapter and the save check.
 * Saving first creates or updates the time form, then creates or updates the class form with the
 * resulting id, and finally opens MyClassScheduleActivity.
 */
package com.garrilix.hualu.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityClassTimeFormBinding;
import com.garrilix.hualu.home.adapter.ClassTimeFormAdapter;
import com.garrilix.hualu.home.api.AddClassTimeFormApi;
import com.garrilix.hualu.home.api.ClassTimeFormDetailApi;
import com.garrilix.hualu.home.api.CreateClassFormApi;
import com.garrilix.hualu.home.api.UpdateClassFormNameApi;
import com.garrilix.hualu.home.api.UpdateClassTimeFormApi;
import com.garrilix.hualu.home.model.ClassTimetableDetailModel;
import com.garrilix.hualu.home.model.RequestClassTimeFormModel;
import com.garrilix.hualu.home.model.RequestCreateClassFormModel;
import com.garrilix.hualu.home.model.RequestUpdateClassTimeFormModel;
import com.garrilix.hualu.home.model.UpdateClassFormNameModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.view.CustomClassTimeDialog2;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ClassTimeFormDetailActivity extends BaseDarkUiActivity {

    /**
     * Inflated in initContentView and used by every later method, so initContentView must run
     * before initView.
     */
    private ActivityClassTimeFormBinding binding;

    /**
     * Holds the periods in node order, index 0 being period 1. The adapter shows this list;
     * getClassTimeFormDetail replaces the object and passes the new one to the adapter, while
     * updateClassTime edits it in place.
     */
    private List<ClassTimetableDetailModel.ClassTimetableDetail> classTimeFormModelList = new ArrayList<>();

    private ClassTimeFormAdapter timeFormAdapter;
    /**
     * Holds the single class length as text such as "45min"; every use strips "min" and parses the
     * rest, so any other format throws NumberFormatException.
     */
    private String classDuration;
    /**
     * Holds the break between classes, in the same "<number>min" format as classDuration.
     */
    private String restDuration;
    /**
     * Holds the previous period's end time and is handed to the picker dialog. It is only written
     * when a previous period exists, so otherwise it keeps the value from an earlier call, or
     * null.
     */
    private String lastEndTime;
    /**
     * Holds the next period's start time for the picker dialog and, like lastEndTime, is only
     * written when a next period exists.
     */
    private String nextStartTime;

    /**
     * Zero selects the add request on save, and any other value selects the update request with
     * this id.
     */
    private int classTimeFormId;
    /**
     * Zero makes the save chain create a class form; any other value updates the class form with
     * this id.
     */
    private int classFormId;
    private String classTimeFormName;
    private String classFormName;

    //第一大节上课开始时间
    private String amFirstStartTime;
    //第二大节上课开始时间
    private String pmFirstStartTime;
    //下午第一大节
    private int pmFirstNode=5;
    //课程表类型
    private int classFormType=1;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityClassTimeFormBinding.inflate(inflater, container, false);
        // Exposes this activity to the generated binding, so the layout can reach its public
        // View-taking handlers.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {

        // Periods are generated locally when there is no saved time form or when the caller asks
        // for a reset; only an existing, non-reset form is fetched from the server.
        boolean isReSet = getIntent().getBooleanExtra("is_Reset", false);
        classTimeFormId = getIntent().getIntExtra("classTimeFormId", 0);
        if (classTimeFormId==0||isReSet){
            isShowStatePage = true;
        }else {
            isShowStatePage = false;
        }


        baseLayoutBinding.getRoot().setBackgroundColor(Color.parseColor("#172234"));
        setHeadBackgroundColor(Color.parseColor("#172234"));
        getImmersionBar().keyboardEnable(false).statusBarColor(R.color.color_172234).navigationBarColor(R.color.color_172234).init();

        classTimeFormId = getIntent().getIntExtra("classTimeFormId", 0);
        classFormId = getIntent().getIntExtra("classFormId", 0);
        classDuration = getIntent().getStringExtra("classDuration");
        restDuration = getIntent().getStringExtra("restDuration");
        pmFirstNode = getIntent().getIntExtra("pmFirstNode", 5);
        // Both TimeEntity extras must be present whenever the list is generated locally, because
        // they are dereferenced below without a null check.
        TimeEntity morningStartTime = (TimeEntity) getIntent().getSerializableExtra("morningStartTime");
        TimeEntity afternoonStartTime = (TimeEntity) getIntent().getSerializableExtra("afternoonStartTime");

        // A retry from the multi-state page calls loadData.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                loadData();
            }
        });

        if (classTimeFormId==0||isReSet){
            // Zero-pads hour and minute into "HH:mm"; for example, 8 and 5 become "08:05". These
            // strings are the first start times later sent on save.
            String h =morningStartTime.getHour()<10?("0"+morningStartTime.getHour()):(""+morningStartTime.getHour());
            String m =morningStartTime.getMinute()<10?("0"+morningStartTime.getMinute()):(""+morningStartTime.getMinute());
            String h2 =afternoonStartTime.getHour()<10?("0"+afternoonStartTime.getHour()):(""+afternoonStartTime.getHour());
            String m2 =afternoonStartTime.getMinute()<10?("0"+afternoonStartTime.getMinute()):(""+afternoonStartTime.getMinute());
            amFirstStartTime = h+":"+m;
            pmFirstStartTime = h2+":"+m2;
        }

        classTimeFormName = getIntent().getStringExtra("class_time_form_name");
        classFormName = getIntent().getStringExtra("class_form_name");
        classFormType = getIntent().getIntExtra("class_form_type", 1);

        if (classTimeFormName != null) {
            setTitle(classTimeFormName);
        } else {
            setTitle("设置上课时间");
        }

        // An existing, non-reset form is loaded asynchronously, and the list stays empty until the
        // response arrives. Otherwise the periods are computed here from the morning and afternoon
        // start times.
        if (classTimeFormId != 0&&!isReSet) {
            getClassTimeFormDetail(classTimeFormId);
        } else {

            binding.duration.setText("单节课时长" + classDuration + "，课间休息时长" + restDuration);

            //表示上午时间的计算
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, morningStartTime.getHour());//时
            calendar.set(Calendar.MINUTE, morningStartTime.getMinute());//分

            // Generates pmFirstNode-1 morning periods by alternating class length and break. For
            // 08:00, "45min", "10min" and pmFirstNode 5, the four periods are 08:00-08:45,
            // 08:55-09:40, 09:50-10:35 and 10:45-11:30.
            for (int i = 0; i < pmFirstNode-1; i++) {
                ClassTimetableDetailModel.ClassTimetableDetail detail = new ClassTimetableDetailModel.ClassTimetableDetail();

                //开始上课时间
                TimeEntity startTime = TimeEntity.target(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0);
                String endStartTimeH = startTime.getHour() < 10 ? ("0" + startTime.getHour()) : ("" + startTime.getHour());
                String endStartTimeM = startTime.getMinute() < 10 ? ("0" + startTime.getMinute()) : ("" + startTime.getMinute());
                detail.startTime = endStartTimeH + ":" + endStartTimeM;
                //结束上课时间
                calendar.add(Calendar.MINUTE, Integer.parseInt(classDuration.replace("min", "")));
                TimeEntity endTime = TimeEntity.target(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0);
                String endEndTimeH = endTime.getHour() < 10 ? ("0" + endTime.getHour()) : ("" + endTime.getHour());
                String endEndTimeM = endTime.getMinute() < 10 ? ("0" + endTime.getMinute()) : ("" + endTime.getMinute());
                detail.endTime = endEndTimeH + ":" + endEndTimeM;

                //上课休息时间
                calendar.add(Calendar.MINUTE, Integer.parseInt(restDuration.replace("min", "")));
                classTimeFormModelList.add(detail);
                Log.e("classTime", calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
            }

            //表示下午的时间计算
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(Calendar.HOUR_OF_DAY, afternoonStartTime.getHour());//时
            calendar1.set(Calendar.MINUTE, afternoonStartTime.getMinute());//分
            // Fills the remaining indices up to 11 from the afternoon start, giving twelve periods
            // in all when pmFirstNode is between 1 and 13. With pmFirstNode 5 and a 14:00 start,
            // there are eight afternoon periods and the last one runs 20:25-21:10.
            for (int i = pmFirstNode-1; i < 12; i++) {
                ClassTimetableDetailModel.ClassTimetableDetail detail1 = new ClassTimetableDetailModel.ClassTimetableDetail();

                //开始上课时间
                TimeEntity startTime1 = TimeEntity.target(calendar1.get(Calendar.HOUR_OF_DAY), calendar1.get(Calendar.MINUTE), 0);
                String startTimeH = startTime1.getHour() < 10 ? ("0" + startTime1.getHour()) : ("" + startTime1.getHour());
                String startTimeM = startTime1.getMinute() < 10 ? ("0" + startTime1.getMinute()) : ("" + startTime1.getMinute());
                detail1.startTime = startTimeH + ":" + startTimeM;

                //结束上课时间
                calendar1.add(Calendar.MINUTE, Integer.parseInt(classDuration.replace("min", "")));
                TimeEntity endTime = TimeEntity.target(calendar1.get(Calendar.HOUR_OF_DAY), calendar1.get(Calendar.MINUTE), 0);
                String endTimeH = endTime.getHour() < 10 ? ("0" + endTime.getHour()) : ("" + endTime.getHour());
                String endTimeM = endTime.getMinute() < 10 ? ("0" + endTime.getMinute()) : ("" + endTime.getMinute());
                detail1.endTime = endTimeH + ":" + endTimeM;

                //课间休息时间
                calendar1.add(Calendar.MINUTE, Integer.parseInt(restDuration.replace("min", "")));

                classTimeFormModelList.add(detail1);
                Log.e("classTime", calendar1.get(Calendar.HOUR_OF_DAY) + ":" + calendar1.get(Calendar.MINUTE));
            }

            //加载数据的时候进行时间判断,true代表是不是正常，false代表超出当天23：59
            boolean isRight = true;
            for (int i = 0; i < classTimeFormModelList.size(); i++) {

                if (isRight &&
                        (Integer.parseInt(classTimeFormModelList.get(i).startTime.split(":")[0]) > 5 &&
                                Integer.parseInt(classTimeFormModelList.get(i).endTime.split(":")[0]) > 5)) {
                    //如果课程时间00：00前的时候代表超出当天23：59，直接进行修改  start-end代表当前课的起始时间
                    isRight = true;
                } else {
                    isRight = false;
                }

                //判断        （表示开始时间不一致）或者（开始时间一样且end时间不一样）
                if (i!=0){
                    if (Integer.parseInt(classTimeFormModelList.get(i).startTime.split(":")[0])<
                            Integer.parseInt(classTimeFormModelList.get(i-1).endTime.split(":")[0])) {
                        classTimeFormModelList.get(i).isRight = false;
                        classTimeFormModelList.get(i-1).isRight = false;
                    }else if (Integer.parseInt(classTimeFormModelList.get(i).startTime.split(":")[0])==
                            Integer.parseInt(classTimeFormModelList.get(i-1).endTime.split(":")[0])){
                        if(Integer.parseInt(classTimeFormModelList.get(i).startTime.split(":")[1])<
                                Integer.parseInt(classTimeFormModelList.get(i-1).endTime.split(":")[1])){
                            classTimeFormModelList.get(i).isRight = false;
                            classTimeFormModelList.get(i-1).isRight = false;
                        }
                    }
                }
                // isClick decides whether initListener lets the user open the picker for this
                // period.
                classTimeFormModelList.get(i).isClick = isRight;
            }

        }

        // The adapter wraps the same list object that initView just filled, so no extra setList is
        // needed on the generated path.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setNestedScrollingEnabled(false);
        timeFormAdapter = new ClassTimeFormAdapter(classTimeFormModelList);
        binding.recyclerView.setAdapter(timeFormAdapter);

    }

    /**
     * Hands the current names, type and ids to CreateClassTimeActivity inside an "input_data"
     * bundle, then finishes so that screen replaces this one.
     */
    public void onReSetting(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("class_time_form_name", classTimeFormName);
        bundle.putString("class_form_name", classFormName);
        bundle.putInt("class_form_type", classFormType);
        bundle.putInt("classFormId", classFormId);
        bundle.putInt("classTimeFormId", classTimeFormId);

        Intent intent = new Intent(this, CreateClassTimeActivity.class);
        intent.putExtra("input_data", bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Fetches a saved time form. A success whose classTimetableDetail is null leaves the screen
     * unchanged.
     */
    public void getClassTimeFormDetail(int classTimeFormId) {
        EasyHttp.post(this)
                .api(new ClassTimeFormDetailApi(classTimeFormId))
                .request(new HttpCallback<MDatas<ClassTimetableDetailModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<ClassTimetableDetailModel, Object> data) {
                        super.onSucceed(data);
                        if (data.getData().classTimetableDetail != null) {
                            classTimeFormName = data.getData().title;
                            // Appends "min" so server values match the "<number>min" format that
                            // every later parseInt(replace("min","")) expects.
                            classDuration = data.getData().simpleClassTime + "min";
                            restDuration = data.getData().classSpace + "min";
                            pmFirstNode = data.getData().pmFirstNode;
                            amFirstStartTime = data.getData().amFirstStartTime;
                            pmFirstStartTime = data.getData().pmFirstStartTime;
                            binding.duration.setText("单节课时长" + data.getData().simpleClassTime + "min，课间休息时长" + data.getData().classSpace + "min");
                            // Replaces the list reference; later edits and the save check
                            // therefore work on the server list, and timeFormAdapter must be
                            // pointed at the same object.
                            classTimeFormModelList = data.getData().classTimetableDetail;
                            timeFormAdapter.setList(classTimeFormModelList);
                            timeFormAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    //保存并使用
    public void saveAndUse(View view) {
        // Only saves when every period passes isCanSave. The id, not the reset flag, picks add or
        // update, so a reset of an existing form is sent as an update.
        if (isCanSave(classTimeFormModelList)) {
            if (classTimeFormId == 0) {
                onAddClassTimeForm();
            } else {
                onUpdateClassTimeForm();
            }
        } else {
            ToastUtils.show("课程时间存在异常状况，请调整后再试");
        }
    }

    //创建课程表，classFormId==0的时候表示新建，否则是修改，新增课程时创建
    public void onAddClassTimeForm() {
        // Builds the JSON body from the current fields and list. The morning always starts at node
        // 1, and nodeNum below is the 1-based list index.
        RequestClassTimeFormModel requestClassTimeFormModel = new RequestClassTimeFormModel();
        requestClassTimeFormModel.title = classTimeFormName;
        requestClassTimeFormModel.simpleClassTime = Integer.parseInt(classDuration.replace("min", ""));
        requestClassTimeFormModel.classSpace = Integer.parseInt(restDuration.replace("min", ""));
        requestClassTimeFormModel.amFirstNode =1;
        requestClassTimeFormModel.pmFirstNode =pmFirstNode;
        requestClassTimeFormModel.amFirstStartTime = amFirstStartTime;
        requestClassTimeFormModel.pmFirstStartTime = pmFirstStartTime;
        List<RequestClassTimeFormModel.ClassTimeFormDetail> listDetails = new ArrayList<>();
        for (int i = 0; i < classTimeFormModelList.size(); i++) {
            RequestClassTimeFormModel.ClassTimeFormDetail formDetail = new RequestClassTimeFormModel.ClassTimeFormDetail();
            formDetail.nodeNum = i + 1;
            formDetail.startTime = classTimeFormModelList.get(i).startTime;
            formDetail.endTime = classTimeFormModelList.get(i).endTime;
            formDetail.isRight = classTimeFormModelList.get(i).isRight;
            listDetails.add(formDetail);
        }
        requestClassTimeFormModel.classTimetableDetail = listDetails;

        MediaType type = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestClassTimeFormModel), type);

        EasyHttp.post(this)
                .api(new AddClassTimeFormApi())
                .body(body)
                .request(new HttpCallback<MDatas<Integer, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Integer, Object> data) {
                        super.onSucceed(data);
                        // The response data is the new time form's id, which becomes the
                        // timetableId of the class form created or updated next.
                        if (classFormId == 0) {
                            createClassForm(data.getData());
                        } else {
                            updateClassForm(data.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });

    }

    //修改课程表
    public void onUpdateClassTimeForm() {
        // Builds the same body as onAddClassTimeForm plus the existing id, reusing
        // RequestClassTimeFormModel's detail type for the rows.
        RequestUpdateClassTimeFormModel requestClassTimeFormModel = new RequestUpdateClassTimeFormModel();
        requestClassTimeFormModel.id = classTimeFormId;
        requestClassTimeFormModel.title = classTimeFormName;
        requestClassTimeFormModel.simpleClassTime = Integer.parseInt(classDuration.replace("min", ""));
        requestClassTimeFormModel.classSpace = Integer.parseInt(restDuration.replace("min", ""));
        requestClassTimeFormModel.amFirstNode =1;
        requestClassTimeFormModel.pmFirstNode =pmFirstNode;
        requestClassTimeFormModel.amFirstStartTime = amFirstStartTime;
        requestClassTimeFormModel.pmFirstStartTime = pmFirstStartTime;
        List<RequestClassTimeFormModel.ClassTimeFormDetail> listDetails = new ArrayList<>();
        for (int i = 0; i < classTimeFormModelList.size(); i++) {
            RequestClassTimeFormModel.ClassTimeFormDetail formDetail = new RequestClassTimeFormModel.ClassTimeFormDetail();
            formDetail.nodeNum = i + 1;
            formDetail.startTime = classTimeFormModelList.get(i).startTime;
            formDetail.endTime = classTimeFormModelList.get(i).endTime;
            formDetail.isRight = classTimeFormModelList.get(i).isRight;
            listDetails.add(formDetail);
        }
        requestClassTimeFormModel.classTimetableDetail = listDetails;

        MediaType type = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestClassTimeFormModel), type);


        EasyHttp.post(this)
                .api(new UpdateClassTimeFormApi())
                .body(body)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
                        // The update response carries no id, so the existing classTimeFormId is
                        // linked to the class form instead.
                        if (classFormId == 0) {
                            createClassForm(classTimeFormId);
                        } else {
                            updateClassForm(classTimeFormId);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });

    }

    //创建课程表的方法
    public void createClassForm(int timetableId) {
        // Last step of the save chain when there is no class form yet: it creates one tied to
        // timetableId.
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        RequestCreateClassFormModel createClassFormModel = new RequestCreateClassFormModel();
        createClassFormModel.classFormType=classFormType;
        createClassFormModel.classFormName = classFormName;
        createClassFormModel.timetableId = timetableId;
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(createClassFormModel), type);

        EasyHttp.post(this)
                .api(new CreateClassFormApi())
                .body(body)
                .request(new HttpCallback<MDatas<Integer, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Integer, Object> data) {
                        super.onSucceed(data);
                        ToastUtils.show("保存成功");
                        //刷新课表列表
                        RxBus.getDefault().post(RxBusContans.CLASS_TIME_BING,true);
                        Intent intent = new Intent(ClassTimeFormDetailActivity.this, MyClassScheduleActivity.class);
                        intent.putExtra("templateType",classFormType);
                        // Uses the id returned for the new class form and asks the schedule screen
                        // to refresh its form list.
                        intent.putExtra("classFormId",data.getData());
                        intent.putExtra("isRefreshClassFormList",true);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    //修改课程表的名称
    public void updateClassForm(int timetableId) {
        // Last step of the save chain for an existing class form: it sends its id, name, type and
        // the timetableId.
        UpdateClassFormNameModel updateClassFormNameModel = new UpdateClassFormNameModel();
        updateClassFormNameModel.id = classFormId;
        updateClassFormNameModel.classFormName = classFormName;
        updateClassFormNameModel.classFormType = classFormType;
        updateClassFormNameModel.timetableId = timetableId;

        MediaType type = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(updateClassFormNameModel), type);

        EasyHttp.post(this)
                .api(new UpdateClassFormNameApi())
                .body(body)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
                        ToastUtils.show("保存成功");
                        RxBus.getDefault().post(RxBusContans.CLASS_TIME_BING,true);
                        Intent intent = new Intent(ClassTimeFormDetailActivity.this, MyClassScheduleActivity.class);
                        intent.putExtra("templateType",classFormType);
                        // Keeps the existing classFormId, and no list refresh is requested because
                        // no new form was added.
                        intent.putExtra("classFormId",classFormId);
                        intent.putExtra("isRefreshClassFormList",false);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

        // Relies on timeFormAdapter having been created in initView; if this ran first, it would
        // throw NullPointerException.
        timeFormAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Periods that overflow past midnight, with isClick false, cannot be edited
                // directly; the user must move earlier periods instead.
                if (classTimeFormModelList.get(position).isClick) {
                    showTimePickerDialog(position);
                } else {
                    ToastUtils.show("时间不得超过当日23:59，请调整上面课程的时间");
                }
            }
        });

    }

    /**
     * Picks the picker's defaults and range for the tapped period, then applies the user's choice
     * through updateClassTime.
     */
    public void showTimePickerDialog(int position) {
        //若是有上一节课数据，记录上一节课的结束时间
        if (position > 0) {
            lastEndTime =classTimeFormModelList.get(position - 1).endTime;
        }

        if (position < classTimeFormModelList.size() - 1) {
            nextStartTime = classTimeFormModelList.get(position + 1).startTime;
        }

        TimeEntity defaultStart,defaultEnd,minTime,maxTime;

        // A later period whose isRight is true opens on its own times. One marked as overlapping
        // instead gets a suggested slot of previous end plus break, then plus class length.
        if (position>0){
            //表示修改的课程时间是否有异常状态
            if (classTimeFormModelList.get(position).isRight) {
                int startTimeH = Integer.parseInt(classTimeFormModelList.get(position).startTime.split(":")[0]);
                int startTimeM = Integer.parseInt(classTimeFormModelList.get(position).startTime.split(":")[1]);
                int EndTimeH = Integer.parseInt(classTimeFormModelList.get(position).endTime.split(":")[0]);
                int EndTimeM = Integer.parseInt(classTimeFormModelList.get(position).endTime.split(":")[1]);
                defaultStart = TimeEntity.target(startTimeH, startTimeM, 0);
                defaultEnd = TimeEntity.target(EndTimeH, EndTimeM, 0);
            } else {
                int lastTimeH = Integer.parseInt(classTimeFormModelList.get(position-1).endTime.split(":")[0]);
                int lastTimeM = Integer.parseInt(classTimeFormModelList.get(position-1).endTime.split(":")[1]);
                //表示上课的起始时间是前一节课的后面
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, lastTimeH);//时
                calendar.set(Calendar.MINUTE, lastTimeM);//分
                //表示上课的起始时间是前一节课的后面
                int lastEndTimeDay = calendar.get(Calendar.DATE);
                calendar.add(Calendar.MINUTE, Integer.parseInt(restDuration.replace("min", "")));
                int startTimeDay = calendar.get(Calendar.DATE);
                defaultStart = TimeEntity.target(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0);
                if (lastEndTimeDay != startTimeDay) {
                    defaultStart = TimeEntity.target(23, 59, 59);
                }

                calendar.add(Calendar.MINUTE, Integer.parseInt(classDuration.replace("min", "")));
                int classEndDay = calendar.get(Calendar.DATE);
                defaultEnd = TimeEntity.target(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0);
                if (lastEndTimeDay != classEndDay) {
                    defaultEnd = TimeEntity.target(23, 59, 59);
                }
            }

            // The lower bound is the previous period's end hour at minute 0; for example, a
            // previous end at 09:40 allows picks from 09:00 onward.
            int h = Integer.parseInt(classTimeFormModelList.get(position-1).endTime.split(":")[0]);
            minTime = TimeEntity.target(h, 0, 0);
            maxTime = TimeEntity.target(23, 59, 59);

        }else {//表示第一节课
            // The first period has no predecessor, so it opens on its own times with a fixed 06:00
            // to 23:59:59 range.
            int startTimeH = Integer.parseInt(classTimeFormModelList.get(position).startTime.split(":")[0]);
            int startTimeM = Integer.parseInt(classTimeFormModelList.get(position).startTime.split(":")[1]);
            int EndTimeH = Integer.parseInt(classTimeFormModelList.get(position).endTime.split(":")[0]);
            int EndTimeM = Integer.parseInt(classTimeFormModelList.get(position).endTime.split(":")[1]);
            defaultStart = TimeEntity.target(startTimeH, startTimeM, 0);
            defaultEnd = TimeEntity.target(EndTimeH, EndTimeM, 0);

            minTime = TimeEntity.target(6, 0, 0);//表示从凌晨6点开始。
            maxTime = TimeEntity.target(23, 59, 59);//表示到晚上23:59:59
        }

        // Passes a 1-based node number, the class length in minutes and the neighbour times to the
        // dialog; its callback writes the choice back for the same position.
        new XPopup.Builder(this).asCustom(new CustomClassTimeDialog2(this)
                .setNode(position + 1)
                .setClassDuration(Integer.parseInt(classDuration.replace("min", "")))
                .setLastTime(lastEndTime)
                .setNextTime(nextStartTime)
                .setRange(minTime,maxTime)
                .setDefaultValue(defaultStart,defaultEnd)
                .setOnClickTimeLister(new CustomClassTimeDialog2.OnClickTimeLister() {
                    @Override
                    public void classTime(TimeEntity start, TimeEntity end) {
                        updateClassTime(position, start, end);
                    }
                })).show();
    }


    //修改时间
    public void updateClassTime(int position, TimeEntity start, TimeEntity end) {
        String startTimeH = start.getHour() < 10 ? ("0" + start.getHour()) : ("" + start.getHour());
        String startTimeM = start.getMinute() < 10 ? ("0" + start.getMinute()) : ("" + start.getMinute());
        String endTimeH = end.getHour() < 10 ? ("0" + end.getHour()) : ("" + end.getHour());
        String endTimeM = end.getMinute() < 10 ? ("0" + end.getMinute()) : ("" + end.getMinute());

        //直接对原数据进行赋值
        ClassTimetableDetailModel.ClassTimetableDetail detail = new ClassTimetableDetailModel.ClassTimetableDetail();
        detail.startTime = startTimeH + ":" + startTimeM;
        detail.endTime = endTimeH + ":" + endTimeM;

        classTimeFormModelList.set(position, detail);

        //表示上课的起始时间是前一节课的后面
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, end.getHour());//时
        calendar.set(Calendar.MINUTE, end.getMinute());//分
        boolean isRight = true;
        // Each later period starts at the previous end plus the break and ends one class length
        // later, with the same calendar carried across iterations.
        for (int i = position + 1; i < classTimeFormModelList.size(); i++) {
            ClassTimetableDetailModel.ClassTimetableDetail detail1 = new ClassTimetableDetailModel.ClassTimetableDetail();

            //上课时间（这里是当前课的开始时间）
            calendar.add(Calendar.MINUTE, Integer.parseInt(restDuration.replace("min", "")));
            TimeEntity t = TimeEntity.target(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0);
            String tH = t.getHour() < 10 ? ("0" + t.getHour()) : ("" + t.getHour());
            String tM = t.getMinute() < 10 ? ("0" + t.getMinute()) : ("" + t.getMinute());
            detail1.startTime = tH + ":" + tM;

            //上课结束时间（这里是当前课的结束时间）
            calendar.add(Calendar.MINUTE, Integer.parseInt(classDuration.replace("min", "")));
            TimeEntity t1 = TimeEntity.target(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0);
            String t1H = t1.getHour() < 10 ? ("0" + t1.getHour()) : ("" + t1.getHour());
            String t1M = t1.getMinute() < 10 ? ("0" + t1.getMinute()) : ("" + t1.getMinute());
            detail1.endTime = t1H + ":" + t1M;

            //判断当前数据是否正常，false代表超出当天23：59
            if (isRight &&
                    (t.getHour() > 5 && t1.getHour() > 5)) {
                //如果课程时间00：00前的时候代表超出当天23：59，直接进行修改  start-end代表当前课的起始时间
                isRight = true;
            } else {
                isRight = false;
            }
            detail1.isClick = isRight;
            classTimeFormModelList.set(i, detail1);
        }

        // Recomputes isRight for the whole list. The first period is always true, and a period is
        // true when it does not start before the previous end.
        for (int i = 0; i < classTimeFormModelList.size(); i++) {
            if (i!=0){
                //判断        （表示开始时间不一致）或者（开始时间一样且end时间不一样）
                if (Integer.parseInt(classTimeFormModelList.get(i).startTime.split(":")[0])<
                        Integer.parseInt(classTimeFormModelList.get(i-1).endTime.split(":")[0])) {
                    classTimeFormModelList.get(i).isRight = false;
                    // The previous period is only blamed when this start hour is 5 or later, so a
                    // period that wrapped past midnight does not mark the one before it.
                    if (Integer.parseInt(classTimeFormModelList.get(i).startTime.split(":")[0])>=5){
                        classTimeFormModelList.get(i-1).isRight = false;
                    }
                }else if (Integer.parseInt(classTimeFormModelList.get(i).startTime.split(":")[0])==
                        Integer.parseInt(classTimeFormModelList.get(i-1).endTime.split(":")[0])){


                    if(Integer.parseInt(classTimeFormModelList.get(i).startTime.split(":")[1])<
                            Integer.parseInt(classTimeFormModelList.get(i-1).endTime.split(":")[1])){
                        classTimeFormModelList.get(i).isRight = false;
                        if (Integer.parseInt(classTimeFormModelList.get(i).startTime.split(":")[0])>=5){
                            classTimeFormModelList.get(i-1).isRight = false;
                        }
                    }else {
                        classTimeFormModelList.get(i).isRight = true;
                    }
                }else {
                    classTimeFormModelList.get(i).isRight = true;
                }
            }else {
                classTimeFormModelList.get(i).isRight = true;
            }
        }

        // Hands the edited list back to the adapter so the new times and flags are shown.
        timeFormAdapter.setList(classTimeFormModelList);
    }

    //判断当前的数据是否正常，true表示正常，否在异常
    public boolean isCanSave(List<ClassTimetableDetailModel.ClassTimetableDetail> classTime) {
        boolean isRight = true;
        for (int i = 0; i < classTime.size(); i++) {
            if (classTime.get(i).isClick && classTime.get(i).isRight) {
                isRight = true;
            } else {
                isRight = false;
                break;
            }
        }

        return isRight;
    }

}
