/*
 * Screen where the user types only a major by hand. After StringUtil.replaceAllSpace an empty
 * entry is refused with a toast; otherwise the major name is written to the shared GlobalUtil
 * request-school object with its id set to 0. School and department fields on that object keep
 * whatever was set earlier. DepartmentsActivity is then opened and this screen finishes, and the
 * Enter key is swallowed in the one input field.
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
import com.garrilix.hualu.databinding.ActivityAddSpecialitiesBinding;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.StringUtil;

public class AddSpecialitiesActivity extends BaseDarkUiActivity {

    private ActivityAddSpecialitiesBinding binding;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityAddSpecialitiesBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    public void initView() {
        setTitle("新增专业");
    }

    public void loadData() {
    }

    public void initListener() {
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.replaceAllSpace(binding.editMajor.getText().toString()).isEmpty()) {
                    ToastUtils.show("请输入专业");
                    return;
                }
                // Only the major pair changes; whatever school and department an earlier screen
                // put on the shared object is what goes forward with it.
                GlobalUtil.getRequestSchoolInfo().schoolMajorId = 0;
                GlobalUtil.getRequestSchoolInfo().schoolMajorName = StringUtil.replaceAllSpace(binding.editMajor.getText().toString());
                // Finishing after the start drops this form from the back stack.
                Intent i = new Intent(AddSpecialitiesActivity.this, DepartmentsActivity.class);
                startActivity(i);
                finish();
            }
        });
        binding.editMajor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for a key event with Enter consumes it; a null event, such as an
                // IME action, returns false.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
    }
}
