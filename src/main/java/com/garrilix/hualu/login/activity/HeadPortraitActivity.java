/*
 * Lets the user pick up to six profile photos, reorder them by dragging, upload them to Alibaba
 * Cloud OSS and save their addresses to the user profile. Picked images go into localMediaList and
 * into the adapter's portraitModelList, whose add tile is marked by a null path. On Next, a fresh
 * upImgModelList starts a round: getAliToken fetches credentials, luban compresses each picked
 * image, and initOSS uploads it. The upload that completes the round joins the URLs and calls
 * sumbit, which updates the profile and opens MainActivity. A floating window shows a timed
 * percentage driven by handler and runnable, and isCanBack blocks leaving while work runs.
 */
package com.garrilix.hualu.login.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.MyApplication;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.circles.model.UpImgModel;
import com.garrilix.hualu.databinding.ActivityHeadBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.adapter.PortraitAdapter;
import com.garrilix.hualu.login.api.AliUpFileTokenApi;
import com.garrilix.hualu.login.api.BaseInfoApi;
import com.garrilix.hualu.login.model.AliTokenModel;
import com.garrilix.hualu.login.model.CallBackModel;
import com.garrilix.hualu.login.model.PortraitModel;
import com.garrilix.hualu.login.model.RequestUpdateUserInfo;
import com.garrilix.hualu.mycenter.api.UserInfoApi;
import com.garrilix.hualu.mycenter.model.UserInfoModel;
import com.garrilix.hualu.util.FileSDCardUtil;
import com.garrilix.hualu.util.FileSizeUtil;
import com.garrilix.hualu.util.GlideEngine;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.OssService;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.MyBaseDraggableModule;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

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

