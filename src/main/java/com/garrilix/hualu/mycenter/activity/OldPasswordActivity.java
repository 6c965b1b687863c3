/*
 * Checks the user's current six-digit payment password before they set a new one. The confirm view
 * is enabled only once the password field reports all digits entered, and an eye icon switches the
 * field between two input modes. confirm posts the trimmed password. Code 0 opens
 * SettingPassWordActivity with isSetting false and the password as "code". Any other code shows a
 * dialog whose retry clears the field and whose other button opens PayPassWordActivity in forget
 * mode. A true value on the RxBus SETTING_PASS_WORD channel finishes this screen, and that
 * subscription is disposed in onDestroy.
 */
package com.garrilix.hualu.mycenter.activity;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityOldPassWordBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.api.VerificationCodeApi;
import com.garrilix.hualu.mycenter.model.RequestOldPassWordModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.view.CustomForgetPwdDialog;
import com.garrilix.hualu.view.CustomTextDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OldPasswordActivity extends BaseDarkUiActivity {
    private ActivityOldPassWordBinding binding;
    private Disposable subscribe;
    private boolean isVisible;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityOldPassWordBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("修改支付密码");
        isShowStatePage = false;
        // Confirm starts disabled and is re-enabled only by the text-change listener once input is
        // complete.
        binding.shapeView.setEnabled(false);
        subscribe = RxBus.getDefault().toObservable(RxBusContans.SETTING_PASS_WORD, Boolean.class).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // Only true finishes the activity; false events are ignored.
                if (aBoolean) finish();
            }
        });
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Screen width minus 80dp and 20dp, split into six digit cells, becomes the field's
        // height: at 3 px per dp a 1080 px screen gives (1080 − 240 − 60) / 6 = 130 px.
        int width = (dm.widthPixels - BGAQRCodeUtil.dp2px(this, 80) - BGAQRCodeUtil.dp2px(this, 20)) / 6;
        ViewGroup.LayoutParams layoutParams = binding.passLayout.getLayoutParams();
        layoutParams.height = width;
        binding.passLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        binding.mPswEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean isComplete) {
                // isComplete drives both the enabled state and the arrow image, so the two always
                // change together.
                if (isComplete) {
                    binding.shapeView.setEnabled(true);
                    binding.imageView.setBackgroundResource(R.mipmap.zhifumima_anniu_jiantou_kedianji);
                } else {
                    binding.imageView.setBackgroundResource(R.mipmap.zhifumima_anniu_jiantou_bukedianji);
                    binding.shapeView.setEnabled(false);
                }
            }
        });
        binding.isVisibleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the flag and switches both the field's input mode and the eye
                // icon.
                isVisible = !isVisible;
                if (isVisible) {
                    binding.mPswEditText.setInputMode(4);
                    binding.isVisibleImg.setBackgroundResource(R.mipmap.zhifumima_icon_keyiyulan);
                } else {
                    binding.mPswEditText.setInputMode(1);
                    binding.isVisibleImg.setBackgroundResource(R.mipmap.zhifumima_icon_bukeyulan);
                }
            }
        });
    }

    public void confirm(View view) {
        // Any input that is not exactly six characters after trimming is rejected with a toast
        // before a request is made.
        if (binding.mPswEditText.getText().toString().trim().isEmpty() || binding.mPswEditText.getText().toString().trim().length() != 6) {
            ToastUtils.show("请输入正确的旧密码");
            return;
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestOldPassWordModel requestOldPasswordModel = new RequestOldPassWordModel();
        requestOldPasswordModel.oldPwd = binding.mPswEditText.getText().toString().trim();
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestOldPasswordModel), JSON);
        EasyHttp.post(this)
                .api(new VerificationCodeApi())
                .body(body)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> dataMDatas) {
                        super.onSucceed(dataMDatas);
                        // Code 0 means the server accepted the old password.
                        if (dataMDatas.getCode() == 0) {
                            Intent intent = new Intent(OldPasswordActivity.this, SettingPassWordActivity.class);
                            intent.putExtra("isSetting", false);
                            // The verified old password is passed on under the "code" extra, read
                            // again from the field at this point.
                            intent.putExtra("code", binding.mPswEditText.getText().toString().trim());
                            startActivity(intent);
                        } else {
                            new XPopup.Builder(OldPasswordActivity.this).asCustom(new CustomForgetPwdDialog(OldPasswordActivity.this)
                                    .setConfirmText("重试")
                                    .setCancelText("忘记密码")
                                    .setConfirmTextColor(R.color.color_00CA9D)
                                    .setContent("支付密码错误，请重试")
                                    .setListener(new CustomTextDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Retry only clears the field so the user can enter
                                            // the password again.
                                            binding.mPswEditText.setText("");
                                        }
                                    }, new CustomTextDialog.OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            Intent intent = new Intent(OldPasswordActivity.this, PayPassWordActivity.class);
                                            // isForget true sends the user to the forgot-password
                                            // route instead of retrying.
                                            intent.putExtra("isForget", true);
                                            startActivity(intent);
                                        }
                                    })).show();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failures are left to the base callback, and no dialog is shown.
                        super.onFail(e);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposal stops RxBus from calling finish after the activity is destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
