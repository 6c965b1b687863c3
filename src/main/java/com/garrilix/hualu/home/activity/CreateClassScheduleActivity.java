/*
 * Collects a name and one of three templates for a new class schedule, then passes them to
 * ClassTimeListActivity. Names already in the list received through the "ClassFormNameList" extra
 * are rejected, and input longer than 12 characters is cut back while typing. An RxBus
 * subscription finishes this screen when it receives true, and onDestroy disposes that
 * subscription.
 */
package com.garrilix.hualu.home.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.toast.ToastUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.databinding.ActivityCreateClassScheduleBinding;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.util.StringUtil;
import com.garrilix.hualu.util.XClickUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class CreateClassScheduleActivity extends BaseDarkStatusActivity {
    private ActivityCreateClassScheduleBinding binding;
    /**
     * 1, 2 and 3 stand for template_a, template_b and any other tile; template A is selected by
     * default.
     */
    private int templateType = 1;

    private Disposable subscribe;

    private ArrayList<String> classFormNameList = new ArrayList<>();

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup parent) {
        binding = ActivityCreateClassScheduleBinding.inflate(inflater, parent, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {

        isShowStatePage = false;

        getImmersionBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarColor(R.color.color_364A67)
                .navigationBarColor(R.color.color_364A67)
                .statusBarDarkFont(false, 0.2f)
                .init();

        // Replaces the empty list; this is null when the intent has no such extra, which
        // createTemplate checks for.
        classFormNameList = getIntent().getStringArrayListExtra("ClassFormNameList");
        // event 31: close this screen once the class form has been created
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CLASS_TIME_BING, Boolean.class).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    CreateClassScheduleActivity.this.finish();
                }
            }
        });

    }

    @Override
    public void loadData() {

    }

    public void createTemplate(View view) {
        // Validation and navigation run only when XClickUtil.isFastDoubleClick(view, 1000L)
        // returns true.
        if (XClickUtil.isFastDoubleClick(view, 1000L)) {
            if (binding.editName.getText().toString().trim().isEmpty()) {
                ToastUtils.show("请输入课程表名称");
            } else {

                if (classFormNameList != null && classFormNameList.size() > 0) {
                    // The duplicate check uses the trimmed text, while the name passed on also has
                    // blanks removed by StringUtil.replaceAllBlank.
                    if (classFormNameList.contains(binding.editName.getText().toString().trim())) {
                        ToastUtils.show("该课程表名称已使用");
                        return;
                    }
                }


                Intent intent = new Intent(this, ClassTimeListActivity.class);
                intent.putExtra("classFormType", templateType);
                intent.putExtra("classFormName", StringUtil.replaceAllBlank(binding.editName.getText().toString().trim()));
                startActivity(intent);
            }
        }
    }

    /**
     * Exactly one tile shows its in-use image, and templateType follows the tile that was tapped.
     */
    public void onChooseTemplate(View view) {
        if (view.getId() == R.id.template_a) {
            templateType = 1;
            binding.templateA.setBackgroundResource(R.mipmap.moban_a_shiyongzhong);
            binding.templateB.setBackgroundResource(R.mipmap.moban_b);
            binding.templateC.setBackgroundResource(R.mipmap.moban_c);
        } else if (view.getId() == R.id.template_b) {
            templateType = 2;
            binding.templateA.setBackgroundResource(R.mipmap.moban_a);
            binding.templateB.setBackgroundResource(R.mipmap.moban_b_shiyongzhong);
            binding.templateC.setBackgroundResource(R.mipmap.moban_c);
        } else {
            templateType = 3;
            binding.templateA.setBackgroundResource(R.mipmap.moban_a);
            binding.templateB.setBackgroundResource(R.mipmap.moban_b);
            binding.templateC.setBackgroundResource(R.mipmap.moban_c_shiyongzhong);
        }
    }

    public void scanClassForm(View view) {
        Intent intent = new Intent(CreateClassScheduleActivity.this, CustomScanActivity.class);
        // Asks the scan screen to refresh the class form list.
        intent.putExtra("isRefreshClassFormList", true);
        startActivity(intent);
    }

    @Override
    public void initListener() {
        binding.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text over 12 characters after trimming loses its last character, whatever
                // position was typed at. setText fires this listener again, so pasting 15
                // characters trims to 14, then 13, then 12, with a toast each time.
                if (charSequence.toString().trim().length() > 12) {
                    binding.editName.setText(charSequence.toString().trim().substring(0, charSequence.toString().trim().length() - 1));
                    binding.editName.setSelection(binding.editName.getText().toString().trim().length());
                    ToastUtils.show("最多输入12个字");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops the bus from calling finish on a destroyed activity.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
