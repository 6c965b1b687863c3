/*
 * Seller identity verification screen: it shows the current verification state, or a form for
 * name, ID-card number and two photos, and submits that form. initView picks the layout from the
 * cached user's orderAuth, and loadData then fetches the server record and fills the result views.
 * Each photo goes through a permission request, a single-image picker, a preview and background
 * compression into compressPathFront or compressPathHand. Submitting validates the form, fetches
 * temporary OSS credentials, uploads both compressed files in parallel, and only when both uploads
 * have produced a URL does submit send the name, number and URLs. The shared loading popup is
 * dismissed on the failure paths of the upload and submit steps.
 */
package com.garrilix.hualu.mycenter.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseUiActivity;
import com.garrilix.hualu.base.BaseWebViewActivity;
import com.garrilix.hualu.circles.model.UpImgModel;
import com.garrilix.hualu.databinding.ActivitySellerAuthBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.api.AliUpFileTokenApi;
import com.garrilix.hualu.login.model.AliTokenModel;
import com.garrilix.hualu.login.model.CallBackModel;
import com.garrilix.hualu.mycenter.api.IdentityAuthInfoApi;
import com.garrilix.hualu.mycenter.api.SellerAuthApi;
import com.garrilix.hualu.mycenter.model.IdentityAuthInfoModel;
import com.garrilix.hualu.mycenter.model.RequestSellerAuthModel;
import com.garrilix.hualu.mycenter.model.UserInfoModel;
import com.garrilix.hualu.util.FileSDCardUtil;
import com.garrilix.hualu.util.FileSizeUtil;
import com.garrilix.hualu.util.GlideEngine;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.RegUtils;
import com.garrilix.hualu.util.SoftKeyBoardListener;
import com.garrilix.hualu.util.StringUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.mikaelzero.mojito.Mojito;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * desc   : 小卖家认证
 */
public class SellerAuthActivity extends BaseUiActivity {

    private ActivitySellerAuthBinding binding;

    /**
     * Raw picker results for each slot, replaced on every pick. Uploading reads the compressed
     * lists below, not these.
     */
    private List<LocalMedia> frontMediaList = new ArrayList<>();

    private List<LocalMedia> handMediaList = new ArrayList<>();

    private CompositeDisposable mDisposable;
    private OSS oss;

    /**
     * Compressed files for the front and hand-held photos, written only by compressImg.
     * onClickBottom reads them, so a submit tapped before compression finishes sees the previous
     * list, which is empty on the first pick. A compression error resets the slot to an empty
     * list.
     */
    private List<File> compressPathFront = new ArrayList<>();
    private List<File> compressPathHand = new ArrayList<>();

    /**
     * Temporary credentials, bucket and endpoint from the token API. It is set before
     * initOSSClient runs and is read by the credential provider and by each upload.
     */
    private AliTokenModel aliTokenModel;
    /**
     * Holds the task of the most recent asyncPutObject call; each iteration of the upload loop
     * overwrites it.
     */
    private OSSAsyncTask task;
    private int progress = 0;
    /**
     * URLs of finished uploads, each paired with its position in fileList. Both lists are
     * recreated on every submit attempt, and the URL count reaching fileList.size() is the signal
     * that all uploads are done.
     */
    private List<UpImgModel> upImgModelList;
    List<File> fileList;

    /**
     * Mirrors the agreement checkbox, toggled by its click listener. Validation reads the view's
     * selected state, not this field.
     */
    private boolean isAgree = true;

    private IdentityAuthInfoModel identityAuthInfoModel;

    /**
     * Server verification status from loadData. It stays 0 until that call succeeds, so until then
     * onClickBottom treats the screen as a fresh form.
     */
    private int authStatus;

    /**
     * Loading popup for the current submit attempt, created anew by each getAliToken call.
     */
    private LoadingPopupView loading;

    @Override
    protected View initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        binding = ActivitySellerAuthBinding.inflate(layoutInflater, viewGroup, false);
        // Exposes this activity to the layout as its viewModel variable, so the layout's bindings
        // can reach the public methods that take a View.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("认证/小卖家认证");

        // Applies the default isAgree of true. The status branches below can override it.
        binding.chooseProtocol.setSelected(isAgree);

