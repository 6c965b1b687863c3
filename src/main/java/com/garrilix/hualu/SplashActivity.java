package com.garrilix.hualu;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.databinding.ActivitySplashBinding;
import com.garrilix.hualu.login.activity.LoginActivity;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.view.CustomUserPrivateView;

/**
 * Launcher. Every base screen restarts the task here while {@link MyApplication#APP_STATUS} is not
 * normal. On first start it asks for consent to the service agreement and privacy policy (kept in
 * the "service_private" flag); once given, it starts the SDKs and opens the login screen, or the
 * main screen when a user is signed in.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.APP_STATUS = MyApplication.APP_STATUS_NORMAL;
        ActivitySplashBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.setViewModel(this);
        if (GlobalUtil.getMMKV().decodeBool("service_private", false)) {
            enterApp();
            return;
        }
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new CustomUserPrivateView(this)
                        .setOnClickCancelListener(this::finish)
                        .setOnClickConfirmListener(() -> {
                            GlobalUtil.getMMKV().encode("service_private", true);
                            enterApp();
                        }))
                .show();
    }

    /**
     * Starts the SDKs that need the consent, then leaves for the login or the main screen.
     */
    private void enterApp() {
        ((MyApplication) getApplication()).initSdk();
        startActivity(new Intent(this, GlobalUtil.isLogin() ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
