/*
 * Shows the outcome of a scanned login code and lets the user approve that login. initView stores
 * the scanned value from the intent extra "result". loadData posts that value as tid in a JSON
 * body to ScanStatusApi, and the response sets the screen state: success shows a confirmation and
 * enables the button, while a server reply with code 500 shows the server's message and disables
 * it. login then posts the same tid with grant set to true to AuthorizationLoginApi and closes the
 * screen on success. Both requests read the result field and update the binding, so result must be
 * set before either runs.
 */
package com.garrilix.hualu.login.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.HttpCallback;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseUiActivity;
import com.garrilix.hualu.databinding.ActivityScanLoginAuthBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.api.AuthorizationLoginApi;
import com.garrilix.hualu.login.api.ScanStatusApi;
import com.garrilix.hualu.login.model.RequestAuthLoginModel;
import com.garrilix.hualu.login.model.RequestScanStatusModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ScanLoginAuthorizationActivity  extends BaseUiActivity {


/**
 * Inflated in initContentView. Every response callback below updates its tips text, image and
 * button, so it must exist before any request completes.
 */
private ActivityScanLoginAuthBinding binding;

/**
 * Scanned code taken from the launching intent and sent as tid by both requests. If the extra is
 * missing it stays null, and both requests are built with a null tid.
 */
private String result;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup viewGroup) {
        binding = ActivityScanLoginAuthBinding.inflate(inflater, viewGroup, false);
        // Makes this activity the layout's view model, so layout expressions can call its public
        // methods such as login(View).
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        isShowStatePage = false;
        setTitle("扫描二维码");
        result = getIntent().getStringExtra("result");

    }

    @Override
    public void loadData() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestScanStatusModel scanStatusModel = new RequestScanStatusModel();
        scanStatusModel.tid = result;
        // The model is serialized with the shared Gson instance and sent as a UTF-8 JSON request
        // body, not as form fields.
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(scanStatusModel), mediaType);
        EasyHttp.post(ScanLoginAuthorizationActivity.this)
                .api(new ScanStatusApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> mDatas) {
                        super.onSucceed(mDatas);
                        // This is the only place in the class that enables the button, so the
                        // button can only become tappable after the scan status check succeeds.
                        binding.tips.setText("扫码成功");
                        binding.imageView.setBackgroundResource(R.mipmap.jingdian_icon_zhifu_zhifucc);
                        binding.tips.setTextColor(getResources().getColor(R.color.color_000000));
                        binding.button.getShapeDrawableBuilder()
                                .setSolidGradientColors(getResources().getColor(R.color.color_CEFFC1), getResources().getColor(R.color.color_00ca9d))
                                .intoBackground();
                        binding.button.setEnabled(true);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Only a ResultException whose data carries code 500 is shown inline: the
                        // server's message goes into tips and the button is greyed and disabled.
                        // Any other code, and any other exception type, falls back to the base
                        // callback's handling.
                        if (e instanceof ResultException) {
                            ResultException resultException = (ResultException) e;
                            if (((MDatas<?, ?>) resultException.getData()).getCode() == 500) {
                                binding.tips.setText(((MDatas<?, ?>) resultException.getData()).getMessage());
                                binding.imageView.setBackgroundResource(R.mipmap.dingdan_icon_jujueshenqing48);
                                binding.tips.setTextColor(getResources().getColor(R.color.color_F7717D));
                                binding.button.getShapeDrawableBuilder()
                                        .setSolidGradientColors(getResources().getColor(R.color.color_f4f4f4), getResources().getColor(R.color.color_e6e6e6))
                                        .intoBackground();
                                binding.button.setEnabled(false);
                            } else {
                                super.onFail(e);
                            }
                        } else {
                            super.onFail(e);
                        }
                    }
                });

    }

    @Override
    public void initListener() {


    }


    public void login(View view) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestAuthLoginModel authBody = new RequestAuthLoginModel();
        // Same tid as the status check. grant is always true here, and this class has no path that
        // sends a refusal.
        authBody.tid = result;
        authBody.grant = true;
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(authBody), mediaType);
        EasyHttp.post(ScanLoginAuthorizationActivity.this)
                .api(new AuthorizationLoginApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> mDatas) {
                        super.onSucceed(mDatas);
                        // No result is set before closing, so the launching screen learns nothing
                        // from this one.
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Same handling as a failed status check. A code 500 reply disables the
                        // button, and it stays off unless a later successful status check enables
                        // it again.
                        if (e instanceof ResultException) {
                            ResultException resultException = (ResultException) e;
                            if (((MDatas<?, ?>) resultException.getData()).getCode() == 500) {
                                binding.tips.setText(((MDatas<?, ?>) resultException.getData()).getMessage());
                                binding.imageView.setBackgroundResource(R.mipmap.dingdan_icon_jujueshenqing48);
                                binding.tips.setTextColor(getResources().getColor(R.color.color_F7717D));
                                binding.button.getShapeDrawableBuilder()
                                        .setSolidGradientColors(getResources().getColor(R.color.color_f4f4f4), getResources().getColor(R.color.color_e6e6e6))
                                        .intoBackground();
                                binding.button.setEnabled(false);
                            } else {
                                super.onFail(e);
                            }
                        } else {
                            super.onFail(e);
                        }
                    }
                });
    }
}
