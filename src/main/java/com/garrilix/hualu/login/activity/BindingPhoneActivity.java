/*
 * Finishes a login by binding a phone number to a prior sign-in identified by the "bindingCode"
 * intent extra. getCode sends an SMS code request under a Basic Authorization header and runs a
 * 60-second countdown on the send button. The text watchers enable the login button only while the
 * phone has 11 characters and the code 6. login posts phone, code and bindingCode; on success it
 * stores account and tokens in GlobalUtil, puts the token on the shared EasyConfig headers, then
 * calls getUserInfo and clientRongIm. getUserInfo picks the next screen from writeBasicInfo.
 */
package com.garrilix.hualu.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.databinding.ActivityBindingPhoneBinding;
import com.garrilix.hualu.http.model.HttpDatas;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.api.BindingPhoneLoginApi;
import com.garrilix.hualu.login.api.SendCodeApi;
import com.garrilix.hualu.login.model.LoginModel;
import com.garrilix.hualu.mycenter.api.UserInfoApi;
import com.garrilix.hualu.mycenter.model.UserInfoModel;
import com.garrilix.hualu.rongim.ResultCallback;
import com.garrilix.hualu.rongim.RongIMManager;
import com.garrilix.hualu.util.Base64Util;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.RegUtils;
import com.garrilix.hualu.util.XClickUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import okhttp3.Call;

public class BindingPhoneActivity extends BaseDarkStatusActivity {

