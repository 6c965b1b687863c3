/*
 * Shows one class timetable, fetched by its id, as an expandable list of day rows with period rows
 * beneath them, a flat copy of the same data used for a share image, and a QR code that carries
 * the timetable's share code. loadData fills formDetailDataList (used by contentAdapter4) and
 * builds the day/period tree for nodeAdapter through getEntity. Adding and editing go through one
 * activity-result launcher. Before launching, addClass or editClass sets isAddClass,
 * isReplaceData, nodeNum and parentPosition, and the result callback reads those fields to merge
 * the returned class into both views. Deletion posts a request and then removes the class from
 * both views. Sharing sends either a link built from shareCodeStr or an image saved from the
 * rendered layout.
 */
package com.garrilix.hualu.home.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.databinding.FragmentClassScheduleCBinding;
import com.garrilix.hualu.helper.ShareHelper;
import com.garrilix.hualu.helper.model.ShareModel;
import com.garrilix.hualu.home.adapter.ClassContentAdapter4;
import com.garrilix.hualu.home.adapter.ClassScheduleNodeAdapter;
import com.garrilix.hualu.home.api.ClassScheduleDetailApi;
import com.garrilix.hualu.home.api.DeleteClassApi;
import com.garrilix.hualu.home.model.ClassFormDetailModel;
import com.garrilix.hualu.home.model.FirstWeekNode;
import com.garrilix.hualu.home.model.RequestClassFormDetailModel;
import com.garrilix.hualu.home.model.SecondClassNode;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.result.UpdateClassContracts;
import com.garrilix.hualu.stickylist.OnStickyChangeListener;
import com.garrilix.hualu.stickylist.StickyHeadContainer;
import com.garrilix.hualu.stickylist.StickyItemDecoration;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.ImageUtils;
import com.garrilix.hualu.util.QrCodeUtils;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.ClassDetailDialog;
import com.garrilix.hualu.view.CustomClassShareDialog;
import com.garrilix.hualu.view.CustomTextDialog;
import com.garrilix.hualu.view.ShareDialog;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CClassScheduleFragment extends BaseDarkStatusFragment {
    /**
     * Stores the id in the fragment arguments so onCreate can read it back, including after the
     * system recreates the fragment.
     */
    public static CClassScheduleFragment getInstance(int classFormId){
        CClassScheduleFragment pclassScheduleFragment = new CClassScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classFormId",classFormId);
        pclassScheduleFragment.setArguments(bundle);
        return pclassScheduleFragment;
    }
    /**
     * Stays 0 when no arguments were supplied. refreshData replaces it before reloading.
     */
    private int classFormId = 0;
    /**
     * Replaced by the server's list on each successful load, and passed unchanged to the editor as
     * "time_data".
     */
    ArrayList<String> nodeTimeList = new ArrayList<>();
    private FragmentClassScheduleCBinding binding;
    private ClassContentAdapter4 contentAdapter4;
    /**
     * Flat per-day copy of the timetable that holds only entries with a non-zero
     * classFormDetailId. contentAdapter4 holds this same list instance, so the result callback and
     * deleteClass edit it in place and then notify that adapter.
     */
    private List<ClassFormDetailModel.ClassFormDetailData> formDetailDataList = new ArrayList<>();
    /**
     * getEntity reads its day field, so it must be assigned before the tree is built.
     */
    private ClassFormDetailModel detailModel;
    /**
     * When true, the result callback overwrites tree rows whose nodeNum equals nodeNum instead of
     * inserting a row. addClass sets it when the day holds a placeholder, and editClass always
     * sets it.
     */
    private boolean isReplaceData;
    private int timetableId;
    private String shareCodeStr;
    /**
     * Adapter position of the day row currently shown in the sticky header, updated by the
     * header's data callback.
     */
    private int headPosition;
    /**
     * Period number sent to the editor for a new class. In the replace path it is also the key
     * that picks which tree rows are overwritten.
     */
    private int nodeNum;
    /**
     * Insertion index computed in the callback's add branch. The same index is used for the day's
     * nodeList and for the tree, so both stay in the same order.
     */
    private int newNodeNum;
    /**
     * Periods already taken on the chosen day, sent to the editor as "has_class_node".
     */
    private ArrayList<Integer> classNodes = new ArrayList<>();
    private ClassScheduleNodeAdapter nodeAdapter;
    /**
     * Period of the class row last clicked; editClass copies it into nodeNum.
     */
    private int editClassNum;
    /**
     * Adapter position of the day row the pending editor result belongs to. It is also read by
     * deleteClass.
     */
    private int parentPosition;
    /**
     * Chooses between the sorted-insert branch and the replace-by-id branch when the callback
     * updates formDetailDataList.
     */
    private boolean isAddClass;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            classFormId = getArguments().getInt("classFormId",0);
        }
    }

    @Override
    protected View initContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentClassScheduleCBinding.inflate(inflater,container,false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams = binding.topBg.getLayoutParams();
        // Multiplying before dividing keeps integer precision. For a 1080 px wide screen,
        // 1080*732/1125 = 702.72, which truncates to 702 px.
        layoutParams.height = ScreenUtils.getScreenWidth(getContext())*732/1125;
        binding.topBg.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = binding.shapeView.getLayoutParams();
        // Square view sized to 104/375 of the screen width. For 1080 px this gives 299 px on each
        // side.
        layoutParams2.height = ScreenUtils.getScreenWidth(getContext())*104/375;
        layoutParams2.width = ScreenUtils.getScreenWidth(getContext())*104/375;
        binding.shapeView.setLayoutParams(layoutParams2);

        StickyItemDecoration decoration = new StickyItemDecoration(binding.shc, 1);
        decoration.enableStickyHead(true);
        binding.shc.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int position) {
                // Saved so that a click on the header or its add icon acts on the day shown there.
                // Only day rows restyle the header; any other item leaves its previous look.
                headPosition = position;
                if (nodeAdapter.getData().get(position) instanceof FirstWeekNode){
                    FirstWeekNode toolWeekNode = (FirstWeekNode) nodeAdapter.getData().get(position);
                    if (toolWeekNode.isExpanded()){
                        // An expanded day gets a rotated arrow, and only its top corners are
                        // rounded so the header joins the rows below it. A collapsed day gets all
                        // corners rounded.
                        binding.ivArrow.setRotation(180);
                        binding.top.getShapeDrawableBuilder()
                                .setRadius(BGAQRCodeUtil.dp2px(getContext(),8),
                                        BGAQRCodeUtil.dp2px(getContext(),8),0,0).intoBackground();
                    }else {
                        binding.ivArrow.setRotation(0);
                        binding.top.getShapeDrawableBuilder()
                                .setRadius(BGAQRCodeUtil.dp2px(getContext(),8)).intoBackground();
                    }

                    // Odd and even weekdays alternate between two icons.
                    if (toolWeekNode.getDayOfWeek()%2==1) {
                        binding.imageView.setBackgroundResource(R.mipmap.b_kechengbiao_icon_tianjiakecheng_dan);
                    } else {
                        binding.imageView.setBackgroundResource(R.mipmap.b_kechengbiao_icon_tianjiakecheng_shuang);
                    }

                    // Days 6 and 7 always use one fixed color pair. Other days pick their colors
                    // by weekday parity and by whether the day is expanded.
                    if (toolWeekNode.getDayOfWeek()==6||toolWeekNode.getDayOfWeek()==7){
                        binding.week.setTextColor(Color.parseColor("#90969E"));
                        binding.top.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#222D3E")).intoBackground();
                    }else {
                        if (toolWeekNode.getDayOfWeek()%2==0) {
                            if (toolWeekNode.isExpanded()){
                                binding.week.setTextColor(Color.parseColor("#FFFFFF"));
                                binding.top.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#2E506E")).intoBackground();
                            }else {
                                binding.week.setTextColor(Color.parseColor("#95C1E6"));
                                binding.top.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1B2B3F")).intoBackground();
                            }

                        }else {
                            if (toolWeekNode.isExpanded()){
                                binding.week.setTextColor(Color.parseColor("#FFFFFF"));
                                binding.top.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#567063")).intoBackground();
                            }else {
                                binding.week.setTextColor(Color.parseColor("#B6E5AB"));
                                binding.top.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#233143")).intoBackground();
                            }

                        }

                    }



                    binding.date.setText(toolWeekNode.date);
                    binding.week.setText(DateUtil.getWeekToString(toolWeekNode.dayOfWeek));

                }





            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(decoration);
        nodeAdapter = new ClassScheduleNodeAdapter();
        binding.recyclerView.setAdapter(nodeAdapter);
        // Clicks on addIcon inside list rows reach the child-click listener set in initListener.
        nodeAdapter.addChildClickViewIds(R.id.addIcon);

        binding.shareRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built on the formDetailDataList instance itself, so in-place changes followed by
        // notifyDataSetChanged are shown without calling setList.
        contentAdapter4 = new ClassContentAdapter4(formDetailDataList);
        binding.shareRecyclerView.setAdapter(contentAdapter4);

        decoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int stickPos) {
                //移动第stickPos个item到top
                binding.shc.scrollChild(stickPos);
                // The header container is only visible while the decoration reports a sticky item;
                // onInVisible resets it and hides it.
                binding.shc.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInVisible() {
                binding.shc.reset();
                binding.shc.setVisibility(View.GONE);
            }
        });

        binding.shc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the day under the sticky header, using the same arguments as a tap on
                // the row itself.
                nodeAdapter.expandOrCollapse(headPosition, true, true, 110);
            }
        });

        binding.addIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Recorded before addClass so the result callback later finds this day row
                        // again.
                        parentPosition = headPosition;
                        addClass(headPosition);
                    }
                });

        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                requestCount = 0;
                loadData();
            }
        });

        //课程信息回调
        launcher = registerForActivityResult(new UpdateClassContracts(), new ActivityResultCallback<ClassFormDetailModel.ClassData>() {
            @Override
            public void onActivityResult(ClassFormDetailModel.ClassData data) {
                // A null result leaves both views unchanged.
                if (data != null){
                    // Adds the new class to the matching day of formDetailDataList, keeping
                    // nodeList in ascending nodeNum order, and records the chosen index in
                    // newNodeNum for the tree insert below.
                    if (isAddClass){
                        for (int i = 0;i<formDetailDataList.size();i++){
                            if (formDetailDataList.get(i).dayOfWeek == data.dayOfWeek){
                                if (formDetailDataList.get(i).nodeList.size() == 0){
                                    newNodeNum = 0;
                                    formDetailDataList.get(i).nodeList.add(data);
                                }else {
                                    // Example with periods [2, 5] on the day: a new period 1 goes
                                    // to index 0, a new period 7 is appended at index 2, and a new
                                    // period 3 is placed by the loop below at index 1.
                                    if (data.nodeNum < formDetailDataList.get(i).nodeList.get(0).nodeNum){
                                        formDetailDataList.get(i).nodeList.add(0,data);
                                        newNodeNum = 0;
                                    }else if (data.nodeNum > formDetailDataList.get(i).nodeList.get(formDetailDataList.get(i).
                                            nodeList.size()-1).nodeNum){

                                        newNodeNum = formDetailDataList.get(i).nodeList.size();
                                        formDetailDataList.get(i).nodeList.add(data);
                                    }else {
                                        // Searches for the first pair of neighbours that strictly
                                        // brackets the new period, which assumes nodeList is
                                        // sorted. If the period equals an existing one, nothing is
                                        // inserted here and newNodeNum keeps its previous value.
                                        for (int x = 0;x<formDetailDataList.get(i).nodeList.size();x++){
                                            if (data.nodeNum > formDetailDataList.get(i).nodeList.get(x).nodeNum
                                                    && data.nodeNum < formDetailDataList.get(i).nodeList.get(x+1).nodeNum){
                                                newNodeNum = x+1;
                                                formDetailDataList.get(i).nodeList.add(x+1,data);
                                                break;
                                            }
                                        }
                                    }
                                }
                                contentAdapter4.notifyDataSetChanged();

                                break;
                            }
                        }

                    }else {
                        // The edit branch matches by classFormDetailId rather than by object
                        // identity, because formDetailDataList holds copies made in loadData.
                        for (int i = 0;i<formDetailDataList.size();i++){
                            if (formDetailDataList.get(i).dayOfWeek == data.dayOfWeek){
                                for (int x = 0;x<formDetailDataList.get(i).nodeList.size();x++){
                                    if (formDetailDataList.get(i).nodeList.get(x).
                                            classFormDetailId == data.classFormDetailId){
                                        formDetailDataList.get(i).nodeList.set(x,data);
                                        break;
                                    }
                                }

                            }
                        }
                        contentAdapter4.notifyDataSetChanged();
                    }

                    // The cast requires parentPosition to point at a day row. It is set by the
                    // sticky add icon, by the row add icon, or by findParentNode when a class row
                    // is clicked.
                    FirstWeekNode firstWeekNodes = (FirstWeekNode) nodeAdapter.getData().get(parentPosition);
                    // Type 1 marks a real class row. getEntity and deleteClass use type 0 for the
                    // empty placeholder.
                    SecondClassNode secondClassNode = new SecondClassNode(1);
                    secondClassNode.setDate(firstWeekNodes.date);
                    secondClassNode.setClassData(data);
                    secondClassNode.setDayOfWeek(firstWeekNodes.dayOfWeek);
                    BaseNode baseNode = nodeAdapter.getData().get(parentPosition);
                    //判断是否有数先删除空数据
                    if (isReplaceData) {
                        // Every child with a matching period is replaced. After an add on an empty
                        // day, nodeNum is 1, which matches the placeholder's period 1. After an
                        // edit, nodeNum is the edited class's period.
                        for (int i = 0;i<baseNode.getChildNode().size();i++){
                            SecondClassNode secondClassNode1 = (SecondClassNode) baseNode.getChildNode().get(i);
                            if (secondClassNode1.classData.nodeNum == nodeNum) {
                                nodeAdapter.nodeSetData(baseNode,i, secondClassNode);
                            }
                        }

                    }else {
                        // Uses the index computed above so the tree and formDetailDataList keep
                        // the same order.
                        nodeAdapter.nodeAddData(baseNode,newNodeNum, secondClassNode);
                    }
                    // Expands a collapsed day so the changed row becomes visible.
                    if (!((FirstWeekNode) baseNode).isExpanded()) {
                        nodeAdapter.expandOrCollapse(parentPosition, true, true, 110);
                    }

                }
            }
        });


    }

    /**
     * Builds one FirstWeekNode per day. Each day gets a type 1 child per class, or a single type 0
     * placeholder at period 1 when the day has no classes. Only the day whose date matches
     * detailModel.day starts expanded. A trailing empty day row closes the list.
     */
    private List<BaseNode> getEntity(List<ClassFormDetailModel.ClassFormDetailData> classFormDetailDataList) {
        List<BaseNode> list = new ArrayList<>();
        for (int i = 0; i < classFormDetailDataList.size(); i++) {
            List<BaseNode> secondList = new ArrayList<>();
            // The placeholder carries the day and the timetable id, so addClass and the callback
            // can treat it like a real row.
            if (classFormDetailDataList.get(i).nodeList.size()<=0) {
                SecondClassNode secondClassNode = new SecondClassNode(0);
                ClassFormDetailModel.ClassData classData = new ClassFormDetailModel.ClassData();
                classData.endTime = "";
                classData.startTime = "";
                classData.nodeNum = 1;
                classData.dayOfWeek = classFormDetailDataList.get(i).dayOfWeek;
                classData.isUpdateTime = true;
                classData.tableTemplateId = classFormId;
                secondClassNode.setDayOfWeek(classFormDetailDataList.get(i).dayOfWeek);
                secondClassNode.setClassData(classData);
                secondClassNode.setDate(classFormDetailDataList.get(i).date);
                secondList.add(secondClassNode);
            }else {
                for (int x = 0;x<classFormDetailDataList.get(i).nodeList.size();x++){
                    SecondClassNode secondClassNode = new SecondClassNode(1);
                    // Modifies the server's objects in place, marking each one updatable and
                    // stamping the current timetable id on it. formDetailDataList is unaffected
                    // because it holds separate copies.
                    classFormDetailDataList.get(i).nodeList.get(x).isUpdateTime = true;
                    classFormDetailDataList.get(i).nodeList.get(x).nodeNum = classFormDetailDataList.get(i).nodeList.get(x).nodeNum;
                    classFormDetailDataList.get(i).nodeList.get(x).tableTemplateId = classFormId;
                    secondClassNode.setClassData(classFormDetailDataList.get(i).nodeList.get(x));
                    secondClassNode.setDayOfWeek(classFormDetailDataList.get(i).dayOfWeek);
                    secondClassNode.setDate(classFormDetailDataList.get(i).date);
                    secondList.add(secondClassNode);
                }
            }

            FirstWeekNode firstWeekNode = new FirstWeekNode(secondList);
            // Parses the second "/"-separated field of the date as the day number. For a date of
            // "9/15" this gives 15, which is then compared with detailModel.day parsed as an
            // integer. A date without "/" or with a non-numeric field throws.
            int newDay = Integer.parseInt(classFormDetailDataList.get(i).date.split("/")[1]);
            int today = Integer.parseInt(detailModel.day);
            if (newDay == today) {
                firstWeekNode.setExpanded(true);
            } else {
                firstWeekNode.setExpanded(false);
            }
            firstWeekNode.setDate(classFormDetailDataList.get(i).date);
            firstWeekNode.setDayOfWeek(classFormDetailDataList.get(i).dayOfWeek);
            list.add(firstWeekNode);
        }

        //加个空行
        List<BaseNode> secondList = new ArrayList<>();
        // This row has no children, an empty date and dayOfWeek 8, so it matches no day in
        // formDetailDataList.
        FirstWeekNode firstWeekNode = new FirstWeekNode(secondList);
        firstWeekNode.setDate("");
        firstWeekNode.setDayOfWeek(8);
        list.add(firstWeekNode);
        return list;
    }

    @Override
    public void loadData() {
        // Sends {id: classFormId} as JSON. Only a response code of 0 updates the fragment; any
        // other code leaves the previous data on screen.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestClassFormDetailModel requestClassFormDetailModel = new RequestClassFormDetailModel();
        requestClassFormDetailModel.id = classFormId;
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestClassFormDetailModel), JSON);
        EasyHttp.post(this)
                .api(new ClassScheduleDetailApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<ClassFormDetailModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<ClassFormDetailModel, Object> bean) {
                        super.onSucceed(bean);
                        if (bean.getCode() == 0) {
                            nodeTimeList = bean.getData().nodeTimeList;
                            timetableId = bean.getData().timetableId;
                            binding.classFormName.setText(bean.getData().classFormName);
                            shareCodeStr = bean.getData().shareCodeStr;
                            // Must be set before getEntity runs a few lines below, because
                            // getEntity reads its day.
                            detailModel = bean.getData();
                            // Cleared in place rather than replaced, since contentAdapter4 holds
                            // this instance.
                            formDetailDataList.clear();

                            // The QR payload is the import page address, then
                            // "?ImportCurriculum@", then the share code.
                            String str =  WebUrlUtil.getClassFormImport()+"?ImportCurriculum@"+bean.getData().shareCodeStr;

                            createQRCode(str,binding.code);


                            for (int i = 0;i<bean.getData().detail.size();i++){
                                ClassFormDetailModel.ClassFormDetailData classFormDetailData = new ClassFormDetailModel.ClassFormDetailData();
                                List<ClassFormDetailModel.ClassData> nodes = new ArrayList<>();
                                for (int x = 0;x< bean.getData().detail.get(i).nodeList.size();x++){
                                    ClassFormDetailModel.ClassData classData = new ClassFormDetailModel.ClassData();
                                    // Entries with id 0 are dropped from the flat list. Fields are
                                    // copied one by one, so this list never shares ClassData
                                    // objects with the tree.
                                    if (bean.getData().detail.get(i).nodeList.get(x).classFormDetailId != 0){
                                        classData.dayOfWeek = bean.getData().detail.get(i).nodeList.get(x).dayOfWeek;
                                        classData.classFormDetailId = bean.getData().detail.get(i).nodeList.get(x).classFormDetailId;
                                        classData.tableTemplateId = bean.getData().detail.get(i).nodeList.get(x).tableTemplateId;
                                        classData.className = bean.getData().detail.get(i).nodeList.get(x).className;
                                        classData.classRoom = bean.getData().detail.get(i).nodeList.get(x).classRoom;
                                        classData.endTime = bean.getData().detail.get(i).nodeList.get(x).endTime;
                                        classData.isUpdateTime = bean.getData().detail.get(i).nodeList.get(x).isUpdateTime;
                                        classData.remarks = bean.getData().detail.get(i).nodeList.get(x).remarks;
                                        classData.startTime = bean.getData().detail.get(i).nodeList.get(x).startTime;
                                        classData.teacher = bean.getData().detail.get(i).nodeList.get(x).teacher;
                                        classData.nodeNum = bean.getData().detail.get(i).nodeList.get(x).nodeNum;
                                        nodes.add(classData);
                                    }
                                }
                                classFormDetailData.nodeList = nodes;
                                classFormDetailData.date = bean.getData().detail.get(i).date;
                                classFormDetailData.dayOfWeek = bean.getData().detail.get(i).dayOfWeek;
                                formDetailDataList.add(classFormDetailData);
                            }
                            contentAdapter4.setList(formDetailDataList);
                            contentAdapter4.notifyDataSetChanged();
                            // The tree is built from the unfiltered server detail, not from
                            // formDetailDataList, so an entry with id 0 still appears there as a
                            // class row.
                            nodeAdapter.setList(getEntity(bean.getData().detail));

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    //p分享课程表
    public void shareClassC() {
        new ShareDialog(getContext()).
                setOnClickShareListener(new ShareDialog.OnClickShareListener() {
                    @Override
                    public void onClickShare(int type) {
                        if (type == 1){
                            showShare(Wechat.NAME);
                        }else if (type == 2){
                            showShare(WechatMoments.NAME);
                        }else  if (type == 3){
                            showShare(QQ.NAME);
                        }
                    }
                }).show();
    }


    /**
     * 分享链接
     *
     * @param platform
     */
    public void showShare(String platform) {
        // The share callbacks only log success, failure or cancellation; no UI state changes.
        PlatformActionListener platformActionListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("share","成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("share","失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("share","取消");
            }
        };
        ShareModel shareModel = new ShareModel();
        shareModel.title = "我在花路制作了一张课程表";
        shareModel.content = "风格样式多变的课程表，总有一款是你喜欢的，快来一起制作吧~";
        shareModel.imgUrl = "https://cdn.example/kebiao_tupian.png";
        // Before the first successful load, shareCodeStr is null and string concatenation writes
        // "null" into the link.
        shareModel.linkUrl = WebUrlUtil.getClassFormHtml()+"?code="+shareCodeStr+"&share=1";
        ShareHelper.shareUrl(platform,shareModel,platformActionListener);
    }

    //分享课程表p
    private void showShare(String platform,String url) {
        PlatformActionListener platformActionListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("share","成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("share","失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("share","取消");
            }
        };

        ShareModel shareModel = new ShareModel();
        shareModel.imgUrl = url;
        ShareHelper.shareImg(platform,shareModel,platformActionListener);
    }

    public void saveClassFormC() {
        // Renders the timetable layout into a bitmap and saves it. The bitmap is shown in the
        // dialog preview, and the saved path is what each platform receives.
        Bitmap bitmap =  ImageUtils.createBitmap2(binding.linear);
        String path = ImageUtils.saveBitmap(getContext(), bitmap);
        ToastUtils.show("保存成功");
        new XPopup.Builder(getContext()).hasShadowBg(true).asCustom(new CustomClassShareDialog(getContext()).setData(bitmap).
                setOnClickShareListener(new CustomClassShareDialog.OnClickShareListener() {
                    @Override
                    public void onClickShare(int type) {
                        if (type == 1){
                            showShare(Wechat.NAME,path);
                        }else if (type == 2){
                            showShare(WechatMoments.NAME,path);
                        }else  if (type == 3){
                            showShare(QQ.NAME,path);
                        }
                    }
                })).show();
    }


    //p更新name
    public void updateFormName(String formName) {
        binding.classFormName.setText(formName);
    }

    //p刷新数据
    public void refreshData(int cId) {
        // Switches to another timetable; the whole view is rebuilt by loadData.
        classFormId = cId;
        loadData();
    }

    @Override
    public void initListener() {
        nodeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The add flow continues only when XClickUtil.isFastDoubleClick returns true.
                // addClass casts the clicked item to FirstWeekNode, so the icon must sit in a day
                // row.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    parentPosition = position;
                    //添加课程
                    //跳转页面
                    addClass(position);
                }
            }
        });

        nodeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every row click first toggles expansion; only then is the click checked with
                // isFastDoubleClick.
                nodeAdapter.expandOrCollapse(position, true, true, 110);
                if (XClickUtil.isFastDoubleClick(view, 1000)){
                    // View type 2 is cast to SecondClassNode, so it is treated as a period row.
                    // Only type 1 rows open the detail dialog; placeholders do not.
                    if (nodeAdapter.getItemViewType(position) == 2) {
                        SecondClassNode classNode = (SecondClassNode) nodeAdapter.getData().get(position);
                        //编辑
                        editClassNum = classNode.classData.nodeNum;
                        // Remembers the owning day row, which the edit callback and deleteClass
                        // both read.
                        parentPosition = nodeAdapter.findParentNode(position);
                        if (classNode.getType() == 1) {
                            onClassDetail(classNode, position);
                        }
                    }
                }


            }
        });
    }

    /**
     * Registered in initView; onDestroy unregisters it.
     */
    private ActivityResultLauncher<Bundle> launcher;
    /**
     * Holds the QR generation subscription so onDestroy can drop a result that is still pending.
     */
    private final CompositeDisposable qrDisposables = new CompositeDisposable();

    //添加Class
    public void addClass(int position) {
        // Each call rebuilds classNodes and recomputes nodeNum and isReplaceData from the day's
        // current children. If the day has no children, nodeNum and isReplaceData keep their
        // previous values.
        isAddClass = true;
        classNodes.clear();
        for (int i = 0;i<nodeAdapter.getData().get(position).getChildNode().size();i++){
            SecondClassNode secondClassNode = (SecondClassNode) nodeAdapter.getData().get(position).getChildNode().get(i);
            if (secondClassNode.getType() == 1){
                //判断是否是最后一项
                if (i == nodeAdapter.getData().get(position).getChildNode().size()-1) {
                    //判断最后一项的num是否等于12
                        if (secondClassNode.classData.nodeNum == 12){
                            nodeNum = 12;
                        }else {
                            //最后一项num +1
                            nodeNum = secondClassNode.classData.nodeNum+1;
                        }
                }
                isReplaceData = false;
                // Example: children at periods 2 and 4 give classNodes [2, 4] and nodeNum 5. A
                // last child at period 12 keeps nodeNum at 12.
                classNodes.add(secondClassNode.classData.nodeNum);
            }else {
                isReplaceData = true;
                // A placeholder means the day is empty, so the new class starts at period 1 and
                // will overwrite the placeholder row.
                nodeNum = 1;
            }
        }
        ClassFormDetailModel.ClassData classData = new ClassFormDetailModel.ClassData();
        classData.endTime = "";
        classData.startTime = "";
        classData.nodeNum = nodeNum;
        // The template record carries the day and the timetable id, with blank times for the
        // editor to fill in.
        classData.dayOfWeek = ((FirstWeekNode)nodeAdapter.getData().get(position)).dayOfWeek;
        classData.isUpdateTime = true;
        classData.tableTemplateId = classFormId;
        Bundle bundle = new Bundle();
        bundle.putSerializable("class_data",classData);
        bundle.putStringArrayList("time_data",nodeTimeList);
        bundle.putBoolean("is_edit_node",true);
        bundle.putIntegerArrayList("has_class_node",classNodes);
        launcher.launch(bundle);
    }

    /**
     * Sets the flags so the callback replaces the matching entry by id in formDetailDataList and
     * the matching row by period in the tree. Unlike addClass, it sends no "has_class_node" list.
     */
    public void editClass(SecondClassNode classNode){
        isAddClass = false;
        isReplaceData = true;
        // the result replaces the row whose nodeNum equals nodeNum: the edited class's period
        nodeNum = editClassNum;
        Bundle bundle = new Bundle();
        bundle.putSerializable("class_data",classNode.classData);
        bundle.putStringArrayList("time_data",nodeTimeList);
        bundle.putBoolean("is_edit_node",true);
        launcher.launch(bundle);
    }



    /**
     * The dialog's edit action goes to editClass and its delete action goes to the confirm dialog.
     * Both rely on parentPosition having been set by the item click.
     */
    public void onClassDetail(SecondClassNode classNode,int position){
        new XPopup.Builder(requireActivity()).asCustom(
                new ClassDetailDialog(requireActivity())
                        .setData(classNode.classData)
                        .setDate(classNode.date)
                        .setOnClickLister(new ClassDetailDialog.OnClickLister() {
                            @Override
                            public void onEdit() {
                                editClass(classNode);
                            }

                            @Override
                            public void onDelete() {
                                deleteClassFormDialog(classNode,position);
                            }
                        })).show();
    }

    public void deleteClassFormDialog(SecondClassNode classNode,int position){
        new XPopup.Builder(requireActivity())
                .asCustom(new CustomTextDialog(requireActivity()).setConfirmText("确认").setConfirmTextColor(R.color.color_02FE71)
                        .setCancelText("取消")
                        .setContent("确定删除当前课程吗？")
                        .setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                //确认
                                deleteClass(classNode,position);
                            }
                        }, new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        })).show();
    }

    /**
     * Once the request succeeds, the class is removed from both views. The day is found through
     * parentPosition, and the class through its classFormDetailId.
     */
    public void deleteClass(SecondClassNode classNode,int position){
        EasyHttp.post(this)
                .api(new DeleteClassApi(classNode.classData.classFormDetailId))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> bean) {
                        super.onSucceed(bean);
                        ToastUtils.show("课程删除成功");
                        BaseNode node = nodeAdapter.getData().get(parentPosition);
                        for (int i = 0;i<formDetailDataList.size();i++){
                            if (formDetailDataList.get(i).dayOfWeek ==
                                    ((FirstWeekNode)node).dayOfWeek){
                                for (int x = 0;x<formDetailDataList.get(i).nodeList.size();x++){
                                    if (formDetailDataList.get(i).nodeList.get(x).
                                            classFormDetailId == classNode.classData.classFormDetailId){
                                        // Only the first entry with that id is removed, which is
                                        // why the loop breaks.
                                        formDetailDataList.get(i).nodeList.remove(x);
                                        break;
                                    }
                                }

                            }
                        }
                        contentAdapter4.notifyDataSetChanged();

                        // If this was the day's only row, a period-1 placeholder with id 0
                        // replaces it. The day then keeps a row, and a later addClass takes the
                        // placeholder path.
                        if (node.getChildNode().size() == 1) {
                            SecondClassNode secondClassNode = new SecondClassNode(0);
                            ClassFormDetailModel.ClassData classData = new ClassFormDetailModel.ClassData();
                            classData.endTime = "";
                            classData.startTime = "";
                            classData.nodeNum = 1;
                            classData.dayOfWeek = ((FirstWeekNode)node).dayOfWeek;
                            classData.isUpdateTime = true;
                            classData.classFormDetailId = 0;
                            classData.tableTemplateId = classFormId;
                            secondClassNode.setDayOfWeek(((FirstWeekNode)node).dayOfWeek);
                            secondClassNode.setClassData(classData);
                            secondClassNode.setDate(((FirstWeekNode)node).date);
                            nodeAdapter.nodeSetData(node, 0, secondClassNode);

                        } else {
                            // Any other row is removed directly, keeping the rest of the day's
                            // rows in place.
                            nodeAdapter.nodeRemoveData(node, classNode);
                        }




                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });

    }
    public void createQRCode(String url,ImageView imageView) {
        // The QR bitmap is built on the io scheduler and delivered on the main thread. Because
        // subscribeOn affects the source wherever it appears in the chain, the generation still
        // runs off the main thread.
        qrDisposables.add(Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                        // Emits a single bitmap of size 88 with fixed foreground and background
                        // colors, and never signals completion.
                        emitter.onNext(QrCodeUtils.createQRCodeWithColor(url,88,Color.parseColor("#E8FFF3"), Color.parseColor("#2E506E")));
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // Glide loads the in-memory bitmap into the target view without a
                        // transition.
                        Glide.with(requireActivity()).asBitmap().load(bitmap).dontAnimate().into(imageView);
                    }
                }));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the disposables stops a QR result from arriving after destruction;
        // unregistering the launcher releases the result callback.
        qrDisposables.clear();
        if (launcher != null){
            launcher.unregister();
        }
    }
}
