/*
 * Drives sign-in through routes that all end in the same session setup. loadData starts the
 * one-key SDK's environment check. tokenResultListener answers it by configuring and opening the
 * SDK's login page, then receives that page's token, which oneKeyLogin exchanges at the server.
 * The WeChat and QQ buttons, here or on that page, go through onLogin and otherLogin. A successful
 * exchange runs onLoginSucceed, which stores the tokens and headers, then starts the profile
 * request and the IM connection without waiting for either; the profile answer decides the next
 * screen and finishes this one.
 */
package com.garrilix.hualu.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ResultCode;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.databinding.ActivityTestLoginBinding;
import com.garrilix.hualu.helper.ShareHelper;
import com.garrilix.hualu.http.model.HttpDatas;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.api.OneKeyLoginApi;
import com.garrilix.hualu.login.api.OtherLoginApi;
import com.garrilix.hualu.login.model.LoginModel;
import com.garrilix.hualu.mycenter.api.UserInfoApi;
import com.garrilix.hualu.mycenter.model.UserInfoModel;
import com.garrilix.hualu.pay.PayHelper;
import com.garrilix.hualu.rongim.ResultCallback;
import com.garrilix.hualu.rongim.RongIMManager;
import com.garrilix.hualu.util.Base64Util;
import com.garrilix.hualu.util.CustomXmlConfig;
import com.garrilix.hualu.util.GlobalUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

/**
 * The sign-in screen that every logout lands on. Where the device supports it, it opens the
 * one-key login page (set up by CustomXmlConfig) and trades that page's token for the app's
 * tokens (OneKeyLoginApi). The choices of that page stay on this screen for when it is not
 * available: another phone number (LoginActivity2), WeChat and QQ.
 */
public class LoginActivity extends BaseDarkStatusActivity {
    private static final String TAG = "LoginActivity";
    /**
     * 一键登录SDK密钥
     */
    private static final String AUTH_SDK_INFO = "AUTH_SDK_SECRET";

    private ActivityTestLoginBinding binding;
    /**
     * Created in loadData. The listener and both login success callbacks call it, so they depend
     * on loadData having run first.
     */
    private PhoneNumberAuthHelper mAuthHelper;
    /**
     * Progress view of this screen's layout, shown while WeChat or QQ answers a login started from
     * here.
     */
    private View loading;

