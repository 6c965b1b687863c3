/*
 * Collects a real name and an account from two text fields and posts them as a JSON body to
 * BidingAccountApi. On success it shows a toast, returns RESULT_OK to the caller and closes; on
 * failure the screen stays open. loadData and initListener do nothing, so all work happens in
 * onBidingAccount.
 */
package com.garrilix.hualu.mycenter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityBidingAccountBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.api.BidingAccountApi;
import com.garrilix.hualu.mycenter.model.RequestBidingAccountModel;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 绑定收款账号页面
 */
public class BidingAccountActivity extends BaseDarkUiActivity {
    private ActivityBidingAccountBinding binding;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityBidingAccountBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Turns off the base class's state page flag, since this screen loads nothing when it
        // opens.
        isShowStatePage = false;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListener() {

    }

    /**
     * Both fields are trimmed, so whitespace-only input counts as empty; the name is checked first
     * and the first empty field stops the submit with its own toast.
     */
    public void onBidingAccount(View v) {
        String name = binding.editName.getText().toString().trim();
        String account = binding.editAccount.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtils.show("请输入真实姓名");
            return;
        }
        if (account.isEmpty()) {
            ToastUtils.show("请输入支付宝账号");
            return;
        }
        // The model is serialized with the shared Gson instance into a UTF-8 JSON request body,
        // with type fixed at 2.
        RequestBidingAccountModel requestBidingAccountModel = new RequestBidingAccountModel();
        requestBidingAccountModel.accountAddress = account;
        requestBidingAccountModel.accountName = name;
        requestBidingAccountModel.type = 2;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        Gson gson = GsonFactory.getSingletonGson();
        String json = gson.toJson(requestBidingAccountModel);
        RequestBody requestBody = RequestBody.create(json, mediaType);
        EasyHttp.post(this).api(new BidingAccountApi()).body(requestBody).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);
                ToastUtils.show("绑定成功");
                // The result is set before finish so the starting activity receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            // Overridden with an empty body, so the base callback's start handling is not run for
            // this request.
            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onEnd(Call call) {
                // Replaces the base end handling, doing nothing but incrementing the inherited
                // requestCount.
                requestCount++;

            }
        });
    }
}
