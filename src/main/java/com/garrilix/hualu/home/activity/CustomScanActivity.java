/*
 * Scans a QR code with the HMS Scan Kit RemoteView, either live from the camera or from a picked
 * gallery image, and imports a class timetable when the code belongs to this platform. onCreate
 * builds the RemoteView around a centred frame and adds it to binding.rim. Every decoded value
 * goes to handleResult, which either opens a confirm dialog or shows a toast and resumes scanning.
 * Confirming calls importClassForm; on success it posts CLASS_TIME_BING over RxBus, opens
 * MyClassScheduleActivity with the new form id, and finishes. The lifecycle overrides forward each
 * callback to remoteView.
 */
package com.garrilix.hualu.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.databinding.ActivityCustomScanBinding;
import com.garrilix.hualu.home.api.ImportClassFormApi;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.view.CustomTextDialog;

import java.io.IOException;

public class CustomScanActivity extends BaseDarkStatusActivity {

    private static final String TAG = "CustomScanActivity";

    public static final String SCAN_RESULT = "scanResult";

    private ActivityCustomScanBinding binding;

    private RemoteView remoteView;

    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_PHOTO = 0X1113;

    /**
     * Flash button icons. setFlashOperation shows img[1] after turning the light off and img[0]
     * after turning it on.
     */
    private int[] img = {R.mipmap.saomiao_anniu_guandeng, R.mipmap.saomiao_anniu_kaideng};

    /**
     * Side of the square scan frame in dp; onCreate multiplies it by screen density to get pixels.
     */
    final int SCAN_FRAME_SIZE = 240;

