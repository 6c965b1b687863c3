/*
 * Screen where the user types a school, a department and a major by hand. The button handler
 * checks the three fields in that order after StringUtil.replaceAllSpace and stops at the first
 * empty one with a toast. When all three pass, it writes every name and zero id of the school,
 * department and major into the shared GlobalUtil request-school object. It then opens
 * DepartmentsActivity and finishes. Each of the three fields ignores Enter key events through the
 * same editor listener.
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
import com.garrilix.hualu.databinding.ActivityAddSchoolBinding;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.StringUtil;

public class AddSchoolActivity extends BaseDarkUiActivity {

    private ActivityAddSchoolBinding binding;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityAddSchoolBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    public void initView() {
        setTitle("新增学校");
    }

    public void loadData() {
    }

    public void initListener() {
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in on-screen order; with school and major both empty, only the school
                // prompt is shown.
                if (StringUtil.replaceAllSpace(binding.editSchool.getText().toString()).isEmpty()) {
                    ToastUtils.show("请输入学校");
                    return;
                }
                if (StringUtil.replaceAllSpace(binding.editDepartment.getText().toString()).isEmpty()) {
                    ToastUtils.show("请输入院系");
                    return;
                }
                if (StringUtil.replaceAllSpace(binding.editMajor.getText().toString()).isEmpty()) {
                    ToastUtils.show("请输入专业");
                    return;
                }
                // Unlike the department and major forms, this one writes all three names, so
                // nothing left from an earlier pick stays on the shared object; every id is reset
                // to 0 beside its typed name.
                GlobalUtil.getRequestSchoolInfo().schoolName = StringUtil.replaceAllSpace(binding.editSchool.getText().toString());
                GlobalUtil.getRequestSchoolInfo().schoolId = 0;
                GlobalUtil.getRequestSchoolInfo().schoolDepartmentName = StringUtil.replaceAllSpace(binding.editDepartment.getText().toString());
                GlobalUtil.getRequestSchoolInfo().schoolDepartmentId = 0;
                GlobalUtil.getRequestSchoolInfo().schoolMajorId = 0;
                GlobalUtil.getRequestSchoolInfo().schoolMajorName = StringUtil.replaceAllSpace(binding.editMajor.getText().toString());
                // Goes on to DepartmentsActivity and finishes, so this form is not left under it
                // on the back stack.
                Intent i = new Intent(AddSchoolActivity.this, DepartmentsActivity.class);
                startActivity(i);
                finish();
            }
        });
        // The three listeners below are identical: a non-null event with KEYCODE_ENTER is reported
        // as handled, and anything else returns false to the system.
        binding.editSchool.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        binding.editDepartment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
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
