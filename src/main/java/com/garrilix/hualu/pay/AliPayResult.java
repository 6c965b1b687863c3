package com.garrilix.hualu.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of Alipay's PayTask.payV2, read from its map: "resultStatus" ("9000" means paid),
 * "result" and "memo". A missing map or status reads as "4000" (payment failed), so PayHelper can
 * parse it as a number and never takes it for a payment.
 */
public class AliPayResult {
    private String resultStatus = "4000";
    private String result = "";
    private String memo = "";

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                if (!TextUtils.isEmpty(value)) {
                    resultStatus = value;
                }
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = value;
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