    int mScreenWidth;
    int mScreenHeight;
    /**
     * Read from the launching intent in initView and passed through unchanged to
     * MyClassScheduleActivity after an import.
     */
    private boolean isRefresh;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup group) {
        binding = ActivityCustomScanBinding.inflate(inflater, group, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;
        //width, height of screen
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        //Calculates the area of the viewfinder frame, scanning frame coordinates on the center of the screen.
        Rect rect = new Rect();
        // The frame is centred on the screen. For example, at density 3 the side is 720 px, so on
        // a 1080x2340 screen the rect is left 180, right 900, top 810, bottom 1530. The int cast
        // happens before halving.
        rect.left = mScreenWidth / 2 - (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.right = mScreenWidth / 2 + (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.top = mScreenHeight / 2 - (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.bottom = mScreenHeight / 2 + (int) (SCAN_FRAME_SIZE * density) / 2;
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build();
        //When the light is dim, set the display callback of the flash
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean visible) {
                // The button is shown when the callback reports visible; nothing here hides it
                // again.
                if (visible) {
                    binding.flushBtn.setVisibility(View.VISIBLE);
                }
            }
        });


        // Set the scanning result callback.
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                //Check the result.
                remoteView.pauseContinuouslyScan();
                // Scanning was paused just above, so further frames produce no new results while
                // this one is handled. It resumes in showDialog's onDismiss, or at once when no
                // import dialog is shown.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    handleResult(result[0].originalValue);


                } else {
                    // An empty or null result resumes scanning at once, because no dialog will be
                    // dismissed to resume it.
                    remoteView.resumeContinuouslyScan();
                }
            }
        });
        // Load the customized view to the activity.
        remoteView.onCreate(savedInstanceState);
        // xml add remoteView
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.rim.addView(remoteView, params);
        // Click handlers are attached after the views exist in the binding.
        setBackOperation();
        setPictureScanOperation();
        setFlashOperation();
    }

    @Override
    public void initView() {
        getImmersionBar()
                .statusBarColor(R.color.color_A1000000)//状态栏颜色
                .navigationBarColor(R.color.color_A1000000)//导航栏颜色
                .statusBarDarkFont(false, 0.2f)
                .init();
        // Turns off the multi-state page, since this screen loads nothing over the network up
        // front.
        isShowStatePage = false;

        // Defaults to false when the launcher does not set "isRefreshClassFormList".
        isRefresh = getIntent().getBooleanExtra("isRefreshClassFormList", false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    private void setPictureScanOperation() {
        binding.imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // The pick result comes back in onActivityResult under REQUEST_CODE_PHOTO.
                startActivityForResult(pickIntent, REQUEST_CODE_PHOTO);
            }
        });
    }

    private void setFlashOperation() {
        binding.flushBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the light is on, switchLight turns it off and the label offers "开灯";
                // otherwise it turns the light on and offers "关灯".
                if (remoteView.getLightStatus()) {
                    remoteView.switchLight();
                    binding.flushBtn.setImageResource(img[1]);
                    binding.lightText.setText("开灯");

                } else {
                    remoteView.switchLight();
                    binding.flushBtn.setImageResource(img[0]);
                    binding.lightText.setText("关灯");
                }
            }
        });
    }

    private void setBackOperation() {
        binding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void handleResult(String scanResult) {
        // The value must contain the platform's import address. The code is the text after the
        // first "ImportCurriculum@" marker, up to any second one, so "...ImportCurriculum@abc"
        // gives "abc".
        if (scanResult.contains(WebUrlUtil.getClassFormImport())) {
            String code = scanResult.split("ImportCurriculum@")[1];
            showDialog(code);
        } else {
            ToastUtils.show("非本平台二维码");
            // Foreign codes show a toast and resume scanning immediately, since no dialog will do
            // it.
            remoteView.resumeContinuouslyScan();
        }


    }

    public void showDialog(String code) {
        // 导入确认弹窗，关闭后恢复扫描
        new XPopup.Builder(this).setPopupCallback(new XPopupCallback() {
            @Override
            public void onShow(BasePopupView popupView) {

            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                remoteView.resumeContinuouslyScan();
            }

            @Override
            public void beforeDismiss(BasePopupView popupView) {

            }

            @Override
            public boolean onBackPressed(BasePopupView popupView) {
                return false;
            }

            @Override
            public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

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
            public void beforeShow(BasePopupView popupView) {

            }
        })

                .asCustom(new CustomTextDialog(this)
                        .setConfirmText("是")//同意并继续的文字
                        .setConfirmTextColor(R.color.color_02FE71)//同意并继续的文字颜色
                        .setCancelText("否")//不同意的文字
                        .setContent("发现一张课程表是否要导入？")
                        .setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming starts the import request. Cancelling does nothing
                                // beyond the dismiss, which resumes scanning.
                                importClassForm(code);
                            }
                        }, new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        })
                ).show();

    }


    public void importClassForm(String code) {
        // Sends the scanned code to the server; a successful reply carries the id of the imported
        // class form.
        EasyHttp.post(this)
                .api(new ImportClassFormApi(code))
                .request(new HttpCallback<MDatas<Integer, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Integer, Object> model) {
                        super.onSucceed(model);
                        ToastUtils.show("导入成功");
                        //发送消息切换到主页重新加载数据,所以得关闭
                        RxBus.getDefault().post(RxBusContans.CLASS_TIME_BING, true);
                        Intent intent = new Intent(CustomScanActivity.this, MyClassScheduleActivity.class);
                        // The imported form's id from the response tells MyClassScheduleActivity
                        // which timetable to show.
                        intent.putExtra("classFormId", model.getData());
                        intent.putExtra("isRefreshClassFormList", isRefresh);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }


    /**
     * Manage lifecycle
     */
    @Override
    protected void onStart() {
        super.onStart();
        // RemoteView needs the activity's lifecycle calls forwarded to control the camera.
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Process the call result returned from the startActivityForResult method.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_PHOTO) {
            // Camera scanning is paused so live frames do not produce results while the photo is
            // being decoded.
            remoteView.pauseContinuouslyScan();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                // Photo mode tells the analyzer it is decoding a still image rather than camera
                // frames.
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create();
                HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, bitmap, options);
                //Check the result.
                if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                    handleResult(hmsScans[0].originalValue);
                } else {
                    remoteView.resumeContinuouslyScan();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // If the image cannot be read, camera scanning resumes instead of staying paused.
                remoteView.resumeContinuouslyScan();
            }
        }
    }

}
