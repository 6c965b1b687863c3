package com.garrilix.hualu.rongim;

/**
 * Error codes that RongIMManager hands to a ResultCallback.
 */
public enum ErrorCode {
    /**
     * The IM connection failed for a reason other than a rejected token.
     */
    IM_ERROR(1001);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
