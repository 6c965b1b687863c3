/*
 * Collects a six-digit payment password twice and saves it. The first confirm stores the entry and
 * clears the field, and the second confirm must match it. The "code" extra is sent as the old
 * password when the user already has one, or as the verification code otherwise. On success the
 * local user info is marked as having a password, SETTING_PASS_WORD is posted as true so the
 * verification screen closes, and this screen finishes.
 */
package com.garrilix.hualu.mycenter.activity;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivitySettingPassWordBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.api.SettingPasswordApi;
import com.garrilix.hualu.mycenter.model.RequestSettingPasswordModel;
import com.garrilix.hualu.mycenter.model.UserInfoModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.util.GlobalUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SettingPassWordActivity extends BaseDarkUiActivity {
    private ActivitySettingPassWordBinding binding;
    /**
     * Holds the first entry; it is compared with the second entry while count is 2.
     */
    private String onePassWord;
    /**
     * Entry step: 1 means the first entry, 2 means the confirmation; it never returns to 1.
     */
    private int count = 1;
    /**
     * Defaults to true when the extra is absent, and chooses between the "设置成功" and "修改成功" success
     * toasts.
     */
    private boolean isSetting;
    private boolean isVisible;
    /**
     * Either a verification code or an old password, depending on userIsSettingPwd at submit time.
     */
    private String code;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup viewGroup) {
        binding = ActivitySettingPassWordBinding.inflate(inflater, viewGroup, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        setTitle("支付密码");
        if (GlobalUtil.getUserInfo().userIsSettingPwd) {
            binding.title.setText("修改支付密码");
            binding.tip.setVisibility(View.INVISIBLE);
        } else {
            binding.title.setText("设定支付密码");
        }
        isShowStatePage = false;
        isSetting = getIntent().getBooleanExtra("isSetting", true);
        code = getIntent().getStringExtra("code");
        WindowManager wm = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // 六位密码框的高度与单格宽度相同
        int width = (outMetrics.widthPixels - BGAQRCodeUtil.dp2px(this, 80) - BGAQRCodeUtil.dp2px(this, 20)) / 6;
        // Example: a 1080 px screen at density 3 gives (1080 − 240 − 60) / 6 = 130 px for the row
        // height.
        ViewGroup.LayoutParams params = binding.passLayout.getLayoutParams();
        params.height = width;
        binding.passLayout.setLayoutParams(params);

    }

    @Override
    public void initListener() {
        binding.mPswEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean loadComplete) {
            }
        });
        binding.isVisibleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between input mode 4 and mode 1, swapping the eye icon to match.
                isVisible = !isVisible;
                if (isVisible) {
                    binding.mPswEditText.setInputMode(4);
                    binding.isVisibleImg.setBackgroundResource(R.mipmap.zhifumima_icon_keyiyulan);
                } else {
                    binding.mPswEditText.setInputMode(1);
                    binding.isVisibleImg.setBackgroundResource(R.mipmap.zhifumima_icon_bukeyulan);
                }
            }
        });
    }

    public void confirm(View v) {
        if (count == 1) {
            // Uses the untrimmed length, so fewer than six characters are rejected before anything
            // is stored.
            if (binding.mPswEditText.getText().toString().length() < 6) {
                ToastUtils.show("密码为6位数字");
                return;
            }
            // When changing an existing password, an entry equal to the old password passed in as
            // code is refused at the first step.
            if (!isSetting && GlobalUtil.getUserInfo().userIsSettingPwd) {
                if (code.equals(binding.mPswEditText.getText().toString().trim())) {
                    ToastUtils.show("新密码不可以和旧密码一样");
                    return;
                }
            }
            // Saves the first entry, switches the texts to the confirmation prompt, clears the
            // field, and advances to step 2.
            onePassWord = binding.mPswEditText.getText().toString().trim();
            binding.title.setText("再次输入支付密码");
            binding.tip.setText("请再次输入密码以确认");
            binding.mPswEditText.setText("");
            count = 2;
            ToastUtils.show("请再次输入密码");
        } else {
            // On a mismatch only the field is cleared; onePassWord and step 2 are kept, so the
            // user retypes the confirmation, not the first entry.
            if (!onePassWord.equals(binding.mPswEditText.getText().toString().trim())) {
                binding.mPswEditText.setText("");
                ToastUtils.show("两次输入密码不一致请重新输入密码");
            } else {
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

                RequestSettingPasswordModel requestSettingPasswordModel = new RequestSettingPasswordModel();


                // The same code value fills oldPwd or verificationCode depending on whether a
                // password already exists; the other field is left unset.
                if (GlobalUtil.getUserInfo().userIsSettingPwd) {
                    requestSettingPasswordModel.oldPwd = code;

                } else {
                    requestSettingPasswordModel.verificationCode = code;
                }
                requestSettingPasswordModel.accountPwd = binding.mPswEditText.getText().toString().trim();
                String messageEntityStr = GsonFactory.getSingletonGson().toJson(requestSettingPasswordModel);
                RequestBody body = RequestBody.create(messageEntityStr, mediaType);
                EasyHttp.post(this)
                        .api(new SettingPasswordApi())
                        .body(body)
                        .request(new HttpCallback<MDatas<Object, Object>>(this) {

                            @Override
                            public void onSucceed(MDatas<Object, Object> result) {
                                super.onSucceed(result);
                                if (result.getCode() == 0) {
                                    if (!isSetting) {
                                        ToastUtils.show("修改成功");
                                    } else {
                                        ToastUtils.show("设置成功");
                                    }
                                    // Updates the cached user info so later screens see that a
                                    // password now exists.
                                    UserInfoModel userInfo = GlobalUtil.getUserInfo();
                                    userInfo.userIsSettingPwd = true;
                                    GlobalUtil.setUserInfo(userInfo);
                                    // Posted before finish so the verification screen, which
                                    // listens on this key, also closes.
                                    RxBus.getDefault().post(RxBusContans.SETTING_PASS_WORD,true);
                                    finish();
                                }

                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                            }
                        });
            }
        }

    }
}