        // Consuming the long press stops the default long-press handling of this text, and the
        // transparent highlight hides the tap highlight of the clickable agreement span.
        binding.protocolText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        binding.protocolText.setHighlightColor(getResources().getColor(R.color.transparent));
        setSpannableString("我已阅读并同意", "《花路售卖协议》");

        // Must exist before any photo is picked, because compressImg adds its subscription here.
        mDisposable = new CompositeDisposable();
        // The layout choice uses the cached user info, not the server record. Status 0 shows the
        // empty form with the agreement unchecked, 1 and 2 show the result card without the bottom
        // button, and 3 shows the result card with a re-verify button. Any other value shows the
        // result card with no status text set.
        if (0 == GlobalUtil.getUserInfo().orderAuth) {
            binding.rootView.setBackgroundResource(R.color.white);
            binding.noAuthLayout.setVisibility(View.VISIBLE);
            binding.authResultLayout.setVisibility(View.GONE);
            binding.protocolLayout.setVisibility(View.VISIBLE);
            binding.bottom.setVisibility(View.VISIBLE);
            isAgree = false;
            binding.chooseProtocol.setSelected(false);
            binding.submitText.setText("提交认证");
        } else {
            binding.rootView.setBackgroundResource(R.color.app_bg);
            binding.authResultLayout.setVisibility(View.VISIBLE);
            binding.noAuthLayout.setVisibility(View.GONE);
            if (1 == GlobalUtil.getUserInfo().orderAuth) {
                binding.bottom.setVisibility(View.GONE);
                binding.authBg.setBackgroundResource(R.color.color_F0C808);
                binding.authStatusImg.setBackgroundResource(R.mipmap.authing_icon);
                binding.authStatusText.setText("认证审核中");
                binding.reasonText.setText("");
                binding.authStatusText.setTextColor(getResources().getColor(R.color.white));
            } else if (2 == GlobalUtil.getUserInfo().orderAuth) {
                binding.bottom.setVisibility(View.GONE);
                binding.authBg.setBackgroundResource(R.color.color_00CA9D);
                binding.authStatusImg.setBackgroundResource(R.mipmap.auth_success_icon);
                binding.authStatusText.setText("已认证");
                binding.reasonText.setText("");
                binding.authStatusText.setTextColor(getResources().getColor(R.color.white));
            } else if (3 == GlobalUtil.getUserInfo().orderAuth) {
                binding.authBg.setBackgroundResource(R.color.color_EEEEEE);
                binding.authStatusImg.setBackgroundResource(R.mipmap.no_auth_icon);
                binding.authStatusText.setText("审核未通过");
                binding.submitText.setText("重新认证");
                binding.authStatusText.setTextColor(getResources().getColor(R.color.color_F7717D));
                binding.protocolLayout.setVisibility(View.GONE);
                binding.bottom.setVisibility(View.VISIBLE);
                // Status 3 hides the agreement row but marks it checked. When the server status is
                // also 3, the first tap in onClickBottom resets both before the form is shown.
                binding.chooseProtocol.setSelected(true);
            }

        }

