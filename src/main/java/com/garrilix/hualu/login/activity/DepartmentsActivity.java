/*
 * Collects a student's identity photo, real name and school choice, then runs them through a chain
 * of asynchronous steps to send a school verification request. onNext checks the input, shows a
 * blocking loading popup and calls compressImg, which compresses the chosen image off the main
 * thread and hands it to getAliToken. getAliToken fetches an OSS upload token, upFile2 uploads the
 * file and records its public URL, and submit posts the request as JSON. A successful submit calls
 * getUserInfo, which refreshes the profile and finishes with RESULT_OK. The RequestSchoolInfo held
 * by GlobalUtil is the shared state: the SchoolActivity2 result, the typed name and the image URL
 * all build up in it before submit serializes it, and each failure branch closes the same loading
 * popup.
 */
package com.garrilix.hualu.login.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.databinding.ActivityDepartmentsBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.api.AliUpFileTokenApi;
import com.garrilix.hualu.login.api.UserInfoAuthApi;
import com.garrilix.hualu.login.model.AliTokenModel;
import com.garrilix.hualu.login.model.CallBackModel;
import com.garrilix.hualu.login.model.RequestSchoolInfo;
import com.garrilix.hualu.mycenter.api.UserInfoApi;
import com.garrilix.hualu.mycenter.model.UserInfoModel;
import com.garrilix.hualu.util.AliUpFileUtils;
import com.garrilix.hualu.util.FileSDCardUtil;
import com.garrilix.hualu.util.GlideEngine;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.KeyboardUtils;
import com.garrilix.hualu.util.OnAliUpFileListener;
import com.garrilix.hualu.util.StringUtil;
import com.garrilix.hualu.util.XClickUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class DepartmentsActivity extends BaseDarkStatusActivity {
    private ActivityDepartmentsBinding binding;
    /**
     * Holds the images returned by the picker; it starts empty so onNext can refuse to continue
     * before a photo is chosen, and each new pick replaces the whole list.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Owns the compression subscription so onDestroy can cancel it if the screen closes while the
     * work is still running.
     */
    private CompositeDisposable mDisposable;
    /**
     * Created anew by each accepted onNext; the failure branches and the submit callbacks check it
     * for null because it does not exist before the first submission.
     */
    private LoadingPopupView loading;
    /**
     * Registered in initView rather than in schoolName because registerForActivityResult has to be
     * called before the activity reaches the started state.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityDepartmentsBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        isShowStatePage = false;
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.transparent)
                .init();
        mDisposable = new CompositeDisposable();
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // On RESULT_OK the values are read from the shared request object rather
                        // than from the result Intent; a department X and major Y show as "X-Y".
                        if (result.getResultCode() == RESULT_OK) {
                            RequestSchoolInfo requestSchoolInfo = GlobalUtil.getRequestSchoolInfo();
                            binding.schoolName.setText(requestSchoolInfo.schoolName);
                            binding.schoolName.setHint("");

                            binding.tvDepartmentsAndMajorName.setText(requestSchoolInfo.schoolDepartmentName + "-" + requestSchoolInfo.schoolMajorName);
                        }
                    }
                }
        );
    }

    @Override
    public void initListener() {

        binding.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void loadData() {

    }

    public void selectImg(View view) {
        // single selection mode
        select(1);
    }

    public void select(int selectionMode) {

        // Opens the gallery for images only, with a camera entry; maxSelectNum and minSelectNum
        // are both 1, so exactly one image can come back.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(selectionMode)
                .isPageStrategy(true)
                .isSingleDirectReturn(true)
                .isWeChatStyle(true)
                .isCamera(true)
                .isZoomAnim(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .isPreviewEggs(true)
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
                    public void onResult(List<LocalMedia> resultlist) {
                        // The chosen list replaces the old one, and the upload placeholder and
                        // example are hidden in favour of a preview of the picked image.
                        localMediaList = resultlist;
                        binding.cameraView.setVisibility(View.GONE);
                        binding.studentCard.setVisibility(View.VISIBLE);
                        binding.exampleLayout.setVisibility(View.GONE);
                        // getRealPath can be null, so the preview falls back to getPath;
                        // compressImg applies the same rule when building its paths.
                        Glide.with(DepartmentsActivity.this)
                                .load(resultlist.get(0).getRealPath() == null ? localMediaList.get(0).getPath() : localMediaList.get(0).getRealPath())
                                .into(binding.studentCard);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Filled by compressImg with one path per selected image.
     */
    List<String> pathList;

    public void compressImg() {
        System.currentTimeMillis();
        pathList = new ArrayList<>();
        for (int i = 0; i < localMediaList.size(); i++) {
            pathList.add(localMediaList.get(i).getRealPath() == null ? localMediaList.get(i).getPath() : localMediaList.get(i).getRealPath());
        }

        // Observable.just emits on the calling thread; the first observeOn moves the blocking
        // Luban compression onto the io scheduler so the main thread is not held while files are
        // written.
        mDisposable.add(Observable.just(pathList)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        // Luban writes compressed copies into the "hualu" cache directory and
                        // returns them as files; images under the ignoreBy threshold of 1024 are
                        // not compressed.
                        return Luban.with(DepartmentsActivity.this)
                                .ignoreBy(1024)
                                .setTargetDir(FileSDCardUtil.getPublickDiskCacheDir(DepartmentsActivity.this, "hualu"))
                                .load(list)
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {

                            if (loading != null) {
                                loading.dismiss();
                            }
                            ToastUtils.show("提交失败");

                    }
                })
                .onErrorResumeNext(Observable.empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        getAliToken(files);
                    }
                })

        );
    }

    /**
     * Serializes the whole shared request object, by now holding the school fields, realName and
     * authImg, as the JSON body of the verification call.
     */
    public void submit() {
        MediaType heavy_mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(GlobalUtil.getRequestSchoolInfo()), heavy_mediaType);
        EasyHttp.post(DepartmentsActivity.this).api(new UserInfoAuthApi())
                .body(body)
                .request(new HttpCallback<MDatas<Object, Object>>(DepartmentsActivity.this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                        if(loading != null) {
                            loading.dismiss();
                        }
                        // A response with any other code only closes the popup and leaves the
                        // activity open, so the user can try again.
                        if (result.getCode() == 0) {
                            ToastUtils.show("提交成功");
                            getUserInfo();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                        if(loading != null) {
                            loading.dismiss();
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        // onEnd runs after either outcome, so the inherited requestCount goes up
                        // once for each finished submit.
                        requestCount++;
                    }
                });
    }

    /**
     * Reloads the profile so the cached user reflects the submitted data, then updates RongIM's
     * view of the current user before returning RESULT_OK to the caller.
     */
    public void getUserInfo() {
        EasyHttp.post(this).api(new UserInfoApi())
                .request(new HttpCallback<MDatas<UserInfoModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<UserInfoModel, Object> result) {
                        super.onSucceed(result);

                        GlobalUtil.setUserInfo(result.getData());

                        // The provider ignores the requested id and answers every lookup with this
                        // same user built from the fresh profile.
                        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                            @Override
                            public UserInfo getUserInfo(String s) {
                                return new UserInfo("" + result.getData().id, result.getData().nickname != null ? result.getData().nickname : "", Uri.parse(result.getData().headImgUrl));
                            }
                        }, false);
                        UserInfo user = new UserInfo("" + result.getData().id, result.getData().nickname != null ? result.getData().nickname : "", Uri.parse(result.getData().headImgUrl));
                        // refreshUserInfoCache pushes the new name and avatar into RongIM's cache
                        // at once instead of waiting for a provider lookup.
                        RongIM.getInstance().refreshUserInfoCache(user);

                        // The result is set before finish so the calling screen receives
                        // RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }
                });
    }

    public void schoolName(View v) {
        // Hides the keyboard before leaving so it is not left open over SchoolActivity2; the
        // choice comes back through the launcher callback set up in initView.
        KeyboardUtils.hideKeyboard(binding.editName);
        Intent intent = new Intent(this, SchoolActivity2.class);
        launcher.launch(intent);

    }

    public void onBack(View v) {
        finish();
    }

    public void onNext(View v) {
        // The click is gated by XClickUtil with a 1000 ms window before any check runs.
        if (!XClickUtil.isFastDoubleClick(v, 1000)) {
            return;
        }

        // Checks run in the order photo, name, school and stop at the first missing item with a
        // toast; a name made only of spaces counts as empty because spaces are removed before the
        // test.
        if (localMediaList.size() == 0) {
            ToastUtils.show("请上传证件照");
            return;
        }
        if (StringUtil.replaceAllSpace(binding.editName.getText().toString()).isEmpty()) {
            ToastUtils.show("请输入真实姓名");
            return;
        }
        if (StringUtil.replaceAllSpace(binding.schoolName.getText().toString()).isEmpty()) {
            ToastUtils.show("请选择学校院系专业");
            return;
        }
        // The popup cannot be closed by touch or back press, so it stays until a step of the chain
        // dismisses it.
        loading = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asLoading("资料提交中");
        loading.show();
        // The space-stripped name goes into the shared request object before compression starts,
        // because submit later serializes that object as it stands.
        GlobalUtil.getRequestSchoolInfo().realName = StringUtil.replaceAllSpace(binding.editName.getText().toString());
        compressImg();
    }

    public void getAliToken(List<File> files) {
        // Uses ApplicationLifecycle instead of the activity, so this request is not bound to the
        // activity's lifecycle.
        EasyHttp.post(new ApplicationLifecycle()).api(new AliUpFileTokenApi())
                .request(new HttpCallback<MDatas<AliTokenModel, Object>>(this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(MDatas<AliTokenModel, Object> result) {
                        super.onSucceed(result);

                        // Only files.get(0) is uploaded; the picker allows a single image, so this
                        // covers the whole selection.
                        upFile2(result.getData(), files.get(0).getAbsolutePath());

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (loading != null) {
                            loading.dismiss();
                        }
                        ToastUtils.show("提交失败");
                    }

                });
    }


    /**
     * Uploads the file at path with the token's credentials through AliUpFileUtils; on success it
     * builds the object's public URL from the bucket name and uploaded file name and stores it as
     * authImg before calling submit.
     */
    public void upFile2(AliTokenModel aliTokenModel, String path) {

        AliUpFileUtils.initOSSClient(DepartmentsActivity.this, path, aliTokenModel, new OnAliUpFileListener() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, CallBackModel callBackModel, OSS _oss) { // 信息回调保存到服务器
                OSS oss = _oss;
                String url = oss.presignPublicObjectURL(aliTokenModel.bucketName, callBackModel.fileName);
                // A null or empty URL is handled as a failed upload, so submit is not called
                // without an image address.
                if (url != null && !url.isEmpty()) {
                    GlobalUtil.getRequestSchoolInfo().authImg = url;

                    submit();
                } else {
                    if (loading != null) {
                        loading.dismiss();
                    }
                    ToastUtils.show("提交失败");
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                // The popup is dismissed through runOnUiThread so the view is touched on the main
                // thread whichever thread reports the failure.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loading != null) {
                            loading.dismiss();
                        }
                    }
                });

                ToastUtils.show("提交失败");
            }

            @Override
            public void upProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the disposables cancels compression still in progress, so getAliToken is not
        // reached for a closed screen; the launcher is unregistered as well.
        if (mDisposable != null) {
            mDisposable.clear();
        }
        if (launcher != null) {
            launcher.unregister();
        }
    }
}
