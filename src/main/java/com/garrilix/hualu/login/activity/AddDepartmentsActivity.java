/*
 * Screen where the user types a department and a major by hand. On tapping the button, both fields
 * pass through StringUtil.replaceAllSpace and are checked in order, department first, so only the
 * first empty one is reported by toast. Once both pass, the cleaned names go into the shared
 * object from GlobalUtil.getRequestSchoolInfo(), with the department and major ids set to 0.
 * DepartmentsActivity is then started and this screen finishes. The school fields on that shared
 * object are not touched here.
 */
package com.garrilix.hualu.login.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivityAddDepartmentsBinding;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.StringUtil;

public class AddDepartmentsActivity extends BaseDarkUiActivity {

    private ActivityAddDepartmentsBinding binding;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container; the root goes back to the base class, and
        // the binding receives this activity as its viewModel.
        binding = ActivityAddDepartmentsBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    public void initView() {
        setTitle("新增院系");
    }

    public void loadData() {
    }

    public void initListener() {
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.replaceAllSpace(binding.editDepartment.getText().toString()).isEmpty()) {
                    ToastUtils.show("请输入院系");
                    return;
                }
                if (StringUtil.replaceAllSpace(binding.editMajor.getText().toString()).isEmpty()) {
                    ToastUtils.show("请输入专业");
                    return;
                }
                // Reached only when both checks pass, so a name that is empty after
                // StringUtil.replaceAllSpace is never written from here; each typed name is paired
                // with an id of 0.
                GlobalUtil.getRequestSchoolInfo().schoolDepartmentName = StringUtil.replaceAllSpace(binding.editDepartment.getText().toString());
                GlobalUtil.getRequestSchoolInfo().schoolDepartmentId = 0;
                GlobalUtil.getRequestSchoolInfo().schoolMajorId = 0;
                GlobalUtil.getRequestSchoolInfo().schoolMajorName = StringUtil.replaceAllSpace(binding.editMajor.getText().toString());
                Intent i = new Intent(AddDepartmentsActivity.this, DepartmentsActivity.class);
                startActivity(i);
                // Finishing right after the start takes this form off the back stack, so Back from
                // DepartmentsActivity does not return to it.
                finish();
            }
        });
        binding.editDepartment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A key event carrying Enter is consumed and so has no effect on the field; calls
                // with a null event, as IME actions can send, return false and keep the default
                // handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        binding.editMajor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
    }
}