public class HeadPortraitActivity extends BaseDarkStatusActivity {
    private ActivityHeadBinding binding;
    /**
     * Media picked in the gallery, one entry per photo. Its size is the N in the N/6 label, the
     * base for the remaining picker slots and the number of uploads a round waits for.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Adapter data: picked photos carry a path, and the add tile is built from a drawable resource
     * with a null path. New photos are inserted at size() - 1 so the tile stays behind them.
     */
    private List<PortraitModel> portraitModelList = new ArrayList<>();
    private PortraitAdapter imgAdapter;
    private OSS oss;//oss客户端
    private AliTokenModel aliTokenModel;//阿里云授权信息
    /**
     * Replaced by a new list on every Next press. Callbacks capture the list that was current when
     * they started and compare references, so results from an older round are dropped.
     */
    private List<UpImgModel> upImgModelList;//已上传成功的图片编号和地址
    /**
     * Set when the joined URLs are submitted, so the profile update goes out at most once per
     * round.
     */
    private boolean isUp;//是否已提交
    private ProgressBar pb;//浮窗进度条
    private OssService mService;
    private OSSAsyncTask task;//上传任务
    private TextView textView;//浮窗进度百分比
    //加载框进度
    private int progress = 0;
    /**
     * Checked by every back path. It is cleared while the token request, uploads and float window
     * are active, and set again on each failure path.
     */
    private boolean isCanBack=true;//当前页面是否可以后退

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityHeadBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }
    @Override
    public void loadData() {

    }
    @Override
    public void initView() {
        isShowStatePage=false;
        //初始化沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.transparent)
                .init();
        //默认上传图片
        PortraitModel portraitModel = new PortraitModel(R.mipmap.zhuceliucheng_zhuangshi_shangchuantupian);
        // Seeds the list with the add tile only. Its null path is what the drag, click and upload
        // checks below use to tell it apart from photos.
        portraitModelList.add(portraitModel);
        //拖拽事件
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            }
        };
        imgAdapter = new PortraitAdapter(portraitModelList);
        // Three columns, so six photos plus the add tile fill three rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        MyBaseDraggableModule draggableModule = new MyBaseDraggableModule(imgAdapter);
        draggableModule.setDragEnabled(true);
        draggableModule.setOnItemDragListener(listener);
        // Swipe flags are set here, but the DragAndSwipeCallback below decides for each row
        // whether any movement is allowed.
        draggableModule.getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new DragAndSwipeCallback(draggableModule) {
            // Returning zero flags for the null-path add tile stops it from being dragged or
            // swiped, so it keeps its place at the end.
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // 设置拖拽方向
                if (portraitModelList.get(viewHolder.getBindingAdapterPosition()).path == null) {
                    // 当前项是 footer
                    return makeMovementFlags(0, 0);
                } else {
                    return super.getMovementFlags(recyclerView, viewHolder);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // 不允许把其他位置的项拖拽到 footer 的位置
                if (portraitModelList.get(target.getBindingAdapterPosition()).path == null) {
                    // A move whose target is the add tile is refused, so no photo can be dropped
                    // past it.
                    return false;
                }
                return super.onMove(recyclerView, viewHolder, target);
            }
        });
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(imgAdapter);
        // Registers the delete icon so that taps on it reach the child click listener set in
        // initListener.
        imgAdapter.addChildClickViewIds(R.id.delete);
    }
    @Override
    public void initListener() {
        //添加图片
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Only the add tile, the row with a null path, opens the picker; taps on photo
                // rows do nothing.
                if (portraitModelList.get(i).path == null) {
                    chooseHeadImg();
                }
            }
        });
        //删除图片
        this.imgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Finds the picked media whose crop path matches the tapped row and removes it.
                // This shrinks both the 6 - size picker budget and the upload count by one. The
                // break stops after the first match.
                for (int j = 0; j < localMediaList.size(); j++) {
                    if (localMediaList.get(j).getCutPath().equals(imgAdapter.getData().get(i).localPath)) {
                        localMediaList.remove(j);
                        break;
                    }
                }
                // The adapter data is portraitModelList itself, so this removes the row from the
                // list, and the whole grid is then redrawn.
                imgAdapter.getData().remove(i);
                binding.imgCount.setText("已上传" + localMediaList.size() + "/6");
                imgAdapter.notifyDataSetChanged();
            }
        });
    }
    //选择头像
    public void chooseHeadImg() {
        // Always opens the picker in multiple-selection mode.
        select(PictureConfig.MULTIPLE);
    }
    //选择图片
    public void select(int selectType) {
        // Remaining slots out of six. For example, with 2 photos already picked, the picker allows
        // at most 4 more.
        int min = 6 - localMediaList.size();
        PictureSelector.create(HeadPortraitActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(selectType)
                .isPageStrategy(true)
                .isSingleDirectReturn(true)
                .isWeChatStyle(true)
                .isCamera(true)
                .isZoomAnim(true)
                .maxSelectNum(min)// 剩余可选数量
                .minSelectNum(1)
                .isPreviewEggs(true)
                .isPreviewImage(true)
                .isEnableCrop(true)//裁剪开关
                .isMultipleSkipCrop(false)//多选模式下是否跳过裁剪
                .withAspectRatio(5, 6)// 裁剪比例
                .freeStyleCropEnabled(false)
                .scaleEnabled(true)//缩放
                .rotateEnabled(false)//旋转
                .compressFocusAlpha(true)
                .isReturnEmpty(false)
                .isAndroidQTransform(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isMaxSelectEnabledMask(true)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Crop is on and is not skipped in multiple mode, so each result is
                        // cropped to 5:6, and getCutPath gives the file to show and later upload.
                        localMediaList.addAll(result);
                        for (int i = 0; i < result.size(); i++) {
                            PortraitModel model = new PortraitModel(result.get(i).getCutPath());
                            model.localPath = result.get(i).getCutPath();
                            // Each new photo is inserted just before the add tile. With one photo
                            // plus the tile, the next photo lands at position 1.
                            portraitModelList.add(portraitModelList.size() - 1, model);
                        }
                        imgAdapter.notifyDataSetChanged();
                        binding.imgCount.setText("已上传" + localMediaList.size() + "/6");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
    //下一步
    public void onNext(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            if (localMediaList.size() > 0) {
                for (int i = 0; i < localMediaList.size(); i++) {
                    // If FileSizeUtil reports a zero size for any cropped file, the whole
                    // submission stops with a file-not-found toast before any network call.
                    if (FileSizeUtil.getFileOrFilesSize(localMediaList.get(i).getCutPath(), 2) == 0) {
                        ToastUtils.show("文件不存在");
                        return;
                    }
                }
                isUp = false;
                // A new list instance starts a new round. Callbacks still running from a previous
                // round hold a different reference and do nothing.
                upImgModelList = new ArrayList<>();
                getAliToken();
                // Next stays disabled until a failure path or the final profile request ends.
                binding.nextButton.setEnabled(false);
            } else {
                // With no photos picked, the token and uploads are skipped and the default photo
                // is submitted.
                sumbit(null);
            }
        }
    }
    //获取Oss授权信息
    public void getAliToken() {
        // The request is tied to the application lifecycle, not to this activity.
        EasyHttp.post(new ApplicationLifecycle())
                .api(new AliUpFileTokenApi())
                .request(new HttpCallback<MDatas<AliTokenModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<AliTokenModel, Object> result) {
                        super.onSucceed(result);
                        aliTokenModel = result.getData();
                        // The OSS client must exist before compression starts, because each
                        // compression success calls initOSS, which uses oss and aliTokenModel.
                        initOSSClient(aliTokenModel.endpoint, aliTokenModel.bucketName);
                        //遍历,压缩,上传
                        for (int i = 0; i < imgAdapter.getData().size(); i++) {
                            if (imgAdapter.getData().get(i).localPath != null) {
                                luban(i);
                            }
                        }
                        isCanBack=false;
                        progress = 0;
                        showFloatWindow();
                        // Resets the count to 0 and opens the float window. Message 0 then
                        // schedules the first runnable tick 30 ms later.
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        binding.nextButton.setEnabled(true);
                        isCanBack=true;
                        // 105 is above 100, so the runnable posted by message 4 dismisses the
                        // float window rather than drawing a percentage.
                        progress=105;
                        handler.sendEmptyMessage(4);
                        ToastUtils.show("上传失败");
                    }

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {
                        requestCount++;
                    }
                });
    }

    //图片压缩
    public void luban(final int index) {
        // index is the adapter position chosen when the token arrived, and the path is read from
        // that row.
        String path = imgAdapter.getData().get(index).localPath;
        // Captures this round's list, so a compression that finishes after another Next press is
        // ignored.
        final List<UpImgModel> roundList = upImgModelList;
        Luban.with(MyApplication.getAppContext())
                .load(path)
                .ignoreBy(1024)
                .setTargetDir(FileSDCardUtil.getPublickDiskCacheDir(this, "hualu"))
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs fail the predicate and are handed back
                        // uncompressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (roundList == upImgModelList) {
                            initOSS(index, file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error ends the round for the user: Next is re-enabled,
                        // back is allowed and the float window is closed through progress 105.
                        binding.nextButton.setEnabled(true);
                        isCanBack=true;
                        progress=105;
                        handler.sendEmptyMessage(4);
                        ToastUtils.show("文件压缩失败");
                    }
                }).launch();
    }

    private String objectName = "";

    //悬浮窗
    public void showFloatWindow() {
        // Shown over this activity only and tagged portrait, the tag the runnable uses to dismiss
        // it.
        EasyFloat.with(MyApplication.getAppContext())
                .setLayout(R.layout.layout_test_float, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        textView = view.findViewById(R.id.progressText);
                        pb = view.findViewById(R.id.pb);
                        ImageView roundImageView = view.findViewById(R.id.roundImageView);
                        // Previews the first adapter row, which after any dragging is the photo
                        // the user placed first.
                        Glide.with(MyApplication.getAppContext())
                                .load(imgAdapter.getData().get(0).path)
                                .dontAnimate()
                                .into(roundImageView);
                    }
                })
                //可设置浮窗的动画、显示/隐藏策略、进入/外部点击是否可拖拽等
                .setTag("portrait")
                .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                .setSidePattern(SidePattern.DEFAULT)
                .setDragEnable(true)//是否可以拖动
                .hasEditText(false)      // 浮窗中是否有输入框
                .setGravity(Gravity.START, 20, 50)
                .setMatchParent(false, false)
                .setAnimator(new DefaultAnimator())
                .registerCallbacks(new OnFloatCallbacks() {
                    @Override
                    public void createdResult(boolean b, @Nullable String s, @Nullable View view) {
                        //浮窗展示成功,则退出当前页面无效,失败才可退出
                        if (b) {
                            isCanBack=false;
                        } else {
                            isCanBack=true;
                        }
                    }

                    @Override
                    public void show(@NonNull View view) {

                    }

                    @Override
                    public void hide(@NonNull View view) {

                    }

                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void touchEvent(@NonNull View view, @NonNull MotionEvent motionEvent) {

                    }

                    @Override
                    public void drag(@NonNull View view, @NonNull MotionEvent motionEvent) {

                    }

                    @Override
                    public void dragEnd(@NonNull View view) {

                    }
                })
                .show();
    }
    public void initOSSClient(String endpoint, String bucketName) {
        //获取鉴权token
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                // Builds the federation token from aliTokenModel each time the SDK asks for one,
                // so getAliToken must have stored it before any upload.
                return new OSSFederationToken(aliTokenModel.accessKey, aliTokenModel.accessKeySecret, aliTokenModel.token, aliTokenModel.expiration);
            }
        };
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(15 * 1000); // 连接超时15秒
        configuration.setSocketTimeout(15 * 1000); // socket超时15秒
        configuration.setMaxConcurrentRequest(9); // 最大并发请求数
        configuration.setMaxErrorRetry(2); // 失败后最大重试次数
        // The client uses the endpoint from the token response, with 15-second timeouts, up to 9
        // concurrent requests and 2 retries.
        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, configuration);
        OSSLog.enableLog();
    }

    //初始化oss服务
    public void initOSS(int index, File file) {
        String[] imgLastName = file.getName().split("\\.");
        // The object name is a dashless random UUID plus the last dot-separated segment of the
        // file name. For photo.1.jpg this gives 32 hex characters followed by .jpg. A name with no
        // dot keeps the whole name as the extension.
        String objectName = UUID.randomUUID().toString().replace("-", "") + "." + imgLastName[imgLastName.length - 1];
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(aliTokenModel.bucketName, objectName, file.getPath());
        CallBackModel callBackModel = new CallBackModel();
        callBackModel.fileName = objectName;
        callBackModel.mimeType = "mimeType";
        // The callback body tells the server the object name and the size FileSizeUtil reports
        // with unit argument 2.
        callBackModel.size = String.valueOf(FileSizeUtil.getFileOrFilesSize(file.getPath(), 2));
        final String infoJson = GsonFactory.getSingletonGson().toJson(callBackModel);
        // Asks the SDK to verify the upload with a CRC-64 checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        put.setCallbackParam(new HashMap<String, String>() {
            {
                // After storing the object, OSS posts callbackBody to this path on the app's own
                // API host.
                put("callbackUrl", EasyConfig.getInstance().getServer().getHost() + "/file-center/files-callback");
                put("callbackBody", infoJson);
            }
        });
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Logs the activity's timed percentage, not the byte counts passed in.
                Log.e("PutObjectProgress", progress + "");
            }
        });
        final List<UpImgModel> roundList = upImgModelList;
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // An upload from an earlier round that finishes late is dropped here.
                if (roundList != upImgModelList) {
                    return;
                }
                // The address saved is the public object URL built from bucket and object name,
                // with no signature.
                String url = oss.presignPublicObjectURL(aliTokenModel.bucketName, callBackModel.fileName);
                if (url != null && !"".equals(url)) {
                    Log.e("PutObjectUrl", url);
                    Log.e("PutObjectUrlSize", upImgModelList.size() + "");
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                    UpImgModel upImgModel = new UpImgModel(index, url);
                    boolean allUploaded;
                    // Adding and checking the size under one lock means only the callback that
                    // brings the count up to localMediaList.size() sees allUploaded as true.
                    synchronized (upImgModelList) {
                        upImgModelList.add(upImgModel);
                        allUploaded = upImgModelList.size() == localMediaList.size();
                    }
                    if (allUploaded) {
                        StringBuffer stringBuffer = new StringBuffer();
                        // Completions arrive in any order, so entries are put in UpImgModel's own
                        // order, each holding the row index it came from, before joining.
                        Collections.sort(upImgModelList);
                        // Joins with commas and no trailing comma. For example, three URLs give
                        // u1,u2,u3.
                        for (int i = 0; i < upImgModelList.size(); i++) {
                            if (i == upImgModelList.size() - 1) {
                                stringBuffer.append(upImgModelList.get(i).getUrl());
                            } else {
                                stringBuffer.append(upImgModelList.get(i).getUrl());
                                stringBuffer.append(",");
                            }
                        }
                        // Clears the round's list after joining, so it can no longer match the
                        // count again.
                        upImgModelList.clear();
                        // isUp guards against a second submit for the same round.
                        if (isUp == false) {
                            isUp = true;
                            sumbit(stringBuffer.toString());
                        }
                    }
                } else {
                    ToastUtils.show("上传失败");
                    progress=105;
                    handler.sendEmptyMessage(4);
                    binding.nextButton.setEnabled(true);
                    isCanBack=true;
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Any single failed upload closes the progress window through 105 and re-enables
                // Next and back.
                ToastUtils.show("上传失败");
                progress=105;
                handler.sendEmptyMessage(4);
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                binding.nextButton.setEnabled(true);
                isCanBack=true;
            }
        });
    }

    //提交服务器
    public void sumbit(String imgs) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // Starts from the user info object GlobalUtil holds and only replaces its photos field.
        RequestUpdateUserInfo requestUpdateUserInfo = GlobalUtil.getRequestUserInfo();
        // A null imgs means no photos were picked, so the profile gets a fixed default photo
        // address. Otherwise the comma-joined URLs are sent.
        if (imgs == null) {
            requestUpdateUserInfo.photos = "https://user-files.example/touxiang.png";
        } else {
            requestUpdateUserInfo.photos = imgs;
        }
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestUpdateUserInfo), JSON);
        EasyHttp.post(new ApplicationLifecycle())
                .api(new BaseInfoApi())
                .body(body)
                .request(new HttpCallback<MDatas<Integer, Object>>(this) {
                    @Override
                    public void onStart(Call call) {
                        // Only the no-photo path runs the base start handling; on the upload path
                        // the float window is already showing.
                        if (imgs == null) {
                            super.onStart(call);
                        }
                    }

                    @Override
                    public void onSucceed(MDatas<Integer, Object> result) {
                        super.onSucceed(result);
                        progress=105;
                        handler.sendEmptyMessage(4);
                        ToastUtils.show("提交成功");
                        // Refreshes the user info, then opens MainActivity with the task cleared,
                        // so neither this page nor the ones before it can be returned to.
                        getUserInfo();
                        Intent intent = new Intent(HeadPortraitActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        isCanBack=true;
                        ToastUtils.show("提交失败");
                        progress=105;
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // Re-enables Next after either success or failure.
                        binding.nextButton.setEnabled(true);
                    }
                });
    }

    //基本信息
    public void getUserInfo() {
        EasyHttp.post(this)
                .api(new UserInfoApi())
                .request(new HttpCallback<MDatas<UserInfoModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<UserInfoModel, Object> result) {
                        super.onSucceed(result);
                        // Caches the profile in GlobalUtil, then gives RongIM a provider that
                        // returns this user's id, nickname and avatar for whatever id it is asked
                        // about. A null nickname becomes an empty string.
                        GlobalUtil.setUserInfo(result.getData());
                        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                            @Override
                            public UserInfo getUserInfo(String s) {
                                return new UserInfo(result.getData().id + "", result.getData().nickname != null ? result.getData().nickname : "", Uri.parse(result.getData().headImgUrl));
                            }
                        }, false);
                        UserInfo currentInfo = new UserInfo(result.getData().id + "", result.getData().nickname != null ? result.getData().nickname : "", Uri.parse(result.getData().headImgUrl));
                        // Refreshes RongIM's cached entry for the current user right away, without
                        // waiting for the provider to be queried.
                        RongIM.getInstance().refreshUserInfoCache(currentInfo);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {
                        requestCount++;
                    }
                });
    }
    @Override
    public void onBackPressed() {
        // While uploads or the submit are running, back presses are ignored.
        if(isCanBack){
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回按钮
        if(keyCode==KeyEvent.KEYCODE_BACK&&!isCanBack){
            // Consumes the back key under the same rule as onBackPressed.
            return  true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
    //点击后退
    public void onBack(View view){
        // The on-screen back control follows the same isCanBack rule.
        if(isCanBack){
            finish();
        }
    }
    /**
     * Runs on the main looper so the runnable can touch the float window's views. Message 0
     * schedules a tick after 30 ms only while progress is 95 or less, so the display stalls near
     * 95% until an outcome arrives. Message 4 runs the runnable at once.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                if (progress <= 95) {
                    handler.postDelayed(runnable, 30);
                }

            } else if (msg.what == 4) {
                handler.post(runnable);
            }
        }
    };
    /**
     * Each run shows the value, then either dismisses at exactly 100 or requests another tick, and
     * adds one. For example, at 95 it shows 95%, requests a tick and moves to 96, which the
     * handler then declines to schedule.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (progress <= 100) {
                //修改进度条百分比和进度
                if(textView!=null&&pb!=null){
                    // The views stay null until the float window's layout has been inflated, so
                    // early ticks skip drawing.
                    textView.setText(progress + "%");
                    pb.setProgress(progress);
                }
                if (progress == 100) {
                    EasyFloat.dismiss("portrait");

                } else {
                    handler.sendEmptyMessage(0);
                }
                progress = progress + 1;

            } else {
                // Any value over 100, such as the 105 set on success or failure, just closes the
                // window.
                EasyFloat.dismiss("portrait");

            }

        }


    };
}
