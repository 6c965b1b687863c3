/*
 * Records a voice clip of up to 30 seconds, plays it back, lets the user write a caption and
 * mention up to five followed users, then publishes it as a circle post. Publishing is a chain of
 * asynchronous steps: onSubmit calls getAliToken to fetch temporary upload credentials,
 * initOSSClient builds an OSS client from them, and initOSS uploads the WAV file under a random
 * name. The upload's success callback calls submit, which posts the post with the file URL. Three
 * mention lists (quick-pick labels, the paged dialog list and the chosen users) hold separate
 * model objects, so their isSelect flags are kept in step by matching uid. A draft is stored in
 * MMKV under "SaveDynamicVoiceModel" when the user leaves, and initView restores it.
 */
package com.garrilix.hualu.circles.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.circles.adapter.AtUserDialogAdapter;
import com.garrilix.hualu.circles.adapter.AtUserLabelAdapter;
import com.garrilix.hualu.circles.adapter.SelectAtUserAdapter;
import com.garrilix.hualu.circles.api.AttentionListApi;
import com.garrilix.hualu.circles.api.ReleaseCirclesApi;
import com.garrilix.hualu.circles.api.TopicTextApi;
import com.garrilix.hualu.circles.model.AtUserTextModel;
import com.garrilix.hualu.circles.model.AttentionListModel;
import com.garrilix.hualu.circles.model.ReleaseDynamicSelectModel;
import com.garrilix.hualu.circles.model.RequestAttentionModel;
import com.garrilix.hualu.circles.model.RequestReleaseCirclesModel;
import com.garrilix.hualu.circles.model.SaveDynamicModel;
import com.garrilix.hualu.databinding.ActivityReleaseVoiceBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.api.AliUpFileTokenApi;
import com.garrilix.hualu.login.model.AliTokenModel;
import com.garrilix.hualu.login.model.CallBackModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.garrilix.hualu.util.FileSizeUtil;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.OssService;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.AtUserDialog;
import com.garrilix.hualu.view.CustomTextDialog;
import com.yu.bundles.voice.manager.VoiceManager;
import com.yu.bundles.voice.param.VoiceType;
import com.yu.bundles.voice.player.PlayListener;
import com.yu.bundles.voice.record.RecordAPI;
import com.yu.bundles.voice.record.RecordListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReleaseVoiceActivity extends BaseDarkStatusActivity {

    /**
     * The handlers that take a View parameter (onSubmit, resetRecord, requestPermission,
     * onMoreUser, onBack) have no caller in this class; initContentView passes this activity to
     * the binding through setViewModel.
     */
    private ActivityReleaseVoiceBinding binding;
    /**
     * Built in initView and passed to both requestAudioFocus and abandonAudioFocus in muteAudio,
     * so the same instance must be used for both calls.
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener;
    private RecordAPI recordAPI;
    /**
     * isRecording is flipped by every call to initRecord, so it decides whether the next tap
     * starts or ends a recording; isPlaying is set by playRecord and cleared by stopPlay, onError
     * and onComplete.
     */
    private boolean isRecording, isPlaying = false;
    /**
     * WAV file that is recorded, played and uploaded; it is set by initRecord or restored from a
     * saved draft.
     */
    private String originPath;
    /**
     * Wall-clock milliseconds taken when recording starts and stops, used only to enforce the
     * 3-second minimum.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Paging cursor sent by getData: onRefresh resets it to (0, 1), and onLoad takes the uid of
     * the last loaded user and the next page number.
     */
    private int lastItemId, pageNo;
    private SaveDynamicModel saveDynamicModel;
    private LoadingPopupView loading;
    private Handler handler = new Handler();
    /**
     * progress counts recorded seconds and is incremented after each tick is shown, so once
     * recording ends it is one more than the last second displayed; submit and initView subtract 1
     * for that reason. playDuration counts seconds during playback.
     */
    private int progress = 0, playDuration;
    private AtUserDialog userDialog;
    private RefreshLayout refreshLayout;
    /**
     * When true, the next getData response is appended to allAtUserTextModels; when false, it
     * replaces the list.
     */
    private boolean isLoad;
    private int queryType = 1;
    /**
     * Quick-pick labels from loadData. loadData replaces this list object, so code that uses it
     * must read the field each time rather than keep a reference.
     */
    private List<AtUserTextModel> atUserTextModels = new ArrayList<>();
    /**
     * Paged followed users shown in the dialog and filled by getData. The dialog receives this
     * same list object in initDialog.
     */
    private List<AtUserTextModel> allAtUserTextModels = new ArrayList<>();
    /**
     * Users chosen for mention, newest first. The same list object is shared by
     * selectAtUserAdapter and the dialog, and it is saved in the draft. Every selection path
     * checks the cap of 5.
     */
    private List<AtUserTextModel> selectAtUserTextModels = new ArrayList<>();
    private SelectAtUserAdapter selectAtUserAdapter;
    private AtUserLabelAdapter labelAdapter;
    /**
     * True once a finished clip exists. It makes requestPermission play the clip instead of
     * recording, and it makes saveData offer to keep the draft.
     */
    private boolean isRecordSuccess;

    /**
     * Recording timer, run once a second on the main thread through handler. Each tick shows
     * progress and sets the bar as a percentage of 30 seconds, for example 15 gives "15s" and
     * 15*100/30 = 50. It reschedules itself only while progress is at most 30.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (progress > 30) {
            } else if (progress < 10) {
                // Pads single digits, so 7 shows as "07s".
                binding.duration.setText("0" + progress + "s");
                binding.progress.setProgress(progress * 100 / 30);
                handler.postDelayed(runnable, 1000);
            } else {
                binding.duration.setText(progress + "s");
                binding.progress.setProgress(progress * 100 / 30);
                handler.postDelayed(runnable, 1000);
            }
            // At 30 seconds the recorder is stopped. The tick has already rescheduled itself, so
            // onFinishRecord is what removes the pending callback.
            if (progress == 30) {
                binding.recordButton.setBackgroundResource(R.mipmap.fabu_yuyin_luzhiwancheng);
                recordAPI.stopRecord();
            }
            progress++;
        }
    };

    /**
     * Playback timer that counts from 0 up to the recorded length, which is progress - 1. For
     * example, with progress 8 it shows 00s to 07s, and when playDuration reaches 8 it stops
     * rescheduling itself.
     */
    private Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            if (playDuration > progress - 1) {

            } else if (playDuration < 10) {
                binding.duration.setText("0" + playDuration + "s");
                handler.postDelayed(runnable2, 1000);
            } else {
                binding.duration.setText(playDuration + "s");
                handler.postDelayed(runnable2, 1000);
            }
            playDuration++;
        }
    };

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflates the data-binding layout without attaching it, and hands the root view to the
        // base activity.
        binding = ActivityReleaseVoiceBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Draws content behind a transparent status bar and navigation bar, with light status-bar
        // icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false,0.2f)
                .navigationBarColor(R.color.transparent)
                .statusBarColor(R.color.transparent)
                .init();
        // Restores a draft saved by saveData; null means there is no draft.
        saveDynamicModel = GlobalUtil.getMMKV().decodeParcelable("SaveDynamicVoiceModel", SaveDynamicModel.class);
        if (saveDynamicModel != null) {
            // The stored voiceLength is a raw progress value, so subtracting 1 gives seconds. The
            // clip is restored only if it is at least 3 seconds long, for example voiceLength 4
            // shows "03s". Otherwise submit stays disabled.
            if (saveDynamicModel.voicePath != null && (saveDynamicModel.voiceLength - 1) >= 3) {
                originPath = saveDynamicModel.voicePath;
                // Restoring progress keeps submit's progress - 1 and runnable2's stop point
                // consistent with the restored clip.
                progress = saveDynamicModel.voiceLength;
                if (saveDynamicModel.voiceLength - 1 < 10) {
                    binding.duration.setText("0" + (saveDynamicModel.voiceLength - 1) + "s");
                } else {
                    binding.duration.setText((saveDynamicModel.voiceLength - 1) + "s");
                }
                binding.recordButton.setBackgroundResource(R.mipmap.fabu_yuyin_luzhiwancheng);
                binding.text.setText("录制完成");
                binding.resetRecord.setVisibility(View.VISIBLE);
                binding.pointView.setVisibility(View.INVISIBLE);
                binding.progress.setVisibility(View.INVISIBLE);
                binding.view.setVisibility(View.INVISIBLE);
                binding.submitButton.setEnabled(true);
                binding.submitButton.setTextColor(getResources().getColor(R.color.white));
                // Marks the clip as finished, so the record button plays it instead of starting a
                // new recording.
                isRecordSuccess = true;
                binding.submitButton.setEnabled(true);
                binding.submitButton.setTextColor(getResources().getColor(R.color.white));
            } else {
                binding.submitButton.setEnabled(false);
                binding.submitButton.setTextColor(getResources().getColor(R.color.color_747272));
            }
            // Restored before selectAtUserAdapter is created below, so the adapter wraps the
            // restored list. An empty saved list keeps the field's own empty list.
            if (saveDynamicModel.atUserTextModels != null && saveDynamicModel.atUserTextModels.size() > 0) {
                selectAtUserTextModels = saveDynamicModel.atUserTextModels;
            }
            binding.edit.setText(saveDynamicModel.content);
            // The counter shows caption length out of 50.
            binding.count.setText(saveDynamicModel.content.length() + "/50");
        } else {
            binding.submitButton.setEnabled(false);
            binding.submitButton.setTextColor(getResources().getColor(R.color.color_747272));
        }
        // While playing or recording, any focus change other than a transient loss stops playback
        // and ends recording. Recording is cancelled under the same 3-second rule as initRecord.
        mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                if (isPlaying || isRecording) {
                    if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        // Pause playback
                        if (isPlaying) {
                            stopPlay();
                        }
                        if (recordAPI != null && isRecording) {
                            endTime = System.currentTimeMillis();
                            if ((endTime - startTime) < 3000) {
                                ToastUtils.show("录音时长未超过3s，请重新录制");
                                recordAPI.cancelRecord();
                                isRecording = false;
                                binding.recordButton.setBackgroundResource(R.mipmap.fabu_yuyin_dianjiluzhi);
                                binding.text.setText("点击录制");
                            } else {
                                recordAPI.stopRecord();
                            }
                        }
                    }
                }
            }
        };
        // Horizontal strip of chosen users, backed directly by selectAtUserTextModels.
        binding.selectedRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectAtUserAdapter = new SelectAtUserAdapter(selectAtUserTextModels);
        binding.selectedRecyclerView.setAdapter(selectAtUserAdapter);
        // Registers the per-item delete view so that the child-click listener in initListener
        // receives its taps.
        selectAtUserAdapter.addChildClickViewIds(R.id.delete);
        selectAtUserAdapter.notifyDataSetChanged();
        binding.emptyText.setText("同学你太可怜了，竟然没有一个fans");
        // Wraps the quick-pick labels onto as many rows as needed, aligned to the start.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.labelRecyclerView.setLayoutManager(flexboxLayoutManager);
        // Starts on the empty label list; loadData later swaps in fetched data through setList.
        labelAdapter = new AtUserLabelAdapter(atUserTextModels);
        binding.labelRecyclerView.setAdapter(labelAdapter);
        labelAdapter.notifyDataSetChanged();
        // Builds the mention dialog now without showing it; its onCreated callback triggers the
        // first page load.
        initDialog();
    }

    /**
     * Shows the mention dialog. If it has not been built, this tap only builds it, and a later tap
     * shows it.
     */
    public void onMoreUser(View view) {
        if (userDialog == null) {
            initDialog();
        } else if (!userDialog.isShow()) {
            userDialog.show();
        }
    }

    /**
     * Builds the mention dialog over the shared allAtUserTextModels and selectAtUserTextModels
     * lists. Its callbacks keep the quick-pick labels and the chosen strip in step with choices
     * made inside the dialog, and they drive paging through getData.
     */
    public void initDialog() {
        userDialog = (AtUserDialog) new XPopup.Builder(this)
                .hasShadowBg(false)
                .autoFocusEditText(false)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {
                        // The refresh layout exists only after creation, which is why getData
                        // checks it for null.
                        refreshLayout = userDialog.getRefreshLayout();
                        getData();
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {


                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int keyboardHeight) {

                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                    }

                    @Override
                    public void onClickOutside(BasePopupView popupView) {

                    }
                }).asCustom(new AtUserDialog(this).setData(allAtUserTextModels, selectAtUserTextModels).setOnSelectClickListener(new AtUserDialog.OnSelectClickListener() {
                    @Override
                    public void add(int position) {
                        for (int j = 0; j < atUserTextModels.size(); j++) {
                            if (allAtUserTextModels.get(position).uid == atUserTextModels.get(j).uid) {
                                atUserTextModels.get(j).isSelect = true;
                            }
                        }
                        selectAtUserAdapter.notifyItemInserted(0);
                        binding.atLayout.setText("Ta(" + selectAtUserTextModels.size() + "/5)");
                    }

                    @Override
                    public void remove(int position, int uid) {
                        for (int j = 0; j < atUserTextModels.size(); j++) {
                            if (atUserTextModels.get(j).uid == uid) {
                                atUserTextModels.get(j).isSelect = false;
                            }
                        }
                        selectAtUserAdapter.notifyItemRemoved(position);
                        binding.atLayout.setText("Ta(" + selectAtUserTextModels.size() + "/5)");
                    }
                }).setOnRefreshOrLoadListener(new AtUserDialog.OnRefreshOrLoadListener() {
                    @Override
                    public void onRefresh(AtUserDialogAdapter adapter) {
                        lastItemId = 0;
                        isLoad = false;
                        pageNo = 1;
                        getData();
                    }

                    @Override
                    public void onLoad(AtUserDialogAdapter adapter) {
                        isLoad = true;
                        if (allAtUserTextModels.size() > 0) {
                            lastItemId = allAtUserTextModels.get(allAtUserTextModels.size() - 1).uid;
                            pageNo++;
                        } else {
                            lastItemId = 0;
                            pageNo = 1;
                        }
                        getData();
                    }
                }));
    }

    /**
     * Posts a JSON page request for the current user's followed users (page size 15), then merges
     * the result into allAtUserTextModels and pushes it to the dialog. The first load after
     * creation sends pageNo 0 and lastItemId 0, because these fields start at zero.
     */
    public void getData() {
        RequestAttentionModel requestAttentionModel = new RequestAttentionModel();
        requestAttentionModel.lastItemId = lastItemId;
        requestAttentionModel.pageNo = pageNo;
        requestAttentionModel.pageSize = 15;
        requestAttentionModel.queryType = queryType;
        requestAttentionModel.queryUid = GlobalUtil.getUserInfo().id;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestAttentionModel), JSON);
        PostRequest rPost = EasyHttp.post(this).api(new AttentionListApi()).body(body);
        rPost.request(new HttpCallback<MDatas<List<AttentionListModel>, Object>>(this) {
            @Override
            public void onSucceed(MDatas<List<AttentionListModel>, Object> datas) {
                super.onSucceed(datas);
                // Ends any refresh or load-more spinner before the response code is checked, so
                // the spinner stops even when the code is not 0.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                if (datas.getCode() == 0) {
                    if (!isLoad) {
                        allAtUserTextModels.clear();
                    }
                    // Load-more is turned off when fewer than 10 items arrive, for example 7; a
                    // page of 12 leaves it on.
                    if (datas.getData() == null || datas.getData().size() < 10) {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        if (refreshLayout != null) {
                            refreshLayout.setNoMoreData(false);
                        }
                    }
                    if (datas.getData() != null) {
                        for (int i = 0; i < datas.getData().size(); i++) {
                            // Marks a fetched user as chosen if its id matches a uid already in
                            // selectAtUserTextModels, so re-fetched pages keep their check marks.
                            for (int j = 0; j < selectAtUserTextModels.size(); j++) {
                                if (selectAtUserTextModels.get(j).uid == datas.getData().get(i).id) {
                                    datas.getData().get(i).isSelect = true;
                                }
                            }
                            // New model objects are created, so dialog items never share an object
                            // with the quick-pick labels. That is why selection flags are synced
                            // by uid elsewhere.
                            AtUserTextModel model = new AtUserTextModel();
                            model.userName = datas.getData().get(i).userName;
                            model.uid = datas.getData().get(i).id;
                            model.headImg = datas.getData().get(i).headImg;
                            model.isSelect = datas.getData().get(i).isSelect;
                            model.sex = datas.getData().get(i).sex;
                            model.sameSchool = datas.getData().get(i).sameSchool;
                            model.schoolName = datas.getData().get(i).schoolName;
                            model.departmentName = datas.getData().get(i).departmentName;
                            allAtUserTextModels.add(model);
                        }
                    }
                    if (userDialog != null) {
                        userDialog.update(allAtUserTextModels, selectAtUserTextModels);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                }
            }
        });
    }

    /**
     * Fetches the publish-page data and uses its userFansInfo as the quick-pick labels. It
     * re-marks any users already chosen (for example from a restored draft) and, if the list is
     * empty, shows the tip in place of the tab layout.
     */
    @Override
    public void loadData() {
        PostRequest rPost = EasyHttp.post(this).api(new TopicTextApi());
        rPost.request(new HttpCallback<MDatas<ReleaseDynamicSelectModel, Object>>(this) {
            @Override
            public void onSucceed(MDatas<ReleaseDynamicSelectModel, Object> datas) {
                super.onSucceed(datas);
                if (datas.getData().userFansInfo != null) {
                    // Replaces the field with the response's list, so setList below is needed for
                    // the adapter to see it.
                    atUserTextModels = datas.getData().userFansInfo;
                    if (atUserTextModels.size() <= 0) {
                        binding.tipLayout.setVisibility(View.VISIBLE);
                        binding.tabLayout.setVisibility(View.GONE);
        }
                    for (int i = 0; i < selectAtUserTextModels.size(); i++) {
                        for (int j = 0; j < atUserTextModels.size(); j++) {
                            if (selectAtUserTextModels.get(i).uid == atUserTextModels.get(j).uid) {
                                atUserTextModels.get(j).isSelect = true;
                            }
                        }
                    }
                    labelAdapter.setList(atUserTextModels);
                    labelAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);

            }
        });
    }

    /**
     * Asks for the microphone and storage permissions. Only a full grant continues, by playing the
     * finished clip or else starting or stopping a recording; a partial grant or a denial leads to
     * the settings prompt.
     */
    public void requestPermission(View view) {
        XXPermissions.with(this)
                .permission(Permission.RECORD_AUDIO)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (isRecordSuccess) {
                                playRecord();
                            } else {
                                initRecord();
                            }
                        } else {
                            goStartPermission(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            goStartPermission(permissions);
                        } else {
                            goStartPermission(permissions);
                        }
                    }
                });
    }

    /**
     * Toggles recording. The first call starts writing "recoding.wav" in a "better" folder on
     * external storage, and the next call stops it, or cancels it if less than 3 seconds have
     * passed. Every recording overwrites the same file.
     */
    public void initRecord() {
        try {
            File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/better");
            root.mkdirs();
            originPath = root.getAbsolutePath() + "/recoding.wav";
        } catch (Exception e) {
            Log.e(ReleaseVoiceActivity.class.getSimpleName(), e.toString());
        }
        // The recorder is looked up on every call, so both the start and the stop branches act on
        // the instance returned here.
        recordAPI = VoiceManager.with(this).getRecordAPI(VoiceType.WAV);
        if (!isRecording) {
            recordAPI.startRecord(originPath, new RecordListener() {
                @Override
                public void onStart() {
                    muteAudio(true);
                    progress = 0;
                    startTime = System.currentTimeMillis();
                    binding.pointView.getShapeDrawableBuilder().setSolidColor(getResources().getColor(R.color.color_02FE71)).intoBackground();
                    binding.pointView.setVisibility(View.VISIBLE);
                    binding.recordButton.setBackgroundResource(R.mipmap.fabu_yuyin_luyinzhong);
                    binding.text.setText("录音中");
                    // post runs the first tick at once, so "00s" appears immediately and progress
                    // becomes 1.
                    handler.post(runnable);
                }

                @Override
                public void onRecordBytes(byte[] buffer, int bytes, int size) {

                }

                @Override
                public void onFinishRecord(long duration, String path) {
                    muteAudio(false);
                    handler.removeCallbacks(runnable);
                    binding.recordButton.setBackgroundResource(R.mipmap.fabu_yuyin_luzhiwancheng);
                    binding.text.setText("录制完成");
                    binding.resetRecord.setVisibility(View.VISIBLE);
                    binding.pointView.setVisibility(View.INVISIBLE);
                    binding.progress.setVisibility(View.INVISIBLE);
                    binding.view.setVisibility(View.INVISIBLE);
                    binding.submitButton.setEnabled(true);
                    binding.submitButton.setTextColor(getResources().getColor(R.color.white));
                    isRecordSuccess = true;
                }

                @Override
                public void onCancel() {
                    muteAudio(false);
                    binding.recordButton.setBackgroundResource(R.mipmap.fabu_yuyin_dianjiluzhi);
                    binding.pointView.setVisibility(View.INVISIBLE);
                    binding.text.setText("点击录制");
                    handler.removeCallbacks(runnable);
                    binding.progress.setProgress(0);
                    binding.duration.setText("00s");
                }

                @Override
                public void onAmplitudeChanged(int amp) {

                }

                @Override
                public void onError(Exception e) {
                    ToastUtils.show("出错啦 " + e.getMessage());
                    isRecording = false;
                    muteAudio(false);
                    binding.recordButton.setBackgroundResource(R.mipmap.fabu_yuyin_dianjiluzhi);
                    binding.pointView.setVisibility(View.INVISIBLE);
                    binding.text.setText("点击录制");
                    handler.removeCallbacks(runnable);
                    binding.progress.setProgress(0);
                    binding.duration.setText("00s");
                }
            });
        } else {
            // Ending a recording: for example, 2500 ms elapsed means it is cancelled with a toast,
            // and 3200 ms means it is stopped and kept.
            endTime = System.currentTimeMillis();
            if ((endTime - startTime) < 3000) {
                ToastUtils.show("录音时长未超过3s，请重新录制");
                recordAPI.cancelRecord();
                binding.recordButton.setBackgroundResource(R.mipmap.fabu_yuyin_dianjiluzhi);
                binding.pointView.setVisibility(View.INVISIBLE);
                binding.text.setText("点击录制");
            } else {
                recordAPI.stopRecord();
            }
        }
        // The flip happens whichever branch ran: true after a start, false after a stop or cancel.
        isRecording = !isRecording;
    }

    /**
     * Toggles playback of originPath. Starting resets playDuration, begins the runnable2 timer and
     * shows the playing state; a second call goes to stopPlay.
     */
    public void playRecord() {
        if (!isPlaying) {
            playDuration = 0;
            handler.post(runnable2);
            binding.progress.setVisibility(View.INVISIBLE);
            binding.view.setVisibility(View.INVISIBLE);
            binding.pointView.setVisibility(View.VISIBLE);
            binding.text.setText("正在播放");
            binding.pointView.getShapeDrawableBuilder().setSolidColor(getResources().getColor(R.color.color_06FFF5)).intoBackground();
            binding.duration.setText("00s");
            binding.recordButton.setBackgroundResource(R.mipmap.fabu_yuyin_zhengzaibofang);
            // Logs the size of the file about to be played.
            Log.d("hehe", "播放" + new File(originPath).length());
            VoiceManager.with(this).getPlayerAPI(VoiceType.WAV).startPlay(originPath, new PlayListener() {
                @Override
                public void onStart() {
                    muteAudio(true);
                }

                @Override
                public void onStop() {
                    muteAudio(false);
                    binding.pointView.setVisibility(View.INVISIBLE);
                    handler.removeCallbacks(runnable2);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.recordButton.setBackgroundResource(R.mipmap.fabu_yuyin_luzhiwancheng);
                            binding.duration.setText("00s");
                            binding.text.setText("录制完成");
                        }
                    });
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    muteAudio(false);
                    handler.removeCallbacks(runnable2);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.duration.setText("00s");
                        }
                    });
                    playDuration = 0;
                    isPlaying = false;
                }

                @Override
                public void onComplete() {
                    muteAudio(false);
                    isPlaying = false;
                    binding.pointView.setVisibility(View.INVISIBLE);
                    handler.removeCallbacks(runnable2);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.duration.setText("00s");
                            binding.text.setText("录制完成");
                            binding.recordButton.setBackgroundResource(R.mipmap.fabu_yuyin_luzhiwancheng);
                        }
                    });
                }
            });
            // Set after startPlay returns, so the next tap on the record button stops playback.
            isPlaying = !isPlaying;
        } else {
            stopPlay();
        }
    }

    /**
     * Clears the flag before stopping, so the player's onStop callback finds the state already
     * reset.
     */
    public void stopPlay() {
        isPlaying = false;
        VoiceManager.with(this).getPlayerAPI(VoiceType.WAV).stopPlay();
    }

    /**
     * Runs only when XClickUtil.isFastDoubleClick(view, 1000) returns true. It deletes the
     * recorded file, stops any playback, and resets all recording state and UI so that the next
     * tap records again with submit disabled.
     */
    public void resetRecord(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            File file = new File(originPath);
            if (file.exists()) {
                file.delete();
            }
            if (isPlaying) {
                stopPlay();
                handler.removeCallbacks(runnable2);
            }
            isRecording = false;
            isRecordSuccess = false;
            binding.recordButton.setBackgroundResource(R.mipmap.fabu_yuyin_dianjiluzhi);
            progress = 0;
            binding.text.setText("点击录制");
            binding.progress.setProgress(0);
            binding.progress.setVisibility(View.VISIBLE);
            binding.pointView.setVisibility(View.INVISIBLE);
            binding.view.setVisibility(View.VISIBLE);
            binding.duration.setText("00s");
            binding.resetRecord.setVisibility(View.GONE);
            binding.submitButton.setEnabled(false);
            binding.submitButton.setTextColor(getResources().getColor(R.color.color_747272));
        }
    }

    /**
     * Under the same click guard, stops playback, drops any saved draft, and starts the upload
     * chain. It then shows a loading popup that the user cannot dismiss; every success or failure
     * path in the chain closes it.
     */
    public void onSubmit(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            if (isPlaying) {
                stopPlay();
            }
            if (saveDynamicModel != null) {
                GlobalUtil.getMMKV().remove("SaveDynamicVoiceModel");
            }
            // The token request starts before loading is assigned, so its callbacks check loading
            // for null.
            getAliToken();
            loading = new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asLoading("发布中");
            loading.show();
        }
    }

    private AliTokenModel aliTokenModel;
    /**
     * Fetches temporary upload credentials. The request is bound to the application lifecycle
     * instead of this activity. On success it builds the OSS client and uploads originPath; on
     * failure it closes the loading popup and shows a failure toast.
     */
    public void getAliToken() {
        PostRequest rPost = EasyHttp.post(new ApplicationLifecycle()).api(new AliUpFileTokenApi());
        rPost.request(new HttpCallback<MDatas<AliTokenModel, Object>>(this) {
            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onEnd(Call call) {
                requestCount++;
            }

            @Override
            public void onSucceed(MDatas<AliTokenModel, Object> datas) {
                super.onSucceed(datas);
                // Kept in a field because the credential provider in initOSSClient reads it each
                // time the SDK asks for a token.
                aliTokenModel = datas.getData();
                initOSSClient(aliTokenModel.endpoint, aliTokenModel.bucketName);
                initOSS(originPath);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                if (loading != null) {
                    loading.dismiss();
                }
                ToastUtils.show("发布失败");
            }
        });
    }
    private OSS oss;
    private OssService mService;
    /**
     * Creates the OSS client with a federation credential provider built from the fetched token.
     * The client uses 15-second connection and socket timeouts, allows up to 9 concurrent
     * requests, and retries failed requests twice.
     */
    public void initOSSClient(String endPoint, String bucketName) {
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                return new OSSFederationToken(aliTokenModel.accessKey,
                        aliTokenModel.accessKeySecret,
                        aliTokenModel.token,
                        aliTokenModel.expiration);
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(9);
        conf.setMaxErrorRetry(2);
        oss = new OSSClient(getApplicationContext(), endPoint, credentialProvider, conf);
        OSSLog.enableLog();
    }

    private OSSAsyncTask task;
    private String objectName = "";
    /**
     * Uploads the file under a random name: a UUID with its hyphens removed plus the original
     * extension, so "recoding.wav" becomes 32 hex characters followed by ".wav". On success it
     * passes the object's public URL to submit.
     */
    public void initOSS(String path) {
        File file = new File(path);
        String[] object = file.getName().split("\\.");
        String objectName = UUID.randomUUID().toString().replace("-","") + "." + object[object.length - 1];
        PutObjectRequest putObjectRequest = new PutObjectRequest(aliTokenModel.bucketName, objectName, file.getPath());
        // JSON body that the upload's server callback receives; it carries the object name and the
        // file size.
        CallBackModel callBackModel = new CallBackModel();
        callBackModel.fileName = objectName;
        callBackModel.mimeType = "mimeType";
        callBackModel.size = String.valueOf(FileSizeUtil.getFileOrFilesSize(file.getPath(), 2));
        final String body = GsonFactory.getSingletonGson().toJson(callBackModel);
        // Asks the SDK to verify the upload with a CRC64 checksum.
        putObjectRequest.setCRC64(OSSRequest.CRC64Config.YES);
        putObjectRequest.setCallbackParam(new HashMap<String, String>() {
            {
                // After storing the object, OSS posts callbackBody to this path on the app's own
                // API host.
                put("callbackUrl", EasyConfig.getInstance().getServer().getHost() + "/file-center/files-callback");
                put("callbackBody", body);
            }
        });
        putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Logs upload percentage: for example 512 of 2048 bytes gives 100*512/2048 = 25.
                Log.e("PutObjectProgress",  "" + (int)(100 * currentSize / totalSize));
            }
        });
        task = oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Builds the public URL from the callback model's file name, which is the same
                // object name used in the upload request.
                String url = oss.presignPublicObjectURL(aliTokenModel.bucketName, callBackModel.fileName);
                if(url != null && !"".equals(url)){
                    submit(url);
                }

                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (loading != null) {
                    loading.dismiss();
                }
                ToastUtils.show("发布失败");
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }
    /**
     * Posts the voice post as JSON with contentType 4: the trimmed caption, a length in seconds of
     * progress - 1, the uploaded file URL in videoLink, and any mentioned uids. Success returns to
     * MainActivity, notifies listeners through RxBus and closes this screen.
     */
    public void submit(String videoLink) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestReleaseCirclesModel requestReleaseCirclesModel = new RequestReleaseCirclesModel();
        requestReleaseCirclesModel.contentType = 4;
        requestReleaseCirclesModel.newsContent = binding.edit.getText().toString().trim();
        requestReleaseCirclesModel.voiceLength = progress - 1;
        requestReleaseCirclesModel.videoLink = videoLink;
        if (selectAtUserTextModels.size() > 0) {
            // Joins uids with commas and no trailing comma, so 7, 12 and 30 become "7,12,30". When
            // no one is chosen, atIds is left unset.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < selectAtUserTextModels.size(); i++) {
                if (i == selectAtUserTextModels.size() - 1) {
                    stringBuffer.append(selectAtUserTextModels.get(i).uid);
                } else {
                    stringBuffer.append(selectAtUserTextModels.get(i).uid);
                    stringBuffer.append(",");
                }
            }
            requestReleaseCirclesModel.atIds = stringBuffer.toString();
        }
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestReleaseCirclesModel), JSON);
        PostRequest rPost = EasyHttp.post(this).api(new ReleaseCirclesApi()).body(body);
        rPost.request(new HttpCallback<MDatas<Integer, Object>>(this) {
            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onEnd(Call call) {
                requestCount++;
            }

            @Override
            public void onSucceed(MDatas<Integer, Object> datas) {
                super.onSucceed(datas);
                if (loading != null) {
                    loading.dismiss();
                }
                ToastUtils.show("发布成功");
                Intent intent = new Intent(ReleaseVoiceActivity.this, MainActivity.class);
                // Opens MainActivity with index 2.
                intent.putExtra("index", 2);
                startActivity(intent);
                // Releases the voice recorder and player before this activity finishes.
                VoiceManager.with(ReleaseVoiceActivity.this).onDestroy();
                RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                rxBusDetailModel.typeEnum = TypeEnum.NEW_DYNAMIC;
                // Tells the circle list that a new post exists, then asks for a switch to the
                // circle fragment.
                RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);
                RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 0);
                finish();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                if (loading != null) {
                    loading.dismiss();
                }
            }
        });
    }

    /**
     * Same exit path as the hardware back key: it may prompt to keep a draft.
     */
    public void onBack(View view) {
        saveData();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        // When the caption box can scroll, it stops the parent from taking the gesture until
        // ACTION_UP. Returning false lets the EditText still handle the touch.
        binding.edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((v.getId() == R.id.edit)) {
                    if (canVerticalScroll(binding.edit)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the caption counter on every change, for example "12/50".
                binding.count.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Delete tap on a chosen user: clears that uid's flag in both the label list and the
        // dialog list, then removes the user from the selection. The flags must be cleared first,
        // because they are found through selectAtUserTextModels.get(position).
        selectAtUserAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                for (int j = 0; j < atUserTextModels.size(); j++) {
                    if (atUserTextModels.get(j).uid == selectAtUserTextModels.get(position).uid) {
                        atUserTextModels.get(j).isSelect = false;
                    }
                }
                for (int j = 0; j < allAtUserTextModels.size(); j++) {
                    if (allAtUserTextModels.get(j).uid == selectAtUserTextModels.get(position).uid) {
                        allAtUserTextModels.get(j).isSelect = false;
                    }
                }
                selectAtUserTextModels.remove(position);
                selectAtUserAdapter.notifyItemRemoved(position);
                if (userDialog != null) {
                    userDialog.update(allAtUserTextModels, selectAtUserTextModels);
                }
                binding.atLayout.setText("Ta(" + selectAtUserTextModels.size() + "/5)");
            }
        });
        // Quick-pick tap: while fewer than 5 users are chosen, an unflagged label is flagged,
        // synced to the dialog list by uid, and inserted at the front of the strip. A label that
        // is already chosen changes nothing but the count.
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (selectAtUserTextModels.size() < 5) {
                    if (!atUserTextModels.get(position).isSelect) {
                        atUserTextModels.get(position).isSelect = true;
                        for (int j = 0; j < allAtUserTextModels.size(); j++) {
                            if (allAtUserTextModels.get(j).uid == atUserTextModels.get(position).uid) {
                                allAtUserTextModels.get(j).isSelect = true;
                            }
                        }
                        selectAtUserTextModels.add(0, atUserTextModels.get(position));
                        if (userDialog != null) {
                            userDialog.update(allAtUserTextModels, selectAtUserTextModels);
                        }
                        selectAtUserAdapter.notifyItemInserted(0);
                        binding.selectedRecyclerView.smoothScrollToPosition(0);
                    }
                    binding.atLayout.setText("Ta(" + selectAtUserTextModels.size() + "/5)");
                } else {
                    ToastUtils.show("最多@5个人");
                }
            }
        });
    }

    /**
     * Prompts the user to enable the recording and storage permissions. Confirm opens the system
     * settings page for the given permissions; cancel only closes the dialog.
     */
    public void goStartPermission(List<String> permissions) {
        CustomTextDialog dialog = new CustomTextDialog(this);
        dialog.setConfirmText("确定");
        dialog.setCancelText("取消");
        dialog.setTitle("温馨提示");
        dialog.setContent("请前往设置页开启录音和存储权限");
        dialog.setListener(new CustomTextDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                XXPermissions.startPermissionActivity(ReleaseVoiceActivity.this, permissions);
            }
        }, new CustomTextDialog.OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    /**
     * Only the first back-key press, not held-key repeats, is routed to saveData and consumed;
     * other keys and repeats go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            saveData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes at once, removing any stored draft, when there is no finished clip and the caption is
     * blank. Otherwise it asks whether to keep the draft: keep stores the path, the raw progress,
     * the caption and the chosen users; discard removes the draft. Both then finish.
     */
    public void saveData() {
        if (!isRecordSuccess && binding.edit.getText().toString().trim().isEmpty()) {
            if (saveDynamicModel != null) {
                GlobalUtil.getMMKV().remove("SaveDynamicVoiceModel");
            }
            this.finish();
        } else if (!isRecordSuccess && binding.edit.getText().toString().trim().isEmpty()) {
            if (saveDynamicModel != null) {
                GlobalUtil.getMMKV().remove("SaveDynamicVoiceModel");
            }
            this.finish();
        } else {
            CustomTextDialog dialog = new CustomTextDialog(ReleaseVoiceActivity.this);
            dialog.setContent("是否保留此动态信息？");
            dialog.setCancelText("不保留");
            dialog.setConfirmText("保留");
            dialog.setListener(new CustomTextDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    SaveDynamicModel saveDynamicModel = new SaveDynamicModel();
                    saveDynamicModel.voicePath = originPath;
                    // Stores raw progress rather than seconds. A 5-second clip leaves progress 6,
                    // and initView later shows 6 - 1 = "05s".
                    saveDynamicModel.voiceLength = progress;
                    saveDynamicModel.content = binding.edit.getText().toString().trim();
                    saveDynamicModel.atUserTextModels = selectAtUserTextModels;
                    GlobalUtil.getMMKV().encode("SaveDynamicVoiceModel", saveDynamicModel);
                    finish();
                }
            }, new CustomTextDialog.OnCancelListener() {
                @Override
                public void onCancel() {
                    GlobalUtil.getMMKV().remove("SaveDynamicVoiceModel");
                    finish();
                }
            });
            XPopup.Builder builder = new XPopup.Builder(ReleaseVoiceActivity.this);
            BasePopupView popupView = builder.asCustom(dialog);
            popupView.show();
        }
    }

    /**
     * With true, requests transient audio focus on the music stream; with false, abandons focus.
     * Returns whether the request was granted, and logs the outcome.
     */
    public boolean muteAudio(boolean bMute) {
        boolean result = false;
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (bMute) {
            result = audioManager.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            result = audioManager.abandonAudioFocus(mOnAudioFocusChangeListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        Log.d("audio", "pauseMusic bMute=" + bMute + " result=" + result);
        return result;
    }

    /**
     * Scroll range is text layout height minus visible content height. For example, a layout of
     * 600, a view of 400 and paddings of 20 and 20 give 600 - 360 = 240, and the method returns
     * true when scrollY > 0 or scrollY < 239. Text shorter than the view gives a negative range,
     * for example -160, and returns false at scrollY 0.
     */
    private boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        } else {
            return (scrollY > 0 || scrollY < scrollRange - 1);
        }
    }

    /**
     * Stops playback when the screen is left.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isPlaying) {
            stopPlay();
        }
    }

    /**
     * Releases the shared voice manager when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VoiceManager.with(this).onDestroy();
    }

}
