/*
 * Drives a login screen that accepts a phone number with an SMS code, or QQ or WeChat sign-in
 * through ShareSDK. Each path first puts a Basic Authorization header into the shared EasyConfig
 * and then posts a login request. An accepted response stores the token pair and chat token in
 * GlobalUtil, sets the Authorization and token headers to the new token, and calls getUserInfo and
 * clientRongIm. getUserInfo chooses the next screen and finishes this activity. The agreement
 * checkbox's selected state gates all three login paths, and a 60-second timer locks the send-code
 * button after each request starts.
 */
package com.garrilix.hualu.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.base.BaseStatusWebViewActivity;
import com.garrilix.hualu.databinding.ActivityLogin2Binding;
import com.garrilix.hualu.helper.ShareHelper;
import com.garrilix.hualu.http.model.HttpDatas;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.api.LoginApi;
import com.garrilix.hualu.login.api.OtherLoginApi;
import com.garrilix.hualu.login.api.SendCodeApi;
import com.garrilix.hualu.login.model.LoginModel;
import com.garrilix.hualu.mycenter.api.UserInfoApi;
import com.garrilix.hualu.mycenter.model.UserInfoModel;
import com.garrilix.hualu.pay.PayHelper;
import com.garrilix.hualu.rongim.ResultCallback;
import com.garrilix.hualu.rongim.RongIMManager;
import com.garrilix.hualu.util.Base64Util;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.KeyboardUtils;
import com.garrilix.hualu.util.RegUtils;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.util.XClickUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LoginActivity2 extends BaseDarkStatusActivity {
    /**
     * Assigned in initContentView; every listener and callback below reaches views through it, so
     * none of them may run before the content view is inflated.
     */
    ActivityLogin2Binding binding;

    /**
     * 重新获取验证码计时器
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division turns the remaining milliseconds into whole seconds, so 42500 ms
            // left shows "42s后重置". The button is disabled again on every tick, so no second code
            // request can start during the 60-second window.
            String content = (millisUntilFinished / 1000) + "s后重置";
            binding.sendButton.setText(content);
            binding.sendButton.setTextColor(Color.parseColor("#727272"));
            binding.sendButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Re-enables the send button only after the full 60000 ms run; getCode's failure path
            // does the same by hand after cancelling the timer.
            binding.sendButton.setTextColor(Color.parseColor("#02FE71"));
            binding.sendButton.setText("发送验证码");
            binding.sendButton.setEnabled(true);

        }
    };

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching to parent; the root returned here is the view this activity
        // shows.
        binding = ActivityLogin2Binding.inflate(inflater, parent, false);
        // Exposes this activity to the layout's binding expressions under the viewModel variable.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        isShowStatePage = false;
        //设置沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.transparent)
                .init();

        // Login stays disabled until the two text watchers see an 11-character phone and a
        // 6-character code.
        binding.loginButton.setEnabled(false);
        // A saved account prefills the phone field. sendButton's selected flag is false for a
        // prefilled number and true otherwise, the same flag the phone watcher later sets by
        // length.
        if (GlobalUtil.getAccount() != null) {
            binding.editPhone.setText(GlobalUtil.getAccount());
            binding.sendButton.setSelected(false);
        } else {
            binding.sendButton.setSelected(true);
        }

        // Returning true consumes the long press, so the agreement text does not start a selection
        // or context menu; setSpannableString also marks the view not long-clickable.
        binding.tvServicePrivate.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        //设置TextView点击事件后背景颜色
        binding.tvServicePrivate.setHighlightColor(getResources().getColor(R.color.transparent));
        // Builds the four-piece agreement line; the second and fourth pieces become links to the
        // two documents.
        setSpannableString("阅读并同意", "《花路用户服务协议》", "和", "《隐私权政策》", binding.tvServicePrivate);

    }


    /**
     * QQ登录
     */
    public void setQQLogin(View view) {
        // Runs only when XClickUtil.isFastDoubleClick(view, 1000) returns true. It then checks
        // that the QQ client is installed, then that the agreement checkbox is selected, and
        // toasts at the first check that fails.
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            if (PayHelper.isQQClientAvailable(this)) {
                if (binding.checkBox.isSelected()) {
                    PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            Log.e("share", "成功");
                            // When the action code is 8, every returned entry is printed to
                            // stdout; nothing else reads this map in the QQ path.
                            if (i == 8) {
                                for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                                    Object key = entry.getKey();
                                    Object value = entry.getValue();
                                    System.out.println(key + "： " + value);
                                }
                            }
                            // The QQ identifier comes from the platform's stored db under
                            // "userID", not from the callback map.
                            otherLogin(platform.getDb().get("userID"), "qq");

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            // Errors and cancels are only logged; the user sees no toast and no
                            // request is sent.
                            Log.e("share", "失败");

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            Log.e("share", "取消");
                        }
                    };

                    // ShareHelper.login starts the authorization, and the outcome arrives in the
                    // listener above.
                    ShareHelper.login(QQ.NAME, mPlatformActionListener);
                } else {
                    ToastUtils.show("请阅读并同意《花路用户服务协议》和《隐私权政策》");
                }
            } else {
                ToastUtils.show("请先安装QQ客户端");
            }
        }
    }


    /**
     * 微信登录
     */
    public void setWeChatLogin(View view) {
        // Same gate order as setQQLogin: click throttle, then WeChat installed, then agreement
        // checked.
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            if (PayHelper.isWxAppInstalled(this)) {
                if (binding.checkBox.isSelected()) {
                    PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            Log.e("share", "成功");
                            if (i == 8) {
                                for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                                    Object key = entry.getKey();
                                    Object value = entry.getValue();
                                    System.out.println(key + "： " + value);
                                }
                            }

                            // Unlike QQ, the WeChat identifier is read from the callback map's
                            // "openid" entry; String.valueOf turns a missing key into the text
                            // "null" instead of throwing.
                            otherLogin(String.valueOf(hashMap.get("openid")), "wx");

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            Log.e("share", "失败");

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            Log.e("share", "取消");
                        }
                    };
                    ShareHelper.login(Wechat.NAME, mPlatformActionListener);
                } else {
                    ToastUtils.show("请阅读并同意《花路用户服务协议》和《隐私权政策》");
                }
            } else {
                ToastUtils.show("请先安装微信客户端");
            }
        }
    }


    /**
     * Exchanges a third-party id and its type, "qq" or "wx" as passed by the two callers, for a
     * session token.
     */
    public void otherLogin(String openId, String type) {
        // Before any token exists, requests authenticate with a Basic header built from the Base64
        // of the client credential pair. It is written into the global EasyConfig, so later
        // requests carry it as well.
        String keyAndSecret = "Basic " + Base64Util.getBASE64("CLIENT_ID:CLIENT_SECRET");
        EasyConfig.getInstance().addHeader("Authorization", keyAndSecret);

        PostRequest postRequest = EasyHttp.post(this)
                .api(new OtherLoginApi(openId, type));

        postRequest.request(new HttpCallback<HttpDatas<LoginModel>>(this) {
            @Override
            public void onStart(Call call) {
                super.onStart(call);
            }

            @Override
            public void onSucceed(HttpDatas<LoginModel> result) {
                super.onSucceed(result);
                // Removes three cached MMKV entries left from an earlier session before the new
                // session is stored.
                GlobalUtil.getMMKV().remove("SaveDynamicModel");
                GlobalUtil.getMMKV().remove("SaveDynamicTextModel");
                GlobalUtil.getMMKV().remove("SaveDynamicVoiceModel");

                GlobalUtil.setLoginType(GlobalUtil.LOGIN_OTHER_TYPE);
                // The stored token is token_type, a space, then access_token: "bearer" with "abc"
                // gives "bearer abc", which is then sent as both the Authorization and token
                // headers.
                GlobalUtil.setToken(result.getData().token_type + " " + result.getData().access_token);
                EasyConfig.getInstance()
                        //添加header参数
                        .addHeader("Authorization", GlobalUtil.getToken())
                        .addHeader("token", GlobalUtil.getToken());

                GlobalUtil.setRefreshToken(result.getData().refresh_token);
                GlobalUtil.setRongToken(result.getData().rongCloudToken);

                // Both calls start asynchronous work, and neither waits for the other; getUserInfo
                // depends on the headers set just above.
                getUserInfo();
                clientRongIm(result.getData());
            }

            @Override
            public void onFail(Exception e) {
                // Only a ResultException carries the server's HttpDatas. Result code 1001001 opens
                // BindingPhoneActivity with the response's code as the "bindingCode" extra; every
                // other failure goes to the default handler.
                if (e instanceof ResultException) {
                    HttpDatas result = (HttpDatas) ((ResultException) e).getData();
                    if (result.getCode() == 1001001) {
                        //跳转绑定手机号
                        Intent intent = new Intent(LoginActivity2.this, BindingPhoneActivity.class);
                        intent.putExtra("bindingCode", String.valueOf(((LoginModel) result.getData()).code));
                        startActivity(intent);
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

        // Keeps sendButton's selected flag, the field's text size and the login button in step
        // with the phone length on every edit.
        binding.editPhone.addTextChangedListener(new TextWatcher() {
            boolean hint;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Selected is false only at exactly 11 characters; 10 or 12 characters both set it
                // true.
                if (s.length() == 11) {
                    binding.sendButton.setSelected(false);
                } else {
                    binding.sendButton.setSelected(true);
                }

                // An empty field uses 14sp and any text uses 16sp; hint records which case
                // applies.
                if (s.length() == 0) {
                    hint = true;
                    binding.editPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    hint = false;
                    binding.editPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

                // For example, phone length 11 with code length 5 keeps the button grey (#A1A1A1)
                // and disabled. Both watchers repeat this rule, so typing in either field
                // re-evaluates it.
                if (s.length() == 11 && binding.editCode.length() == 6) {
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

        // Applies the phone field's size rule to the code field, and the same login-button rule
        // seen from the code side.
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

                if (binding.editPhone.getText().toString().length() == 11 && s.length() == 6) {
                    binding.loginButton.setTextColor(Color.parseColor("#02FE71"));
                    binding.loginButton.setEnabled(true);
                } else {
                    binding.loginButton.setTextColor(Color.parseColor("#A1A1A1"));
                    binding.loginButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }


    /**
     * Toggles the selected state that all three login paths read as agreement; this throttle
     * window is 500 ms instead of 1000.
     */
    public void onProtocolButton(View view) {

        if (XClickUtil.isFastDoubleClick(view, 500)) {
            if (binding.checkBox.isSelected()) {
                binding.checkBox.setSelected(false);
            } else {
                binding.checkBox.setSelected(true);
            }
        }
    }


    public void getCode(View view) {
        //验证手机号
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            // RegUtils.isPhone is the format check applied before sending; the text watchers only
            // count characters.
            if (RegUtils.isPhone(binding.editPhone.getText().toString())) {
                getCode();
            } else {
                ToastUtils.show("请输入正确手机号");
            }
        }


    }

    public void getCode() {
        // Sets the same Basic header as otherLogin before the request object is built.
        String keyAndSecret = "Basic " + Base64Util.getBASE64("CLIENT_ID:CLIENT_SECRET");
        EasyConfig.getInstance().addHeader("Authorization", keyAndSecret);

        PostRequest postRequest = EasyHttp.post(this)
                .api(new SendCodeApi().setMobile(binding.editPhone.getText().toString())
                        .setSceneCode(""));

        postRequest.request(new HttpCallback<HttpDatas<Object>>(this) {
            @Override
            public void onStart(Call call) {
                // The countdown starts when the request starts, not when it succeeds, so the
                // button locks at once; onFail undoes this.
                countDownTimer.start();
            }

            @Override
            public void onSucceed(HttpDatas<Object> result) {
                super.onSucceed(result);
                ToastUtils.show("验证码短信已发至+86 " + binding.editPhone.getText().toString());
            }

            @Override
            public void onFail(Exception e) {
                //恢复初始 可重新发送状态
                super.onFail(e);
                // Cancelling first stops further ticks, so onTick cannot overwrite the text, color
                // and enabled state set next.
                countDownTimer.cancel();
                binding.sendButton.setText(getResources().getString(R.string.login_again_code2));
                binding.sendButton.setTextColor(Color.parseColor("#02FE71"));
                binding.sendButton.setEnabled(true);
            }

            @Override
            public void onEnd(Call call) {
                // requestCount grows by one each time a send-code request ends.
                requestCount += 1;
            }
        });
    }


    public void login(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {

            // The keyboard is hidden before validation. Checks run in a fixed order: phone format,
            // code length 6, then agreement. Only the first failing message is shown.
            KeyboardUtils.hideKeyboard(binding.getRoot());
            //验证手机号
            if (!RegUtils.isPhone(binding.editPhone.getText().toString())) {
                ToastUtils.show("请输入正确手机号");
            } else if (binding.editCode.getText().toString().length() != 6) {
                ToastUtils.show("请输入正确验证码");
            } else if (!binding.checkBox.isSelected()) {
                ToastUtils.show("请阅读并同意《花路用户服务协议》和《隐私权政策》");
            } else {
                String keyAndSecret = "Basic " + Base64Util.getBASE64("CLIENT_ID:CLIENT_SECRET");
                EasyConfig.getInstance().addHeader("Authorization", keyAndSecret);

                PostRequest postRequest = EasyHttp.post(this)
                        .api(new LoginApi()
                                .setGrant_type("mobile_code")
                                .setPhone(binding.editPhone.getText().toString())
                                .setValidCode(binding.editCode.getText().toString())
                        );

                postRequest.request(new HttpCallback<HttpDatas<LoginModel>>(LoginActivity2.this) {
                    @Override
                    public void onSucceed(HttpDatas<LoginModel> result) {
                        super.onSucceed(result);
                        // A response can reach onSucceed with a nonzero code; in that case nothing
                        // is stored and the screen stays open.
                        if (result.getCode() == 0) {
                            GlobalUtil.getMMKV().remove("SaveDynamicModel");
                            GlobalUtil.getMMKV().remove("SaveDynamicTextModel");
                            GlobalUtil.getMMKV().remove("SaveDynamicVoiceModel");

                            GlobalUtil.setLoginType(GlobalUtil.LOGIN_OTHER_TYPE);
                            // Only the phone path saves the account, which initView uses to
                            // prefill the field next time.
                            GlobalUtil.setAccount(binding.editPhone.getText().toString());

                            GlobalUtil.setToken(result.getData().token_type + " " + result.getData().access_token);
                            EasyConfig.getInstance()
                                    //添加header参数
                                    .addHeader("Authorization", GlobalUtil.getToken())
                                    .addHeader("token", GlobalUtil.getToken());

                            GlobalUtil.setRefreshToken(result.getData().refresh_token);
                            GlobalUtil.setRongToken(result.getData().rongCloudToken);

                            // Same post-login sequence as otherLogin: fetch the profile and
                            // connect chat.
                            getUserInfo();
                            clientRongIm(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
            }
        }
    }


    /**
     * Fetches the profile with the token headers set just before, stores it in GlobalUtil and
     * picks the next screen.
     */
    public void getUserInfo() {
        PostRequest postRequest = EasyHttp.post(this)
                .api(new UserInfoApi());

        postRequest.request(new HttpCallback<MDatas<UserInfoModel, Object>>(LoginActivity2.this) {
            @Override
            public void onSucceed(MDatas<UserInfoModel, Object> result) {
                super.onSucceed(result);
                GlobalUtil.setUserInfo(result.getData());

                // writeBasicInfo true leads to MainActivity and false to SexActivity. Both intents
                // clear the task, so Back cannot return here, and finish() closes this screen
                // either way.
                if (result.getData().writeBasicInfo) {
                    Intent intent = new Intent(LoginActivity2.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(LoginActivity2.this, SexActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                finish();

                //刷新融云用户信息缓存
                UserInfo mUserInfo = new UserInfo(result.getData().id + "",
                        result.getData().nickname != null ? result.getData().nickname : "",
                        result.getData().headImgUrl != null ? Uri.parse(result.getData().headImgUrl) : null);

                // A null nickname is replaced by an empty string, and a null avatar URL becomes a
                // null Uri, before the chat library's cached profile is refreshed.
                RongIM.getInstance().refreshUserInfoCache(mUserInfo);

            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }


    public void clientRongIm(LoginModel loginModel) {

        // Connects chat with the rongCloudToken from the login response. Both outcome callbacks
        // are empty, so navigation proceeds whatever the connection result.
        RongIMManager.getInstance().connectIM(loginModel.rongCloudToken, true, new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {


            }

            @Override
            public void onFail(int i) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling on destroy stops ticks that would otherwise write to binding views after the
        // screen is gone. The field is nulled, and the null check covers a repeated call.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 设置协议
     */
    private void setSpannableString(String content1, String content2, String content3, String content4, TextView textView) {
        // Clearing first makes repeated calls rebuild the line instead of appending to it.
        textView.setText("");//重置
        SpannableString ss1 = new SpannableString(content1);
        SpannableString ss2 = new SpannableString(content2);
        SpannableString ss3 = new SpannableString(content3);
        SpannableString ss4 = new SpannableString(content4);

        // Each piece gets 12dp text (AbsoluteSizeSpan with dip true). Pieces one and three are
        // #727272; the two links are #B8B8B8.
        ForegroundColorSpan color1 = new ForegroundColorSpan(Color.parseColor("#727272"));
        //设置字体大小（单位：dp）
        ss1.setSpan(new AbsoluteSizeSpan(12, true), 0, content1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss1.setSpan(color1, 0, content1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置颜色


        ForegroundColorSpan color3 = new ForegroundColorSpan(Color.parseColor("#727272"));
        //设置字体大小（单位：dp）
        ss3.setSpan(new AbsoluteSizeSpan(12, true), 0, content3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss3.setSpan(color3, 0, content3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置颜色


        ForegroundColorSpan color2 = new ForegroundColorSpan(Color.parseColor("#B8B8B8"));
        //设置字体大小（单位：dp）
        ss2.setSpan(new AbsoluteSizeSpan(12, true), 0, content2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss2.setSpan(color2, 0, content2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置颜色
        // The span covers the whole second piece. A click clears the highlight color, then opens
        // BaseStatusWebViewActivity with the service agreement URL plus "?app=1" and a title
        // extra.
        ss2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(0);
                }

                Intent intent = new Intent(LoginActivity2.this, BaseStatusWebViewActivity.class);
                intent.putExtra("url", WebUrlUtil.getServiceProtocol() + "?app=1");
                intent.putExtra("title", "花路用户服务协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#B8B8B8"));
                ds.setUnderlineText(false);//去下划线
                ds.clearShadowLayer();//去阴影

            }


        }, 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//超链接设置


        //设置字体大小（单位：dp）
        ss4.setSpan(new AbsoluteSizeSpan(12, true), 0, content4.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Reuses the color2 span object from the second piece.
        ss4.setSpan(color2, 0, content4.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置颜色
        // Same link setup as the second piece, but the privacy URL is passed without the "?app=1"
        // suffix.
        ss4.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(0);
                }
                Intent intent = new Intent(LoginActivity2.this, BaseStatusWebViewActivity.class);
                intent.putExtra("url", WebUrlUtil.getPrivateProtocol());
                intent.putExtra("title", "隐私权政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#B8B8B8"));
                ds.setUnderlineText(false);//去下划线
                ds.clearShadowLayer();//去阴影


            }
        }, 0, ss4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//超链接设置

        // Appending in this order yields content1, content2, content3 and content4 as one line,
        // such as "阅读并同意《…》和《…》".
        textView.append(ss1);//先显示 第一段文本
        textView.append(ss2);//再追加 第二段文本
        textView.append(ss3);//再追加 第三段文本
        textView.append(ss4);//再追加 第四段文本

        // Without LinkMovementMethod, the TextView would not pass touches to the ClickableSpans,
        // and neither link would open.
        textView.setMovementMethod(LinkMovementMethod.getInstance());// 点击事件必须设置这个
        //去除TextView长按点击事件
        textView.setLongClickable(false);
    }


}
