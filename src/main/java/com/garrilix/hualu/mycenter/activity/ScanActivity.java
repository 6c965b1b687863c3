/*
 * Opens the camera QR scanner and sends each decoded result to one of several actions based on its
 * text. A code starting "hualu=" is sent to the ticket write-off endpoint. A code starting
 * "login=" opens login authorization and closes the scanner. A code containing the class-form URL
 * shows a toast with its "@" part, and anything else is rejected with a toast. The camera is
 * started in onStart and again in onResume, stopped in onStop, and released in onDestroy. A
 * low-light callback adds or removes a flash hint in the scan box tip.
 */
package com.garrilix.hualu.mycenter.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.azhon.appupdate.utils.LogUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseStatusActivity;
import com.garrilix.hualu.databinding.ActivityScanBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.activity.ScanLoginAuthorizationActivity;
import com.garrilix.hualu.mycenter.api.PrintTicketApi;
import com.garrilix.hualu.mycenter.model.RequestPrintTicketModel;
import com.garrilix.hualu.mycenter.model.TicketStatusModel;
import com.garrilix.hualu.util.WebUrlUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ScanActivity extends BaseStatusActivity implements QRCodeView.Delegate {
    private ActivityScanBinding binding;
    private Handler handler = new Handler();

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup viewGroup) {
        binding = ActivityScanBinding.inflate(inflater, viewGroup, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        isShowStatePage = false;
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.transparent)
                .init();
        binding.scanView.setDelegate(this);
        // Callers pass "isHideButton" true to hide the bottom button row; when the extra is absent
        // the row is shown.
        if (getIntent().getBooleanExtra("isHideButton", false)) {
            binding.buttonLayout.setVisibility(View.GONE);
        } else {
            binding.buttonLayout.setVisibility(View.VISIBLE);
        }

    }

    public void onBack(View v) {
        finish();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called here and again in onResume, so the camera and recognition restart both after a
        // stop and after a pause.
        binding.scanView.startCamera();
        binding.scanView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    public void inputCode(View v) {

    }

    public void recode(View v) {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Any exception while checking the network or splitting the result is caught and only
        // printed, so a malformed code such as "hualu" with no "=" does nothing visible.
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // Both the Wi-Fi and the mobile NetworkInfo must be obtainable, and one of them
            // connected, before the active-network null check is reached.
            if (wifiNetInfo.isConnected() || mobNetInfo.isConnected()) {
                if (netInfo != null) {
                    // split("=")[1] takes the text between the first and second "=": "hualu=AB12"
                    // sends "AB12", and "hualu=A=B" sends only "A".
                    if (result.startsWith("hualu=")) {
                        printTicket(result.split("=")[1]);
                        LogUtil.e("scan", result.split("=")[1]);
                    } else if (result.startsWith("login=")) {
                        Intent intent = new Intent(this, ScanLoginAuthorizationActivity.class);
                        intent.putExtra("result", result.split("=")[1]);
                        startActivity(intent);
                        finish();
                    } else if (result.contains(WebUrlUtil.getClassFormHtml())) {
                        ToastUtils.show("code="+result.split("@")[1]);

                    } else {
                        ToastUtils.show("非本平台二维码");
                    }

                } else {
                    ToastUtils.show("网络连接失败，请检查网络");
                }
            } else {
                ToastUtils.show("网络连接失败，请检查网络");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onCameraAmbientBrightnessChanged(boolean b) {
        // Adds the darkness hint once when the camera reports low light, and strips it when
        // brightness recovers.
        String tipText = binding.scanView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (b) {
            if (!tipText.contains(ambientBrightnessTip)) {
                binding.scanView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cuts the tip at the first occurrence of the hint: "对准二维码\n环境过暗，请打开闪光灯" becomes
                // "对准二维码".
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                binding.scanView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    /**
     * Posts the scanned code with writeOffNum 0 as a JSON body. Only the server message is
     * surfaced, and only in the cases the inline rule selects; other results show nothing.
     */
    public void printTicket(String code) {

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

        RequestPrintTicketModel requestPrintTicketModel = new RequestPrintTicketModel();
        requestPrintTicketModel.verificationCode = code;
        requestPrintTicketModel.writeOffNum = 0;
        String messageEntityStr = GsonFactory.getSingletonGson().toJson(requestPrintTicketModel);
        RequestBody body = RequestBody.create(messageEntityStr, mediaType);
        EasyHttp.post(this)
                .api(new PrintTicketApi())
                .body(body)
                .request(new HttpCallback<MDatas<TicketStatusModel, Object>>(this) {

                    @Override
                    public void onSucceed(MDatas<TicketStatusModel, Object> result) {
                        super.onSucceed(result);
                        // 无数据或核销状态为 11 或 13 时提示服务端返回的信息
                        TicketStatusModel data = result.getData();
                        if (data == null || data.writeOffStatus == 11 || data.writeOffStatus == 13) {
                            ToastUtils.show(result.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }
                });
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtil.e("scan", "打开相机出错");
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.scanView.startCamera();
        binding.scanView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        // Stops the camera before the superclass stop so the preview is released while the views
        // are still valid.
        binding.scanView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's resources before the activity itself is torn down.
        binding.scanView.onDestroy();
        super.onDestroy();
    }
}
