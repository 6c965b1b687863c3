// Stand-in for the Aliyun phone-number one-key sign-in SDK (com.mobile.auth.gatewayauth), which is
// not served on Maven Central. One-key sign-in is not available here: the environment check and
// every token request report failure (no SIM card), so the app falls back to its SMS sign-in.
package com.mobile.auth.gatewayauth;

/**
 * Result codes in the SDK's JSON results.
 */
public final class ResultCode {

    /** A token was issued. */
    public static final String CODE_SUCCESS = "600000";
    /** The device supports one-key sign-in. */
    public static final String CODE_ERROR_ENV_CHECK_SUCCESS = "600024";
    /** No SIM card: one-key sign-in is not possible. */
    public static final String CODE_ERROR_NO_SIM_FAIL = "600007";
    /** No token could be obtained. */
    public static final String CODE_GET_TOKEN_FAIL = "600011";

    private ResultCode() {
    }
}
