// Stand-in for the Aliyun phone-number one-key sign-in SDK (com.mobile.auth.gatewayauth), which is
// not served on Maven Central. One-key sign-in is not available here: the environment check and
// every token request report failure (no SIM card), so the app falls back to its SMS sign-in.
package com.mobile.auth.gatewayauth;

/**
 * Results of the SDK, each as a JSON string with {@code code} and {@code msg} (see
 * {@link com.mobile.auth.gatewayauth.model.TokenRet}).
 */
public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
