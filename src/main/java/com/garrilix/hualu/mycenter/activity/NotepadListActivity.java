/*
 * Shows the user's notepad entries as a list grouped by date with a sticky date header, loads it
 * page by page, switches to keyword search results while the search box has text, and lets the
 * user add, edit and delete entries. multiNotePadModels is the flat row list the adapter draws
 * (date headers, entry rows, search-result rows), and notepadListModelList keeps the raw day
 * groups from every page loaded so far so the home list can be rebuilt. Publishing starts in
 * showNotepadDialog. When local pictures are in the draft, getAliToken, luban and initOSS compress
 * and upload each one before submit or updateNotepad posts the entry. Add, update and delete
 * events come back over the RxBus NOTE_PAD channel, and one subscriber applies them to both lists.
 */
package com.garrilix.hualu.mycenter.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.MyApplication;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.circles.api.ReleaseNotePadApi;
import com.garrilix.hualu.circles.model.ImgPathModel;
import com.garrilix.hualu.circles.model.RequestReleaseNotepadModel;
import com.garrilix.hualu.circles.model.UpImgModel;
import com.garrilix.hualu.databinding.ActivityNotepadListBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.api.AliUpFileTokenApi;
import com.garrilix.hualu.login.model.AliTokenModel;
import com.garrilix.hualu.login.model.CallBackModel;
import com.garrilix.hualu.mycenter.adapter.NotepadListAdapter;
import com.garrilix.hualu.mycenter.api.NotepadDeleteApi;
import com.garrilix.hualu.mycenter.api.NotepadListApi;
import com.garrilix.hualu.mycenter.api.NotepadUpdateApi;
import com.garrilix.hualu.mycenter.api.RequestSearchNotepadModel;
import com.garrilix.hualu.mycenter.api.SearchNotepadApi;
import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;
import com.garrilix.hualu.mycenter.model.MultiNotePadModel;
import com.garrilix.hualu.mycenter.model.NotepadListModel;
import com.garrilix.hualu.mycenter.model.RequestUpdateNotepadModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.NotepadEnum;
import com.garrilix.hualu.rxbus.model.RxNotepadModel;
import com.garrilix.hualu.stickylist.OnStickyChangeListener;
import com.garrilix.hualu.stickylist.StickyHeadContainer;
import com.garrilix.hualu.stickylist.StickyItemDecoration;
import com.garrilix.hualu.util.FileSDCardUtil;
import com.garrilix.hualu.util.FileSizeUtil;
import com.garrilix.hualu.util.GlideEngine;
import com.garrilix.hualu.util.ImgViewHelper;
import com.garrilix.hualu.util.KeyboardUtils;
import com.garrilix.hualu.util.OssService;
import com.garrilix.hualu.util.SoftKeyBoardListener;
import com.garrilix.hualu.util.StringUtil;
import com.garrilix.hualu.view.CustomBubbleAttachPopup;
import com.garrilix.hualu.view.CustomEditTextBottomPopup;
import com.garrilix.hualu.view.CustomTextDialog;
import com.garrilix.hualu.view.PhotoDeleteAndSaveDialog;
import com.garrilix.hualu.view.ShareDialog;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.mikaelzero.mojito.Mojito;
import net.mikaelzero.mojito.MojitoView;
import net.mikaelzero.mojito.impl.NumIndicator;
import net.mikaelzero.mojito.interfaces.OnMojitoListener;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The draft being edited lives in fields rather than inside the popup: moodType, colorType,
 * isBold, htmlText, imgPathModelList and localMediaList. Because of this, each new
 * CustomEditTextBottomPopup built by showNotepadDialog, for example after the picture picker
 * returns, starts from the same content. The popup listeners write every change back into these
 * fields.
 */
public class NotepadListActivity extends BaseDarkStatusActivity {

    /**
     * Assigned in initContentView and used for every view lookup afterwards, so nothing may touch
     * it before the base class has called initContentView.
     */
    private ActivityNotepadListBinding binding;
    //控制加载
    private boolean isLoad;
    /**
     * True when the running search request fetches a following page. The search success handler
     * then appends rows instead of clearing them, and a failed request steps searchPageNo back.
     */
    private boolean isSearchLoad;
    /**
     * True while the search box holds text. It routes pull-to-refresh and load-more to search
     * instead of loadData, and stops loadData from clearing or rebuilding the rows. It also stops
     * the scroll listener from recording positions, and it turns onBack into "clear the box".
     */
    private boolean isSearch;
    /**
     * RxBus subscription created in initView. It is disposed in onDestroy so the consumer stops
     * touching this activity's lists and views.
     */
    private Disposable subscribe;
    //编辑
    private boolean isEditNotepad;

    //oss上传
    private OssService mService;
    //表情
    private int colorType = 0;
    /**
     * Mood picked in the editor. It is sent as mood by submit and updateNotepad, reset to 0 after
     * a successful publish, and loaded from the row when an entry is edited.
     */
    private int moodType = 0;
    /**
     * Bold flag handed back to the popup through setData. The request models built in submit and
     * updateNotepad do not carry it; it is only reset after a successful publish.
     */
    private boolean isBold;
    /**
     * Latest editor text reported by onEdit. It is sent as content and set to null after a
     * successful publish or when a new entry follows an edit.
     */
    private String htmlText;
    /**
     * The editor popup from the most recent showNotepadDialog call. It stays null until the editor
     * opens for the first time, and dispatchTouchEvent relies on that.
     */
    private CustomEditTextBottomPopup popupView;
    /**
     * Pictures returned by the picker that have not been uploaded yet. initOSS treats the publish
     * as finished when the number of uploaded pictures reaches this list's size.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Every picture shown in the editor, in display order. Paths starting with "http" are already
     * on the server, and any other path is a local file that getAliToken sends through luban and
     * initOSS. The index of an entry is the position carried through compression and upload.
     */
    private List<ImgPathModel> imgPathModelList = new ArrayList<>();
    /**
     * Set by onSubmit and cleared on each success and failure path of the publish chain. While it
     * is true, addNotepad, initView and the edit menu show a busy toast instead of opening the
     * editor.
     */
    private boolean isReleaseNotepad;//是否正在发布中
    /**
     * Chooses the outcome of a publish: updateNotepad for the row at editPosition, or submit for a
     * new entry. It also makes the picker append to the existing pictures instead of replacing
     * them.
     */
    private boolean isEditNotepadDialog;//是否是编辑dialog

    //分页
    private boolean isShow;
    /**
     * 1-based page number for loadData. It is set to 1 on refresh and by the add event, raised by
     * load-more, and stepped back when a load-more fails.
     */
    private int pageNo = 1;
    /**
     * 1-based page number for search. It is reset to 1 on each text change and refresh, and raised
     * on load-more.
     */
    private int searchPageNo = 1;

