/*
 * Payment outcome values: success, cancellation or failure.
 */
package com.garrilix.hualu.rxbus.model;

public enum PayEnum {
    /**
     * 支付成功
     */
    SUCCESS,
    /**
     * 支付取消
     */
    CANCEL,
    /**
     * 支付失败
     */
    FAIL
}
