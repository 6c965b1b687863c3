/*
 * Holds WeChat app-pay parameters, Serializable so it can be put into an Intent or Bundle; wxPay
 * copies partnerId, prepayId, nonceStr, timestamp and sign.
 */
package com.garrilix.hualu.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WXPayModel implements Serializable {
    /**
     * Gson maps the JSON key "package" to this field, because package is a reserved word in Java.
     */
    @SerializedName("package")
    public String packageX;
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timestamp;
    public String sign;
    public Object jsPaySignData;
    public Object appPaySignData;
    public String payParam;
}