    private NotepadListAdapter notepadAdapter;
    /**
     * The rows handed to the adapter: HEAD_TYPE rows carry only date, CONTENT_TYPE rows carry
     * notepadListModel, and SEARCH_RESULT_TYPE rows carry notepadResultModel. After every change
     * the code calls setList and/or a notify method, so the adapter redraws.
     */
    private List<MultiNotePadModel> multiNotePadModels = new ArrayList<>();
    /**
     * Raw day groups from all pages loaded by loadData. Search never writes here, so clearing the
     * search box rebuilds the home rows from this list without a new request.
     */
    private List<NotepadListModel> notepadListModelList = new ArrayList<>();
    private View emptyView;
    /**
     * Text in the empty view. loadData and the text watcher set the home hint, and search sets the
     * no-result hint, so the empty state matches the current mode.
     */
    private TextView dataTip;
    /**
     * When true, onResume reopens the editor once and clears the flag. The picker result and
     * cancel callbacks and the popup's isShow listener set it; opening an image full-screen clears
     * it, so returning from the viewer does not reopen the editor.
     */
    private boolean isShowPop;
    /**
     * Index in multiNotePadModels of the row being edited. It is set from the menu's dismiss
     * callback and read by updateNotepad both when the request is built and when the success
     * handler updates that row.
     */
    private int editPosition;
    /**
     * Loading popup shown during a publish that uploads pictures. It is null until loadingDialog
     * first runs, which is why every dismiss call checks it first.
     */
    private LoadingPopupView loading;
    /**
     * Tracks the keyboard from SoftKeyBoardListener. When the search text is cleared while the
     * keyboard is up, the bottom button stays hidden until keyBoardHide shows it.
     */
    private boolean isShowSoft;
    /**
     * Inflates the layout binding without attaching it to the container and hands this activity to
     * the binding as its view model. The base class attaches the returned root view.
     */
    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityNotepadListBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    /**
     * Sets up the system bars, the calendar icon animation, the optional editor on launch, retry
     * handling, the RxBus subscriber, the sticky date header and the list adapter. Listeners that
     * depend on the adapter are added later in initListener.
     */
    @Override
    public void initView() {
        // Dark status and navigation bars with light icons. keyboardEnable(false) leaves keyboard
        // handling to the editor popup's moveUpToKeyboard and to SoftKeyBoardListener.
        getImmersionBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarColor(R.color.color_141414)
                .navigationBarColor(R.color.color_141414)
                .statusBarDarkFont(false, 0.2f)
                .init();
        anim();
        // A caller can pass the "isShow" extra as true to open the new-entry editor right away.
        // The same guard as addNotepad applies.
        isShow = getIntent().getBooleanExtra("isShow",false);
        if (isShow){
            if (!isReleaseNotepad){
                // Draft fields left over from an edit are cleared so the new entry starts empty,
                // while an unsent new draft is kept so it comes back with its text and pictures.
                if (isEditNotepadDialog){
                    moodType = 0;
                    colorType = 0;
                    htmlText = null;
                    imgPathModelList.clear();
                    localMediaList.clear();
                }
                isEditNotepadDialog = false;
                showNotepadDialog();
            }else {
                ToastUtils.show("正在发布记事中...");
            }
        }
        // The multi-state page calls this retry handler, which reloads the home list with the
        // current paging state.
        multiStateContainer = MultiStatePage.bindMultiState(this, new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                // A failed load-more stepped pageNo back, so the retry steps it forward again.
                if (isLoad){
                    pageNo++;
                }
                loadData();
            }
        });
        // A single subscriber handles all three notepad events. This activity posts ADD after
        // submit and DELETE after delete; update events come from other senders on the same
        // channel. Both the raw groups and the rows are changed so the home list stays consistent
        // when it is rebuilt after a search.
        subscribe = RxBus.getDefault()
                .toObservable(RxBusContans.NOTE_PAD, RxNotepadModel.class)
                .subscribe(new Consumer<RxNotepadModel>() {
                    @Override
                    public void accept(RxNotepadModel rxModel) throws Exception {
                        if (rxModel.notepadEnum == NotepadEnum.DELETE_NOTE_PAD){
                            // The inner break stops at the first entry with the id inside one day
                            // group, but the outer loop still scans every group.
                            for (int j = 0; j < notepadListModelList.size(); j++) {
                                for (int i = 0; i < notepadListModelList.get(j).list.size(); i++) {
                                    if (notepadListModelList.get(j).list.get(i).id == rxModel.id){
                                        notepadListModelList.get(j).list.remove(i);
                                        break;
                                    }
                                }
                            }

                            // Removes the first row, either an entry row or a search-result row,
                            // whose model has the deleted id and animates that single position
                            // away.
                            for (int i = 0; i < multiNotePadModels.size(); i++) {
                                if (multiNotePadModels.get(i).getItemType() == MultiNotePadModel.CONTENT_TYPE){
                                    if (multiNotePadModels.get(i).notepadListModel.id == rxModel.id){
                                        multiNotePadModels.remove(i);
                                        notepadAdapter.setList(multiNotePadModels);
                                        notepadAdapter.notifyItemRemoved(i);
                                        break;
                                    }
                                }else if (multiNotePadModels.get(i).getItemType() == MultiNotePadModel.SEARCH_RESULT_TYPE){
                                    if (multiNotePadModels.get(i).notepadResultModel.id == rxModel.id){
                                        multiNotePadModels.remove(i);
                                        notepadAdapter.setList(multiNotePadModels);
                                        notepadAdapter.notifyItemRemoved(i);
                                        break;
                                    }
                                }
                            }
                            // Deleting the last entry of a day leaves its header directly before
                            // the next header, and this pass drops such a header. Example: rows
                            // [H1, C5, H2, C7] with id 5 deleted become [H1, H2, C7]; at i=0 both
                            // rows are headers, so H1 goes and the rows are [H2, C7]. The pass
                            // removes at most one header per event, and the last row is skipped
                            // because it has no successor.
                            for (int i = 0; i < multiNotePadModels.size(); i++) {
                                if (i != multiNotePadModels.size() - 1){
                                    if (multiNotePadModels.get(i).getItemType() == MultiNotePadModel.HEAD_TYPE){
                                        if (multiNotePadModels.get(i + 1).getItemType() == MultiNotePadModel.HEAD_TYPE){
                                            multiNotePadModels.remove(i);
                                            notepadAdapter.setList(multiNotePadModels);
                                            notepadAdapter.notifyItemRemoved(i);
                                            break;
                                        }
                                    }
                                }
                            }

                            // Runs after the pair pass and only on a non-empty list. When the
                            // final row's item type is 1, that row is removed and its position is
                            // notified.
                            if (!multiNotePadModels.isEmpty()
                                    && multiNotePadModels.get(multiNotePadModels.size() - 1).getItemType() == 1){
                                int lastIndex = multiNotePadModels.size() - 1;
                                multiNotePadModels.remove(lastIndex);
                                notepadAdapter.setList(multiNotePadModels);
                                notepadAdapter.notifyItemRemoved(lastIndex);
                            }
                        }else if (rxModel.notepadEnum == NotepadEnum.UPDATE_NOTE_PAD){
                            // The updated model object replaces the matching entry in its day
                            // group, so a later rebuild of the home rows shows the new content.
                            for (int i = 0; i < notepadListModelList.size(); i++) {
                                for (int j = 0; j < notepadListModelList.get(i).list.size(); j++) {
                                    if (notepadListModelList.get(i).list.get(j).id == rxModel.notepadModel.id){
                                        notepadListModelList.get(i).list.set(j,rxModel.notepadModel);
                                        break;
                                    }
                                }
                            }
                            for (int i = 0; i < multiNotePadModels.size(); i++) {
                                if (multiNotePadModels.get(i).getItemType() == MultiNotePadModel.CONTENT_TYPE){
                                    if (multiNotePadModels.get(i).notepadListModel.id == rxModel.notepadModel.id){
                                        // The same rxModel.notepadModel object now sits both in
                                        // the day group and in the row, and only that position is
                                        // redrawn.
                                        multiNotePadModels.get(i).notepadListModel = rxModel.notepadModel;
                                        notepadAdapter.setList(multiNotePadModels);
                                        notepadAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }else if (multiNotePadModels.get(i).getItemType() == MultiNotePadModel.SEARCH_RESULT_TYPE) {
                                    if (multiNotePadModels.get(i).notepadResultModel.id == rxModel.notepadModel.id) {
                                        multiNotePadModels.get(i).notepadResultModel = rxModel.notepadModel;
                                        notepadAdapter.setList(multiNotePadModels);
                                        notepadAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        }else if (rxModel.notepadEnum == NotepadEnum.ADD_NOTE_PAD){
                            // A new entry can land on any day, so the list is reloaded from page 1
                            // with isLoad false, which makes loadData clear and rebuild instead of
                            // appending.
                            isLoad = false;
                            pageNo = 1;
                            loadData();
                        }
                    }
                });

        // The decoration reports, through the listener set below, when a sticky position scrolls
        // and when the sticky header should go. binding.shc is the container that draws the pinned
        // date.
        final StickyItemDecoration decoration = new StickyItemDecoration(binding.shc, 1);
        // Copies the date of the row at pos into the pinned header. In this code only HEAD_TYPE
        // rows get a date, so other positions, or an empty list, leave the previous text
        // unchanged.
        binding.shc.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                TextView textView = binding.shc.findViewById(R.id.date);

                if (multiNotePadModels.size() > 0){
                    if (multiNotePadModels.get(pos).date != null){
                        textView.setText(multiNotePadModels.get(pos).date);
                    }
                }
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(decoration);
        notepadAdapter = new NotepadListAdapter(multiNotePadModels);
        // Taps on a row's R.id.imageView child reach the OnItemChildClickListener in initListener,
        // which opens the edit, share and delete bubble.
        notepadAdapter.addChildClickViewIds(R.id.imageView);
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imgView = emptyView.findViewById(R.id.imageView);
        imgView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        dataTip = emptyView.findViewById(R.id.dataTip);
        dataTip.setText("快去记录你的生活点滴吧！");
        notepadAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until the first load or search answers, so it does not flash
        // before any data has arrived.
        notepadAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(notepadAdapter);



        // Decides whether the pinned date is visible. Search results have no headers, so it stays
        // hidden whenever row 0 is a search result or the list is empty. On the home list it shows
        // when no refresh is active. During a refresh-header state it shows only if the last
        // scroll delta dy was positive. In any other state it is hidden while headOffset is above
        // 0.
        decoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int pos) {
                if (multiNotePadModels.size() > 0){
                    if (multiNotePadModels.get(0).getItemType() == MultiNotePadModel.SEARCH_RESULT_TYPE){//搜索页
                        binding.shc.scrollChild(pos);
                        binding.shc.setVisibility(View.GONE);
                    }else {//首页
                        if (binding.refreshLayout.getState() == RefreshState.None){
                            binding.shc.scrollChild(pos);
                            binding.shc.setVisibility(View.VISIBLE);
                        }else if (binding.refreshLayout.getState() == RefreshState.PullDownToRefresh ||
                                binding.refreshLayout.getState() == RefreshState.Refreshing ||
                                binding.refreshLayout.getState() == RefreshState.RefreshReleased ||
                                binding.refreshLayout.getState() == RefreshState.PullDownCanceled ||
                                binding.refreshLayout.getState() == RefreshState.ReleaseToRefresh ||
                                binding.refreshLayout.getState() == RefreshState.ReleaseToTwoLevel){
                            // dy is the latest onScrolled delta recorded on the home list. A
                            // positive value means the content moved toward later rows.
                            if (dy > 0){
                                binding.shc.scrollChild(pos);
                                binding.shc.setVisibility(View.VISIBLE);
                            }else {
                                binding.shc.scrollChild(pos);
                                binding.shc.setVisibility(View.GONE);
                            }
                        }else {
                            // headOffset comes from onHeaderMoving. A value above 0 means the
                            // refresh header is still partly pulled out, so a pinned date would
                            // overlap it.
                            if (headOffset > 0){
                                binding.shc.scrollChild(pos);
                                binding.shc.setVisibility(View.GONE);
                            }else {
                                binding.shc.scrollChild(pos);
                                binding.shc.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }else {
                    binding.shc.scrollChild(pos);
                    binding.shc.setVisibility(View.GONE);
                }
            }

            // Fired when no position needs pinning. In every branch the container is reset and
            // hidden.
            @Override
            public void onInVisible() {
                if (multiNotePadModels.size() > 0){
                    if (multiNotePadModels.get(0).getItemType() == MultiNotePadModel.SEARCH_RESULT_TYPE){//搜索页
                        binding.shc.reset();
                        binding.shc.setVisibility(View.GONE);
                    }else {//首页
                        binding.shc.reset();
                        binding.shc.setVisibility(View.GONE);
                    }
                }else {
                    binding.shc.reset();
                    binding.shc.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Requests page pageNo with 30 day groups per page. A first page (isLoad false) clears the raw
     * groups and, outside search mode, the rows. Each non-empty group is then appended, with one
     * header per date and one row per entry. In search mode only the raw groups change, so the
     * search results on screen stay and the home list is rebuilt from the fresh groups when the
     * box is cleared.
     */
    @Override
    public void loadData() {
        final BaseRequestPageModel requestModel = new BaseRequestPageModel();
        requestModel.pageNo = pageNo;
        requestModel.pageSize = 30;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestModel), JSON);
        EasyHttp.post(this)
                .api(new NotepadListApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<List<NotepadListModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<NotepadListModel>, Object> result) {
                        super.onSucceed(result);
                        // Both finish calls run because the same request serves pull-to-refresh
                        // and load-more, and whichever gesture started it has to end.
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                        if (result.getCode() == 0){
                            if (!isLoad){
                                if (!isSearch){
                                    multiNotePadModels.clear();
                                }
                                notepadListModelList.clear();
                            }
                            // The end of the data is reached only when a page returns no groups. A
                            // short page still allows load-more, and the following empty page then
                            // sets no-more-data.
                            if (result.getData() != null && result.getData().size() > 0){
                                binding.refreshLayout.setNoMoreData(false);
                            }else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            if (result.getData() != null){
                                notepadListModelList.addAll(result.getData());
                                if (!isSearch){
                                    // isHaveHead keeps a day that spans two pages under one
                                    // header. Example: page 1 ends with date D and 3 entries, page
                                    // 2 starts with D and 2 entries. On page 2 isHaveHead(D) is
                                    // true, so only the 2 entry rows are appended after the
                                    // existing ones.
                                    for (int i = 0; i < result.getData().size(); i++) {
                                        if (result.getData().get(i).list.size() > 0){
                                            if (!isHaveHead(result.getData().get(i).date)){
                                                //头部
                                                MultiNotePadModel model = new MultiNotePadModel(MultiNotePadModel.HEAD_TYPE);
                                                model.date = result.getData().get(i).date;
                                                multiNotePadModels.add(model);
                                            }
                                            for (int j = 0; j < result.getData().get(i).list.size(); j++) {
                                                MultiNotePadModel multiNotePadModel = new MultiNotePadModel(MultiNotePadModel.CONTENT_TYPE);
                                                multiNotePadModel.notepadListModel = result.getData().get(i).list.get(j);
                                                multiNotePadModels.add(multiNotePadModel);
                                            }
                                        }
                                    }
                                }
                            }
                            dataTip.setText("快去记录你的生活点滴吧！");
                            // The empty view appears only when no rows exist after the page is
                            // merged, and the hint was reset to the home text just above.
                            if (multiNotePadModels != null && multiNotePadModels.size() > 0){
                                notepadAdapter.getEmptyLayout().setVisibility(View.GONE);
                            }else {
                                notepadAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            }
                            notepadAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed load-more steps the page back, so the next load-more or the
                        // retry in initView asks for the same page again. Page 1 never drops below
                        // 1.
                        if (isLoad && pageNo > 1){
                            pageNo--;
                        }
                        // Passing false ends the footer and header animations as failed instead of
                        // successful.
                        binding.refreshLayout.finishLoadMore(false);
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
    }

    /**
     * Opens NotepadCalendarActivity.
     */
    public void calendar(View view){
        startActivity(new Intent(this,NotepadCalendarActivity.class));
    }

    /**
     * Opens the editor for a new entry unless a publish is running. Draft fields are cleared only
     * when the last editor session was an edit.
     */
    public void addNotepad(View view){
        if (!isReleaseNotepad){
            if (isEditNotepadDialog){
                moodType = 0;
                colorType = 0;
                htmlText = null;
                imgPathModelList.clear();
                localMediaList.clear();
            }
            isEditNotepadDialog = false;
            showNotepadDialog();
        }else {
            ToastUtils.show("正在发布记事中...");
        }
    }

    /**
     * Uploads finished for the current publish, each carrying its imgPathModelList index. onSubmit
     * replaces it with a new list, and initOSS completion callbacks add to it under its own lock.
     */
    private List<UpImgModel> upImgModelList;
    /**
     * Builds a new editor popup from the draft fields on every call, so reopening after the picker
     * or after onResume shows the same content. autoDismiss(false) keeps it open after submit.
     * Each listener copies one kind of change back into a field, and onSubmit starts the publish
     * chain.
     */
    public void showNotepadDialog(){
        popupView = (CustomEditTextBottomPopup) new XPopup.Builder(this)
                .isDarkTheme(true)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true)
                .autoDismiss(false)
                .isViewMode(true)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }

                    // The popup dismisses itself when the keyboard state callback reports 0. The
                    // text already sits in htmlText, so a later reopen restores it.
                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int i) {
                        //监听键盘的显示
                        if (i == 0){
                            popupView.dismiss();
                        }
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int i, float v, boolean b) {

                    }

                    @Override
                    public void onClickOutside(BasePopupView popupView) {

                    }
                }).asCustom(new CustomEditTextBottomPopup(this)
                        .setData(imgPathModelList,moodType,isBold,colorType,htmlText)
                        .setOnIsShowDialogListener(new CustomEditTextBottomPopup.OnIsShowDialogListener() {
                            @Override
                            public void isShow(boolean isShow) {
                                isShowPop = true;
                            }
                        })
                        .setOnSubmitClickListener(new CustomEditTextBottomPopup.OnSubmitClickListener() {
                            @Override
                            public void onSubmit() {
                                isReleaseNotepad = true;
                                upImgModelList = new ArrayList<>();
                                // Both lists must be non-empty. Example: an edit with 2 remote
                                // pictures and no new ones has an empty localMediaList, so it goes
                                // straight to updateNotepad(null), which sends the 2 existing URLs
                                // joined by a comma.
                                if (localMediaList.size() > 0 && imgPathModelList.size() > 0){
                                    getAliToken();
                                    loadingDialog();
                                }else {
                                    if (isEditNotepadDialog){
                                        updateNotepad(null);
                                    }else {
                                        submit(null);
                                    }
                                }
                            }
                        }).setOnAddMoodListener(new CustomEditTextBottomPopup.OnAddMoodListener() {
                            @Override
                            public void addMood(int type) {
                                moodType = type;
                            }
                        }).setOnIsBoldListener(new CustomEditTextBottomPopup.OnIsBoldListener() {
                            @Override
                            public void isBold(boolean bold) {
                                isBold = bold;
                            }
                        }).setOnTextColorListener(new CustomEditTextBottomPopup.OnTextColorListener() {
                            @Override
                            public void color(int type) {
                                colorType = type;
                            }
                        }).setOnEditTextListener(new CustomEditTextBottomPopup.OnEditTextListener() {
                            @Override
                            public void onEdit(String text) {
                                htmlText = text;
                            }
                        }).addOnPictureListener(new CustomEditTextBottomPopup.OnPictureListener() {
                            @Override
                            public void addPicture() {
                                // With storage permission already granted, the editor closes and
                                // the keyboard hides before the picker opens. select(2, ...) runs
                                // either way, and its result or cancel sets isShowPop so onResume
                                // reopens the editor.
                                if (XXPermissions.isGranted(NotepadListActivity.this
                                        , Permission.READ_EXTERNAL_STORAGE)){
                                    popupView.dismiss();
                                    KeyboardUtils.hideKeyboard(binding.getRoot());
                                }
                                select(2,isEditNotepadDialog);
                            }

                            @Override
                            public void removePicture(int position,String imgPath) {
                                // In an edit, the editor also lists remote pictures that have no
                                // LocalMedia, so editor positions do not match localMediaList and
                                // the entry is found by real path or path. Example: 2 remote
                                // pictures plus 1 new one; removing editor position 2 finds the
                                // new picture at localMediaList index 0. In a new entry both lists
                                // line up, so the position is used directly.
                                if (isEditNotepadDialog){
                                    for (int i = 0; i < localMediaList.size(); i++) {
                                        if (localMediaList.get(i).getRealPath().equals(imgPath) ||
                                                localMediaList.get(i).getPath().equals(imgPath)){
                                            localMediaList.remove(i);
                                            break;
                                        }
                                    }
                                }else {
                                    localMediaList.remove(position);
                                }
                            }

                            @Override
                            public void clear() {

                            }
                        })).show();
    }

    //oss认证
    private AliTokenModel aliTokenModel;
    /**
     * Fetches upload credentials with a request tied to the application lifecycle rather than to
     * this activity. On success it stores the token, builds the OSS client, then starts luban for
     * each editor picture whose path does not start with "http". The loop index goes along as the
     * position that keeps the picture order through the asynchronous steps.
     */
    public void getAliToken() {
        EasyHttp.post(new ApplicationLifecycle())
                .api(new AliUpFileTokenApi())
                .request(new HttpCallback<MDatas<AliTokenModel, Object>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(MDatas<AliTokenModel, Object> datas) {
                        super.onSucceed(datas);
                        aliTokenModel = datas.getData();
                        // The client must exist before any compression finishes, because initOSS
                        // uses oss and aliTokenModel right away.
                        initOSSClient(aliTokenModel.endpoint, aliTokenModel.bucketName);
                        for (int i = 0; i < imgPathModelList.size(); i++) {
                            if (!imgPathModelList.get(i).path.startsWith("http") && !imgPathModelList.get(i).path.startsWith("https")){
                                luban(i);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        isReleaseNotepad = false;
                        if (loading != null){
                            loading.dismiss();
                        }
                        ToastUtils.show("发布失败");
                    }

                    @Override
                    public void onEnd(Call call) {
                        requestCount++;
                    }
                });

    }

    /**
     * Blocking loading popup for the upload path. Touching outside and back do not close it; the
     * success and failure handlers of the publish chain dismiss it.
     */
    public void loadingDialog(){
        loading = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asLoading("发布中");

        loading.show();
    }

    /**
     * Compresses the editor picture at position with Luban into the app's public cache directory,
     * skipping files below the ignoreBy threshold of 1024. The filter keeps empty paths and .gif
     * files out of compression. On success the resulting file is uploaded with the same position.
     * An error ends the publish.
     */
    public void luban(final int position) {
        Luban.with(MyApplication.getAppContext())
                .load(imgPathModelList.get(position).path)
                .ignoreBy(1024)
                .setTargetDir(FileSDCardUtil.getPublickDiskCacheDir(this, "hualu"))
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        initOSS(position, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("文件压缩失败");
                        isReleaseNotepad = false;
                        if (loading != null) {
                            loading.dismiss();
                        }
                    }
                }).launch();
    }


    private OSS oss;

    /**
     * Builds the OSS client for the endpoint from the token response. The credential provider
     * creates an OSSFederationToken from the current aliTokenModel fields each time the SDK asks,
     * so getAliToken must have stored the model first. The settings give 15 s connection and
     * socket timeouts, at most 9 parallel requests and 2 retries after a failure.
     */
    public void initOSSClient(String endPoint, String bucketName) {
//自实现获取Sts服务。
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                return new OSSFederationToken(aliTokenModel.accessKey, aliTokenModel.accessKeySecret, aliTokenModel.token, aliTokenModel.expiration);
            }
        };

//该配置类如果不设置，会有默认配置，具体可看该类
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), endPoint, credentialProvider, conf);
        OSSLog.enableLog(); //开启OSS日志
    }

    /**
     * Handle of the most recent upload. Each picture's upload overwrites it.
     */
    private OSSAsyncTask task;
    /**
     * Uploads one compressed file under a random name that keeps the extension. Example:
     * "IMG_1.jpg" splits on dots into ["IMG_1","jpg"], giving the 32 hex characters of a UUID
     * without dashes followed by ".jpg". A name without a dot, such as "photo", becomes the UUID
     * plus ".photo".
     */
    public void initOSS(final int position, File file) {
        String [] newName = file.getName().split("\\.");
        String fileName = UUID.randomUUID().toString().replace("-", "") + "." + newName[newName.length - 1];
        PutObjectRequest put = new PutObjectRequest(aliTokenModel.bucketName, fileName, file.getPath());
        // The callback body carries the object name, a fixed mimeType value and the size from
        // FileSizeUtil. OSS forwards it to the files-callback path on the host configured in
        // EasyConfig.
        CallBackModel callBackModel = new CallBackModel();
        callBackModel.fileName = fileName;
        callBackModel.mimeType = "mimeType";
        callBackModel.size = String.valueOf(FileSizeUtil.getFileOrFilesSize(file.getPath(), 2));
        String json = GsonFactory.getSingletonGson().toJson(callBackModel);
        // Enables the SDK's CRC64 check on the uploaded data.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", EasyConfig.getInstance().getServer().getHost() + "/file-center/files-callback");
                put("callbackBody", json);
            }
        });

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });

        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Builds the public URL of the stored object from the bucket and object name. An
                // empty or null URL ends the publish the same way as an upload failure.
                String objectUrl = oss.presignPublicObjectURL(aliTokenModel.bucketName, callBackModel.fileName);

                if (objectUrl == null || "".equals(objectUrl)) {
                    ToastUtils.show("发布失败");
                    isReleaseNotepad = false;
                    if (loading != null){
                        loading.dismiss();
                    }
                } else {
                    Log.e("PutObjectUrl", objectUrl);
                    Log.e("PutObjectUrlSize",""  + upImgModelList.size());
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());

                    // The position is stored with the URL because uploads finish in any order; the
                    // sort below restores picture order.
                    UpImgModel upModel = new UpImgModel(position,objectUrl);
                    boolean allUploaded;
                    // Adding and counting happen under one lock, so exactly one callback sees the
                    // full count. Example with 3 pictures finishing as 2, 0, 1: the counts are 1,
                    // 2 and 3, and only the third callback goes on to publish.
                    synchronized (upImgModelList) {
                        //加入集合
                        upImgModelList.add(upModel);
                        // The target is the number of picked pictures, which matches the number of
                        // local paths sent to luban when each local editor path came from one
                        // LocalMedia.
                        allUploaded = upImgModelList.size() == localMediaList.size();
                    }

                    if (allUploaded){
                        // Each uploaded URL is written back at its index, so remote pictures keep
                        // their place. Example: [remote A, local B, remote C] uploads only index 1
                        // and becomes [A, urlB, C], sent as "A,urlB,C". localMediaList is cleared
                        // since those files are now remote.
                        if (isEditNotepadDialog){

                            //上传完毕后按原顺序写回imgPathModelList中
                            Collections.sort(upImgModelList);
                            for (int i = 0; i < upImgModelList.size(); i++) {
                                imgPathModelList.get(upImgModelList.get(i).getIndex()).path = upImgModelList.get(i).getUrl();
                            }

                            StringBuffer url = new StringBuffer();
                            for (int i = 0; i < imgPathModelList.size(); i++) {
                                if (i == imgPathModelList.size() - 1){
                                    url.append(imgPathModelList.get(i).path);
                                }else {
                                    url.append(imgPathModelList.get(i).path);
                                    url.append(",");
                                }
                            }

                            //清空集合
                            upImgModelList.clear();
                            localMediaList.clear();
                            updateNotepad(url.toString());
                        }else {
                            //全部上传完毕，拼接图片地址
                            StringBuffer url = new StringBuffer();
                            // For a new entry every picture was local, so the sorted upload URLs
                            // alone make the comma-joined imgs string, in picker order.
                            Collections.sort(upImgModelList);
                            for (int i = 0; i < upImgModelList.size(); i++) {
                                if (i == upImgModelList.size() - 1){
                                    url.append(upImgModelList.get(i).getUrl());
                                }else {
                                    url.append(upImgModelList.get(i).getUrl());
                                    url.append(",");
                                }
                            }

                            upImgModelList.clear();
                            submit(url.toString());
                        }
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                isReleaseNotepad = false;
                ToastUtils.show("发布失败");
                if (loading != null){
                    loading.dismiss();
                }
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });

    }

    /**
     * Posts a new entry with htmlText, moodType and the comma-joined picture URLs (null when there
     * are none). On success it dismisses the loading popup and posts ADD_NOTE_PAD, which makes
     * this activity's own subscriber reload page 1. It then resets every draft field, so the next
     * editor starts empty.
     */
    public void submit(String url){
        RequestReleaseNotepadModel requestReleaseNotepadModel = new RequestReleaseNotepadModel();
        requestReleaseNotepadModel.content = htmlText;
        requestReleaseNotepadModel.mood = moodType;
        requestReleaseNotepadModel.imgs = url;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestReleaseNotepadModel), JSON);
        EasyHttp.post(this)
                .api(new ReleaseNotePadApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                        if (loading != null){
                            loading.dismiss();
                        }
                        RxNotepadModel rxNotepadModel = new RxNotepadModel();
                        rxNotepadModel.notepadEnum = NotepadEnum.ADD_NOTE_PAD;
                        RxBus.getDefault().post(RxBusContans.NOTE_PAD,rxNotepadModel);
                        ToastUtils.show("发布成功");
                        isReleaseNotepad = false;
                        localMediaList.clear();
                        imgPathModelList.clear();
                        moodType = 0;
                        isBold = false;
                        colorType = 0;
                        htmlText = null;
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        isReleaseNotepad = false;
                        if (loading != null){
                            loading.dismiss();
                        }
                    }
                });
    }

    /**
     * Sends the edit for the row at editPosition. Its id comes from notepadListModel or
     * notepadResultModel depending on the row type. imgs is the uploaded URL string when given.
     * Otherwise it is the current editor paths joined by commas, and with no pictures at all it is
     * left unassigned. The success handler changes the local models instead of reloading.
     */
    public void updateNotepad(String url){
        RequestUpdateNotepadModel requestModel = new RequestUpdateNotepadModel();
        if (multiNotePadModels.get(editPosition).getItemType() == MultiNotePadModel.CONTENT_TYPE){
            requestModel.id = multiNotePadModels.get(editPosition).notepadListModel.id;
        }else if (multiNotePadModels.get(editPosition).getItemType() == MultiNotePadModel.SEARCH_RESULT_TYPE){
            requestModel.id = multiNotePadModels.get(editPosition).notepadResultModel.id;
        }
        requestModel.content = htmlText;
        requestModel.mood = moodType;
        if (url != null){
            requestModel.imgs = url;
        }else if (imgPathModelList.size() > 0){
            StringBuffer imgs = new StringBuffer();
            for (int i = 0; i < imgPathModelList.size(); i++) {
                if (i == imgPathModelList.size() - 1){
                    imgs.append(imgPathModelList.get(i).path);
                }else {
                    imgs.append(imgPathModelList.get(i).path);
                    imgs.append(",");
                }
            }
            requestModel.imgs = imgs.toString();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestModel), JSON);
        EasyHttp.post(this)
                .api(new NotepadUpdateApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                        if (loading != null){
                            loading.dismiss();
                        }
                        // Both the displayed row and the raw page data are updated, so rebuilding
                        // the home list after a search still shows the edit. imgJson is replaced
                        // whenever imgs was sent.
                        int id = 0;
                        if (multiNotePadModels.get(editPosition).getItemType() == MultiNotePadModel.CONTENT_TYPE){
                            id = multiNotePadModels.get(editPosition).notepadListModel.id;
                            multiNotePadModels.get(editPosition).notepadListModel.mood = moodType;
                            multiNotePadModels.get(editPosition).notepadListModel.content = htmlText;
                            if (requestModel.imgs != null){
                                List<NotepadListModel.ImgModel> imgModels = new ArrayList<>();
                                // Example: imgs "A,B" splits into two ImgModel objects with url A
                                // and url B, in that order, replacing the row's imgJson.
                                for (int i = 0; i < requestModel.imgs.split(",").length; i++) {
                                    NotepadListModel.ImgModel model = new NotepadListModel.ImgModel();
                                    model.url = requestModel.imgs.split(",")[i];
                                    imgModels.add(model);
                                }
                                multiNotePadModels.get(editPosition).notepadListModel.imgJson = imgModels;
                            }
                            notepadAdapter.setList(multiNotePadModels);
                            notepadAdapter.notifyItemChanged(editPosition);
                        }else if (multiNotePadModels.get(editPosition).getItemType() == MultiNotePadModel.SEARCH_RESULT_TYPE){
                            id = multiNotePadModels.get(editPosition).notepadResultModel.id;
                            multiNotePadModels.get(editPosition).notepadResultModel.mood = moodType;
                            multiNotePadModels.get(editPosition).notepadResultModel.content = htmlText;
                            if (requestModel.imgs != null){
                                List<NotepadListModel.ImgModel> imgModels = new ArrayList<>();
                                for (int i = 0; i < requestModel.imgs.split(",").length; i++) {
                                    NotepadListModel.ImgModel model = new NotepadListModel.ImgModel();
                                    model.url = requestModel.imgs.split(",")[i];
                                    imgModels.add(model);
                                }
                                multiNotePadModels.get(editPosition).notepadResultModel.imgJson = imgModels;
                            }
                            notepadAdapter.setList(multiNotePadModels);
                            notepadAdapter.notifyItemChanged(editPosition);
                        }
                        // The same change goes into the raw day group entry with this id, so the
                        // home list rebuilt after a search shows it. The break stops at the first
                        // match in each group.
                        for (int j = 0; j < notepadListModelList.size(); j++) {
                            for (int i = 0; i < notepadListModelList.get(j).list.size(); i++) {
                                if (notepadListModelList.get(j).list.get(i).id == id){
                                    notepadListModelList.get(j).list.get(i).mood = moodType;
                                    notepadListModelList.get(j).list.get(i).content = htmlText;
                                    if (requestModel.imgs != null){
                                        List<NotepadListModel.ImgModel> imgModels = new ArrayList<>();
                                        for (int k = 0; k < requestModel.imgs.split(",").length; k++) {
                                            NotepadListModel.ImgModel model = new NotepadListModel.ImgModel();
                                            model.url = requestModel.imgs.split(",")[k];
                                            imgModels.add(model);
                                        }
                                        notepadListModelList.get(j).list.get(i).imgJson = imgModels;
                                    }
                                    break;
                                }
                            }
                        }
                        // Shares the success toast with submit and clears the busy flag and every
                        // draft field, so the next editor opening starts empty.
                        ToastUtils.show("发布成功");
                        isReleaseNotepad = false;
                        localMediaList.clear();
                        imgPathModelList.clear();
                        moodType = 0;
                        isBold = false;
                        colorType = 0;
                        htmlText = null;
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        isReleaseNotepad = false;
                        if (loading != null){
                            loading.dismiss();
                        }
                    }
                });
    }

    /**
     * Requests storage and camera permissions together. Only when all are granted does it close
     * the editor, hide the keyboard and open the picker. On denial with never set, it opens the
     * app's permission settings screen; a partial grant does nothing.
     */
    public void goXXPermissions(int model,boolean isEditNotepad){
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all){
                            popupView.dismiss();
                            KeyboardUtils.hideKeyboard(binding.getRoot());
                            select(model,isEditNotepad);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(NotepadListActivity.this, permissions);
                        }
                    }
                });
    }

    /**
     * Opens the image picker. For an edit (selectChange true) it appends: the limit is 9 minus the
     * pictures already in the editor, for example 4 existing leaves 5, and no selection is preset.
     * For a new entry the picker starts from localMediaList with a limit of 9, and the result
     * replaces both picture lists.
     */
    public void select(int selectMode,boolean selectChange){
        int selectNum = 0;
        if (selectChange){
            selectNum = imgPathModelList.size();
        }
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 图片
                .theme(R.style.picture_WeChat_style )// 主题样式设置
                .isGif(true)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .selectionMode(selectMode)
                .isPageStrategy(true)
                .isSingleDirectReturn(true)
                .isWeChatStyle(true)
                .isCamera(true)
                .isZoomAnim(true)
                .maxSelectNum(selectChange? 9 - selectNum : 9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .maxVideoSelectNum(1) // 视频最大选择数量
                .videoMaxSecond(61)// 显示多少秒以内的视频or音频也可适用 int
                .selectionData(selectChange? null: localMediaList)// 是否传入已选图片 List<LocalMedia> list
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .isPreviewImage(true)// 是否可预览图片 true or false
                .compressFocusAlpha(true)// 压缩时是否开启透明通道
                .minimumCompressSize(1024)
                .isReturnEmpty(false)
                .isAndroidQTransform(false)
                .setRequestedOrientation(-1)
                .isMaxSelectEnabledMask(true)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        isShowPop = true;
                        if (selectChange){
                            localMediaList.addAll(result);
                        }else {
                            // For a new entry the picker returns the full selection, so the editor
                            // paths are rebuilt from it alone and localMediaList becomes the
                            // result list.
                            imgPathModelList.clear();
                            localMediaList = result;
                        }
                        if (selectMode == 2){
                            // Only the newly returned items get editor paths: the loop starts at
                            // size minus result size. Example: an edit with 1 earlier local
                            // picture and 2 new ones gives size 3, so i runs over 1 and 2. For a
                            // new entry the start is 0.
                            for (int i = localMediaList.size() - result.size(); i < localMediaList.size(); i++) {
                                // The real path is preferred, and the picker's path is used when
                                // getRealPath returns null.
                                if (localMediaList.get(i).getRealPath() == null){
                                    ImgPathModel imgPathModel = new ImgPathModel();
                                    imgPathModel.path = localMediaList.get(i).getPath();
                                    imgPathModelList.add(imgPathModel);
                                }else {
                                    ImgPathModel imgPathModel = new ImgPathModel();
                                    imgPathModel.path = localMediaList.get(i).getRealPath();
                                    imgPathModelList.add(imgPathModel);
                                }
                            }
                        }
                        // The popup object gets the updated pictures and draft. isShowPop, set
                        // above, makes onResume build and show a new editor from the same fields.
                        popupView.setData(imgPathModelList,moodType,isBold,colorType,htmlText);
                    }

                    @Override
                    public void onCancel() {
                        isShowPop = true;
                    }
                });

    }
    //---------------- 搜索 ---------------------

    public void search(String key){
        // Posts one search page of 30 entries for key. A first page clears the rows, and each
        // result then becomes a SEARCH_RESULT_TYPE row with no date headers. The raw day groups
        // are never touched, so the home list can be rebuilt when the box is emptied.
        RequestSearchNotepadModel searchNotepadModel = new RequestSearchNotepadModel();
        searchNotepadModel.pageNo = searchPageNo;
        searchNotepadModel.pageSize = 30;
        searchNotepadModel.searchKey = key;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(searchNotepadModel), JSON);
        EasyHttp.post(this)
                .api(new SearchNotepadApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<List<NotepadListModel.NotepadModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<NotepadListModel.NotepadModel>, Object> result) {
                        super.onSucceed(result);
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        if (result.getCode() == 0) {
                            if (!isSearchLoad) {
                                multiNotePadModels.clear();
                            }
                            // A full page of 30 suggests more results and keeps load-more open.
                            // Example: 30 results allow another page, while 12 mark the end.
                            if (result.getData() != null && result.getData().size() >= 30) {
                                binding.refreshLayout.setNoMoreData(false);
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            if (result.getData() != null) {
                                for (int i = 0; i < result.getData().size(); i++) {
                                    MultiNotePadModel multiNotePadModel = new MultiNotePadModel(MultiNotePadModel.SEARCH_RESULT_TYPE);
                                    multiNotePadModel.notepadResultModel = result.getData().get(i);
                                    multiNotePadModels.add(multiNotePadModel);
                                }
                            }
                            // Switches the empty-view hint to the search text, and it shows only
                            // when the search returned no rows.
                            dataTip.setText("暂无搜索结果，换个关键词试试");
                            if (multiNotePadModels != null && multiNotePadModels.size() > 0){
                                notepadAdapter.getEmptyLayout().setVisibility(View.GONE);
                            }else {
                                notepadAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                            }
                            // The adapter receives the current key before the full redraw.
                            notepadAdapter.setSearchKey(key);
                            notepadAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed search load-more steps the page back, so the next attempt asks
                        // for the same page.
                        if (isSearchLoad && searchPageNo > 1){
                            searchPageNo--;
                        }
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                });
    }

    /**
     * In search mode, emptying the box makes the text watcher restore the home list and scroll
     * position; otherwise the activity closes.
     */
    public void onBack(View view){
        if (isSearch){
            binding.editText.setText("");
        }else {
            finish();
        }
    }

    /**
     * Wires the search box, the refresh layout, scroll tracking, the keyboard listener, the row
     * menu and image taps. It relies on notepadAdapter, which initView creates.
     */
    @Override
    public void initListener() {
        //软件盘搜索点击事件
        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // 3 is EditorInfo.IME_ACTION_SEARCH. The search key only hides the keyboard,
                // because the text watcher has already started the search.
                if (i == 3) {
                    KeyboardUtils.hideKeyboard(binding.editText);
                    return true;
                }
                return false;
            }
        });

        //下拉刷新，上拉加载
        binding.refreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                headOffset = offset;
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                footOffset = offset;
            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });

        //列表滚动监听
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // On the home list, each scroll state change saves the first visible row and its
            // offset, which scrollToPosition restores after a search is cleared.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!isSearch){
                    if (recyclerView.getLayoutManager() != null){
                        getPositionAndOffset();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!isSearch){
                    // The scroll delta is stored only on the home list, because the sticky header
                    // logic reads it only there.
                    NotepadListActivity.this.dy = dy;
                }
                Log.e("recyclerView",dy + "");
            }
        });

        //下拉刷新，上拉加载
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more raises the page of the active mode. The search key is trimmed and
                // passed through StringUtil.replaceAllBlank the same way as in the text watcher.
                if (isSearch){
                    isSearchLoad = true;
                    searchPageNo++;
                    search(StringUtil.replaceAllBlank(binding.editText.getText().toString().trim()));
                }else {
                    isLoad = true;
                    pageNo++;
                    loadData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts the active mode at page 1 with its load flag false, so the
                // answer replaces the rows instead of appending.
                if (isSearch){
                    isSearchLoad = false;
                    searchPageNo = 1;
                    search(StringUtil.replaceAllBlank(binding.editText.getText().toString().trim()));
                }else {
                    isLoad = false;
                    pageNo = 1;
                    loadData();
                }
            }
        });

        // The bottom shapeView and button are hidden while the keyboard is up. When it goes down
        // they come back only on the home list, because search mode keeps them hidden.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int i) {
                isShowSoft = true;
                binding.shapeView.setVisibility(View.GONE);
                binding.button.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int i) {
                isShowSoft = false;
                if (!isSearch){
                    binding.shapeView.setVisibility(View.VISIBLE);
                    binding.button.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onPause makes the search box unfocusable, so a tap has to enable focus again
                // before it can take the cursor and open the keyboard.
                binding.editText.setFocusable(true);
                binding.editText.setFocusableInTouchMode(true);
                binding.editText.requestFocus();
                KeyboardUtils.showKeyboard(binding.editText);
            }
        });

        //搜索框文字监听
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Any non-empty text enters search mode and sends a new page-1 search on every change.
            // Empty text leaves search mode, restores the search icon and controls, rebuilds the
            // home rows from notepadListModelList with one header per date, updates the empty view
            // and scrolls back to the saved position.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                if (charSequence.length() > 0){
                    binding.shapeView.setVisibility(View.GONE);
                    binding.button.setVisibility(View.GONE);
                    binding.editText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                    isSearch = true;
                    isSearchLoad = false;
                    searchPageNo = 1;
                    search(StringUtil.replaceAllBlank(binding.editText.getText().toString().trim()));
                }else {
                    isSearch = false;
                    if (!isShowSoft){
                        binding.shapeView.setVisibility(View.VISIBLE);
                        binding.button.setVisibility(View.VISIBLE);
                    }
                    binding.editText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.jishiben_icon_sousuo),null,null,null);
                    multiNotePadModels.clear();
                    for (int i = 0; i < notepadListModelList.size(); i++) {
                        if (notepadListModelList.get(i).list.size() > 0){
                            if (!isHaveHead(notepadListModelList.get(i).date)){
                                //头部
                                MultiNotePadModel model = new MultiNotePadModel(MultiNotePadModel.HEAD_TYPE);
                                model.date = notepadListModelList.get(i).date;
                                multiNotePadModels.add(model);
                            }
                            for (int j = 0; j < notepadListModelList.get(i).list.size(); j++) {
                                MultiNotePadModel multiNotePadModel = new MultiNotePadModel(MultiNotePadModel.CONTENT_TYPE);
                                multiNotePadModel.notepadListModel = notepadListModelList.get(i).list.get(j);
                                multiNotePadModels.add(multiNotePadModel);
                            }
                        }
                    }
                    dataTip.setText("快去记录你的生活点滴吧！");
                    if (multiNotePadModels != null && multiNotePadModels.size() > 0){
                        notepadAdapter.getEmptyLayout().setVisibility(View.GONE);
                    }else {
                        notepadAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                    }
                    notepadAdapter.notifyDataSetChanged();

                    scrollToPosition();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // A tap on a row's image opens a bubble menu anchored to it. Edit only sets isEditNotepad,
        // and the editor opens from onDismiss once the bubble is gone. Delete asks for
        // confirmation through showDeleteDialog. position is the adapter position captured at tap
        // time.
        notepadAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                XPopup.Builder build = new XPopup.Builder(NotepadListActivity.this)
                        .atView(view)
                        .offsetX(30)
                        .offsetY(-20)
                        .hasShadowBg(false)
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow(BasePopupView basePopupView) {

                            }

                            @Override
                            public void onDismiss(BasePopupView basePopupView) {
                                // While a publish is running, every dismissal of the bubble shows
                                // the busy toast instead, whether or not Edit was chosen.
                                if (!isReleaseNotepad){
                                    if (isEditNotepad){
                                        isEditNotepad = false;
                                        imgPathModelList.clear();
                                        localMediaList.clear();
                                        // The row's pictures become editor paths holding their
                                        // remote URLs, and localMediaList stays empty. Submitting
                                        // without adding pictures therefore skips uploading and
                                        // sends these URLs through updateNotepad(null).
                                        if (multiNotePadModels.get(position).getItemType() == MultiNotePadModel.CONTENT_TYPE){
                                            for (int i = 0; i < multiNotePadModels.get(position).notepadListModel.imgJson.size(); i++) {
                                                ImgPathModel model = new ImgPathModel();
                                                model.path = multiNotePadModels.get(position).notepadListModel.imgJson.get(i).url;
                                                imgPathModelList.add(model);
                                            }
                                            moodType = multiNotePadModels.get(position).notepadListModel.mood;
                                            htmlText = multiNotePadModels.get(position).notepadListModel.content;
                                        }else if (multiNotePadModels.get(position).getItemType() == MultiNotePadModel.SEARCH_RESULT_TYPE){
                                            moodType = multiNotePadModels.get(position).notepadResultModel.mood;
                                            htmlText = multiNotePadModels.get(position).notepadResultModel.content;
                                            for (int i = 0; i < multiNotePadModels.get(position).notepadResultModel.imgJson.size(); i++) {
                                                ImgPathModel model = new ImgPathModel();
                                                model.path = multiNotePadModels.get(position).notepadResultModel.imgJson.get(i).url;
                                                imgPathModelList.add(model);
                                            }
                                        }
                                        // Remembered for updateNotepad. isEditNotepadDialog makes
                                        // the picker append and the publish end in an update.
                                        editPosition = position;
                                        isEditNotepadDialog = true;
                                        showNotepadDialog();
                                    }
                                }else {
                                    ToastUtils.show("正在发布记事中...");
                                }
                            }

                            @Override
                            public void beforeDismiss(BasePopupView basePopupView) {

                            }

                            @Override
                            public void beforeShow(BasePopupView basePopupView) {

                            }

                            @Override
                            public boolean onBackPressed(BasePopupView basePopupView) {
                                return false;
                            }

                            @Override
                            public void onCreated(BasePopupView basePopupView) {

                            }

                            @Override
                            public void onDrag(BasePopupView basePopupView, int i, float v, boolean b) {

                            }

                            @Override
                            public void onKeyBoardStateChanged(BasePopupView basePopupView, int i) {

                            }

                            @Override
                            public void onClickOutside(BasePopupView basePopupView) {

                            }
                        });
                CustomBubbleAttachPopup attachPopup = new CustomBubbleAttachPopup(NotepadListActivity.this)
                        .setOnMenuClickListener(new CustomBubbleAttachPopup.OnMenuClickListener() {
                            @Override
                            public void onEdit() {
                                isEditNotepad = true;
                            }

                            @Override
                            public void onShare() {
                            }

                            @Override
                            public void onDelete() {
                                showDeleteDialog(position);
                            }
                        })
                        .setBubbleBgColor(getResources().getColor(R.color.color_E6000000))
                        .setArrowWidth(XPopupUtils.dp2px(NotepadListActivity.this,24))
                        .setArrowHeight(XPopupUtils.dp2px(NotepadListActivity.this,10))
                        .setBubbleRadius(XPopupUtils.dp2px(NotepadListActivity.this,8));
                build.asCustom(attachPopup).show();
            }
        });

        // Opens the tapped entry's pictures full-screen. isShowPop is cleared first, so returning
        // from the viewer does not reopen the editor.
        notepadAdapter.setOnItemClickImgListener(new NotepadListAdapter.OnItemClickImgListener() {
            @Override
            public void onClickImg(int position, int imgPosition, RecyclerView recyclerView, boolean releaseNotepad) {
                isShowPop = false;
                if (multiNotePadModels.get(position).getItemType() == MultiNotePadModel.CONTENT_TYPE){
                    bigImg(imgPosition,multiNotePadModels.get(position).notepadListModel.imgJson,recyclerView);
                }else if (multiNotePadModels.get(position).getItemType() == MultiNotePadModel.SEARCH_RESULT_TYPE){
                    bigImg(imgPosition,multiNotePadModels.get(position).notepadResultModel.imgJson,recyclerView);
                }
            }
        });
    }

    /**
     * Collects the image URLs and opens the Mojito viewer at position, taking the R.id.imageView
     * views inside the given RecyclerView as the transition sources and showing a number
     * indicator. A long press offers saving the current image; the delete option is hidden.
     */
    public void bigImg(int position,List<NotepadListModel.ImgModel> imgJson,RecyclerView recyclerView){
        List<String> list = new ArrayList<>();
        for (int j = 0; j < imgJson.size(); j++) {
            list.add(imgJson.get(j).url);
        }
        Mojito.with(this)
                .urls(list)
                .position(position, 0, 0)
                .views(recyclerView,R.id.imageView)
                .setOnMojitoListener(new OnMojitoListener() {
                    @Override
                    public void onShowFinish(MojitoView mojitoView, boolean shown) {

                    }

                    @Override
                    public void onMojitoViewFinish() {

                    }

                    @Override
                    public void onLongImageMove(float overScrollY) {

                    }

                    @Override
                    public void onLongClick(FragmentActivity activity, View clickedView, float x, float y, int position) {
                        PhotoDeleteAndSaveDialog dialog = new PhotoDeleteAndSaveDialog(activity)
                                .setOnClickSaveListener(new PhotoDeleteAndSaveDialog.OnClickSaveListener() {
                                    @Override
                                    public void onSave() {
                                        // position is the viewer's current index, which matches
                                        // list because both come from the same imgJson order.
                                        ImgViewHelper.saveFile(activity,list.get(position));
                                    }
                                })
                                .setOnClickDeleteListener(new PhotoDeleteAndSaveDialog.OnClickDeleteListener() {
                                    @Override
                                    public void onDelete() {

                                    }
                                })
                                .setShowDelete(false);
                        dialog.show();
                    }

                    @Override
                    public void onDrag(MojitoView mojitoView, float dy, float rate) {

                    }

                    @Override
                    public void onClick(View clickedView, float x, float y, int position) {

                    }
                })
                .setIndicator(new NumIndicator())
                .start();
    }

    public void showShareDialog(){
        ShareDialog dialog = new ShareDialog(this)
                .setOnClickShareListener(new ShareDialog.OnClickShareListener() {
                    @Override
                    public void onClickShare(int view) {

                    }
                });
        dialog.show();
    }
    /**
     * delete() sets this before its request.
     */
    int id = 0;
    /**
     * Asks for confirmation and calls delete with the same adapter position; cancelling does
     * nothing.
     */
    public void showDeleteDialog(int position){
        new XPopup.Builder(this)
            .asCustom(new CustomTextDialog(this)
                .setConfirmText("确认")
                .setConfirmTextColor(com.garrilix.hualu.R.color.color_02FE71)
                .setCancelText("取消")
                .setContent("确认要删除这条记录？")
                .setListener(new CustomTextDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        delete(position);
                    }

                }, new CustomTextDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })).show();
    }

    /**
     * Sends a delete for the row's entry id. The id is copied into the final deleteId, so the
     * callback reports this request's id even if the field changes meanwhile. On code 0 it posts
     * DELETE_NOTE_PAD, and the initView subscriber removes the row, a header left empty and the
     * raw entry; this method changes no list itself.
     */
    public void delete(int position){
        if (multiNotePadModels.get(position).getItemType() == MultiNotePadModel.CONTENT_TYPE){
            id = multiNotePadModels.get(position).notepadListModel.id;
        }else if (multiNotePadModels.get(position).getItemType() == MultiNotePadModel.SEARCH_RESULT_TYPE){
            id = multiNotePadModels.get(position).notepadResultModel.id;
        }
        final int deleteId = id;
        EasyHttp.post(this)
                .api(new NotepadDeleteApi(deleteId))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                        if (result.getCode() == 0){
                            ToastUtils.show("删除成功");
                            RxNotepadModel rxNotepadModel = new RxNotepadModel();
                            rxNotepadModel.notepadEnum = NotepadEnum.DELETE_NOTE_PAD;
                            rxNotepadModel.id = deleteId;
                            RxBus.getDefault().post(RxBusContans.NOTE_PAD,rxNotepadModel);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }
                });
    }
    /**
     * Offset in pixels of the first visible row's top edge, saved by getPositionAndOffset. It is
     * negative when that row is partly scrolled off.
     */
    private int lastOffset;
    /**
     * Adapter position of the first visible row, saved by getPositionAndOffset. It starts at 0, so
     * clearing a search before any scroll returns to the top.
     */
    private int lastPosition;
    private int dy = 0;
    private int headOffset;
    private int footOffset;
    /**
     * Saves where the home list stands. Example: a first child whose top is -40 at adapter
     * position 7 is restored by scrollToPosition as position 7 with offset -40, showing the same
     * pixels. An empty list leaves the previous values.
     */
    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        if (topView != null){
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    /**
     * Scrolls the home list back to the saved row and offset after a search is cleared.
     */
    private void scrollToPosition() {
        if (binding.recyclerView.getLayoutManager() != null && lastPosition >= 0){
            ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition,lastOffset);
        }
    }

    /**
     * Kept so onDestroy can remove the restart listener and cancel the animation.
     */
    private ObjectAnimator calendarAnimator;
    //日历插画动画
    public void anim(){
        // Rocks the calendar icon through 0, 20, 0, 14, -4 and 0 degrees over 500 ms after a 1 s
        // delay. onAnimationEnd sets a 5 s delay and starts it again, so it repeats roughly every
        // 5.5 s until onDestroy cancels it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.calendarIcon, "rotation",
                0, 20, 0,14,-4 ,0);
        calendarAnimator = animator;
        animator.setStartDelay(1000);
        animator.setDuration(500);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animation.setStartDelay(5000);
                animation.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Returns whether any header row already has this date, by collecting every header date and
     * checking membership. Each call scans all rows, and loadData and the text watcher call it
     * once per day group.
     */
    public boolean isHaveHead(String data){
        List<String> dates = new ArrayList<>();
        for (int i = multiNotePadModels.size() - 1; i >= 0; i--) {
            if (multiNotePadModels.get(i).getItemType() == MultiNotePadModel.HEAD_TYPE){
                dates.add(multiNotePadModels.get(i).date);
            }
        }
        if (dates.contains(data)){
            return true;
        }
        return false;
    }

    /**
     * Once the editor has been opened at least once and is not showing, a touch outside the search
     * box's horizontal or vertical bounds hides the keyboard. The event is still passed on
     * unchanged, and before the first editor popupView is null, so nothing is checked.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (popupView != null && !popupView.isShow()){
            int[] location = new int[2];
            binding.editTextParentLayout.getLocationOnScreen(location);
            if (ev.getX() > (location[0] + binding.editTextParentLayout.getWidth()) || ev.getX() < location[0]){
                KeyboardUtils.hideKeyboard(binding.editText);
            }
            if (ev.getY() > (location[1] + binding.editTextParentLayout.getHeight()) || ev.getY() < location[1]){
                KeyboardUtils.hideKeyboard(binding.editText);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reopens the editor once when a picker result, a picker cancel or the popup's isShow callback
     * asked for it. The flag is cleared first so later resumes do not repeat it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isShowPop){
            isShowPop = false;
            showNotepadDialog();
        }
    }

    /**
     * Makes the search box unfocusable and hides the keyboard, so it does not take focus again
     * when the activity comes back; a tap on the box enables focus again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        binding.editText.setFocusable(false);
        binding.editText.setFocusableInTouchMode(false);
        KeyboardUtils.hideKeyboard(binding.editText);
    }

    /**
     * Disposes the RxBus subscription and stops the calendar animation loop, whose end listener
     * would otherwise restart it after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isDisposed()){
            subscribe.dispose();
        }
        if (calendarAnimator != null){
            calendarAnimator.removeAllListeners();
            calendarAnimator.cancel();
        }
    }
}
