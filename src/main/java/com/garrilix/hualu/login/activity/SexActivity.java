/*
 * Collects a gender choice and a nickname as a registration step, then moves on to
 * BirthdayActivity. The two choose methods move the highlight between the two gender views and
 * write sex into the shared request object from GlobalUtil: true for man, false for woman. onNext
 * asks RegNickApi whether the nickname is taken. When it is free, onNext stores the nickname in
 * that same object and starts the next screen, so both values travel in GlobalUtil rather than in
 * intent extras.
 */
package com.garrilix.hualu.login.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.databinding.ActivitySexBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.api.RegNickApi;
import com.garrilix.hualu.login.model.RegNickModel;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.LengthFilter;
import com.garrilix.hualu.util.StringUtil;

import okhttp3.Call;

public class SexActivity extends BaseDarkStatusActivity {

    private ActivitySexBinding binding;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivitySexBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.transparent)
                .init();
        // Input is capped by the project's LengthFilter with a limit of 20; how characters are
        // counted is up to that class.
        binding.editNick.setFilters(new InputFilter[]{new LengthFilter(20)});

    }

    @Override
    public void initListener() {
        // All three callbacks are empty, so typing has no effect beyond the length filter.
        binding.editNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The chosen side gets the highlighted background, the selected icon and white 18sp text. The
     * other side is reset to the plain background, the unselected icon and grey 14sp text.
     * chooseMan mirrors this with the sides swapped.
     */
    public void chooseWomen(View view) {
        binding.nv.setBackgroundResource(R.mipmap.wansahnziliao_xingbie_beijing_xuanzhong);
        binding.nan.setBackgroundResource(R.mipmap.gerenziliao_xingbie_beijing_weixuanzhong);
        binding.woman.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.ziliao_icon_xingbie_xuanzhong));
        binding.woman.setTextColor(getResources().getColor(R.color.white));
        binding.woman.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        binding.man.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.ziliao_icon_xingbie_weixuanzhong));
        binding.man.setTextColor(getResources().getColor(R.color.color_808080));
        binding.man.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // false stands for woman here; chooseMan stores true.
        GlobalUtil.getRequestUserInfo().sex = false;
    }

    public void chooseMan(View view) {
        binding.nan.setBackgroundResource(R.mipmap.wansahnziliao_xingbie_beijing_xuanzhong);
        binding.nv.setBackgroundResource(R.mipmap.gerenziliao_xingbie_beijing_weixuanzhong);
        binding.man.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.ziliao_icon_xingbie_xuanzhong));
        binding.man.setTextColor(getResources().getColor(R.color.white));
        binding.man.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        binding.woman.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.ziliao_icon_xingbie_weixuanzhong));
        binding.woman.setTextColor(getResources().getColor(R.color.color_808080));
        binding.woman.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GlobalUtil.getRequestUserInfo().sex = true;
    }

    @Override
    public void loadData() {

    }

    /**
     * No check is made that a gender was picked, so sex keeps whatever value the shared request
     * object already holds.
     */
    public void onNext(View view) {
        // Empty text and text made only of spaces are rejected; other text is sent trimmed and
        // passed through replaceAllBlank, the same text that is stored.
        if (binding.editNick.getText().toString().trim().isEmpty())
        {
            ToastUtils.show("请填写昵称");
        }else{
            EasyHttp.post(this)
                    .api(new RegNickApi(StringUtil.replaceAllBlank(binding.editNick.getText().toString().trim())))
                    .request(new HttpCallback<MDatas<RegNickModel, Object>>(this) {
                        @Override
                        public void onSucceed(MDatas<RegNickModel, Object> data) {
                            super.onSucceed(data);
                            // Only code 0 is acted on. A taken name shows a toast and keeps the
                            // user here; a free one is stored and BirthdayActivity is opened. This
                            // screen is not finished, so going back from the next step returns to
                            // it.
                            if (data.getCode() == 0)
                            {
                                if (data.getData().repeatName)
                                {
                                    ToastUtils.show("该昵称已被使用");
                                }else
                                {
                                    // The stored nickname has line breaks removed by
                                    // replaceAllBlank, the same text the server check used.
                                    GlobalUtil.getRequestUserInfo().nickname = StringUtil.replaceAllBlank(binding.editNick.getText().toString().trim());
                                    Intent intent = new Intent(SexActivity.this, BirthdayActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                        }

                        // Overriding without calling super skips whatever the base HttpCallback
                        // does at the start of a request.
                        @Override
                        public void onStart(Call call) {
                        }

                        // This also skips the base end-of-request handling and only increments the
                        // inherited requestCount.
                        @Override
                        public void onEnd(Call call) {
                            requestCount++;
                        }
                    });
        }
    }

    public void onBack(View view) {
        finish();
    }

}
