/*
 * Settings screen that sets its title and offers a notification handler, which opens the system
 * permission page through XXPermissions.
 */
package com.garrilix.hualu.mycenter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.permissions.XXPermissions;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivitySettingBinding;

public class SettingActivity extends BaseDarkUiActivity {
    private ActivitySettingBinding binding;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup viewGroup) {
        binding = ActivitySettingBinding.inflate(inflater, viewGroup, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        isShowStatePage = false;
        setTitle("设置");

    }

    @Override
    public void initListener() {

    }

    public void notification(View view) {
        // Opens the permission settings page for the single permission string given here; the
        // result is not checked afterwards.
        XXPermissions.startPermissionActivity(this, new String[]{"android.permission.NOTIFICATION_SERVICE"});
    }
}
