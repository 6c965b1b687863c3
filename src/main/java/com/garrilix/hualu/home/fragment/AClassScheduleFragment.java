/*
 * Shows one class-schedule form, fetched from the server by id, and lets the user set node times
 * and add, edit, view or delete classes. The node time strings in nodeTimeList feed both left
 * columns. The per-day cell lists in contentModelList feed both horizontal day lists, so every
 * change to either list is followed by notifying every adapter that reads it. Before opening the
 * editor, the fragment records which cell is being edited (day index, node index and that day's
 * inner adapter), and the launcher callback writes the result back to that cell. The same data is
 * also drawn into a detached share layout with a QR code, which is turned into a saved image or a
 * shared link.
 */
package com.garrilix.hualu.home.fragment;

import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.databinding.FragmentClassScheduleABinding;
import com.garrilix.hualu.databinding.LayoutShareClassABinding;
import com.garrilix.hualu.helper.ShareHelper;
import com.garrilix.hualu.helper.model.ShareModel;
import com.garrilix.hualu.home.activity.ClassTimeListActivity;
import com.garrilix.hualu.home.adapter.ClassAdapter;
import com.garrilix.hualu.home.adapter.ClassContentAdapter;
import com.garrilix.hualu.home.adapter.ClassContentAdapter5;
import com.garrilix.hualu.home.adapter.ClassLeftAdapter;
import com.garrilix.hualu.home.adapter.ClassLeftAdapter2;
import com.garrilix.hualu.home.api.ClassScheduleDetailApi;
import com.garrilix.hualu.home.api.DeleteClassApi;
import com.garrilix.hualu.home.api.UpdateClassTimeApi;
import com.garrilix.hualu.home.model.ClassContentModel;
import com.garrilix.hualu.home.model.ClassFormDetailModel;
import com.garrilix.hualu.home.model.MultiItemClassModel;
import com.garrilix.hualu.home.model.RequestClassFormDetailModel;
import com.garrilix.hualu.home.model.RequestClassTimeModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.result.UpdateClassContracts;
import com.garrilix.hualu.util.ImageUtils;
import com.garrilix.hualu.util.QrCodeUtils;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.ClassDetailDialog;
import com.garrilix.hualu.view.CustomClassShareDialog;
import com.garrilix.hualu.view.CustomClassTimeDialog;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * des:课程表A
 */
public class AClassScheduleFragment extends BaseDarkStatusFragment {

    /**
     * Binding for the visible layout; built in initContentView, so any view code must run after
     * that call.
     */
    private FragmentClassScheduleABinding binding;
    /**
     * Binding for a layout inflated with no parent, so it is never shown here; it is filled by
     * loadData and drawn into bitmaps by saveClassFormA.
     */
    private LayoutShareClassABinding shareDataBinding;
    /**
     * Form id: 0 until the arguments or refreshData set it. It is sent as the id in loadData and
     * as tableTemplateId in updateClassTime.
     */
    private int classFormId = 0;
    /**
     * Share code from the last successful load; it goes into the shared link, and the QR URL is
     * built from the same server value.
     */
    private String shareCodeStr;
    private int timetableId;
    private String classFormName;
    /**
     * One entry per day, each holding that day's cells indexed by node. Both content adapters hold
     * this same list instance, so it is cleared and refilled in place and never reassigned.
     */
    private List<ClassContentModel> contentModelList = new ArrayList<>();
    private ClassLeftAdapter classLeftAdapter;
    private ClassLeftAdapter2 classLeftAdapter2;
    private ClassContentAdapter contentAdapter;
    private ClassContentAdapter5  contentAdapter5;
    private ClassAdapter classAdapter;
    /**
     * One "HH:mm-HH:mm" string per node, or an empty string when the node has no time yet. Its
     * index equals the child position in every day's cell list, and it is also handed to the
     * editor activity.
     */
    private ArrayList<String> nodeTimeList = new ArrayList<>();
    /**
     * Start of the nearest later node that has a time, or null; recomputed on every timeDialog
     * call and passed to the picker as a bound.
     */
    private String nextStartTime;
    /**
     * End of the nearest earlier node that has a time, or null; recomputed on every timeDialog
     * call.
     */
    private String lastEndTime;
    /**
     * Picker defaults; timeDialog overwrites both before every dialog, and the picker result
     * overwrites them again.
     */
    private TimeEntity startTimeEntity =  TimeEntity.target(9, 0, 0);
    private TimeEntity endTimeEntity =  TimeEntity.target(9, 45, 0);
    /**
     * Form type from the server, defaulting to 1; it is only forwarded to ClassTimeListActivity.
     */
    private int classFormType = 1;

