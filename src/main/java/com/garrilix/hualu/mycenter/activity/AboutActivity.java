/*
 * Builds the dark-themed about screen with a fixed introduction and the installed version name,
 * and serves two click handlers that the layout reaches through the binding's view model. protocol
 * opens the privacy policy page in a web view activity. checkVersion posts an update request. When
 * the reply code is 0, isUpdate compares the server's Android version with the installed one: a
 * newer server version brings up an update dialog whose confirm button starts an APK download, and
 * an equal or older one shows a toast. Download progress is written back into the dialog's own
 * progress bar and text.
 */
package com.garrilix.hualu.mycenter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.base.BaseStatusWebViewActivity;
import com.garrilix.hualu.databinding.ActivityAboutBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.api.AppUpdateApi;
import com.garrilix.hualu.login.model.UpdateAppModel;
import com.garrilix.hualu.util.VersionUtil;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.view.CustomUpdateAppDialog;

import java.io.File;

import okhttp3.Call;

public class AboutActivity extends BaseDarkUiActivity {

    private ActivityAboutBinding binding;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup rootView) {
        binding = ActivityAboutBinding.inflate(inflater, rootView, false);
        // Setting the activity as the binding's view model is what lets the layout call protocol
        // and checkVersion, whose View parameter fits a click handler.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        isShowStatePage = false;
        setTitle("关于我们");
        binding.title.setText("花路校园APP介绍");
        binding.content.setText("　　花路校园app是一款专为大学生校园生活提供综合服务的平台，校园实时动态信息。方便大学校园生活，帮助大学生实现自我价值，炫年轻人的风貌，让大学生活肃然起FUN.");
        String appVersionName = VersionUtil.getAppVersionName(AboutActivity.this);
        binding.version.setText("系统版本：" + appVersionName);

        // The same dark colour goes on the root layout, the header, and the status and navigation
        // bars, so the whole screen reads as one surface.
        baseLayoutBinding.getRoot().setBackgroundColor(Color.parseColor("#0E0E0E"));
        setHeadBackgroundColor(Color.parseColor("#0E0E0E"));
        getImmersionBar().statusBarColor(R.color.color_0E0E0E)
                .navigationBarColor(R.color.color_0E0E0E)
                .init();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    public void protocol(View view) {
        // Passes the page address and heading to the web view activity as the url and title
        // extras.
        Intent intent = new Intent(this, BaseStatusWebViewActivity.class);
        intent.putExtra("url", WebUrlUtil.getPrivateProtocol());//私密协议
        intent.putExtra("title", "隐私权政策");
        startActivity(intent);
    }

    /**
     * Assigned each time the user confirms an update; it holds the download manager that runs that
     * download.
     */
    private DownloadManager manager;
    /**
     * Sends the update request tied to this activity; every outcome is handled in the callback
     * below.
     */
    public void checkVersion(View view){

        EasyHttp.post(this)
                .api(new AppUpdateApi())
                .request(new HttpCallback<MDatas<UpdateAppModel,Object>>(this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);

                    }

                    // Only a reply code of 0 is acted on, and any other code ends silently after
                    // the base callback. The data object and its fields are read without a null
                    // check, so a 0 reply must carry them.
                    @Override
                    public void onSucceed(MDatas<UpdateAppModel, Object> result) {
                        super.onSucceed(result);
                        if(result.getCode() == 0){
                            boolean isUpdate = isUpdate(result.getData().androidVersion);
                            // The server's autoUpdate flag drives two settings: it marks the
                            // dialog as a forced update, and when true it stops the back key from
                            // closing the dialog. Touching outside never closes it.
                            if(isUpdate){
                                //升级
                                new XPopup.Builder(AboutActivity.this)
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
                            public void beforeDismiss(BasePopupView popupView) {

                            }

                            @Override
                            public boolean onBackPressed(BasePopupView popupView) {
                                return false;
                            }

                            @Override
                            public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                            }

                            @Override
                            public void onClickOutside(BasePopupView popupView) {
                            }

                            @Override
                            public void onCreated(BasePopupView popupView) {

                            }

                            @Override
                            public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                            }
                        })
                                        .dismissOnTouchOutside(false)
                                        .dismissOnBackPressed(!result.getData().autoUpdate)
                                        .asCustom(new CustomUpdateAppDialog(AboutActivity.this)
                                                .setForcedUpdate(result.getData().autoUpdate)
                                                .setUpdateContent(result.getData().updateContent)
                                                .setOnClickConfirmListener(new CustomUpdateAppDialog.OnClickConfirmListener() {
                                                    // Runs when the user confirms in the dialog and
                                                    // receives that dialog's progress bar and percentage
                                                    // text, so the listener below can update them while
                                                    // the APK downloads from the server-supplied URL
                                                    // under a fixed file name.
                                                    @Override
                                                    public void onConfirm(ProgressBar progressBar,TextView textProgress) {
                                                        manager = DownloadManager.getInstance(AboutActivity.this);
                                                        manager.setApkName("hualu_android.apk")
                                                                .setApkUrl(result.getData().androidDownload)
                                                                .setConfiguration(new UpdateConfiguration()
                                                                        .setOnDownloadListener(new OnDownloadListener() {
                                                                            @Override
                                                                            public void start() {

                                                                            }

                                                                            // The percentage is computed in long arithmetic so
                                                                            // that progress times 100 cannot overflow int on
                                                                            // large files. For example, max 60,000,000 and
                                                                            // progress 30,000,000 give 3,000,000,000 /
                                                                            // 60,000,000 = 50, shown as 50% on both the bar and
                                                                            // the label.
                                                                            @Override
                                                                            public void downloading(int max, int progress) {
                                                                                // max may be unknown (<= 0) or below 100
                                                                                int mPregress = max > 0 ? (int) (progress * 100L / max) : 0;
                                                                                progressBar.setProgress(mPregress);

                                                                                textProgress.setText(mPregress+"%");
                                                                            }

                                                                            @Override
                                                                            public void done(File apk) {

                                                                            }

                                                                            @Override
                                                                            public void cancel() {

                                                                            }

                                                                            @Override
                                                                            public void error(Exception e) {

                                                                            }
                                                                        }))
                                                                .setSmallIcon(R.mipmap.about_icon_64)
                                                                .download();
                                                    }
                                                })
                                        ).show();


                            }else{
                                // Reached when the server version is equal to or lower than the
                                // installed one.
                                ToastUtils.show("已经是最新版本啦！");
                            }
                        }
                    }

                    // Failures are left entirely to the base callback; this screen shows no
                    // message of its own.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Turns each version name into one integer by deleting every dot and parsing what remains,
     * then reports an update only when the server's number is strictly greater. For example,
     * server 1.3.0 becomes 130 and installed 1.2.9 becomes 129, so the method returns true; equal
     * names return false. A null name, or one with anything but digits and dots, throws instead of
     * returning.
     */
    public boolean isUpdate(String serverVersion){
        int sver = Integer.parseInt(serverVersion.replace(".", ""));
        int cver = Integer.parseInt(VersionUtil.getAppVersionName(this).replace(".", ""));
        return sver > cver;
    }
}
