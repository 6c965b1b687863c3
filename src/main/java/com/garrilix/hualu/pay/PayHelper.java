/*
 * Starts in-app payments through the Alipay and WeChat SDKs and checks whether client apps are
 * installed. aliPay runs the blocking payV2 call on a new thread, parses the result map, and
 * returns the status to an OnPayListener on the UI thread. wxPay sets the shared
 * GlobalUtil.PayFlag, then builds a WeChat PayReq from a WXPayModel and sends it. It returns no
 * result. The two install checks ask the WeChat API or scan the PackageManager's installed
 * packages.
 */
package com.garrilix.hualu.pay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garrilix.hualu.util.GlobalUtil;

import java.util.List;
import java.util.Map;

public class PayHelper {
    /**
     * 底层阿里支付接口回调
     */
    public interface OnPayListener {
        /**
         * aliPay calls this on the UI thread with code 0 and the result string taken from
         * AliPayResult.
         */
        void onSuccess(int code,Object obj);

        /**
         * aliPay passes the response status, parsed to an int, as code and the memo text as msg.
         */
        void onFail(int code, String msg);
    }

    public static void aliPay(Activity mActivity, String orderInfo, OnPayListener mListener) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // payV2 blocks until the payment flow ends, which is why it runs on this separate
                // thread; the true argument is the SDK's show-loading flag.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("map", result.toString());

                // Listener callbacks are posted back to the UI thread, so implementations can
                // touch views directly.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AliPayResult payResult = new AliPayResult(result);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // Only status "9000" counts as success; any other status string, e.g.
                        // "6001", goes to onFail as the int 6001 together with the memo.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            mListener.onSuccess(0, resultInfo);
                        } else {
                            mListener.onFail(Integer.parseInt(resultStatus), payResult.getMemo());
                        }
                    }

                });
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    public static void wxPay(Context context, WXPayModel model, int payFlag) {
        // Stored in the shared GlobalUtil field before the request is sent; each call overwrites
        // the flag from the previous payment.
        GlobalUtil.PayFlag = payFlag;
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WX_APP_ID";
        request.partnerId = model.partnerId;
        request.prepayId = model.prepayId;
        // The package value is the fixed "Sign=WXPay" string, not model.packageX; the remaining
        // request fields are copied from the model as they stand.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = model.nonceStr;
        request.timeStamp = model.timestamp;
        request.sign = model.sign;
        // sendReq only hands the request to the WeChat app, so the payment outcome arrives later,
        // outside this method.
        api.sendReq(request);
    }


    public static boolean isWxAppInstalled(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WX_APP_ID");
        boolean isInstall = api.isWXAppInstalled();
        // A missing client also shows a toast here, so callers get the message without showing
        // their own.
        if (!isInstall) {
            ToastUtils.show("请先安装微信");
        }
        return isInstall;

    }


    /**
     * 判断是否安装了QQ
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Scans every installed package by name and returns true on the first match; a null list
        // or no matching entry gives false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
}
