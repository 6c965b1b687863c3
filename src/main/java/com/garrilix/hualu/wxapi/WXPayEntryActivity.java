/*
 * Receives WeChat SDK responses and turns payment results into RxBus events. onCreate builds the
 * IWXAPI and passes it the launching intent, and onNewIntent passes any later intent. The SDK then
 * calls onResp. onResp reads the shared static GlobalUtil.PayFlag to choose the product, ticket or
 * run-errands channel, posts SUCCESS, CANCEL or FAIL on it, and closes the activity.
 */
package com.garrilix.hualu.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garrilix.hualu.base.BaseActivity;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.PayEnum;
import com.garrilix.hualu.util.GlobalUtil;

/**
 * 微信支付回调接口
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Created only in onCreate and reused by onNewIntent, which relies on onCreate having run
     * first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so a later getIntent call returns this newest intent instead
        // of the one that first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        //支付回调结果
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // An errCode of 0 counts as success and -2 counts as cancel. Every other code,
            // including unknown ones, counts as failure.
            if (baseResp.errCode == 0) {
                // If PayFlag matches none of the three constants, nothing is posted, but the
                // activity still finishes.
                if (GlobalUtil.PayFlag == RxBusContans.PAY_PRODUCT) {
                    RxBus.getDefault().post(RxBusContans.PAY_PRODUCT, PayEnum.SUCCESS);
                } else if (GlobalUtil.PayFlag == RxBusContans.PAY_TICKET) {
                    RxBus.getDefault().post(RxBusContans.PAY_TICKET, PayEnum.SUCCESS);
                } else if (GlobalUtil.PayFlag == RxBusContans.PAY_RUN_ERRANDS) {
                    RxBus.getDefault().post(RxBusContans.PAY_RUN_ERRANDS, PayEnum.SUCCESS);
                }
            } else if (baseResp.errCode == -2) {
                if (GlobalUtil.PayFlag == RxBusContans.PAY_PRODUCT) {
                    RxBus.getDefault().post(RxBusContans.PAY_PRODUCT, PayEnum.CANCEL);
                } else if (GlobalUtil.PayFlag == RxBusContans.PAY_TICKET) {
                    RxBus.getDefault().post(RxBusContans.PAY_TICKET, PayEnum.CANCEL);
                } else if (GlobalUtil.PayFlag == RxBusContans.PAY_RUN_ERRANDS) {
                    RxBus.getDefault().post(RxBusContans.PAY_RUN_ERRANDS, PayEnum.CANCEL);
                }
            } else {
                if (GlobalUtil.PayFlag == RxBusContans.PAY_PRODUCT) {
                    RxBus.getDefault().post(RxBusContans.PAY_PRODUCT, PayEnum.FAIL);
                } else if (GlobalUtil.PayFlag == RxBusContans.PAY_TICKET) {
                    RxBus.getDefault().post(RxBusContans.PAY_TICKET, PayEnum.FAIL);
                } else if (GlobalUtil.PayFlag == RxBusContans.PAY_RUN_ERRANDS) {
                    RxBus.getDefault().post(RxBusContans.PAY_RUN_ERRANDS, PayEnum.FAIL);
                }
            }
        } else {
            // A response of any other type only shows its numeric type as a toast.
            ToastUtils.show(baseResp.getType() + "");
        }
        // Runs after every response, whatever its type or code, so the activity closes once each
        // callback is handled.
        finish();
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }
}