    /**
     * Results of the one-key SDK: a passed environment check opens the login page, a token signs
     * in. Any failure closes the page and leaves the choices of this screen.
     */
    private final TokenResultListener tokenResultListener = new TokenResultListener() {
        @Override
        public void onTokenSuccess(String ret) {
            // A result that cannot be parsed is ignored, and the screen stays as it is.
            TokenRet tokenRet = TokenRet.fromJson(ret);
            if (tokenRet == null) {
                return;
            }
            // The environment-check success also arrives through onTokenSuccess. Only then is the
            // page configured, with its WeChat and QQ clicks routed back to onLogin, and the token
            // requested with a timeout of 5000.
            if (ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS.equals(tokenRet.getCode())) {
                CustomXmlConfig xmlConfig = new CustomXmlConfig(LoginActivity.this, mAuthHelper);
                xmlConfig.setOnLoginClickListener(LoginActivity.this::onLogin);
                xmlConfig.configAuthPage();
                mAuthHelper.getLoginToken(LoginActivity.this, 5000);
            } else if (ResultCode.CODE_SUCCESS.equals(tokenRet.getCode())) {
                oneKeyLogin(tokenRet.getToken());
            }
        }

        @Override
        public void onTokenFailed(String ret) {
            // Reached for both a failed environment check and a failed token request.
            Log.e(TAG, "一键登录不可用：" + ret);
            mAuthHelper.hideLoginLoading();
            mAuthHelper.quitLoginPage();
        }
    };

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup parent) {
        binding = ActivityTestLoginBinding.inflate(inflater, parent, false);
        binding.setLogin(this);
        return binding.getRoot();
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
        loading = binding.getRoot().findViewById(R.id.loading);
    }

    @Override
    public void initListener() {
        // LoginActivity2 is started on top without finishing this screen, so backing out of it
        // returns here.
        binding.getRoot().findViewById(R.id.otherPhone).setOnClickListener(v -> {
            Intent intent = new Intent(LoginActivity.this, LoginActivity2.class);
            startActivity(intent);
        });
        // 1 and 2 are the type codes onLogin understands, for WeChat and QQ.
        binding.getRoot().findViewById(R.id.weChatLogin).setOnClickListener(v -> onLogin(1, loading));
        binding.getRoot().findViewById(R.id.qqLogin).setOnClickListener(v -> onLogin(2, loading));
    }

    @Override
    public void loadData() {
        // Uses the application context and this screen's listener; onDestroy detaches the listener
        // again.
        mAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenResultListener);
        mAuthHelper.setAuthSDKInfo(AUTH_SDK_INFO);
        // Only starts the check; its outcome arrives later in tokenResultListener.
        mAuthHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
    }

    /**
     * WeChat (type 1) or QQ (type 2) login, from this screen or the one-key page; loadingView shows
     * while the platform answers.
     */
    public void onLogin(int type, View loadingView) {
        // Both install checks return before the loading view is shown, so it is never left visible
        // when a client is not installed.
        if (type == 1 && !PayHelper.isWxAppInstalled(this)) {
            return;
        }
        if (type == 2 && !PayHelper.isQQClientAvailable(this)) {
            ToastUtils.show("请先安装QQ客户端");
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        ShareHelper.login(type == 1 ? Wechat.NAME : QQ.NAME, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // View changes and the follow-up request are posted with runOnUiThread, so the
                // platform callbacks can arrive on any thread.
                runOnUiThread(() -> {
                    loadingView.setVisibility(View.GONE);
                    // WeChat's id comes from the "openid" entry of the result map, where
                    // String.valueOf turns a missing entry into "null". QQ's id comes from the
                    // platform's stored userID. Each is sent with the type code "wx" or "qq".
                    if (type == 1) {
                        otherLogin(String.valueOf(hashMap.get("openid")), "wx");
                    } else {
                        otherLogin(platform.getDb().get("userID"), "qq");
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("share", "失败", throwable);
                runOnUiThread(() -> {
                    loadingView.setVisibility(View.GONE);
                    ToastUtils.show("授权失败，请使用其他方式登录");
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                runOnUiThread(() -> loadingView.setVisibility(View.GONE));
            }
        });
    }

    /**
     * Trades the one-key page's token for the app's tokens.
     */
    public void oneKeyLogin(String accessToken) {
        // The token exchange identifies the client with an HTTP Basic header. It is set globally
        // on EasyConfig, and onLoginSucceed later sets the same header name again with the user
        // token.
        String keyAndSecret = "Basic " + Base64Util.getBASE64("CLIENT_ID:CLIENT_SECRET");
        EasyConfig.getInstance().addHeader("Authorization", keyAndSecret);

        PostRequest postRequest = EasyHttp.post(this)
                .api(new OneKeyLoginApi(accessToken));

        // HttpDatas is requested, so MRequestHandler turns a non-zero code into onFail with the
        // envelope.
        postRequest.request(new HttpCallback<HttpDatas<LoginModel>>(this) {
            @Override
            public void onSucceed(HttpDatas<LoginModel> result) {
                super.onSucceed(result);
                // The one-key page is closed only on success. On failure it stays open with its
                // loading indicator hidden.
                mAuthHelper.quitLoginPage();
                onLoginSucceed(result.getData());
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                mAuthHelper.hideLoginLoading();
            }
        });
    }

    /**
     * Signs in with a WeChat or QQ account; an account with no phone bound yet goes on to
     * BindingPhoneActivity.
     */
    public void otherLogin(String openId, String type) {
        // Same client header as in oneKeyLogin.
        String keyAndSecret = "Basic " + Base64Util.getBASE64("CLIENT_ID:CLIENT_SECRET");
        EasyConfig.getInstance().addHeader("Authorization", keyAndSecret);

        PostRequest postRequest = EasyHttp.post(this)
                .api(new OtherLoginApi(openId, type));

        postRequest.request(new HttpCallback<HttpDatas<LoginModel>>(this) {
            @Override
            public void onSucceed(HttpDatas<LoginModel> result) {
                super.onSucceed(result);
                // Called whether or not this login was started from the one-key page.
                mAuthHelper.quitLoginPage();
                onLoginSucceed(result.getData());
            }

            @Override
            public void onFail(Exception e) {
                if (e instanceof ResultException) {
                    // MRequestHandler puts the parsed envelope in the ResultException, so this
                    // cast reads the server's code. Code 1001001 sends the account to phone
                    // binding.
                    HttpDatas result = (HttpDatas) ((ResultException) e).getData();
                    if (result.getCode() == 1001001) {
                        //跳转绑定手机号
                        mAuthHelper.quitLoginPage();
                        Intent intent = new Intent(LoginActivity.this, BindingPhoneActivity.class);
                        // The data is parsed as a LoginModel even on failure, because the
                        // requested type is HttpDatas<LoginModel>. Its code field is passed on as
                        // a string extra.
                        intent.putExtra("bindingCode", String.valueOf(((LoginModel) result.getData()).code));
                        startActivity(intent);
                    } else {
                        // Other codes fall back to the callback's default failure handling, as do
                        // errors that are not ResultException.
                        super.onFail(e);
                    }
                } else {
                    super.onFail(e);
                }
            }
        });
    }

    /**
     * Keeps the session (tokens, request headers), then loads the profile and connects the IM.
     */
    private void onLoginSucceed(LoginModel loginModel) {
        // Entries under these three MMKV keys are removed at every login, before the new session
        // is stored.
        GlobalUtil.getMMKV().remove("SaveDynamicModel");
        GlobalUtil.getMMKV().remove("SaveDynamicTextModel");
        GlobalUtil.getMMKV().remove("SaveDynamicVoiceModel");

        GlobalUtil.setLoginType(GlobalUtil.LOGIN_OTHER_TYPE);
        // Stored as "<token_type> <access_token>", the form used for both the Authorization and
        // the token headers; for example, type bearer with token abc gives "bearer abc".
        GlobalUtil.setToken(loginModel.token_type + " " + loginModel.access_token);
        EasyConfig.getInstance()
                //添加header参数
                .addHeader("Authorization", GlobalUtil.getToken())
                .addHeader("token", GlobalUtil.getToken());

        // The refresh and IM tokens are kept for later; the IM token is also passed straight to
        // clientRongIm below.
        GlobalUtil.setRefreshToken(loginModel.refresh_token);
        GlobalUtil.setRongToken(loginModel.rongCloudToken);

        // Runs after the headers are set, so the profile request already carries the new token.
        getUserInfo();
        // Started without waiting for the profile; neither of its outcomes is acted on.
        clientRongIm(loginModel);
    }

    /**
     * A profile with its basic info written opens MainActivity, otherwise the sign-up steps.
     */
    public void getUserInfo() {
        PostRequest postRequest = EasyHttp.post(this)
                .api(new UserInfoApi());

        postRequest.request(new HttpCallback<MDatas<UserInfoModel, Object>>(this) {
            @Override
            public void onSucceed(MDatas<UserInfoModel, Object> result) {
                super.onSucceed(result);
                // The profile is stored globally before the next screen opens.
                GlobalUtil.setUserInfo(result.getData());

                // A profile without its basic info written starts the sign-up steps at
                // SexActivity.
                Intent intent = new Intent(LoginActivity.this,
                        result.getData().writeBasicInfo ? MainActivity.class : SexActivity.class);
                // NEW_TASK with CLEAR_TASK removes this screen and everything below it from the
                // back stack, so back from the next screen does not return to login.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

                //刷新融云用户信息缓存
                UserInfo mUserInfo = new UserInfo(result.getData().id + "",
                        result.getData().nickname != null ? result.getData().nickname : "",
                        result.getData().headImgUrl != null ? Uri.parse(result.getData().headImgUrl) : null);
                // The cache entry is keyed by the user id as a string. A missing nickname becomes
                // "" and a missing avatar null.
                RongIM.getInstance().refreshUserInfoCache(mUserInfo);
            }
        });
    }

    public void clientRongIm(LoginModel loginModel) {
        // Connection success and failure are both left unhandled here.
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
        if (mAuthHelper != null) {
            // Detaches the listener given in loadData, so the SDK no longer calls back into this
            // destroyed screen.
            mAuthHelper.setAuthListener(null);
        }
    }
}