    /**
     * Registered in initView; its callback writes the edited class into the cell at
     * addClassParentPos/addClassChildPos.
     */
    private ActivityResultLauncher<Bundle> launcher;
    /**
     * Collects QR-code subscriptions so onDestroy can drop any still pending.
     */
    private final CompositeDisposable qrDisposables = new CompositeDisposable();

    /**
     * Day index of the cell being edited, set by the edit and detail listeners before the editor
     * is launched.
     */
    private int addClassParentPos;
    /**
     * Node index of the cell being edited inside its day; it also indexes nodeTimeList.
     */
    private int addClassChildPos;

    /**
     * Puts the id into the fragment arguments, where onCreate reads it back.
     */
    public static AClassScheduleFragment getInstance(int classFormId) {
        AClassScheduleFragment fragment = new AClassScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classFormId", classFormId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, classFormId keeps its default of 0.
        if (getArguments() != null) {
            classFormId = getArguments().getInt("classFormId", 0);
        }
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentClassScheduleABinding.inflate(inflater, container, false);
        // Inflated with a null root, so the share layout measures and draws on its own and is
        // never added to this screen.
        shareDataBinding = LayoutShareClassABinding.bind(View.inflate(getContext(), R.layout.layout_share_class_a,null));
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams = shareDataBinding.topBg.getLayoutParams();
        // Keeps the header at a fixed 1125:732 aspect ratio of the screen width. Multiplying
        // before dividing keeps integer precision: a 1080 px width gives 1080*732/1125 = 702.
        layoutParams.height = ScreenUtils.getScreenWidth(getContext())*732/1125;
        shareDataBinding.topBg.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = shareDataBinding.shapeView.getLayoutParams();
        // Makes the shape square, with a side of 104/375 of the screen width; a 1080 px width
        // gives 299 px after integer division.
        layoutParams2.height = ScreenUtils.getScreenWidth(getContext())*104/375;
        layoutParams2.width = ScreenUtils.getScreenWidth(getContext())*104/375;
        shareDataBinding.shapeView.setLayoutParams(layoutParams2);

        binding.leftRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        // Both left adapters receive the same nodeTimeList instance, so one update is seen by
        // both.
        classLeftAdapter = new ClassLeftAdapter(nodeTimeList);
        binding.leftRecyclerView.setAdapter(classLeftAdapter);

        binding.leftRecyclerView2.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        classLeftAdapter2 = new ClassLeftAdapter2(nodeTimeList);
        binding.leftRecyclerView2.setAdapter(classLeftAdapter2);

        // Horizontal list in which each item is one day column holding its own inner list of node
        // cells.
        binding.recyclerContent.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(),LinearLayoutManager.HORIZONTAL,false));
        // The default item animator is a SimpleItemAnimator. Turning off its change animation
        // keeps notifyItemChanged from cross-fading cells.
        binding.recyclerContent.setHasFixedSize(true);
        ((SimpleItemAnimator) binding.recyclerContent.getItemAnimator()).setSupportsChangeAnimations(false);
        // Both content adapters share contentModelList, so changing a cell requires notifying both
        // of them.
        contentAdapter = new ClassContentAdapter(contentModelList,binding.leftRecyclerView);
        binding.recyclerContent.setAdapter(contentAdapter);

        binding.recyclerContent2.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(),LinearLayoutManager.HORIZONTAL,false));
        binding.recyclerContent2.setHasFixedSize(true);
        ((SimpleItemAnimator) binding.recyclerContent2.getItemAnimator()).setSupportsChangeAnimations(false);
        contentAdapter5 = new ClassContentAdapter5(contentModelList,binding.leftRecyclerView2);
        binding.recyclerContent2.setAdapter(contentAdapter5);

        // On retry, the inherited requestCount is reset to 0 and then the form is loaded again.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                requestCount =0;
                loadData();
            }
        });


        // Receives the class saved by the editor. A null result means nothing was saved, and the
        // cell is left untouched.
        launcher = registerForActivityResult(new UpdateClassContracts(), new ActivityResultCallback<ClassFormDetailModel.ClassData>() {
            @Override
            public void onActivityResult(ClassFormDetailModel.ClassData result) {
                if (result == null){
                    return;
                }

                // Copies the saved fields into the remembered cell, marks it type 2 (a filled
                // cell) and leaves edit mode.
                contentModelList.get(addClassParentPos).multiItemClassModelList.get(addClassChildPos).classData.className =result.className;
                contentModelList.get(addClassParentPos).multiItemClassModelList.get(addClassChildPos).classData.classRoom =result.classRoom;
                contentModelList.get(addClassParentPos).multiItemClassModelList.get(addClassChildPos).classData.teacher =result.teacher;
                contentModelList.get(addClassParentPos).multiItemClassModelList.get(addClassChildPos).classData.remarks =result.remarks;
                contentModelList.get(addClassParentPos).multiItemClassModelList.get(addClassChildPos).classData.classFormDetailId =result.classFormDetailId;
                contentModelList.get(addClassParentPos).multiItemClassModelList.get(addClassChildPos).isEdit = false;
                contentModelList.get(addClassParentPos).multiItemClassModelList.get(addClassChildPos).setType(2);
                // If an inner day adapter was captured, only its one cell is redrawn; otherwise
                // the whole day column is rebound. The second list always gets a full refresh.
                if (classAdapter!=null){
                    classAdapter.notifyItemChanged(addClassChildPos);
                }else {
                    contentAdapter.notifyItemChanged(addClassParentPos);
                }
                contentAdapter5.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void loadData() {

        // The form id goes out as a JSON body.
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        RequestClassFormDetailModel requestClassFormDetailModel = new RequestClassFormDetailModel();
        requestClassFormDetailModel.id = classFormId;
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestClassFormDetailModel), MEDIA_TYPE);

        EasyHttp.post(this)
                .api(new ClassScheduleDetailApi())
                .body(body)
                .request(new HttpCallback<MDatas<ClassFormDetailModel, Object>>(this) {

                    @Override
                    public void onSucceed(MDatas<ClassFormDetailModel, Object> m) {
                        super.onSucceed(m);
                        // Only code 0 updates the screen; any other code leaves the previous data
                        // as it was.
                        if (m.getCode() == 0) {
                            timetableId = m.getData().timetableId;
                            classFormName = m.getData().classFormName;
                            classFormType = m.getData().classFormType;
                            shareDataBinding.classFormName.setText(m.getData().classFormName);
                            shareCodeStr = m.getData().shareCodeStr;
                            // The QR content is the import address plus "?ImportCurriculum@" and
                            // the share code; it is rendered into the share layout off the main
                            // thread.
                            String url = WebUrlUtil.getClassFormImport()+ "?ImportCurriculum@" +m.getData().shareCodeStr;
                            createQRCode(url,shareDataBinding.code);
                            binding.month.setText(m.getData().month+"月");
                            binding.year.setText(m.getData().year);
                            binding.month2.setText(m.getData().month+"月");
                            binding.year2.setText(m.getData().year);
                            // Both lists are cleared before refilling, so a reload from
                            // refreshData or retry does not append duplicates.
                            contentModelList.clear();
                            nodeTimeList.clear();
                            nodeTimeList.addAll(m.getData().nodeTimeList);
                            classLeftAdapter.setList(nodeTimeList);
                            classLeftAdapter2.setList(nodeTimeList);

                            // Turns each server day into a ClassContentModel. A node whose
                            // classFormDetailId is 0 becomes type 1 (empty cell), and any other id
                            // becomes type 2. For example, ids [0, 57, 0] give types [1, 2, 1].
                            for (int i = 0; i < m.getData().detail.size(); i++) {
                                List<MultiItemClassModel> multiItemClassModels = new ArrayList<>();

                                for (int j = 0; j < m.getData().detail.get(i).nodeList.size(); j++) {
                                    if (m.getData().detail.get(i).nodeList.get(j).classFormDetailId == 0) {
                                        MultiItemClassModel multiItemClassModel1 = new MultiItemClassModel(1);
                                        multiItemClassModel1.classData = m.getData().detail.get(i).nodeList.get(j);
                                        multiItemClassModels.add(multiItemClassModel1);

                                    } else {
                                        MultiItemClassModel multiItemClassModel2 = new MultiItemClassModel(2);
                                        multiItemClassModel2.classData = m.getData().detail.get(i).nodeList.get(j);
                                        multiItemClassModels.add(multiItemClassModel2);
                                    }
                                }

                                ClassContentModel classContentModel = new ClassContentModel();
                                classContentModel.dayOfWeek = m.getData().detail.get(i).dayOfWeek;
                                classContentModel.date = m.getData().detail.get(i).date;
                                classContentModel.multiItemClassModelList = multiItemClassModels;

                                contentModelList.add(classContentModel);
                                // Both adapters are notified after each day is appended, not once
                                // at the end.
                                contentAdapter.notifyDataSetChanged();
                                contentAdapter5.notifyDataSetChanged();

                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }
                });

    }

    /**
     * Share-type codes 1, 2 and 3 map to WeChat, WeChat Moments and QQ; any other code does
     * nothing.
     */
    public void shareClassA() {
        ShareDialog shareDialog = new ShareDialog(getContext());
        shareDialog.setOnClickShareListener(new ShareDialog.OnClickShareListener() {
            @Override
            public void onClickShare(int type) {
                if (type==1){
                    showShare(Wechat.NAME);
                }else if (type==2){
                    showShare(WechatMoments.NAME);
                }else if (type==3){
                    showShare(QQ.NAME);
                }
            }
        }).show();
    }

    public void saveClassFormA() {
        // Draws the visible schedule into a 567×1416 dp bitmap with the dark background, then puts
        // it into the share layout's image view.
        Bitmap bitmap1 = ImageUtils.createBitmap3(binding.linear, BGAQRCodeUtil.dp2px(getContext(),567f),BGAQRCodeUtil.dp2px(getContext(),1416f),Color.parseColor("#172234"));
        shareDataBinding.imageView.setImage(ImageSource.bitmap(bitmap1));
        // The share layout is drawn only after it holds the schedule image. It uses the screen
        // width and a height of 1310 dp, and it is saved to a file whose path is reused by the
        // share choices below.
        Bitmap bitmap2 = ImageUtils.createBitmap3(shareDataBinding.linear, ScreenUtils.getScreenWidth(getContext()),BGAQRCodeUtil.dp2px(getContext(),1310f),Color.parseColor("#172234"));
        String path  = ImageUtils.saveBitmap(getContext(),bitmap2);

        ToastUtils.show("保存成功");
        // The dialog previews the same bitmap that was saved, and the path returned by saveBitmap
        // is what gets shared.
        new XPopup.Builder(getContext()).hasShadowBg(true).asCustom(new CustomClassShareDialog(getContext()).setData(bitmap2).setOnClickShareListener(new CustomClassShareDialog.OnClickShareListener() {
            @Override
            public void onClickShare(int type) {
                if (type==1){
                    showShare(Wechat.NAME,path);
                }else if (type==2){
                    showShare(WechatMoments.NAME,path);
                }else if (type==3){
                    showShare(QQ.NAME,path);
                }

            }
        })).show();
    }

    /**
     * Shares a link to the web page of this form. The share code goes into the query together with
     * share=1. The listener only logs the outcome.
     */
    public void showShare(String platform) {
        PlatformActionListener platformActionListener = new PlatformActionListener(){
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
        shareModel.title  = "我在花路制作了一张课程表";
        shareModel.content  = "风格样式多变的课程表，总有一款是你喜欢的，快来一起制作吧~";
        shareModel.imgUrl  = "https://share-assets.example/kebiao_tupian.png";
        // shareCodeStr comes from loadData, so this link carries the code of the most recently
        // loaded form.
        shareModel.linkUrl  = WebUrlUtil.getClassFormHtml()+"?code="+shareCodeStr+"&share=1";
        ShareHelper.shareUrl(platform,shareModel,platformActionListener);
    }


    /**
     * Shares the saved image file by its local path rather than as a link.
     */
    private void showShare(String platform,String path) {

        PlatformActionListener platformActionListener = new PlatformActionListener(){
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
        shareModel.imgUrl  = path;
        ShareHelper.shareImg(platform,shareModel,platformActionListener);
    }

    /**
     * Changes only the name drawn into the share image; the visible header is not touched here.
     */
    public void updateFormName(String name) {
        shareDataBinding.classFormName.setText(name);
    }

    /**
     * Switches to another form and reloads; loadData clears the old lists first.
     */
    public void refreshData(int classFormId) {
        this.classFormId = classFormId;
        loadData();
    }

    @Override
    public void initListener() {

        // initView has already created these adapters, so this setup must run after it. Tapping a
        // node time opens the list of class times for this form.
        classLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The activity opens only when isFastDoubleClick(view, 1000) returns true.
                if (XClickUtil.isFastDoubleClick(view,1000)) {
                    Intent intent = new Intent(getContext(), ClassTimeListActivity.class);
                    intent.putExtra("classFormType",classFormType);
                    intent.putExtra("classFormName",classFormName);
                    intent.putExtra("classFormId",classFormId);
                    startActivity(intent);
                }
            }
        });

        // The first tap on a cell puts it into edit mode; a tap on a cell already in edit mode
        // opens the add/edit flow. The loop below then clears edit mode everywhere else, so
        // afterwards no cell except the tapped one is in edit mode.
        contentAdapter.setOnItemEditListener(new ClassContentAdapter.OnItemEditListener() {
            @Override
            public void onEdit(ClassAdapter adapter, int parentPosition, int childPosition) {
                if (XClickUtil.isFastDoubleClick(500)) {
                    // The inner adapter and both positions are stored for the launcher callback.
                    classAdapter = adapter;
                    addClassParentPos = parentPosition;
                    addClassChildPos = childPosition;
                    if (contentModelList.get(parentPosition).multiItemClassModelList.get(childPosition).isEdit) {
                        addClass(contentModelList.get(parentPosition).multiItemClassModelList.get(childPosition).classData, childPosition);
                    } else {
                        contentModelList.get(parentPosition).multiItemClassModelList.get(childPosition).isEdit = true;
                        adapter.notifyItemChanged(childPosition);
                    }

                    for (int i = 0; i < contentModelList.size(); i++) {
                        if (i != parentPosition) {
                            for (int j = 0; j < contentModelList.get(i).multiItemClassModelList.size(); j++) {
                                if (contentModelList.get(i).multiItemClassModelList.get(j).isEdit) {
                                    contentModelList.get(i).multiItemClassModelList.get(j).isEdit = false;
                                    // Day columns that are not laid out return null, and then the
                                    // whole column is rebound instead of one inner cell.
                                    View view = binding.recyclerContent.getLayoutManager().findViewByPosition(i);
                                    if (view != null) {
                                        // The inner per-day list inside a day item; notifying it
                                        // directly redraws one cell without rebinding the column.
                                        RecyclerView dayclassRecyclerView = view.findViewById(R.id.recyclerView);
                                        dayclassRecyclerView.getAdapter().notifyItemChanged(j);
                                    } else {
                                        contentAdapter.notifyItemChanged(i);
                                    }

                                }
                            }

                        } else {
                            // Within the tapped day, every other cell in edit mode is cleared
                            // through the day's own adapter.
                            for (int j = 0; j < contentModelList.get(parentPosition).multiItemClassModelList.size(); j++) {
                                if (j != childPosition) {
                                    if (contentModelList.get(parentPosition).multiItemClassModelList.get(j).isEdit) {
                                        contentModelList.get(parentPosition).multiItemClassModelList.get(j).isEdit = false;
                                        adapter.notifyItemChanged(j);

                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onDetail(ClassAdapter adapter, int parentPosition, int childPosition) {
                if (XClickUtil.isFastDoubleClick(500)) {
                    classAdapter = adapter;
                    addClassParentPos = parentPosition;
                    addClassChildPos = childPosition;
                    onClassDetail(adapter, contentModelList.get(parentPosition).multiItemClassModelList.get(childPosition).classData, parentPosition, childPosition);
                }
            }
        });

        //滑动监听
        binding.recyclerContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The shadow view shows only while the day list is scrolled away from its left
                // edge. It is checked when the list stops and on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.canScrollHorizontally(-1)) {
                        //可以向左滑动
                        binding.view.setVisibility(View.VISIBLE);

                    } else {
                        binding.view.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.canScrollHorizontally(-1)) {
                    //可以向左滑动
                    binding.view.setVisibility(View.VISIBLE);

                } else {
                    binding.view.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Works out sensible default start and end times for node position, opens the time picker, and
     * saves whatever the user confirms.
     */
    public void timeDialog(ClassFormDetailModel.ClassData classData, int position) {
        // Reset first, so neighbours found by an earlier call don't carry over.
        nextStartTime = null;
        lastEndTime = null;
        // Looks for the nearest non-empty node after and before this one. Example: ["08:00-08:45",
        // "", "10:00-10:45"] at position 1 gives nextStartTime "10:00" and lastEndTime "08:45".
        if (position != nodeTimeList.size() - 1) {
            for (int j = position + 1; j < nodeTimeList.size(); j++) {
                if (!nodeTimeList.get(j).isEmpty()) {
                    nextStartTime = nodeTimeList.get(j).split("-")[0];
                    break;
                }

            }
        }

        if (position != 0) {
            for (int j = position - 1; j >= 0; j--) {
                if (!nodeTimeList.get(j).isEmpty()) {
                    lastEndTime = nodeTimeList.get(j).split("-")[1];
                    break;
                }
            }
        }


        // A node that already has a time opens with that time. Parsing assumes the "HH:mm-HH:mm"
        // form.
        if (!nodeTimeList.get(position).isEmpty()) {
            int startHour = Integer.parseInt(nodeTimeList.get(position).split("-")[0].split(":")[0]);
            int startminute = Integer.parseInt(nodeTimeList.get(position).split("-")[0].split(":")[1]);

            int endHour = Integer.parseInt(nodeTimeList.get(position).split("-")[1].split(":")[0]);
            int endminute = Integer.parseInt(nodeTimeList.get(position).split("-")[1].split(":")[1]);

            startTimeEntity = TimeEntity.target(startHour, startminute, 0);
            endTimeEntity = TimeEntity.target(endHour, endminute, 0);
        } else {
            // Without any timed neighbour, the picker opens at 9:00–9:45.
            if (lastEndTime == null && nextStartTime == null) {
                startTimeEntity =  TimeEntity.target(9, 0, 0);
                endTimeEntity =  TimeEntity.target(9, 45, 0);

            } else if (lastEndTime != null && nextStartTime != null) {
                int startHour = Integer.parseInt(lastEndTime.split(":")[0]);
                int startminute = Integer.parseInt(lastEndTime.split(":")[1]);

                int endHour = Integer.parseInt(nextStartTime.split(":")[0]);
                int endminute = Integer.parseInt(nextStartTime.split(":")[1]);

                // Calendar is used only for its minute arithmetic with hour rollover; only hour
                // and minute are read back, so for example 23:50 + 10 gives 00:00.
                Calendar calendar1 = Calendar.getInstance();
                calendar1.set(Calendar.HOUR_OF_DAY, startHour);
                calendar1.set(Calendar.MINUTE, startminute);
                calendar1.add(Calendar.MINUTE, 10);
                startTimeEntity = TimeEntity.target(calendar1.get(Calendar.HOUR_OF_DAY), calendar1.get(Calendar.MINUTE), 0);

                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(Calendar.HOUR_OF_DAY, endHour);
                calendar2.set(Calendar.MINUTE, endminute);
                calendar2.add(Calendar.MINUTE, -10);

                endTimeEntity = TimeEntity.target(calendar2.get(Calendar.HOUR_OF_DAY), calendar2.get(Calendar.MINUTE), 0);

                // If the gap is under 20 minutes, the start lands after the end, and the end is
                // set equal to the start. Example: 08:45 and 08:55 give 08:55 and 08:45, so the
                // end becomes 08:55.
                if (startTimeEntity.getHour() > endTimeEntity.getHour()) {
                    endTimeEntity = startTimeEntity;

                } else if (startTimeEntity.getHour() == endTimeEntity.getHour()) {
                    if (startTimeEntity.getMinute() > endTimeEntity.getMinute()) {
                        endTimeEntity = startTimeEntity;
                    } else {
                        // Within the same hour, the end is pulled in only when the gap is over 45
                        // minutes.
                        if (endTimeEntity.getMinute() - startTimeEntity.getMinute() > 45) {
                            calendar1.add(Calendar.MINUTE, 45);
                            endTimeEntity = TimeEntity.target(calendar1.get(Calendar.HOUR_OF_DAY), calendar1.get(Calendar.MINUTE), 0);
                        }
                    }
                } else {
                    calendar1.add(Calendar.MINUTE, 45);
                    if (calendar1.get(Calendar.HOUR_OF_DAY) < endTimeEntity.getHour()) {
                        endTimeEntity = TimeEntity.target(calendar1.get(Calendar.HOUR_OF_DAY), calendar1.get(Calendar.MINUTE), 0);
                    } else if (calendar1.get(Calendar.HOUR_OF_DAY) == endTimeEntity.getHour()) {
                        if (calendar1.get(Calendar.MINUTE) < endTimeEntity.getMinute()) {
                            endTimeEntity = TimeEntity.target(calendar1.get(Calendar.HOUR_OF_DAY), calendar1.get(Calendar.MINUTE), 0);
                        }
                    }
                }
            } else if (lastEndTime != null) {
                int startHour = Integer.parseInt(lastEndTime.split(":")[0]);
                int startminute = Integer.parseInt(lastEndTime.split(":")[1]);

                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, startHour);
                calendar.set(Calendar.MINUTE, startminute);
                calendar.add(Calendar.MINUTE, 10);
                startTimeEntity = TimeEntity.target(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0);

                calendar.add(Calendar.MINUTE, 45);
                endTimeEntity = TimeEntity.target(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0);
                // Keeps times from wrapping past midnight. After 23:30 the start is 23:40 and the
                // end, which would wrap to 00:25, is forced to 23:55. From 23:45 onward the start
                // is forced to 23:55 as well.
                if (Integer.parseInt(lastEndTime.split(":")[0]) == 23) {
                    endTimeEntity = TimeEntity.target(23, 55, 0);
                    if (Integer.parseInt(lastEndTime.split(":")[1]) >= 45) {
                        startTimeEntity = TimeEntity.target(23, 55, 0);
                    }
                }
            } else {
                int endHour = Integer.parseInt(nextStartTime.split(":")[0]);
                int endminute = Integer.parseInt(nextStartTime.split(":")[1]);

                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, endHour);
                calendar.set(Calendar.MINUTE, endminute);
                calendar.add(Calendar.MINUTE, -10);
                endTimeEntity = TimeEntity.target(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0);
                calendar.add(Calendar.MINUTE, -45);
                startTimeEntity = TimeEntity.target(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0);
                // Keeps times from wrapping before midnight. For 00:30 the end is 00:20 and the
                // start, which would be 23:35, becomes 00:00. At 00:10 or earlier both become
                // 00:00.
                if (Integer.parseInt(nextStartTime.split(":")[0]) == 0) {
                    startTimeEntity = TimeEntity.target(0, 0, 0);
                    if (Integer.parseInt(nextStartTime.split(":")[1]) <= 10) {
                        endTimeEntity = TimeEntity.target(0, 0, 0);
                    }
                }
            }
        }

        // The picker receives the neighbour bounds (which may be null) and a 1-based node number
        // as its title.
        new XPopup.Builder(requireActivity())
                .asCustom(new CustomClassTimeDialog(requireActivity())
                        .setStartDefaultTime(startTimeEntity)
                        .setEndDefaultTime(endTimeEntity)
                        .setLastTime(lastEndTime)
                        .setNextTime(nextStartTime)
                        .setTitle(position+1)
                        .setOnClickTimeLister(new CustomClassTimeDialog.OnClickTimeLister() {
                            @Override
                            public void classTime(TimeEntity start, TimeEntity end) {
                                // The confirmed times become the new defaults and are sent to the
                                // server for this node.
                                startTimeEntity = start;
                                endTimeEntity = end;
                                updateClassTime(classData,position,start,end);
                            }
                        })).show();

    }

    /**
     * A node without a time must get one first: timeDialog saves it, and updateClassTime then
     * opens the editor. A node with a time copies it into classData and opens the editor directly
     * with all node times.
     */
    public void addClass(ClassFormDetailModel.ClassData classData, int position) {
        if (nodeTimeList.get(position).isEmpty()) {
            timeDialog(classData, position);
        } else {
            classData.startTime = nodeTimeList.get(position).split("-")[0];
            classData.endTime = nodeTimeList.get(position).split("-")[1];

            Bundle bundle = new Bundle();
            bundle.putSerializable("class_data",classData);
            bundle.putStringArrayList("time_data",nodeTimeList);
            launcher.launch(bundle);
        }

    }

    /**
     * Copies the node time into the class so the dialog can show it, together with the day's date.
     * Edit goes through addClass, and delete asks for confirmation first.
     */
    public void onClassDetail(ClassAdapter adapter,ClassFormDetailModel.ClassData classData, int parentPosition, int childPosition) {
        classData.startTime = nodeTimeList.get(childPosition).split("-")[0];
        classData.endTime = nodeTimeList.get(childPosition).split("-")[1];

        new XPopup.Builder(requireActivity())
                .asCustom(new ClassDetailDialog(requireActivity()).setData(classData).setDate(contentModelList.get(parentPosition).date).setOnClickLister(new ClassDetailDialog.OnClickLister() {
                    @Override
                    public void onEdit() {
                        addClass(classData,childPosition);
                    }

                    @Override
                    public void onDelete() {
                        deleteClassFormDialog(adapter,classData.classFormDetailId,parentPosition,childPosition);
                    }
                })).show();
    }

    /**
     * Asks for confirmation before deleting; cancel does nothing.
     */
    public void deleteClassFormDialog(ClassAdapter adapter,int id, int parentPosition, int childPosition) {
        new XPopup.Builder(requireActivity())
                .asCustom(new CustomTextDialog(requireActivity()).setConfirmText("确认").setConfirmTextColor(R.color.color_02FE71).setCancelText("取消").setContent("确定删除当前课程吗？").setListener(new CustomTextDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        deleteClass(adapter,id,parentPosition,childPosition);
                    }
                }, new CustomTextDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })).show();
    }

    /**
     * Deletes the class on the server by its detail id. On success only the local cell is reset,
     * with no reload.
     */
    public void deleteClass(ClassAdapter adapter,int id, int parentPosition, int childPosition) {

        EasyHttp.post(this)
                .api(new DeleteClassApi(id))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {

                    @Override
                    public void onSucceed(MDatas<Object, Object> m) {
                        super.onSucceed(m);
                        ToastUtils.show("课程删除成功");
                        // Blanks every field and sets detail id 0 and type 1, which makes the cell
                        // match an empty cell as built by loadData.
                        contentModelList.get(parentPosition).multiItemClassModelList.get(childPosition).classData.endTime ="";
                        contentModelList.get(parentPosition).multiItemClassModelList.get(childPosition).classData.startTime = "";
                        contentModelList.get(parentPosition).multiItemClassModelList.get(childPosition).classData.className  = "";
                        contentModelList.get(parentPosition).multiItemClassModelList.get(childPosition).classData.classFormDetailId = 0;
                        contentModelList.get(parentPosition).multiItemClassModelList.get(childPosition).classData.classRoom  = "";
                        contentModelList.get(parentPosition).multiItemClassModelList.get(childPosition).classData.remarks  = "";
                        contentModelList.get(parentPosition).multiItemClassModelList.get(childPosition).classData.teacher  ="";
                        contentModelList.get(parentPosition).multiItemClassModelList.get(childPosition).isEdit = false;
                        contentModelList.get(parentPosition).multiItemClassModelList.get(childPosition).setType(1);
                        adapter.notifyItemChanged(childPosition);
                        contentAdapter5.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Saves a node's time. The server receives the 1-based node number (position + 1) and the form
     * id as tableTemplateId. Local data changes only after the server reports success.
     */
    public void updateClassTime(ClassFormDetailModel.ClassData classData, int position,TimeEntity startTime,TimeEntity endTime) {

        RequestClassTimeModel requestClassTimeModel = new RequestClassTimeModel();
        requestClassTimeModel.startTime = getFormatTime(startTime);
        requestClassTimeModel.endTime = getFormatTime(endTime);
        requestClassTimeModel.tableTemplateId = classFormId;
        requestClassTimeModel.nodeNum = position+1;

        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestClassTimeModel), MEDIA_TYPE);

        EasyHttp.post(this)
                .api(new UpdateClassTimeApi())
                .body(body)
                .request(new HttpCallback<MDatas<Objects, Objects>>(this) {

                    @Override
                    public void onSucceed(MDatas<Objects, Objects> m) {
                        super.onSucceed(m);
                        // Writes the new "HH:mm-HH:mm" string into the node list and into the cell
                        // at this index in every day. This assumes each day has at least position
                        // + 1 cells.
                        nodeTimeList.set(position,getFormatTime(startTime)+"-"+getFormatTime(endTime));
                        classLeftAdapter.notifyItemChanged(position);
                        classLeftAdapter2.notifyDataSetChanged();
                        for (int i = 0; i < contentModelList.size(); i++) {
                            contentModelList.get(i).multiItemClassModelList.get(position).classData.startTime  = (getFormatTime(startTime));
                            contentModelList.get(i).multiItemClassModelList.get(position).classData.endTime  = (getFormatTime(endTime));
                        }
                        // classData is the cell waiting for a time in addClass; once its time is
                        // stored, the editor opens for it.
                        if (classData!=null) {
                            classData.startTime = getFormatTime(startTime);
                            classData.endTime = getFormatTime(endTime);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("class_data",classData);
                            bundle.putStringArrayList("time_data",nodeTimeList);
                            launcher.launch(bundle);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    public void createQRCode(String url,ImageView imageView) {
        // The QR bitmap is built on an io thread, because subscribeOn applies wherever it is
        // placed. The result is delivered on the main thread and shown through Glide, and the
        // subscription is kept so onDestroy can clear it.
        qrDisposables.add(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmap =  QrCodeUtils.createQRCodeWithColor(url,  88,
                        Color.parseColor("#E8FFF3"), Color.parseColor("#2E506E"));
                emitter.onNext(bitmap);

            }
        }).observeOn(AndroidSchedulers.mainThread()) //观察者所在线程
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        Glide.with(getContext()).asBitmap().load(bitmap).dontAnimate().into(imageView);

                    }
                }));
    }


    /**
     * Zero-pads hour and minute to two digits, for example 9 and 5 give "09:05" and 14 and 30 give
     * "14:30". The result matches the format split apart by timeDialog.
     */
    public String getFormatTime(TimeEntity timeEntity){
        String startHour;
        String startMinute;
        if (timeEntity.getHour()<10){
            startHour = "0"+ timeEntity.getHour();
        }else {
            startHour = "" + timeEntity.getHour();
        }

        if (timeEntity.getMinute()< 10) {
            startMinute = "0" +timeEntity.getMinute();
        } else {
            startMinute = "" + timeEntity.getMinute();
        }

        return startHour + ":" + startMinute;
    }

    /**
     * 获取RecyclerView的item view，可以用于测量宽高
     *
     * @param recyclerView 视图
     * @param position     item的position
     * @return 对应position的item view
     */
    public View getRecyclerViewItem(RecyclerView recyclerView, int position) {
        // Returns null when the list has no layout manager or adapter, or when the position is at
        // or beyond the item count.
        if (recyclerView == null || recyclerView.getLayoutManager() == null || recyclerView.getAdapter() == null) {
            return null;
        }
        if (position >= recyclerView.getAdapter().getItemCount()) {
            return null;
        }
        // Creates and binds a new holder that is not attached to the list, then measures it at the
        // list's exact width with unbounded height, so the caller can read the item's full
        // measured height.
        RecyclerView.ViewHolder holder = recyclerView.getAdapter().createViewHolder(recyclerView, recyclerView.getAdapter().getItemViewType(position));
        recyclerView.getAdapter().onBindViewHolder(holder, position);
        //宽度与RecyclerView一致，竖直方向无限制
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        return holder.itemView;
    }

    @Override
    public void onDestroy() {
        // Clearing the composite disposes any pending QR subscription so its Glide load doesn't
        // run after the fragment is gone; the result launcher is also unregistered.
        super.onDestroy();
        qrDisposables.clear();
        if (launcher != null) {
            launcher.unregister();
        }
    }
}