    private ActivityBindingPhoneBinding binding;
    /**
     * Read once in initView from the launching intent and sent unchanged with the login request;
     * null if the extra is missing.
     */
    private String bindingCode;
    /**
     * Runs 60 s with a tick each second and drives only the send button; it is started from the
     * code request's onStart and cancelled on failure or destroy.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: 42,700 ms left gives "42s后重置".
            String seconds = ((millisUntilFinished / 1000)) + "s后重置";
            binding.sendButton.setText(seconds);
            binding.sendButton.setTextColor(Color.parseColor("#727272"));
            binding.sendButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // On completion the button is re-enabled with its original label and color, allowing a
            // new request.
            binding.sendButton.setTextColor(Color.parseColor("#02FE71"));
            binding.sendButton.setText("发送验证码");
            binding.sendButton.setEnabled(true);
        }
    };

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityBindingPhoneBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.transparent)
                .init();
        binding.loginButton.setTextColor(Color.parseColor("#A1A1A1"));
        binding.loginButton.setEnabled(false);
        // Login starts disabled and grey; only the text watchers in initListener turn it on.
        bindingCode = getIntent().getStringExtra("bindingCode");
    }

    public void loadData() {
        // Clears the inherited isShowStatePage flag.
        isShowStatePage = false;
    }

    public void getCode(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            if (RegUtils.isPhone(binding.editPhone.getText().toString())) {
                // Builds the Basic header from Base64Util's encoding of the fixed client string
                // and adds it to the global EasyConfig headers, so it is sent with the code
                // request.
                String clientInfo = "Basic " + Base64Util.getBASE64("CLIENT_ID:CLIENT_SECRET");
                EasyConfig.getInstance().addHeader("Authorization", clientInfo);
                // The gate is XClickUtil.isFastDoubleClick(view, 1000) returning true, then a
                // phone that passes RegUtils.isPhone.
                EasyHttp.post(this)
                        .api(new SendCodeApi().setMobile(binding.editPhone.getText().toString()).setSceneCode(""))
                        .request(new HttpCallback<HttpDatas<Object>>(this) {
                            @Override
                            public void onStart(Call call) {
                                // The countdown begins when the request starts, not on success, so
                                // the button is locked while the call is in flight.
                                countDownTimer.start();
                            }

                            @Override
                            public void onSucceed(HttpDatas<Object> data) {
                                super.onSucceed(data);
                                ToastUtils.show("验证码短信已发至+86 " + binding.editPhone.getText().toString());
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                                // Stopping the timer here prevents a later onFinish from
                                // overwriting this retry label.
                                countDownTimer.cancel();
                                binding.sendButton.setText(getResources().getString(R.string.login_again_code2));
                                binding.sendButton.setEnabled(true);
                            }

                            @Override
                            public void onEnd(Call call) {
                                // onEnd increments the inherited requestCount after either
                                // outcome.
                                requestCount+=1;
                            }
                        });
            } else {
                ToastUtils.show("请输入正确手机号");
            }
        }
    }

    public void login(View view) {
        String code = binding.editCode.getText().toString();
        String mobile = binding.editPhone.getText().toString();
        // Same checks the watchers use to enable the button, repeated here because the method can
        // be invoked whatever the button state is; the phone test is stricter (RegUtils.isPhone)
        // than the watcher's length of 11.
        if (!RegUtils.isPhone(binding.editPhone.getText().toString())) {
            ToastUtils.show("请输入正确手机号");
            return;
        }
        if (binding.editCode.getText().toString().length() != 6) {
            ToastUtils.show("请输入正确验证码");
            return;
        }
        EasyHttp.post(this)
                .api(new BindingPhoneLoginApi(mobile, code, bindingCode))
                .request(new HttpCallback<HttpDatas<LoginModel>>(this) {
                    @Override
                    public void onSucceed(HttpDatas<LoginModel> data) {
                        super.onSucceed(data);
                        // Drops three cached MMKV entries so nothing saved for a previous account
                        // carries over.
                        GlobalUtil.getMMKV().remove("SaveDynamicModel");
                        GlobalUtil.getMMKV().remove("SaveDynamicTextModel");
                        GlobalUtil.getMMKV().remove("SaveDynamicVoiceModel");
                        GlobalUtil.setAccount(binding.editPhone.getText().toString());
                        // The stored token is token_type, a space, then access_token: type "T" and
                        // token "X" give "T X".
                        GlobalUtil.setToken(data.getData().token_type + " " + data.getData().access_token);
                        // Sets the token under both Authorization and token on the global
                        // EasyConfig headers so the following UserInfoApi call and later requests
                        // carry it.
                        EasyConfig.getInstance().addHeader("Authorization", GlobalUtil.getToken()).addHeader("token", GlobalUtil.getToken());
                        GlobalUtil.setRefreshToken(data.getData().refresh_token);
                        GlobalUtil.setRongToken(data.getData().rongCloudToken);
                        // The user-info request and the IM connection are started one after the
                        // other without waiting for each other, so either may finish first.
                        getUserInfo();
                        clientRongIm(data.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    public void getUserInfo() {
        EasyHttp.post(this)
                .api(new UserInfoApi())
                .request(new HttpCallback<MDatas<UserInfoModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<UserInfoModel, Object> data) {
                        super.onSucceed(data);
                        GlobalUtil.setUserInfo(data.getData());
                        // writeBasicInfo decides the next screen: true opens MainActivity, false
                        // opens SexActivity to collect profile data.
                        if (data.getData().writeBasicInfo) {
                            Intent it = new Intent(BindingPhoneActivity.this, MainActivity.class);
                            // NEW_TASK with CLEAR_TASK empties the task, so every login screen
                            // below is removed and Back cannot return to them.
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(it);
                        } else {
                            Intent it = new Intent(BindingPhoneActivity.this, SexActivity.class);
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(it);
                        }
                        finish();
                        // Builds the IM profile from the fetched user: id as a string, nickname
                        // replaced by "" and the avatar Uri by null when missing, then refreshes
                        // RongIM's cache with it.
                        UserInfo userInfo = new UserInfo("" + data.getData().id, data.getData().nickname != null ? data.getData().nickname : "", data.getData().headImgUrl != null ? Uri.parse(data.getData().headImgUrl) : null);
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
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
                        requestCount+=1;
                    }
                });
    }

    public void clientRongIm(LoginModel loginModel) {
        // Connects with the rongCloudToken from the login response; both callbacks are empty, so
        // the outcome is not acted on here.
        RongIMManager.getInstance().connectIM(loginModel.rongCloudToken, true,new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFail(int i) {
            }
        });
    }

    public void initListener() {
        binding.editPhone.addTextChangedListener(new TextWatcher() {
            boolean hint;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is enabled only at exactly 11 characters; selected is set to the
                // opposite state, presumably for a style selector.
                if (s.length() == 11) {
                    binding.sendButton.setEnabled(true);
                    binding.sendButton.setSelected(false);
                } else {
                    binding.sendButton.setEnabled(false);
                    binding.sendButton.setSelected(true);
                }
                if (s.length() == 0) {
                    // The hint field is set on each change but not read in this listener.
                    hint = true;
                    // 14 sp while empty so the hint shows, 16 sp once text is typed.
                    binding.editPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    hint = false;
                    binding.editPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
                // Reads the code field directly because s here is the phone text; login is enabled
                // only at 11 and 6 characters.
                if (binding.editPhone.getText().toString().length() == 11
                        && binding.editCode.getText().toString().length() == 6) {
                    binding.loginButton.setTextColor(Color.parseColor("#02FE71"));
                    binding.loginButton.setEnabled(true);
                } else {
                    binding.loginButton.setTextColor(Color.parseColor("#A1A1A1"));
                    binding.loginButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.editCode.addTextChangedListener(new TextWatcher() {
            boolean hint;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    hint = true;
                    binding.editCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    hint = false;
                    binding.editCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
                // Here s is the code field's text, so the phone length is read from its view; same
                // 11 and 6 rule as the phone watcher.
                if (binding.editPhone.getText().toString().length() == 11 && s.length() == 6) {
                    binding.loginButton.setTextColor(Color.parseColor("#02FE71"));
                    binding.loginButton.setEnabled(true);
                } else {
                    binding.loginButton.setTextColor(Color.parseColor("#A1A1A1"));
                    binding.loginButton.setEnabled(false);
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
        // Cancelling and nulling the timer on destroy stops further ticks from writing to the
        // binding of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Closes only this screen; no result is returned to the caller.
     */
    public void onBack(View view) {
        finish();
    }
}
