/*
 * Shows the signed-in user's campus profile, read entirely from GlobalUtil.getUserInfo(): name,
 * school, department and major, and the student authentication image. Tapping the image opens it
 * full screen.
 */
package com.garrilix.hualu.mycenter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseUiActivity;
import com.garrilix.hualu.databinding.ActivitySchoolAuthDetailBinding;
import com.garrilix.hualu.util.GlobalUtil;

import net.mikaelzero.mojito.Mojito;

public class SchoolAuthDetailActivity extends BaseUiActivity {
    private ActivitySchoolAuthDetailBinding binding;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup viewGroup) {
        binding = ActivitySchoolAuthDetailBinding.inflate(inflater, viewGroup, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        setTitle("校园资料");
        binding.name.setText(GlobalUtil.getUserInfo().username);
        binding.schoolName.setText(GlobalUtil.getUserInfo().schoolName);
        // Joins the two names with "/", for example "Physics/Optics".
        binding.department.setText(GlobalUtil.getUserInfo().schoolDepartmentName+ "/" + GlobalUtil.getUserInfo().schoolMajorName);
        // A neutral grey color fills the image view while loading and when the load fails.
        Glide.with(this).load(GlobalUtil.getUserInfo().studentAuthImg).dontAnimate().apply(new RequestOptions().error(R.color.color_EEEEEE).placeholder(R.color.color_EEEEEE)).into(binding.imageView);
    }

    /**
     * Opens the full-screen viewer on the same image URL, using the tapped view as the transition
     * origin.
     */
    public void bigImg(View v) {
        Mojito.with(this)
                .urls(GlobalUtil.getUserInfo().studentAuthImg)
                .views(v)
                .start();
    }

    @Override
    public void initListener() {

    }
}
