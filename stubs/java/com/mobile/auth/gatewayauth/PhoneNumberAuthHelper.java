// Stand-in for the Aliyun phone-number one-key sign-in SDK (com.mobile.auth.gatewayauth), which is
// not served on Maven Central. One-key sign-in is not available here: the environment check and
// every token request report failure (no SIM card), so the app falls back to its SMS sign-in.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point of one-key sign-in. Every check and token request fails here; the results reach
 * the listener on the main thread.
 */
public class PhoneNumberAuthHelper {

    /** Service type of number verification. */
    public static final int SERVICE_TYPE_AUTH = 1;
    /** Service type of one-key sign-in. */
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;
    private AuthUIConfig uiConfig;
    private AuthRegisterXmlConfig xmlConfig;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(listener);
        } else {
            instance.listener = listener;
        }
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** The app's SDK secret. */
    public void setAuthSDKInfo(String secretInfo) {
    }

    /** Checks whether the device can sign in by its number: reports that it cannot. */
    public void checkEnvAvailable(int serviceType) {
        fail(ResultCode.CODE_ERROR_NO_SIM_FAIL, "No SIM card: one-key sign-in is not available");
    }

    /** Opens the sign-in page and asks for a token: reports failure. */
    public void getLoginToken(Context context, int timeout) {
        fail(ResultCode.CODE_GET_TOKEN_FAIL, "One-key sign-in is not available");
    }

    /** Closes the sign-in page (never open here). */
    public void quitLoginPage() {
    }

    /** Hides the page's loading indicator (never shown here). */
    public void hideLoginLoading() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    /** Removes custom views added to the page (the stand-in keeps none). */
    public void removeAuthRegisterViewConfig() {
    }

    private void fail(String code, String msg) {
        TokenResultListener target = listener;
        if (target == null) {
            return;
        }
        String ret;
        try {
            ret = new JSONObject().put("code", code).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> target.onTokenFailed(ret));
    }
}
