/*
 * Runs the identity check that comes before setting or resetting the payment password. The user
 * first requests a verification code, and a successful request starts a 60-second resend countdown
 * on the code button. The user then types a six-character code, which is posted to the server. If
 * the server accepts it, SettingPassWordActivity opens with that code. The screen also subscribes
 * to the SETTING_PASS_WORD bus event, and a true value there closes it, so it leaves the back
 * stack once the new password is saved.
 */
package com.garrilix.hualu.mycenter.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityPayPasswordBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.api.PayCodeApi;
import com.garrilix.hualu.mycenter.api.VerificationCodeApi;
import com.garrilix.hualu.mycenter.model.RequestVerificationCodeModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.XClickUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayPassWordActivity extends BaseDarkUiActivity {
    private ActivityPayPasswordBinding binding;
    /**
     * Read from the "isForget" extra; it only chooses which header and tip texts are shown, and
     * both paths follow the same request flow.
     */
    private boolean isForget;
    /**
     * Held so onDestroy can dispose the bus subscription; without that the consumer would keep a
     * reference to a finished activity.
     */
    private Disposable subscribe;
    /**
     * Runs for 60 s, ticking every 1 s. It is started only after a code request returns code 0,
     * and keeps the button disabled until onFinish re-enables it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            // Integer division drops the milliseconds, so 45,300 ms remaining shows as "45s后重置".
            String content = l / 1000 + "s";
            binding.buttonCode.setText(content + "后重置");
            binding.buttonCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            binding.buttonCode.setText("获取验证码");
            binding.buttonCode.setEnabled(true);

        }
    };

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup viewGroup) {
        binding = ActivityPayPasswordBinding.inflate(inflater, viewGroup, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        isShowStatePage = false;
        setTitle("支付密码");
        binding.shapeView.setEnabled(false);
        // Defaults to false when the extra is absent, which gives the first-time-setup texts.
        isForget = getIntent().getBooleanExtra("isForget", false);
        if (isForget) {
            binding.topText.setText("身份认证");
            binding.tips.setText("忘记密码需要对用户身份进行认证");
        } else {
            binding.tips.setText("设置支付密码需要对身份进行验证");
            binding.topText.setText("首次设定支付密码");
        }
        isShowStatePage = false;
        binding.phone.setText(GlobalUtil.getUserInfo().mobile);

        // SettingPassWordActivity posts true on this key after a successful save, and this screen
        // then finishes; a false value is ignored.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.SETTING_PASS_WORD, Boolean.class).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    finish();
                }
            }
        });
    }

    public void getCode(View v) {
        // The request is sent only when XClickUtil.isFastDoubleClick(v, 1000) returns true for
        // this view; otherwise the tap does nothing.
        if (XClickUtil.isFastDoubleClick(v, 1000)) {
            EasyHttp.post(this)
                    .api(new PayCodeApi())
                    .request(new HttpCallback<MDatas<Object, Object>>(this) {

                        @Override
                        public void onStart(Call call) {
                            super.onStart(call);

                        }



                        @Override
                        public void onSucceed(MDatas<Object, Object> result) {
                            super.onSucceed(result);
                            // A non-zero code neither starts the timer nor shows a toast here, so
                            // the button stays enabled for another try.
                            if (result.getCode() == 0) {
                                countDownTimer.start();
                                ToastUtils.show("验证码已发送");
                            }

                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                        }
                    });
        }
    }

    public void onNext(View v) {
        // The trimmed text must be exactly 6 characters; " 12345 " trims to 5 and is rejected. The
        // length test alone already covers the empty case.
        if (binding.editCode.getText().toString().trim().isEmpty() || binding.editCode.getText().toString().trim().length() != 6) {
            ToastUtils.show("请输入正确的验证码");
        } else {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestVerificationCodeModel requestVerificationCodeModel = new RequestVerificationCodeModel();
            // The same trimmed code is serialized into the JSON body and, on success, forwarded to
            // the next screen.
            requestVerificationCodeModel.verificationCode = binding.editCode.getText().toString().trim();
            String messageEntityStr = GsonFactory.getSingletonGson().toJson(requestVerificationCodeModel);
            RequestBody body = RequestBody.create(messageEntityStr, mediaType);
            EasyHttp.post(this)
                    .api(new VerificationCodeApi())
                    .body(body)
                    .request(new HttpCallback<MDatas<Object, Object>>(this) {

                        @Override
                        public void onSucceed(MDatas<Object, Object> result) {
                            super.onSucceed(result);
                            if (result.getCode() == 0) {
                                Intent intent = new Intent(PayPassWordActivity.this, SettingPassWordActivity.class);
                                // Always true from this screen, so SettingPassWordActivity shows
                                // "设置成功" rather than "修改成功" on success.
                                intent.putExtra("isSetting", true);
                                intent.putExtra("code", binding.editCode.getText().toString().trim());
                                startActivity(intent);
                            }

                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                        }
                    });
        }
    }

    @Override
    public void initListener() {
        binding.editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the untrimmed length, so the next button is enabled at six raw characters
                // even if onNext later rejects them after trimming.
                if (s.length() == 6) {
                    binding.shapeView.setEnabled(true);
                    binding.imageView.setBackgroundResource(R.mipmap.zhifumima_anniu_jiantou_kedianji);
                } else {
                    binding.imageView.setBackgroundResource(R.mipmap.zhifumima_anniu_jiantou_bukedianji);
                    binding.shapeView.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initView never ran; disposing twice is avoided by
        // the isDisposed test.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        // Cancels a running countdown so onTick cannot touch the binding after destruction.
        countDownTimer.cancel();

    }
}
