/*
 * Shows one day's notes, received through the intent, in a list, and lets the user share, edit or
 * delete any note from a bubble menu anchored on the item's image view. Choosing edit loads that
 * note into a bottom editor popup. Submitting either sends the update request at once, or, when
 * new images were picked, fetches an upload token, compresses each local image with Luban, uploads
 * it to OSS, and sends the update once the uploads are counted back. The editor's state lives in
 * activity fields (image paths, picked media, mood, bold, colour, html text, edit position), so
 * the popup can be rebuilt after the image picker closes; onResume does that rebuild when
 * isShowPop is set. After a successful update or delete, the local list and adapter are changed
 * and an RxBus event on the NOTE_PAD channel tells other screens.
 */
package com.garrilix.hualu.mycenter.activity;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrilix.hualu.MyApplication;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.circles.model.ImgPathModel;
import com.garrilix.hualu.circles.model.UpImgModel;
import com.garrilix.hualu.databinding.ActivityNotepadDetailBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.api.AliUpFileTokenApi;
import com.garrilix.hualu.login.model.AliTokenModel;
import com.garrilix.hualu.login.model.CallBackModel;
import com.garrilix.hualu.mycenter.adapter.NotepadDetailAdapter;
import com.garrilix.hualu.mycenter.api.NotepadDeleteApi;
import com.garrilix.hualu.mycenter.api.NotepadUpdateApi;
import com.garrilix.hualu.mycenter.model.NotepadListModel;
import com.garrilix.hualu.mycenter.model.RequestUpdateNotepadModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.NotepadEnum;
import com.garrilix.hualu.rxbus.model.RxNotepadModel;
import com.garrilix.hualu.util.FileSDCardUtil;
import com.garrilix.hualu.util.FileSizeUtil;
import com.garrilix.hualu.util.GlideEngine;
import com.garrilix.hualu.util.KeyboardUtils;
import com.garrilix.hualu.util.OssService;
import com.garrilix.hualu.view.CustomBubbleAttachPopup;
import com.garrilix.hualu.view.CustomEditTextBottomPopup;
import com.garrilix.hualu.view.CustomTextDialog;
import com.garrilix.hualu.view.ShareDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class NotepadDetailActivity extends BaseDarkUiActivity  {
    /**
     * Intent extra key under which the caller passes the parcelable list of notes shown here.
     */
    public final static String NOTEPAD_DATA = "notepad_data";
    private ActivityNotepadDetailBinding binding;
    /**
     * Replaced in initView by the list from the intent and handed to the adapter, so removing or
     * editing an entry here changes what the adapter shows.
     */
    private List<NotepadListModel.NotepadModel> notepadModelList = new ArrayList<>();
    private NotepadDetailAdapter notepadAdapter;
    private CustomEditTextBottomPopup popupView;
    /**
     * Bold flag, colour and mood persist across popup rebuilds because each rebuild seeds the
     * popup from these fields through setData.
     */
    private boolean isBold;
    /**
     * Media picked in the current edit session and not yet uploaded; its size is the number of
     * finished uploads the OSS callback waits for before it sends the update.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    private int colorType = 0, moodType = 0;
    /**
     * Every image shown in the editor, in display order: remote URLs of the note's existing images
     * and local paths of new picks. A path starting with "http" counts as already uploaded; the
     * others are compressed and uploaded, then overwritten in place with their URL.
     */
    private List<ImgPathModel> imgPathModelList = new ArrayList<>();
    /**
     * When true, the next onResume rebuilds the editor popup; the picker callbacks and the popup's
     * isShow callback set it.
     */
    private boolean isShowPop;
    private OSSAsyncTask task;
    private OSS oss;
    private AliTokenModel aliTokenModel;
    private String objectName = "";
    /**
     * isReleaseNotepad stays true from submit until the update succeeds or any step fails, and
     * blocks opening the editor meanwhile. isEditNotepad only records the edit choice, which the
     * bubble menu's onDismiss consumes.
     */
    private boolean isReleaseNotepad,isEditNotepad;
    private LoadingPopupView loading;
    private String htmlText;
    /**
     * Index in notepadModelList of the note being edited; updateNotepad and its success callback
     * read and write that entry.
     */
    private int editPosition;
    /**
     * Collects (index, URL) pairs from finished uploads; recreated on every submit and changed
     * only under the activity lock in the upload callback.
     */
    private List<UpImgModel> upImgModelList;
    private OssService mService;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityNotepadDetailBinding.inflate(inflater, container, false);
        // Binds this activity as the layout's viewModel so the layout can reach its public
        // members.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // The notes come only from the intent, so this screen never loads them from the network.
        notepadModelList = getIntent().getParcelableArrayListExtra(NOTEPAD_DATA);
        if (notepadModelList.size() > 0) {
            // The title uses the date of the first note in the list.
            setTitle(notepadModelList.get(0).date + "  记事");
        }

        // A position of -1 means no note is preselected; any other value marks that note selected
        // and scrolls the list to it once the adapter is attached.
        int position = getIntent().getIntExtra("position", -1);
        if (position != -1) {
            notepadModelList.get(position).isSelect = true;
        }

        if (notepadModelList != null && notepadModelList.size() > 0) {
            // The counter reads 共N条记事 with the list size, e.g. 共3条记事 for three notes, and 无记事 for
            // an empty list.
            binding.count.setText("共" + notepadModelList.size() + "条记事");
        } else {
            binding.count.setText("无记事");
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        notepadAdapter = new NotepadDetailAdapter(notepadModelList);
        // Only clicks on the item's imageView reach the child click listener below, which opens
        // the bubble menu.
        notepadAdapter.addChildClickViewIds(R.id.imageView);
        binding.recyclerView.setAdapter(notepadAdapter);
        notepadAdapter.notifyDataSetChanged();
        if (position != -1) {
            binding.recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void loadData() {

        // No request is made here, since the notes already arrived through the intent in initView.
        isShowStatePage = false;
    }

    @Override
    public void initListener() {
        notepadAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each click builds a new bubble menu anchored at the clicked view, offset by 30
                // and -20, without a shadow background.
                new XPopup.Builder(NotepadDetailActivity.this).atView(view).offsetX(30).offsetY(-20).hasShadowBg(false).setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // 菜单关闭后，如果点了编辑则打开编辑弹窗
                        if (!isReleaseNotepad) {
                            // The editor opens only after the menu has closed, because onEdit just
                            // sets the flag. The note's image URLs are copied into
                            // imgPathModelList and the picked media are cleared, so an unchanged
                            // edit uploads nothing. Mood and content come from the note, while
                            // bold and colour keep their current values.
                            if (isEditNotepad) {
                                isEditNotepad = false;
                                imgPathModelList.clear();
                                localMediaList.clear();
                                for (int i = 0; i < notepadModelList.get(position).imgJson.size(); i++) {
                                    ImgPathModel imgPathModel = new ImgPathModel();
                                    imgPathModel.path = notepadModelList.get(position).imgJson.get(i).url;
                                    imgPathModelList.add(imgPathModel);
                                }
                                moodType = notepadModelList.get(position).mood;
                                htmlText = notepadModelList.get(position).content;
                                editPosition = position;
                                showNotepadDialog();
                            }
                        }else{
                            // This branch runs on any dismissal of the menu while a submit is in
                            // progress, including after share or delete, and only shows a toast.
                            ToastUtils.show("正在发布记事中...");
                        }
                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                    }

                    @Override
                    public void onClickOutside(BasePopupView popupView) {

                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                    }
                }).asCustom(new CustomBubbleAttachPopup(NotepadDetailActivity.this).setOnMenuClickListener(new CustomBubbleAttachPopup.OnMenuClickListener() {
                    @Override
                    public void onShare() {
                        showShareDialog();
                    }

                    @Override
                    public void onEdit() {
                        isEditNotepad = true;
                    }

                    @Override
                    public void onDelete() {
                        // Deletion goes through a confirmation dialog that keeps the adapter
                        // position captured at click time.
                        showDeleteDialog(position);
                    }
                }).setBubbleBgColor(getResources().getColor(R.color.color_E6000000)).setArrowWidth(XPopupUtils.dp2px(NotepadDetailActivity.this, 24)).setArrowHeight(XPopupUtils.dp2px(NotepadDetailActivity.this, 10)).setBubbleRadius(XPopupUtils.dp2px(NotepadDetailActivity.this, 8))).show();
            }
        });
    }

    public void showNotepadDialog(){
        // A new popup is built on each call and seeded from the activity fields.
        // autoDismiss(false) keeps it open on inner clicks. Each listener below writes its change
        // back to a field, so nothing is lost when the popup is closed for the picker or when the
        // keyboard hides.
        popupView = (CustomEditTextBottomPopup) new XPopup.Builder(NotepadDetailActivity.this).isDarkTheme(true).autoOpenSoftInput(true).moveUpToKeyboard(true).autoDismiss(false).isViewMode(true).setPopupCallback(new XPopupCallback() {
            @Override
            public void onCreated(BasePopupView popupView) {

            }

            @Override
            public void beforeShow(BasePopupView popupView) {

            }

            @Override
            public void onShow(BasePopupView popupView) {

            }

            @Override
            public void onDismiss(BasePopupView popupView) {

            }

            @Override
            public boolean onBackPressed(BasePopupView popupView) {
                return false;
            }

            @Override
            public void beforeDismiss(BasePopupView popupView) {

            }

            @Override
            public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

            }

            @Override
            public void onClickOutside(BasePopupView popupView) {

            }

            @Override
            public void onKeyBoardStateChanged(BasePopupView popupView, int height) {
                // 键盘收起时关闭弹窗
                if (height == 0) {
                    popupView.dismiss();
                }
            }
        }).asCustom(new CustomEditTextBottomPopup(NotepadDetailActivity.this).setData(imgPathModelList, moodType, isBold, colorType, htmlText).setOnIsShowDialogListener(new CustomEditTextBottomPopup.OnIsShowDialogListener() {
            @Override
            public void isShow(boolean isShowPop) {
                // Whatever value arrives, the activity is marked so that its next onResume
                // rebuilds the editor.
                NotepadDetailActivity.this.isShowPop = true;
            }
        }).setOnSubmitClickListener(new CustomEditTextBottomPopup.OnSubmitClickListener() {
            @Override
            public void onSubmit() {
                // Set before any asynchronous work, so the bubble menu refuses to reopen the
                // editor while publishing.
                isReleaseNotepad = true;
                upImgModelList = new ArrayList<>();
                // 有新选的图片时先上传图片
                if (localMediaList.size() > 0 && imgPathModelList.size() > 0) {
                    getAliToken();
                    loadingDialog();
                } else {
                    updateNotepad(null);

                }
            }
        }).setOnAddMoodListener(new CustomEditTextBottomPopup.OnAddMoodListener() {
            @Override
            public void addMood(int mood) {
                moodType = mood;
            }
        }).setOnIsBoldListener(new CustomEditTextBottomPopup.OnIsBoldListener() {
            @Override
            public void isBold(boolean bold) {
                isBold = bold;

            }
        }).setOnTextColorListener(new CustomEditTextBottomPopup.OnTextColorListener() {
            @Override
            public void color(int color) {
                colorType = color;
            }
        }).setOnEditTextListener(new CustomEditTextBottomPopup.OnEditTextListener() {
            @Override
            public void onEdit(String htmlText) {
                NotepadDetailActivity.this.htmlText = htmlText;
            }
        }).addOnPictureListener(new CustomEditTextBottomPopup.OnPictureListener() {
            @Override
            public void addPicture() {
                //开启图片选择
                goXXPermissions(PictureConfig.MULTIPLE);
            }

            @Override
            public void removePicture(int position, String url) {
                // Removes only the first picked media whose real path or path equals the URL,
                // which lowers the upload target count by one. imgPathModelList is not touched
                // here.
                for (int i = 0; i < localMediaList.size(); i++) {
                    if (TextUtils.equals(localMediaList.get(i).getRealPath(), url) || TextUtils.equals(localMediaList.get(i).getPath(), url)) {

                        localMediaList.remove(i);
                        break;
                    }
                }
            }

            @Override
            public void clear() {

            }
        })).show();
    }

    public void  goXXPermissions(int type){
        // Asks for the storage group and the camera together, because the picker offers a camera
        // entry.
        XXPermissions.with(this).permission(Permission.Group.STORAGE).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // The picker opens only when every requested permission is granted; the popup is
                // dismissed and the keyboard hidden first so the picker gets the screen.
                if (all) {
                    popupView.dismiss();
                    KeyboardUtils.hideKeyboard(binding.getRoot());
                    select(type);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // On a permanent denial the user is sent to the app's permission settings page; a
                // plain denial does nothing.
                if (never) {
                    XXPermissions.startPermissionActivity(NotepadDetailActivity.this, permissions);
                }
            }
        });
    }

    public void select(int type){
        //选择图片
        int num = imgPathModelList.size();
        // The picker allows at most 9 minus the images already listed; a note with 3 images can
        // add up to 6 more.
        PictureSelector.create(NotepadDetailActivity.this)
                // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .openGallery(PictureMimeType.ofImage())
                // 主题样式设置 具体参考 values/styles
                .theme(R.style.picture_WeChat_style)
                .isGif(true)
                // 必传项 自定义图片加载引擎
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(type)
                .isPageStrategy(true)
                .isSingleDirectReturn(true)
                .isWeChatStyle(true)
                .isCamera(true)
                .isZoomAnim(true)
                // 设置最大图片选择数量
                .maxSelectNum(9 - num)
                // 设置最小选择数量
                .minSelectNum(1)
                // 最大视频选择数 +ofAll 有效
                .maxVideoSelectNum(1)
                .videoMaxSecond(61)
                .isPreviewEggs(true)
                // 是否预览图片
                .isPreviewImage(true)
                .compressFocusAlpha(true)
                .minimumCompressSize(1024)
                .isReturnEmpty(false)
                .isAndroidQTransform(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isMaxSelectEnabledMask(true)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Any picker result, like a cancel, marks the editor for rebuilding in
                        // onResume after the picker activity closes.
                        isShowPop = true;
                        // The picker result is added to localMediaList, just as imgPathModelList
                        // keeps growing. The completion count in the upload callback compares
                        // against this list.
                        localMediaList.addAll(result);
                        // Paths are appended only in MULTIPLE mode, preferring the real path and
                        // falling back to getPath when the real path is null, so that
                        // removePicture can match either form.
                        if (type == PictureConfig.MULTIPLE) {

                            for (int i = 0; i < result.size(); i++) {
                                if (result.get(i).getRealPath() == null) {

                                    ImgPathModel imgPathModel = new ImgPathModel();
                                    imgPathModel.path = result.get(i).getPath();
                                    imgPathModelList.add(imgPathModel);

                                } else {
                                    ImgPathModel imgPathModel = new ImgPathModel();
                                    imgPathModel.path = result.get(i).getRealPath();
                                    imgPathModelList.add(imgPathModel);
                                }
                            }

                        }

                        // Updates the existing popup instance; onResume then builds a new popup
                        // from these same fields.
                        popupView.setData(imgPathModelList, moodType, isBold, colorType, htmlText);


                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the picker still reopens the editor with its earlier state.
                        isShowPop = true;
                    }
                });
    }

    public void loadingDialog(){
        // Touch outside and back are both disabled, so only the success and failure paths close
        // this dialog.
        loading = new XPopup.Builder(NotepadDetailActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asLoading("发布中");
        loading.show();
    }

    public void getAliToken(){
        // The token request is bound to an application-wide lifecycle rather than to this
        // activity.
        EasyHttp.post(new ApplicationLifecycle()).api(new AliUpFileTokenApi()).request(new HttpCallback<MDatas<AliTokenModel, Object>>(this) {

            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onEnd(Call call) {
                requestCount++;
            }

            @Override
            public void onSucceed(MDatas<AliTokenModel, Object> result) {
                super.onSucceed(result);
                aliTokenModel = result.getData();
                // Builds a new OSS client for each token fetch, using the endpoint returned with
                // the token.
                initOSSClient(aliTokenModel.endpoint, aliTokenModel.bucketName);
                for (int i = 0; i < imgPathModelList.size(); i++) {
                    if (!imgPathModelList.get(i).path.startsWith("http") && !imgPathModelList.get(i).path.startsWith("https")) {
                        int index = i;
                        luban(index);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A failed token fetch ends the submit: the flag is reset and the loading dialog
                // is closed.
                isReleaseNotepad = false;
                if (loading != null){
                    loading.dismiss();
                }
                ToastUtils.show("发布失败");
            }
        });
    }

    public void luban(int index){
        // Compression runs asynchronously per image, writes its output to the app's public cache
        // folder, and passes each result to initOSS under the same index.
        Luban.with(MyApplication.getAppContext()).load(imgPathModelList.get(index).path)                                  // 传人要压缩的图片
                .ignoreBy(1024)
                .setTargetDir(FileSDCardUtil.getPublickDiskCacheDir(this, "hualu"))                  // 缓存压缩图片路径
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression, so an animated GIF
                        // is handed on unchanged.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        initOSS(index, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("文件压缩失败");
                        // A compression error resets the publishing flag and closes the loading
                        // dialog.
                        isReleaseNotepad = false;
                        if (loading != null){
                            loading.dismiss();
                        }
                    }
                }).launch();
    }

    public void initOSSClient(String endpoint,String bucketName) {

        // The provider reads aliTokenModel each time the SDK asks for credentials, so it always
        // uses the token most recently fetched.
        OSSFederationCredentialProvider federationCredentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {

                return new OSSFederationToken(aliTokenModel.accessKey, aliTokenModel.accessKeySecret, aliTokenModel.token, aliTokenModel.expiration);

            }
        };
        // 配置类如果不设置，会有默认配置
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        oss = new OSSClient(getApplicationContext(),  endpoint, federationCredentialProvider, conf);

        OSSLog.enableLog();
    }

    public void initOSS(int index, File file){
        // The object key is a 32-character UUID without dashes plus the text after the file's last
        // dot. For "img.jpg" that is uuid + ".jpg"; a name with no dot makes the whole name the
        // suffix.
        String[] split = file.getName().split("\\.");
        String fileName = UUID.randomUUID().toString().replace("-", "") + "." + split[split.length - 1];
        PutObjectRequest putObjectRequest = new PutObjectRequest(aliTokenModel.bucketName, fileName, file.getPath());

        // This model becomes the JSON callback body that OSS sends on after the upload. mimeType
        // holds a literal placeholder string, and size comes from FileSizeUtil with type 2.
        final CallBackModel callBackModel = new CallBackModel();
        callBackModel.fileName = fileName;
        callBackModel.mimeType = "mimeType";
        callBackModel.size = String.valueOf(FileSizeUtil.getFileOrFilesSize(file.getPath(), 2));

        final String json = GsonFactory.getSingletonGson().toJson(callBackModel);
        // CRC64 checking is turned on for this upload.
        putObjectRequest.setCRC64(OSSRequest.CRC64Config.YES);
        putObjectRequest.setCallbackParam(new HashMap<String, String>()
        {
            {
                // The callback target is the EasyHttp server host plus the file-center callback
                // path, so the backend is told of each uploaded file.
                put("callbackUrl", EasyConfig.getInstance().getServer().getHost() + "/file-center/files-callback");

                put("callbackBody", json);
            }
        });
        putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
        // Completion callbacks of several uploads can run concurrently, which is why the shared
        // lists below are changed only inside the block synchronized on the activity.
        task = oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The public URL of the uploaded object replaces the local path; an empty or null
                // URL is handled as a failed publish.
                String obUrl = oss.presignPublicObjectURL(aliTokenModel.bucketName, callBackModel.fileName);
                if (obUrl != null && !"".equals(obUrl)){
                    Log.e("PutObjectUrl", obUrl);
                    Log.e("PutObjectUrlSize", "" + upImgModelList.size());
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                    UpImgModel upImgModel = new UpImgModel(index, obUrl);
                    synchronized (NotepadDetailActivity.this) {
                    upImgModelList.add(upImgModel);
                    if (upImgModelList.size() == localMediaList.size()) {
                        Collections.sort(upImgModelList);
                        for (int i = 0; i < upImgModelList.size(); i++) {
                            imgPathModelList.get(upImgModelList.get(i).getIndex()).path = upImgModelList.get(i).getUrl();
                        }
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int j = 0; j < imgPathModelList.size(); j++) {
                            if (j == imgPathModelList.size() - 1) {
                                stringBuffer.append(imgPathModelList.get(j).path);
                            } else {
                                stringBuffer.append(imgPathModelList.get(j).path);
                                stringBuffer.append(",");
                            }
                        }


                        // The picked media are cleared before the request is sent, so a later
                        // submit reuses the uploaded URLs kept in imgPathModelList.
                        upImgModelList.clear();
                        localMediaList.clear();
                        updateNotepad(stringBuffer.toString());
                    }
                    }
                }else{
                    // An empty public URL ends the submit in the same way as an upload failure.
                    ToastUtils.show("发布失败");
                    isReleaseNotepad = false;
                    if (loading != null){
                        loading.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(final PutObjectRequest request, ClientException clientExcepion, final ServiceException serviceException) {
                // 请求异常
                isReleaseNotepad = false;
                ToastUtils.show("发布失败");
                if (loading != null){
                    loading.dismiss();
                }
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * With imgList null, the request joins the current paths with commas; if there are no images,
     * imgs stays unset. The body is the Gson JSON of the model, posted as application/json.
     */
    public void updateNotepad(String imgList){

        RequestUpdateNotepadModel notepadModel = new RequestUpdateNotepadModel();
        notepadModel.id = notepadModelList.get(editPosition).id;
        notepadModel.content = htmlText;
        notepadModel.mood = moodType;
        if (imgList != null){
            notepadModel.imgs = imgList;
        }else{
            if (imgPathModelList.size() > 0) {

                StringBuffer stringBuffer = new StringBuffer();
                for (int j = 0; j < imgPathModelList.size(); j++) {
                    if (j == imgPathModelList.size() - 1) {
                        stringBuffer.append(imgPathModelList.get(j).path);
                    } else {
                        stringBuffer.append(imgPathModelList.get(j).path);
                        stringBuffer.append(",");
                    }
                }
                notepadModel.imgs = stringBuffer.toString();
            }
        }



        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(notepadModel), mediaType);
        EasyHttp.post(this).api(new NotepadUpdateApi()).body(body).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);
                if (loading != null) {
                    loading.dismiss();
                }
                // Local changes are made only after the server accepts the update, so a failed
                // request leaves the note as it was.
                notepadModelList.get(editPosition).mood = moodType;
                notepadModelList.get(editPosition).content = htmlText;
                // imgJson is rebuilt whenever imgs was sent. When imgs is not set, the local image
                // list keeps its old entries.
                if (notepadModel.imgs != null){
                    List<NotepadListModel.ImgModel> imgJson = new ArrayList<>();
                    // The comma string is split back into one ImgModel per URL; "u1,u2" gives two
                    // entries, in the same order as sent.
                    for (int i = 0; i < notepadModel.imgs.split(",").length; i++) {
                        NotepadListModel.ImgModel imgModel = new NotepadListModel.ImgModel();
                        imgModel.url = notepadModel.imgs.split(",")[i];
                        imgJson.add(imgModel);
                    }
                    notepadModelList.get(editPosition).imgJson = imgJson;
                }
                // After the list is reset, only the edited row is refreshed.
                notepadAdapter.setList(notepadModelList);
                notepadAdapter.notifyItemChanged(editPosition);

                // The UPDATE event carries the note id and the updated model, so other screens
                // listening on NOTE_PAD can replace their copy.
                RxNotepadModel rxNotepadModel = new RxNotepadModel();
                rxNotepadModel.notepadEnum = NotepadEnum.UPDATE_NOTE_PAD;
                rxNotepadModel.id = notepadModelList.get(editPosition).id;
                rxNotepadModel.notepadModel = notepadModelList.get(editPosition);

                RxBus.getDefault().post(RxBusContans.NOTE_PAD, rxNotepadModel);
                ToastUtils.show("发布成功");
                // Editor state is reset after success; the next edit loads it again from the
                // chosen note in the menu's onDismiss.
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
                // On failure the fields are kept and only the publishing flag and loading dialog
                // are reset.
                isReleaseNotepad = false;
                if (loading != null) {
                    loading.dismiss();
                }
            }
        });
    }

    public void showShareDialog(){

        new ShareDialog(NotepadDetailActivity.this).setOnClickShareListener(new ShareDialog.OnClickShareListener() {
            @Override
            public void onClickShare(int type) {

            }
        }).show();
    }

    public void showDeleteDialog(int position){
        // Only the confirm button deletes; cancel does nothing.
        new XPopup.Builder(NotepadDetailActivity.this).asCustom(new CustomTextDialog(NotepadDetailActivity.this).setConfirmText("确认").setConfirmTextColor(R.color.color_02FE71).setCancelText("取消").setContent("确认要删除这条记录？").setListener(new CustomTextDialog.OnConfirmListener() {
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

    public void delete(int position){
        // The id is read before the request, so the event below still has it after the entry is
        // removed.
        int noteId = notepadModelList.get(position).id;

        EasyHttp.post(this).api(new NotepadDeleteApi(noteId)).request(new HttpCallback<MDatas<Object, Object>>(this) {

            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);
                // Only a result code of 0 counts as a successful delete; any other code changes
                // nothing on screen.
                if (result.getCode() == 0) {
                    ToastUtils.show("删除成功");
                    // Removes the entry by the position captured when the menu opened, then
                    // updates the adapter and the count label, using the same text rules as
                    // initView.
                    notepadModelList.remove(position);
                    notepadAdapter.setList(notepadModelList);
                    notepadAdapter.notifyItemRemoved(position);
                    if (notepadModelList == null || notepadModelList.size() == 0) {
                        binding.count.setText("无记事");
                    } else {

                        binding.count.setText("共" + notepadModelList.size() + "条记事");
                    }

                    RxNotepadModel rxNotepadModel = new RxNotepadModel();
                    rxNotepadModel.notepadEnum = NotepadEnum.DELETE_NOTE_PAD;
                    rxNotepadModel.id = noteId;
                    // The DELETE event carries only the id of the removed note.
                    RxBus.getDefault().post(RxBusContans.NOTE_PAD, rxNotepadModel);
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before rebuilding, so each picker return or isShow callback reopens
        // the editor only once, seeded from the saved fields.
        if (isShowPop) {
            isShowPop = false;
            showNotepadDialog();
        }
    }
}
