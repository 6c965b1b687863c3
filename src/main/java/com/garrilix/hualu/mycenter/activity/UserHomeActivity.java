/*
 * Hosts a single user-home fragment in R.id.container, passing the "id" and "dynamicId" intent
 * extras to it when it is first created. initView sets up the immersive status bar, then either
 * reuses a fragment the fragment manager already holds under the class's canonical name or creates
 * and adds a new one under that tag.
 */
package com.garrilix.hualu.mycenter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseStatusActivity;
import com.garrilix.hualu.databinding.ActivityUserHomeBinding;
import com.garrilix.hualu.mycenter.UserHomeFragment;

/**
 * UserhomeFragment
 */
public class UserHomeActivity extends BaseStatusActivity {

    private ActivityUserHomeBinding binding;
    private UserHomeFragment userHomeFragment;
    private FragmentManager fragmentManager;
    private int uid, dynamicId;


    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup parent) {
        binding = ActivityUserHomeBinding.inflate(inflater, parent, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }


    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fullScreen(false)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .transparentBar()
                .init();

        // Both extras fall back to 0 when they are absent; they only reach the fragment through
        // the creation branch below.
        uid = getIntent().getIntExtra("id", 0);
        dynamicId = getIntent().getIntExtra("dynamicId", 0);
        fragmentManager = getSupportFragmentManager();

        // The fragment manager restores its fragments when the activity is recreated, so looking
        // the fragment up by tag first stops a second copy from stacking in the container.
        Fragment fragment = fragmentManager.findFragmentByTag(UserHomeFragment.class.getCanonicalName());
        if (fragment != null) {
            userHomeFragment = (UserHomeFragment) fragment;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(userHomeFragment);
            // commitAllowingStateLoss lets the transaction run even after the activity state has
            // been saved, accepting that it may be lost on a later restore.
            transaction.commitAllowingStateLoss();
        } else {
            // Only a newly created fragment receives uid and dynamicId; a restored fragment is
            // reused as it is.
            userHomeFragment = UserHomeFragment.getInstance(uid, dynamicId);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, userHomeFragment, UserHomeFragment.class.getCanonicalName());
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }
}
