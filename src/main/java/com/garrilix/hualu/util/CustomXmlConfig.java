/*
 * Configures the one-tap phone-number login page of a PhoneNumberAuthHelper. configAuthPage
 * replaces any registered custom layout with one whose WeChat and QQ buttons report to an
 * OnLoginClickListener and whose other-phone button opens LoginActivity2. It then sets the page's
 * text, colours, images, privacy links, offsets and orientation. The activity and helper come from
 * the constructor, and the listener may be set before or after configAuthPage because it is read
 * only when a button is clicked.
 */
package com.garrilix.hualu.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import com.luck.picture.lib.tools.ScreenUtils;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.garrilix.hualu.R;
import com.garrilix.hualu.login.activity.LoginActivity2;

public class CustomXmlConfig {

    public Activity mActivity;
    public Context mContext;
    public PhoneNumberAuthHelper mAuthHelper;
    /**
     * Null until setOnLoginClickListener is called; WeChat or QQ clicks do nothing while it is
     * null.
     */
    private OnLoginClickListener listener;


    public void setOnLoginClickListener(OnLoginClickListener listener) {
        this.listener = listener;
    }


    // type: 1 微信登录, 2 QQ登录
    public interface OnLoginClickListener {
        void onLogin(int type, View view);
    }

    public CustomXmlConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        // The application context is kept alongside the activity, while navigation to
        // LoginActivity2 uses the activity itself.
        mContext = mActivity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    public void configAuthPage() {
        // Earlier XML and view registrations are removed first, so calling this again replaces the
        // custom layout rather than adding to it.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        int authPageScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Only API level 26 gets SCREEN_ORIENTATION_BEHIND; every other version uses sensor
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Android 8.0 上跟随下层页面的方向
            authPageScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }

        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_full_port, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The same loading LinearLayout is handed to the listener for both WeChat
                        // (type 1) and QQ (type 2) clicks.
                        final LinearLayout loading = (LinearLayout) findViewById(R.id.loading);
                        findViewById(R.id.weChatLogin).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onLogin(1, loading);
                                }
                            }
                        });
                        findViewById(R.id.qqLogin).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onLogin(2, loading);
                                }
                            }
                        });
                        findViewById(R.id.otherPhone).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the other two buttons, this one bypasses the listener and
                                // starts LoginActivity2 directly from the hosting activity.
                                Intent intent = new Intent(mActivity, LoginActivity2.class);
                                mActivity.startActivity(intent);
                            }
                        });
                    }
                })
                .build());
        // The service-agreement link appends "?app=1" to its URL, while the privacy-policy link
        // uses its URL unchanged. The privacy box starts unchecked, and the switch-account entry
        // is hidden even though its text, colour and offset are set. Offsets ending in _B are
        // measured from the bottom of the page, so larger values sit higher: from top to bottom
        // come the logo at 426, the number at 362, the login button at 290, the switch entry at
        // 235 and the privacy text at 82. The login button takes the screen width, with a margin
        // of 40 on each side.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《花路用户服务协议》", WebUrlUtil.getServiceProtocol() + "?app=1")
                .setAppPrivacyTwo("《隐私政策》", WebUrlUtil.getPrivateProtocol())
                .setAppPrivacyColor(Color.parseColor("#727272"), Color.parseColor("#B8B8B8"))
                .setLogBtnToastHidden(true)
                .setNavHidden(true)
                .setStatusBarHidden(false)
                .setLightColor(false)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.parseColor("#02fe71"))
                .setLogBtnTextSizeDp(15)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setSwitchAccText("其他手机号码登录")
                .setSwitchAccTextColor(Color.parseColor("#CCFFFFFF"))
                .setSwitchAccTextSizeDp(15)
                .setSwitchOffsetY_B(235)
                .setPrivacyState(false)
                .setPrivacyTextSizeDp(12)
                .setCheckedImgPath("yijiandenglu_icon_yixuan")
                .setUncheckedImgPath("yijiandenglu_icon_weixuan")
                .setWebViewStatusBarColor(Color.TRANSPARENT)
                .setNumberSizeDp(20)
                .setNumberColor(Color.WHITE)
                .setPrivacyBefore("我已阅读并同意")
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("yijiandenglu_beijing_daibeijing")
                .setLogoImgPath("yijiandenglu_chahu")
                .setLogBtnBackgroundPath("denglu_anniu_yijiandenglu_kedianji")
                .setLogBtnWidth(ScreenUtils.getScreenWidth(mActivity))
                .setLogBtnMarginLeftAndRight(40)
                .setLogBtnHeight(40)
                .setLogoWidth(160) //Logo宽
                .setLogoHeight(104) //Logo高
                .setLogoOffsetY_B(426) //距离页面底部画布偏移（Logo的中轴）
                .setNumFieldOffsetY_B(362)// 距离页面底部画布偏移（电话号码下边线）
                .setLogBtnOffsetY_B(290) //距离页面底部画布偏移 （按钮左下角Y）
                .setPrivacyOffsetY_B(82) // 距离页面底部画布偏移（协议文字左下角Y）
                .setPackageName("com.garrilix.hualu")
                .setProtocolAction("protocol")
                //默认竖屏为手机屏幕方向为 0/180度,横屏为 手机屏幕方向 为 90/270度
                .setScreenOrientation(authPageScreenOrientation)
                .create());
    }


}