        // Retrying from the multi-state page calls loadData again.
        multiStateContainer = MultiStatePage.bindMultiState(this, new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                loadData();
            }
        });


    }

    @Override
    public void loadData() {

        // Fetches the server's verification record. A nonzero code or missing data leaves the
        // views and authStatus untouched, and onStart and onFail only defer to the base callback.
        EasyHttp.post(this)
                .api(new IdentityAuthInfoApi())
                .request(new HttpCallback<MDatas<IdentityAuthInfoModel, Object>>(this) {

                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(MDatas<IdentityAuthInfoModel, Object> result) {
                        super.onSucceed(result);
                        if (result.getCode() != 0) {
                            return;
                        }
                        if (null != result.getData()) {
                            identityAuthInfoModel = result.getData();
                            authStatus = result.getData().authStatus;
                            showView(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });

    }

    public void showView(IdentityAuthInfoModel data){

        // Status 0 means nothing was submitted, so the images and text stay as they are. Any other
        // status fills the result card with the stored photos, ID number and name, showing a grey
        // placeholder while loading and on error. Only status 3 sets the reason text.
        if (0 != data.authStatus){
            Glide.with(this)
                    .load(data.positiveImg)
                    .apply(new RequestOptions()
                            .error(R.color.color_EEEEEE)
                            .placeholder(R.color.color_EEEEEE)
                    )
                    .into(binding.frontResultIDCardImg);
            Glide.with(this)
                    .load(data.reverseImg)
                    .apply(new RequestOptions()
                            .error(R.color.color_EEEEEE)
                            .placeholder(R.color.color_EEEEEE)
                    )
                    .into(binding.handResultFrontIDCardImg);
            binding.authResultCardNo.setText(data.userCardId);
            binding.authResultName.setText(data.name);
        }
        if (3 == data.authStatus){
            binding.reasonText.setText(data.authMark);
        }
    }

    /**
     * 查看身份证正面
     */
    public void frontResultIDCardImg(View view) {
        // identityAuthInfoModel is set only after loadData succeeds with data. Taps before that
        // are ignored.
        if (identityAuthInfoModel == null) {
            return;
        }
        checkBigImg(identityAuthInfoModel.positiveImg, view);
    }

    /**
     * 查看手持身份证
     */
    public void handResultFrontIDCardImg(View view) {
        // Same guard as frontResultIDCardImg. Here reverseImg is the photo shown in the hand-held
        // result view.
        if (identityAuthInfoModel == null) {
            return;
        }
        checkBigImg(identityAuthInfoModel.reverseImg, view);
    }

    public void checkBigImg(String url, View view){
        // Opens the full-screen viewer for a single URL, animating from the tapped view.
        Mojito.with(this)
                .urls(url)
                .views(view)
                .start();
    }

    /**
     * 上传身份证正面照
     *
     * @param view
     */
    public void upIDFront(View view) {
        // Type 1 routes the picked image to the front slot. Any other value, such as the 2 from
        // upHandID, routes it to the hand-held slot.
        goXXPermissions(1);
    }

    /**
     * 上传手持身份证正面照
     *
     * @param view
     */
    public void upHandID(View view) {
        goXXPermissions(2);
    }

    /**
     * Requests storage and camera permissions together, and the picker opens only when all of them
     * are granted. A partial grant does nothing, and a permanent denial opens the system settings
     * page for the denied permissions.
     */
    public void goXXPermissions(final int type) {
        XXPermissions.with(this)
                // 申请多个权限
                .permission(Permission.Group.STORAGE)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            select(type);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(SellerAuthActivity.this, permissions);
                        }
                    }
                });
    }

    //-------------------------------------------------------------------------------------------------

    /**
     * 选择图片
     *
     * @param type 1：身份证正面， 2：手持身份证正面
     */
    public void select(int type) {
        // Single-select gallery with a camera entry that returns right after one tap.
        // minSelectNum(1) and isReturnEmpty(false) keep onResult from receiving an empty list,
        // which the get(0) calls below rely on.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部 ofAll()、图片 ofImage()、视频 ofVideo()、音频 ofAudio()
                .theme(R.style.picture_WeChat_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isPageStrategy(true)
                .isSingleDirectReturn(true)//单选时选中后直接返回
                .isWeChatStyle(true)
                .isCamera(true)
                .isZoomAnim(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .isPreviewEggs(true)
                .isPreviewImage(true)
                .compressFocusAlpha(true)
                .isReturnEmpty(false)
                .isAndroidQTransform(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isMaxSelectEnabledMask(true)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The preview prefers the real path and falls back to getPath when it is
                        // null; compressImg applies the same rule. Cancelling leaves the slot's
                        // preview and compressed list as they were.
                        if (type == 1) {
                            frontMediaList = result;
                            Glide.with(SellerAuthActivity.this)
                                    .load(result.get(0).getRealPath() == null ? result.get(0).getPath() : result.get(0).getRealPath())
                                    .into(binding.frontImg);
                        } else {
                            handMediaList = result;
                            Glide.with(SellerAuthActivity.this)
                                    .load(result.get(0).getRealPath() == null ? result.get(0).getPath() : result.get(0).getRealPath())
                                    .into(binding.handFrontImg);
                        }
                        compressImg(result, type);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    //--------------------------------------------------------------------------------------------------------

    @Override
    public void initListener() {
        binding.chooseProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAgree = !isAgree;
                binding.chooseProtocol.setSelected(isAgree);
            }
        });

        // Hides the bottom button while the soft keyboard is up and shows it again when the
        // keyboard closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //键盘弹出的操作
                binding.bottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                //键盘收起的操作
                binding.bottom.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 提交认证；审核未通过时切换回认证填写页面
     */
    public void onClickBottom(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {

            // With server status 3, the first tap only switches the screen back to an empty form
            // and sets authStatus to 0, so the next tap validates and submits. The reset mirrors
            // the status-0 branch of initView.
            if (authStatus == 3) {
                authStatus = 0;
                binding.rootView.setBackgroundResource(R.color.white);
                binding.noAuthLayout.setVisibility(View.VISIBLE);
                binding.authResultLayout.setVisibility(View.GONE);
                binding.protocolLayout.setVisibility(View.VISIBLE);
                binding.bottom.setVisibility(View.VISIBLE);
                isAgree = false;
                binding.chooseProtocol.setSelected(false);
                binding.submitText.setText("提交认证");
                return;
            }

            // Checks run in order and stop at the first failure with a toast: name present, ID
            // number present and well formed, both compressed photos present, then the agreement
            // checkbox selected.
            if (TextUtils.isEmpty(binding.editName.getText().toString().trim())) {
                ToastUtils.show("请填写姓名");
                return;
            }
            if (TextUtils.isEmpty(binding.editCard.getText().toString().trim())) {
                ToastUtils.show("请填写身份证号");
                return;
            }
            if (!RegUtils.isIDCard(binding.editCard.getText().toString().trim())) {
                ToastUtils.show("请填写正确的身份证号");
                return;
            }
            if (compressPathFront.size() == 0) {
                ToastUtils.show("请上传身份证正面图片");
                return;
            }
            if (compressPathHand.size() == 0) {
                ToastUtils.show("请上传手持身份证图片");
                return;
            }

            if (!binding.chooseProtocol.isSelected()) {
                ToastUtils.show("请确认您已阅读并同意《花路二手售卖协议》");
                return;
            }

            //个人信息认证
            upImgModelList = new ArrayList<>();
            // The front file goes first and the hand-held file second, so the index passed to each
            // upload is 0 for the front photo and 1 for the hand-held one. submit depends on this
            // order.
            fileList = new ArrayList<>();
            fileList.addAll(compressPathFront);
            fileList.addAll(compressPathHand);
            getAliToken(fileList);
        }
    }

    /*
     * 获取AliToken
     * */
    public void getAliToken(List<File> files) {
        // The popup cannot be dismissed by touch. It stays up until a failure path dismisses it or
        // a successful submit finishes the activity.
        loading = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asLoading("正在上传图片中");
        loading.show();
        // The request is bound to an application-wide lifecycle instead of this activity, so
        // closing the screen does not cancel the token request.
        EasyHttp.post(new ApplicationLifecycle())
                .api(new AliUpFileTokenApi())
                .request(new HttpCallback<MDatas<AliTokenModel, Object>>(this) {

                    @Override
                    public void onSucceed(MDatas<AliTokenModel, Object> result) {
                        super.onSucceed(result);

                        // The response code is not checked. The token fields are used only when
                        // data is present.
                        if (result.getData() == null) {
                            if (loading != null) {
                                loading.dismiss();
                            }
                            ToastUtils.show("上传失败");
                            return;
                        }
                        aliTokenModel = result.getData();
                        // The client is rebuilt before the loop because initOSS reads both oss and
                        // aliTokenModel. All uploads start at once without waiting for each other.
                        initOSSClient();
                        for (int i = 0; i < files.size(); i++) {
                            initOSS(i, files.get(i));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (loading != null) {
                            loading.dismiss();
                        }
                        ToastUtils.show("上传失败");
                    }

                    @Override
                    public void onEnd(Call call) {
                        requestCount++;
                    }

                    @Override
                    public void onStart(Call call) {

                    }
                });
    }

    public void initOSSClient() {
        // 使用STS临时凭证初始化OSSClient
        // 移动端是不安全环境，不建议直接使用阿里云主账号ak，sk的方式初始化。
        OSSCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {


                // The provider builds the token from the current aliTokenModel on each call, so it
                // reflects whatever credentials the last token request stored.
                return new OSSFederationToken(aliTokenModel.accessKey, aliTokenModel.accessKeySecret, aliTokenModel.token, aliTokenModel.expiration);
            }
        };

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(1000 * 15); // 连接超时15秒
        conf.setSocketTimeout(1000 * 15); // socket超时15秒
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), aliTokenModel.endpoint, credentialProvider, conf);
        OSSLog.enableLog();

    }

    public void initOSS(int index, File file) {
        // The object key is a random UUID with its dashes removed (32 hex characters), plus the
        // text after the last dot of the file name. For example, IMG_1.jpg becomes the 32 hex
        // characters followed by .jpg. A name without a dot splits into one element, so the whole
        // name becomes the suffix.
        String[] split = file.getName().split("\\.");
        String fileName = UUID.randomUUID().toString().replace("-", "");
        final String fileUrl = fileName + "." + split[split.length - 1];

        final PutObjectRequest put = new PutObjectRequest(aliTokenModel.bucketName, fileUrl, file.getPath());
        // The callback body sent with the upload is this model as JSON: the object key, the fixed
        // mimeType text and the size returned by FileSizeUtil.
        CallBackModel callBackModel = new CallBackModel();
        callBackModel.fileName = fileUrl;
        callBackModel.mimeType = "mimeType";
        callBackModel.size = String.valueOf(FileSizeUtil.getFileOrFilesSize(file.getPath(), 2));

        String callbackBody = GsonFactory.getSingletonGson().toJson(callBackModel);
        // 开启CRC校验
        put.setCRC64(OSSRequest.CRC64Config.YES);

        // These callback parameters ask the storage service to POST callbackBody to the
        // file-center path on the configured API host once the object is stored.
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", EasyConfig.getInstance().getServer().getHost() + "/file-center/files-callback");

                put("callbackBody", callbackBody);
            }
        });

        //设置上传进度监听
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                // Percentage of bytes sent, used only for logging. For example, 512 of 2048 bytes
                // gives 512 * 100 / 2048 = 25. The multiplication happens in long, so large sizes
                // do not overflow before the division.
                int prog = (int) (currentSize * 100 / totalSize);

                Log.e("PutObjectProgress", prog + "");
            }
        });
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Builds the public URL of the stored object from its bucket and key. An empty
                // result ends this upload with a failure toast; the URL count then never reaches
                // fileList.size() for this attempt, so submit is not called.
                String url = oss.presignPublicObjectURL(aliTokenModel.bucketName, callBackModel.fileName);
                if (null == url || "".equals(url)) {
                    ToastUtils.show("上传失败");
                    if (loading != null) {
                        loading.dismiss();
                    }
                    return;
                }
                Log.e("PutObjectUrl", url);
                Log.e("PutObjectUrlSize", upImgModelList.size() + "");

                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());

                UpImgModel upImgModel = new UpImgModel(index, url);
                // SDK callbacks may arrive on different threads, so the add and the count check
                // share one lock on the list. When the last URL arrives, the list is sorted by
                // UpImgModel's own ordering and handed to submit. submit reads both URLs before it
                // returns, so clearing the list afterwards does not affect the request.
                synchronized (upImgModelList) {
                upImgModelList.add(upImgModel);
                if (upImgModelList.size() == fileList.size()) {
                    Collections.sort(upImgModelList);
                    submit(upImgModelList);
                    upImgModelList.clear();
                }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                ToastUtils.show("上传失败");
                if (loading != null) {
                    loading.dismiss();
                }

                if (clientException != null) {
                    clientException.printStackTrace();
                    // 本地异常如网络异常等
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

    //--------------------------------------------------------------------------------------------------------

    /*
     * 压缩图片
     * */
    public void compressImg(List<LocalMedia> list, int type) {
        // Collects one path per picked item, preferring the real path and falling back to getPath
        // when it is null.
        List<String> filesPath = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            filesPath.add(list.get(i).getRealPath() == null ? list.get(i).getPath() : list.get(i).getRealPath());
        }
        // Compression runs on the io scheduler and delivers on the main thread. Any error clears
        // the compressed list for that slot and becomes an empty stream, so the subscriber is
        // skipped.
        mDisposable.add(Observable.just(filesPath)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        // Luban writes compressed copies into the cache directory given by
                        // FileSDCardUtil, and ignoreBy(1024) leaves files under 1024 KB
                        // uncompressed. get() blocks, which is why it runs inside the map
                        // scheduled on io.
                        return Luban.with(SellerAuthActivity.this)
                                .ignoreBy(1024)
                                .setTargetDir(FileSDCardUtil.getPublickDiskCacheDir(SellerAuthActivity.this, "hualu"))
                                .load(list)
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (type == 1) {
                            compressPathFront = new ArrayList<>();
                        } else {
                            compressPathHand = new ArrayList<>();
                        }
                        ToastUtils.show("图片处理失败，请重新选择");
                    }
                })
                .onErrorResumeNext(Observable.<List<File>>empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        // Replaces the slot's list with the compressed result. A later pick for
                        // the same slot overwrites it again when its own compression finishes.
                        if (type == 1) {
                            compressPathFront = files;
                        } else {
                            compressPathHand = files;
                        }
                    }
                }));
    }

    /*
     * 提交
     * */
    public void submit(List<UpImgModel> list) {

        RequestSellerAuthModel requestSellerAuthModel = new RequestSellerAuthModel();
        // Builds the request from the trimmed form fields, with StringUtil.replaceAllBlank
        // removing whitespace. The front URL comes from index 0 and the hand-held URL from index 1
        // of the sorted list.
        requestSellerAuthModel.name = StringUtil.replaceAllBlank(binding.editName.getText().toString().trim());
        requestSellerAuthModel.userCardId = StringUtil.replaceAllBlank(binding.editCard.getText().toString().trim());
        requestSellerAuthModel.reverseImg = list.get(1).getUrl();
        requestSellerAuthModel.positiveImg = list.get(0).getUrl();

        // The model is serialized with the shared Gson instance and sent as a UTF-8 JSON request
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonFactory.getSingletonGson().toJson(requestSellerAuthModel));

        EasyHttp.post(this)
                .body(body)
                .api(new SellerAuthApi())
                .request(new HttpCallback<MDatas<Object, Object>>(this) {

                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        // Any success callback, whatever its response code, marks the cached user
                        // with orderAuth 1 so the next open shows the pending view, then closes
                        // the screen.
                        super.onSucceed(result);
                        ToastUtils.show("提交成功，等待审核");
                        UserInfoModel userInfoModel = GlobalUtil.getUserInfo();
                        userInfoModel.orderAuth = 1;
                        GlobalUtil.setUserInfo(userInfoModel);
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed submit closes the popup but keeps the form, so the user can tap
                        // again, which repeats the token request and both uploads.
                        super.onFail(e);
                        if (loading != null) {
                            loading.dismiss();
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        requestCount++;
                    }

                    @Override
                    public void onStart(Call call) {

                    }
                });
    }


    /**
     * Appends two segments to protocolText: text1 in #000000 and text2 in #00ca9d, both 14 dp.
     * Because the text is appended, each call adds another copy; initView calls this once.
     */
    private void setSpannableString(String text1, String text2) {

        SpannableString spannableString1 = new SpannableString(text1);
        SpannableString spannableString2 = new SpannableString(text2);

        //设置文本颜色
        ForegroundColorSpan styleSpan1 = new ForegroundColorSpan(Color.parseColor("#000000"));
        spannableString1.setSpan(new AbsoluteSizeSpan(14, true), 0, text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(styleSpan1, 0, text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan styleSpan2 = new ForegroundColorSpan(Color.parseColor("#00ca9d"));
        spannableString2.setSpan(new AbsoluteSizeSpan(14, true), 0, text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(styleSpan2, 0, text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(Color.TRANSPARENT);
                }
                // Tapping the agreement segment opens the web view activity, passing the agreement
                // URL and a title as extras.
                Intent intent = new Intent(SellerAuthActivity.this, BaseWebViewActivity.class);
                intent.putExtra("url", "https://agreement.example/sale-agreement-huawei.html");
                intent.putExtra("title", "花路售卖协议");
                startActivity(intent);
            }

            // Paints the clickable text with the paint's link colour and removes the underline and
            // shadow that the default ClickableSpan drawing would apply.
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);//去除下划线
                ds.clearShadowLayer();//去除点击之后出现的文字背景色

            }
        };
        spannableString2.setSpan(clickableSpan, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.protocolText.append(spannableString1);
        binding.protocolText.append(spannableString2);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it, the agreement
        // text would not react to taps.
        binding.protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.protocolText.setLongClickable(false);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            // Clearing the disposables drops any pending compression, so its callbacks do not
            // write into this activity after it is destroyed.
            mDisposable.clear();
        }

    }
}
