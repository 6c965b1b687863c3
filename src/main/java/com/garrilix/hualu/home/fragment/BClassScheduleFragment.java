/*
 * Drives one timetable screen, which fetches a class schedule by id, shows it in an editable grid
 * and in a second list used for the shareable image, and lets the user edit, add, delete and share
 * lessons. loadData fills two parallel per-day lists from the same response: contentModelList
 * wraps the response's own node objects for the editable nested RecyclerViews, while
 * formDetailDataList holds copies for the share layout. Edits go through an activity result
 * launcher, and the callback finds the slot it updates through the positions, adapter and
 * isAddClass flag stored just before launch. Deletes go through a confirm dialog and a delete
 * request, then reset the slot in both lists.
 */
package com.garrilix.hualu.home.fragment;

import android.annotation.SuppressLint;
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.databinding.FragmentClassScheduleBBinding;
import com.garrilix.hualu.helper.ShareHelper;
import com.garrilix.hualu.helper.model.ShareModel;
import com.garrilix.hualu.home.adapter.ClassAdapter2;
import com.garrilix.hualu.home.adapter.ClassContentAdapter2;
import com.garrilix.hualu.home.adapter.ClassContentAdapter3;
import com.garrilix.hualu.home.api.ClassScheduleDetailApi;
import com.garrilix.hualu.home.api.DeleteClassApi;
import com.garrilix.hualu.home.model.ClassContentModel;
import com.garrilix.hualu.home.model.ClassFormDetailModel;
import com.garrilix.hualu.home.model.ClassFormDetailModel.ClassData;
import com.garrilix.hualu.home.model.ClassFormDetailModel.ClassFormDetailData;
import com.garrilix.hualu.home.model.MultiItemClassModel;
import com.garrilix.hualu.home.model.RequestClassFormDetailModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.result.UpdateClassContracts;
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
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BClassScheduleFragment extends BaseDarkStatusFragment {

    /**
     * View binding for the layout; assigned in initContentView and read by every method that
     * touches views, so none of them may run before that.
     */
    private FragmentClassScheduleBBinding binding;

    //课头数据
    private List<ClassContentModel> contentModelList = new ArrayList<>();
    //课详情数据
    private List<ClassFormDetailModel.ClassFormDetailData> formDetailDataList = new ArrayList<>();

    /**
     * Outer adapter over contentModelList, one row per day, each row holding a nested
     * ClassAdapter2 for that day's slots.
     */
    private ClassContentAdapter2 contentAdapter;

    /**
     * Adapter over formDetailDataList that feeds binding.shareRecyclerView, the list rendered into
     * the saved share image.
     */
    private ClassContentAdapter3 contentAdapter3;

    /**
     * Set from the detail response in loadData.
     */
    private int timetableId;

    /**
     * Share code from the detail response; used for both the QR import link and the share link,
     * and null until loadData succeeds.
     */
    private String shareCodeStr;

    /**
     * Opens the lesson editor with a Bundle and delivers the edited ClassData back to the callback
     * registered in initView.
     */
    private ActivityResultLauncher<Bundle> launcher;
    /**
     * Holds every QR generation subscription so onDestroy can clear them together.
     */
    private final CompositeDisposable qrDisposables = new CompositeDisposable();

    //从父RV获取数据，用于局部刷新
    private ClassAdapter2 classAdapter;
    //父Rv的位置
    private int addClassParentPos;
    //子Rv的位置
    private int addClassChildPos;
    //这个字段用户判断是点击哪个按钮跳转的新增课程界面
    private boolean isAddClass;

    /**
     * Schedule id sent to the detail request; read from the arguments in onCreate and replaced by
     * refreshData.
     */
    private int classFormId;
    /**
     * Lesson time labels from the last successful load, passed to the editor as "time_data".
     */
    ArrayList<String> nodeTimeList = new ArrayList<>();

    /**
     * Creates the fragment with the schedule id stored under "classFormId", which onCreate reads
     * back.
     */
    public static BClassScheduleFragment getInstance(int classFormId) {
        BClassScheduleFragment b = new BClassScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classFormId", classFormId);
        b.setArguments(bundle);
        return b;
    }


    /**
     * Reads the schedule id from the arguments, falling back to 0 when the key is absent.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            classFormId = getArguments().getInt("classFormId", 0);
        }
    }

    /**
     * Inflates the layout and hands this fragment to the binding as its viewModel variable.
     */
    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentClassScheduleBBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    /**
     * Sizes the header images from screen width, wires both lists, the retry page and the editor
     * result handler.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void initView() {
        //中间背景
        ViewGroup.LayoutParams params = binding.topBg.getLayoutParams();
        // Height follows screen width times 732 / 1125 with integer division, e.g. a 1080 px wide
        // screen gives 790560 / 1125 = 702 px.
        params.height = ScreenUtils.getScreenWidth(getContext()) * 732 / 1125;
        binding.topBg.setLayoutParams(params);
        //切角
        ViewGroup.LayoutParams params1 = binding.shapeView.getLayoutParams();
        // Width and height both use 104 / 375 of screen width, so the view stays square; on a 1080
        // px screen that is 112320 / 375 = 299 px.
        params1.height = ScreenUtils.getScreenWidth(getContext()) * 104 / 375;
        params1.width = ScreenUtils.getScreenWidth(getContext()) * 104 / 375;
        binding.shapeView.setLayoutParams(params1);

        // The adapter wraps contentModelList itself, so later clear/add calls on that list change
        // what it shows once notified.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        contentAdapter = new ClassContentAdapter2(contentModelList);
        contentAdapter.setAnimationEnable(false);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false); // 可以去除刷新闪烁


        // Item animations on both the adapter and the animator are off before the adapter is
        // attached.
        binding.recyclerView.setAdapter(contentAdapter);

        // The share list wraps formDetailDataList directly, so deleteClass and the editor callback
        // can edit it and just notify.
        binding.shareRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        contentAdapter3 = new ClassContentAdapter3(formDetailDataList);
        binding.shareRecyclerView.setAdapter(contentAdapter3);


        // Wraps the root view in a multi-state page; retry resets the inherited requestCount and
        // reloads.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                requestCount = 0;
                loadData();
            }
        });

        // Registered once here; the callback updates the slot chosen by addClassParentPos and
        // addClassChildPos, which onEdit or onDetail set before the editor opened.
        launcher = registerForActivityResult(new UpdateClassContracts(), new ActivityResultCallback<ClassData>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onActivityResult(ClassData classData) {
                // A null result leaves both lists untouched.
                if (classData != null) {
                    // Copies the edited fields into the ClassData held by the grid, leaving its
                    // dayOfWeek, nodeNum and other untouched fields as they were.
                    contentModelList.get(addClassParentPos).multiItemClassModelList.get(addClassChildPos).classData.className = classData.className;

                    contentModelList.get(addClassParentPos).multiItemClassModelList.get(addClassChildPos).classData.classRoom = classData.classRoom;

                    contentModelList.get(addClassParentPos).multiItemClassModelList.get(addClassChildPos).classData.teacher = classData.teacher;

                    contentModelList.get(addClassParentPos).multiItemClassModelList.get(addClassChildPos).classData.remarks = classData.remarks;

                    contentModelList.get(addClassParentPos).multiItemClassModelList.get(addClassChildPos).classData.startTime = classData.startTime;

                    contentModelList.get(addClassParentPos).multiItemClassModelList.get(addClassChildPos).classData.endTime = classData.endTime;

                    contentModelList.get(addClassParentPos).multiItemClassModelList.get(addClassChildPos).classData.classFormDetailId = classData.classFormDetailId;

                    // The slot leaves edit mode and becomes view type 2, the same type loadData
                    // gives a slot with a nonzero classFormDetailId.
                    contentModelList.get(addClassParentPos).multiItemClassModelList.get(addClassChildPos).isEdit = false;

                    contentModelList.get(addClassParentPos).multiItemClassModelList.get(addClassChildPos).setType(2);

                    // Prefers the nested adapter captured at click time so only one cell redraws;
                    // without it the whole day row is rebound.
                    if (classAdapter != null) {
                        classAdapter.notifyItemChanged(addClassChildPos);
                    } else {
                        contentAdapter.notifyItemChanged(addClassParentPos);
                    }
                    // Editing an existing lesson replaces the share-list entry with the same
                    // classFormDetailId; if none matches, nothing is replaced but the list is
                    // still refreshed.
                    if (!isAddClass) {
                        for (int i = 0; i < formDetailDataList.get(addClassParentPos).nodeList.size(); i++) {
                            if (formDetailDataList.get(addClassParentPos).nodeList.get(i).classFormDetailId == classData.classFormDetailId) {
                                formDetailDataList.get(addClassParentPos).nodeList.set(i, classData);
                                break;
                            }
                        }
                        // Returns so the add path below does not also run for an edit.
                        contentAdapter3.notifyDataSetChanged();
                        return;
                    }
                    // A day with any lesson already holds a full node list, so the new lesson
                    // replaces the entry with the same nodeNum.
                    if (isHasClass(formDetailDataList.get(addClassParentPos).nodeList)) {
                        for (int i = 0; i < formDetailDataList.get(addClassParentPos).nodeList.size(); i++) {
                            if (formDetailDataList.get(addClassParentPos).nodeList.get(i).nodeNum == classData.nodeNum) {
                                formDetailDataList.get(addClassParentPos).nodeList.set(i, classData);
                                break;
                            }
                        }
                    } else {
                        // A day with no lessons has an empty node list (loadData and deleteClass
                        // both leave it empty), so twelve slots are built here. For nodeNum 3,
                        // slots 1 and 2 are blank, the returned lesson sits at index 2, and blanks
                        // follow for 4 to 12; a nodeNum outside 1..12 yields twelve blanks and no
                        // lesson.
                        for (int i = 0; i < 12; i++) {
                            if (classData.nodeNum == i + 1) {
                                formDetailDataList.get(addClassParentPos).nodeList.add(classData);
                            } else {
                                // Blank slots copy the day and template ids from the new lesson
                                // and use classFormDetailId 0, which isHasClass treats as empty.
                                ClassData newClassData = new ClassData();
                                newClassData.dayOfWeek = classData.dayOfWeek;
                                newClassData.classFormDetailId = 0;
                                newClassData.nodeNum = i + 1;
                                newClassData.tableTemplateId = classData.tableTemplateId;
                                newClassData.className = "";
                                newClassData.classRoom = "";
                                newClassData.endTime = "";
                                newClassData.isUpdateTime = true;
                                newClassData.remarks = "";
                                newClassData.startTime = "";
                                newClassData.teacher = "";
                                formDetailDataList.get(addClassParentPos).nodeList.add(newClassData);
                            }
                        }
                    }
                    // The share list is rebound in full because a whole day's list may have been
                    // rebuilt.
                    contentAdapter3.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 根据classFormId查询课表数据
     */
    @Override
    public void loadData() {
        // Posts the schedule id as a JSON body and, on a response code of 0, rebuilds both per-day
        // lists, the title, the share code, the time labels and the QR image; other codes leave
        // the screen unchanged.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestClassFormDetailModel model = new RequestClassFormDetailModel();
        model.id = classFormId;

        // The request model is serialised with the shared Gson instance into a UTF-8 JSON body.
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), JSON);

        EasyHttp.post(this)
                .api(new ClassScheduleDetailApi())
                .body(body)
                .request(new HttpCallback<MDatas<ClassFormDetailModel, Object>>(this) {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSucceed(MDatas<ClassFormDetailModel, Object> data) {
                        super.onSucceed(data);
                        // Only code 0 is treated as data; the base callback handles the rest.
                        if (data.getCode() == 0) {
                            timetableId = data.getData().timetableId;
                            binding.classFormName.setText(data.getData().classFormName);
                            shareCodeStr = data.getData().shareCodeStr;
                            // Both lists are cleared in place rather than replaced, because the
                            // adapters hold these same list objects.
                            contentModelList.clear();
                            formDetailDataList.clear();
                            // Replaces the field with the response's list, so addClass passes the
                            // latest labels.
                            nodeTimeList = data.getData().nodeTimeList;

                            // The QR content is the import page address joined to the share code
                            // with "?ImportCurriculum@".
                            String importUrl = WebUrlUtil.getClassFormImport() + "?ImportCurriculum@" + data.getData().shareCodeStr;
                            createQRCode(importUrl, binding.code);
                            // Builds the share-list copy first: days with at least one lesson get
                            // field-by-field copies of every node, and days with none get an empty
                            // list.
                            for (int i = 0; i < data.getData().detail.size(); i++) {
                                ClassFormDetailData detailData = new ClassFormDetailData();

                                List<ClassData> nodeList = new ArrayList<>();
                                // The copies are made before the loop below sets isUpdateTime to
                                // true on the originals, so the share list keeps the server's
                                // isUpdateTime values.
                                if (isHasClass(data.getData().detail.get(i).nodeList)) {
                                    for (int j = 0; j < data.getData().detail.get(i).nodeList.size(); j++) {
                                        ClassData classData = new ClassData();
                                        classData.dayOfWeek = data.getData().detail.get(i).nodeList.get(j).dayOfWeek;
                                        classData.classFormDetailId = data.getData().detail.get(i).nodeList.get(j).classFormDetailId;
                                        classData.nodeNum = data.getData().detail.get(i).nodeList.get(j).nodeNum;
                                        classData.tableTemplateId = data.getData().detail.get(i).nodeList.get(j).tableTemplateId;
                                        classData.className = data.getData().detail.get(i).nodeList.get(j).className;
                                        classData.classRoom = data.getData().detail.get(i).nodeList.get(j).classRoom;
                                        classData.endTime = data.getData().detail.get(i).nodeList.get(j).endTime;
                                        classData.isUpdateTime = data.getData().detail.get(i).nodeList.get(j).isUpdateTime;
                                        classData.remarks = data.getData().detail.get(i).nodeList.get(j).remarks;
                                        classData.startTime = data.getData().detail.get(i).nodeList.get(j).startTime;
                                        classData.teacher = data.getData().detail.get(i).nodeList.get(j).teacher;
                                        nodeList.add(classData);
                                    }
                                }
                                // Date and weekday are taken from the response for every day, even
                                // when its node list is left empty.
                                detailData.nodeList = nodeList;
                                detailData.date = data.getData().detail.get(i).date;
                                detailData.dayOfWeek = data.getData().detail.get(i).dayOfWeek;
                                formDetailDataList.add(detailData);
                            }
                            // setList is given the same list object the adapter was built with,
                            // then the adapter is notified.
                            contentAdapter3.setList(formDetailDataList);
                            contentAdapter3.notifyDataSetChanged();
                            // Builds the grid from the original node objects, not copies, so later
                            // edits to a slot's classData change the response objects the grid
                            // shows.
                            for (int i = 0; i < data.getData().detail.size(); i++) {
                                List<MultiItemClassModel> classModelList = new ArrayList<>();
                                for (int j = 0; j < data.getData().detail.get(i).nodeList.size(); j++) {
                                    // Every grid slot is marked with isUpdateTime true.
                                    data.getData().detail.get(i).nodeList.get(j).isUpdateTime = true;
                                    // Slots with classFormDetailId 0 become view type 1 and any
                                    // other id becomes type 2; deleteClass and the editor callback
                                    // switch between these same types.
                                    if (data.getData().detail.get(i).nodeList.get(j).classFormDetailId == 0) {
                                        MultiItemClassModel model = new MultiItemClassModel(1);
                                        model.classData = data.getData().detail.get(i).nodeList.get(j);
                                        classModelList.add(model);
                                    } else {
                                        MultiItemClassModel model = new MultiItemClassModel(2);
                                        model.classData = data.getData().detail.get(i).nodeList.get(j);
                                        classModelList.add(model);
                                    }
                                }
                                ClassContentModel contentModel = new ClassContentModel();
                                contentModel.dayOfWeek = data.getData().detail.get(i).dayOfWeek;
                                contentModel.date = data.getData().detail.get(i).date;
                                contentModel.multiItemClassModelList = classModelList;
                                contentModelList.add(contentModel);
                            }
                            // Rebinds all day rows after the grid list has been rebuilt.
                            contentAdapter.notifyDataSetChanged();
                        }
                    }

                    // Failure only defers to the base callback.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }


    /**
     * 分享
     */
    public void shareClassB() {
        // Dialog positions 1, 2 and 3 map to Wechat, WechatMoments and QQ link shares; any other
        // position does nothing.
        new ShareDialog(getContext()).setOnClickShareListener(new ShareDialog.OnClickShareListener() {
            @Override
            public void onClickShare(int position) {
                if (position == 1) {
                    showShare(Wechat.NAME);
                } else if (position == 2) {
                    showShare(WechatMoments.NAME);
                } else if (position == 3) {
                    showShare(QQ.NAME);
                }
            }
        }).show();
    }

    /**
     * 保存
     */
    public void saveClassFormB() {
        // Renders binding.linear, the layout that holds the share list and QR code, into a bitmap
        // and saves it through ImageUtils.
        Bitmap b = ImageUtils.createBitmap2(binding.linear);

        // The saved path is what the image share options below send.
        String path = ImageUtils.saveBitmap(getContext(), b);


        // The toast and preview dialog appear right after saveBitmap returns, whatever path it
        // produced.
        ToastUtils.show("保存成功");
        // Shows the rendered bitmap with the same three platform choices, this time sharing the
        // saved image instead of a link.
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .asCustom(new CustomClassShareDialog(getContext()).setData(b).setOnClickShareListener(new CustomClassShareDialog.OnClickShareListener() {
                    @Override
                    public void onClickShare(int position) {
                        if (position == 1) {
                            showShare(Wechat.NAME, path);
                        } else if (position == 2) {
                            showShare(WechatMoments.NAME, path);
                        } else if (position == 3) {
                            showShare(QQ.NAME, path);
                        }
                    }
                })).show();
    }

    /**
     * 分享方法
     *
     * @param platformName
     */
    public void showShare(String platformName) {
        // 构建分享监听
        PlatformActionListener listener = new PlatformActionListener() {
            // The listener only logs completion, error or cancel; the screen does not change
            // either way.
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // 分享成功
                Log.e("share", "成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // 分享失败
                Log.e("share", "失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // 分享取消
                Log.e("share", "取消");
            }
        };
        // Builds a link share with a fixed title, text and picture.
        ShareModel    shareModel = new ShareModel();
        shareModel.title = ( "我在花路制作了一张课程表");
        shareModel.content = ( "风格样式多变的课程表，总有一款是你喜欢的，快来一起制作吧~");
        shareModel.imgUrl = ( "https://cdn.example/kebiao_tupian.png");
        // The link carries shareCodeStr as code plus share=1; before loadData succeeds the code
        // part reads "null".
        shareModel.linkUrl = (WebUrlUtil.getClassFormHtml() + "?code=" + shareCodeStr + "&share=1");
        // ShareHelper does the platform call for the given platform name.
        ShareHelper.shareUrl(platformName, shareModel, listener);
    }


    /**
     * 分享方法
     *
     * @param platformName
     */
    private void showShare(String platformName, String imgUrl) {
        // 构建分享监听
        PlatformActionListener listener = new PlatformActionListener() {
            // Same log-only listener as the link share.
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // 分享成功
                Log.e("share", "成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // 分享失败
                Log.e("share", "失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // 分享取消
                Log.e("share", "取消");
            }
        };
        // Only the image path is set, so the share carries the saved picture without title or
        // link.
        ShareModel    shareModel = new ShareModel();
        // Here imgUrl is the local path returned by ImageUtils.saveBitmap in saveClassFormB.
        shareModel.imgUrl = ( imgUrl);
        ShareHelper.shareImg(platformName, shareModel, listener);
    }

    /***
     * 更新表名
     */
    public void updateFormName(String name) {
        // Changes only the displayed title; the lists are not reloaded.
        binding.classFormName.setText(name);
    }

    /**
     * 按新的课表id重新加载列表数据
     *
     * @param classFormId
     */
    public void refreshData(int classFormId) {
        // The new id must be stored before loadData, which reads classFormId when it builds the
        // request.
        this.classFormId = classFormId;
        loadData();
    }

    /**
     * Wires the grid's edit and detail clicks; both save the clicked adapter and positions for the
     * editor result callback.
     */
    @Override
    public void initListener() {
        // The outer adapter reports clicks from the nested day lists with both the day index and
        // the slot index.
        contentAdapter.setOnItemEditListener(new ClassContentAdapter2.OnItemEditListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onEdit(ClassAdapter2 adapter, int parentPosition, int childPosition) {
                // The handler body runs only when XClickUtil.isFastDoubleClick(500) returns true.
                if (XClickUtil.isFastDoubleClick(500)) {
                    // Stored before anything else so the editor callback can find and redraw this
                    // slot.
                    classAdapter = adapter;
                    addClassParentPos = parentPosition;
                    addClassChildPos = childPosition;
                    // The first tap on a slot turns on its edit state; a tap on a slot already in
                    // edit state opens the editor in add mode.
                    if (contentModelList.get(parentPosition).multiItemClassModelList.get(childPosition).isEdit) {
                        isAddClass = true;
                        addClass(parentPosition, childPosition);
                    } else {
                        contentModelList.get(parentPosition).multiItemClassModelList.get(childPosition).isEdit = true;
                        adapter.notifyItemChanged(childPosition);
                    }
                    //遍历所有的其它课周和课时并改变状态
                    for (int i = 0; i < contentModelList.size(); i++) {
                        // After the click, every other slot in edit state is switched off, so at
                        // most one slot stays in edit state.
                        if (i == parentPosition) {
                            for (int j = 0; j < contentModelList.get(parentPosition).multiItemClassModelList.size(); j++) {
                                if (j != childPosition) {
                                    if (contentModelList.get(parentPosition).multiItemClassModelList.get(j).isEdit) {
                                        contentModelList.get(parentPosition).multiItemClassModelList.get(j).isEdit = false;
                                        adapter.notifyItemChanged(j);

                                    }
                                }
                            }
                        } else {
                            // Other days are redrawn through their own nested list when visible.
                            for (int k = 0; k < contentModelList.get(i).multiItemClassModelList.size(); k++) {
                                if (contentModelList.get(i).multiItemClassModelList.get(k).isEdit) {
                                    contentModelList.get(i).multiItemClassModelList.get(k).isEdit = false;
                                    // findViewByPosition returns null for a day row that is off
                                    // screen or not laid out.
                                    View parentView = binding.recyclerView.getLayoutManager().findViewByPosition(i);
                                    // When visible, only the one cell is notified through the
                                    // row's nested RecyclerView.
                                    if (parentView != null) {
                                        RecyclerView childRv = parentView.findViewById(R.id.recyclerView);
                                        childRv.getAdapter().notifyItemChanged(k);
                                    } else {
                                        // An off-screen row is rebound whole, which rebuilds its
                                        // cells from the cleared flag.
                                        contentAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Stores the adapter and positions as onEdit does, then opens the detail dialog for
            // that slot's ClassData.
            @Override
            public void onDetail(ClassAdapter2 adapter, int parentPosition, int childPosition) {
                if (XClickUtil.isFastDoubleClick(500)) {
                    classAdapter = adapter;
                    addClassParentPos = parentPosition;
                    addClassChildPos = childPosition;
                    // The same positions are passed on so the dialog's edit and delete actions act
                    // on this slot.
                    onClassDetail(adapter, contentModelList.get(parentPosition).multiItemClassModelList.get(childPosition).classData, parentPosition, childPosition);
                }
            }
        });
    }

    /**
     * @param contentAdapterPosition 父Rv的位置
     * @param classPosition          子Rv的位置
     */
    public void addClass(int contentAdapterPosition, int classPosition) {
        // Sends the slot's ClassData and the time labels to the editor; the result comes back in
        // the callback registered in initView.
        Bundle bundle = new Bundle();
        // The ClassData is passed as a Serializable under "class_data".
        bundle.putSerializable("class_data", contentModelList.get(contentAdapterPosition).multiItemClassModelList.get(classPosition).classData);
        bundle.putStringArrayList("time_data", nodeTimeList);
        // Launching requires initView to have registered the launcher; the caller must set
        // isAddClass and the saved positions first.
        launcher.launch(bundle);
    }


    /**
     * 课程详情
     */
    public void onClassDetail(ClassAdapter2 adapter, ClassData classData, int contentAdapterPosition, int classPosition) {
        // Shows the lesson with the day's date; edit reopens the editor in edit mode and delete
        // asks for confirmation.
        new XPopup.Builder(requireActivity()).asCustom(new ClassDetailDialog(requireActivity()).setData(classData)
                .setDate(contentModelList.get(contentAdapterPosition).date).setOnClickLister(new ClassDetailDialog.OnClickLister() {
                    @Override
                    public void onEdit() {
                        // Edit mode makes the result callback replace the share-list entry by
                        // classFormDetailId instead of by nodeNum.
                        isAddClass = false;
                        addClass(contentAdapterPosition, classPosition);
                    }

                    @Override
                    public void onDelete() {
                        // The lesson's classFormDetailId is the id the delete request sends.
                        deleteClassFormDialog(adapter, classData.classFormDetailId, contentAdapterPosition, classPosition);
                    }
                })).show();
    }

    /**
     * 删除课程
     */

    public void deleteClassFormDialog(ClassAdapter2 adapter, int id, int parentAdapterPosition, int childAdapterPosition) {
        // Confirm dialog for deleting one lesson; only the confirm button continues to
        // deleteClass.
        new XPopup.Builder(requireActivity()).
                asCustom(new CustomTextDialog(requireActivity()).setConfirmText("确认").
                        setConfirmTextColor(R.color.color_02FE71).
                        setCancelText("取消").
                        setContent("确定删除当前课程吗？").setListener(new CustomTextDialog.OnConfirmListener() {
                            // Passes the adapter and positions through so the matching cell can be
                            // redrawn after the request.
                            @Override
                            public void onConfirm() {
                                deleteClass(adapter, id, parentAdapterPosition, childAdapterPosition);
                            }
                        }, new CustomTextDialog.OnCancelListener() {
                            // Cancel only closes the dialog.
                            @Override
                            public void onCancel() {

                            }
                        })).show();
    }

    /**
     * 删除课程表Item
     */
    @SuppressLint("NotifyDataSetChanged")
    public void deleteClass(ClassAdapter2 adapter, int id, int parentAdapterPosition, int childAdapterPosition) {
        // Sends the delete request for the given id and, in onSucceed, resets the slot in both
        // lists.
        EasyHttp.post(this).
                api(new DeleteClassApi(id))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
                        ToastUtils.show("课程删除成功");
                        // Clears the text and time fields of the grid slot and sets its
                        // classFormDetailId to 0, so isHasClass counts it as empty.
                        contentModelList.get(parentAdapterPosition).multiItemClassModelList.get(childAdapterPosition).classData.endTime = "";
                        contentModelList.get(parentAdapterPosition).multiItemClassModelList.get(childAdapterPosition).classData.startTime = "";
                        contentModelList.get(parentAdapterPosition).multiItemClassModelList.get(childAdapterPosition).classData.className = "";
                        contentModelList.get(parentAdapterPosition).multiItemClassModelList.get(childAdapterPosition).classData.classFormDetailId = 0;
                        contentModelList.get(parentAdapterPosition).multiItemClassModelList.get(childAdapterPosition).classData.classRoom = "";
                        contentModelList.get(parentAdapterPosition).multiItemClassModelList.get(childAdapterPosition).classData.remarks = "";
                        contentModelList.get(parentAdapterPosition).multiItemClassModelList.get(childAdapterPosition).classData.teacher = "";
                        // The slot leaves edit state and goes back to view type 1, the type
                        // loadData gives an empty slot.
                        contentModelList.get(parentAdapterPosition).multiItemClassModelList.get(childAdapterPosition).isEdit = false;
                        contentModelList.get(parentAdapterPosition).multiItemClassModelList.get(childAdapterPosition).setType(1);
                        // Only the one cell in the nested list is redrawn.
                        adapter.notifyItemChanged(childAdapterPosition);

                        // In the share list only the matching entry's id is set to 0; its other
                        // fields are left as they were.
                        for (int i = 0; i < formDetailDataList.get(parentAdapterPosition).nodeList.size(); i++) {
                            if (formDetailDataList.get(parentAdapterPosition).nodeList.get(i).classFormDetailId == id) {
                                formDetailDataList.get(parentAdapterPosition).nodeList.get(i).classFormDetailId = 0;
                                contentAdapter3.notifyDataSetChanged();
                                break;
                            }
                        }
                        // If no lesson is left that day, the node list is emptied, matching how
                        // loadData leaves days without lessons and what the editor callback
                        // expects when it rebuilds twelve slots.
                        if (!isHasClass(formDetailDataList.get(parentAdapterPosition).nodeList)) {
                            //当天已无课程时清空整个list
                            formDetailDataList.get(parentAdapterPosition).nodeList.clear();
                            contentAdapter3.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });

    }


    /**
     * 创建二维码
     *
     * @param url
     * @param imageView
     */
    public void createQRCode(String url, ImageView imageView) {
        // The disposable goes into qrDisposables so onDestroy can drop the subscription.
        qrDisposables.add(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Bitmap> emitter) throws Exception {
                // Generates the QR bitmap with QrCodeUtils from the URL, the number 88 and two
                // parsed colours; subscribeOn puts this on the io scheduler.
                emitter.onNext(QrCodeUtils.createQRCodeWithColor(url, 88, Color.parseColor("#E8FFF3"), Color.parseColor("#2E506E")));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                // Runs on the main thread because of observeOn, and hands the bitmap to Glide for
                // the target view with animation off.
                Glide.with(getContext()).asBitmap().load(bitmap).dontAnimate().into(imageView);
            }
        }));
    }


    /**
     * Returns true as soon as any slot has a nonzero classFormDetailId; an empty list or a list of
     * blanks gives false.
     */
    public boolean isHasClass(List<ClassData> nodeList) {
        boolean hasClass = false;
        for (int i = 0; i < nodeList.size(); i++) {
            if (nodeList.get(i).classFormDetailId != 0) {
                hasClass = true;
                break;
            }
        }
        return hasClass;
    }


    //获取指定位置的view
    public View getRecyclerViewItem(RecyclerView recyclerView, int position) {
        // Builds a detached, measured view for one position without adding it to the list; returns
        // null if the list, its layout manager or its adapter is missing.
        if (recyclerView == null || recyclerView.getLayoutManager() == null ||
                recyclerView.getAdapter() == null) {
            return null;
        }
        // A position at or beyond the item count returns null.
        if (position >= recyclerView.getAdapter().getItemCount()) {
            return null;
        }

        // A fresh holder is created for that position's view type and bound, so an on-screen row
        // is not reused.
        RecyclerView.ViewHolder viewHolder = recyclerView.getAdapter()
                .createViewHolder(recyclerView, recyclerView.getAdapter()
                        .getItemViewType(position));
        recyclerView.getAdapter().onBindViewHolder(viewHolder, position);
        // Width is fixed to the list's current width and height is left unspecified, so the item
        // takes its full content height; a list not yet laid out has width 0.
        viewHolder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The view is measured but not laid out or attached.
        return viewHolder.itemView;
    }

    /**
     * Clearing the disposables ends any QR work still running, so no result reaches Glide after
     * the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        qrDisposables.clear();
    }

}
