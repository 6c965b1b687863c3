/*
 * Shows a centred popup where the user types a school, department and major, or only the lower
 * levels, depending on the add type set before showing. onCreate hides the fields above the chosen
 * level and starts with the confirm button disabled. It then attaches one text watcher per field,
 * which enables and restyles the button only while every visible field is non-empty after
 * replaceAllSpace. Confirm re-checks the same fields, writes the typed names into the shared
 * object returned by getRequestSchoolInfo with each matching id set to 0, then calls the confirm
 * listener and dismisses.
 */
package com.garrilix.hualu.view;

import static com.garrilix.hualu.util.GlobalUtil.getRequestSchoolInfo;
import static com.garrilix.hualu.util.StringUtil.replaceAllSpace;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garrilix.hualu.R;

public class CustomAddSchoolDialog extends CenterPopupView {

    /**
     * Read in onCreate and in every click and text handler, so it should be set before the popup
     * is created and left alone afterwards; layout-wise, any value other than 2 or 3 is shown as
     * type 1.
     */
    private int type = 1; // 1：新增学校 2：新增院系 3：新增专业

    /**
     * Called only after the typed names have been stored, so the receiver can read them back from
     * getRequestSchoolInfo.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    public CustomAddSchoolDialog(@NonNull Context context) {
        super(context);
    }

    private OnConfirmListener listener;

    /**
     * Returns this so it can be chained with setAddType before showing.
     */
    public CustomAddSchoolDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public CustomAddSchoolDialog setAddType(int type) {
        this.type = type;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_school;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ConstraintLayout rootView = findViewById(R.id.rootView);
        ShapeTextView confirm = findViewById(R.id.confirm);
        // Starts disabled because every field is empty; only the text watchers below turn it on
        // again.
        confirm.setEnabled(false);
        View linear1 = findViewById(R.id.linear1);
        View linear2 = findViewById(R.id.linear2);
        findViewById(R.id.linear3);
        TextView title = findViewById(R.id.title);
        EditText editSchool = findViewById(R.id.editSchool);
        EditText editDepartment = findViewById(R.id.editDepartment);
        EditText editMajor = findViewById(R.id.editMajor);
        // Type 1 keeps this title and the layout's own background; types 2 and 3 replace both.
        title.setText("新增学校");
        // Type 2 hides the school row, leaving department and major; type 3 also hides the
        // department row, leaving only the major.
        if (type == 2) {
            linear1.setVisibility(View.GONE);
            editSchool.setVisibility(View.GONE);
            title.setText("新增院系");
            rootView.setBackgroundResource(R.mipmap.wansahnziliao_tanchuang_chuagjianyuanxi);
        } else if (type == 3) {
            linear1.setVisibility(View.GONE);
            linear2.setVisibility(View.GONE);
            editSchool.setVisibility(View.GONE);
            editDepartment.setVisibility(View.GONE);
            title.setText("新增专业");
            rootView.setBackgroundResource(R.mipmap.wansahnziliao_tanchuang_chuagjianzhuanye);
        }
        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Checks run top-down, so the toast names the first empty visible field, and the handler
        // returns without storing anything or closing the dialog.
        findViewById(R.id.confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    if (replaceAllSpace(editSchool.getText().toString()).isEmpty()) {
                        ToastUtils.show("请填写学校");
                        return;
                    } else if (replaceAllSpace(editDepartment.getText().toString()).isEmpty()) {
                        ToastUtils.show("请填写院系");
                        return;
                    } else if (replaceAllSpace(editMajor.getText().toString()).isEmpty()) {
                        ToastUtils.show("请填写专业");
                        return;
                    } else {
                        // Stores the text as typed, not the replaceAllSpace result, which serves
                        // only the emptiness checks; each id is reset to 0 so no id from an
                        // earlier choice stays paired with a typed name.
                        getRequestSchoolInfo().schoolName = editSchool.getText().toString();
                        getRequestSchoolInfo().schoolId = 0;
                        getRequestSchoolInfo().schoolDepartmentName = editDepartment.getText().toString();
                        getRequestSchoolInfo().schoolDepartmentId = 0;
                        getRequestSchoolInfo().schoolMajorName = editMajor.getText().toString();
                        getRequestSchoolInfo().schoolMajorId = 0;
                    }
                } else if (type == 2) {
                    if (replaceAllSpace(editDepartment.getText().toString()).isEmpty()) {
                        ToastUtils.show("请填写院系");
                        return;
                    } else if (replaceAllSpace(editMajor.getText().toString()).isEmpty()) {
                        ToastUtils.show("请填写专业");
                        return;
                    } else {
                        // Only the department and major entries are overwritten, so the school
                        // name and id already in the shared object are kept.
                        getRequestSchoolInfo().schoolDepartmentName = editDepartment.getText().toString();
                        getRequestSchoolInfo().schoolDepartmentId = 0;
                        getRequestSchoolInfo().schoolMajorName = editMajor.getText().toString();
                        getRequestSchoolInfo().schoolMajorId = 0;
                    }
                } else if (type == 3) {
                    if (replaceAllSpace(editMajor.getText().toString()).isEmpty()) {
                        ToastUtils.show("请填写专业");
                        return;
                    } else {
                        // Only the major is overwritten; the school and department entries already
                        // in the shared object stay as they are.
                        getRequestSchoolInfo().schoolMajorName = editMajor.getText().toString();
                        getRequestSchoolInfo().schoolMajorId = 0;
                    }
                }
                // Reached after validation passes, or when the type matches no branch; a null
                // listener still lets the dialog close.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });

        // Each watcher tests the edited field through s, which already holds the new content in
        // onTextChanged, and the other visible fields through getText. This one acts only for type
        // 1, because the school field is hidden for the other types.
        editSchool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (type == 1) {
                    // Example: with school and department filled but major empty, the button stays
                    // grey and disabled; typing one letter into major fires that field's watcher,
                    // which enables it.
                    if (replaceAllSpace(editDepartment.getText().toString()).isEmpty() || replaceAllSpace(editMajor.getText().toString()).isEmpty() || replaceAllSpace(s.toString()).isEmpty()) {
                        confirm.setEnabled(false);
                        confirm.setTextColor(Color.parseColor("#5A5A5A"));
                        // Disabled look: grey text on a flat fill, with both gradient stops the
                        // same colour; the enabled branch uses black text on a two-colour
                        // gradient.
                        confirm.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor("#A1A1A1"), Color.parseColor("#A1A1A1")).intoBackground();
                    } else {
                        confirm.setEnabled(true);
                        confirm.setTextColor(Color.parseColor("#000000"));
                        confirm.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor("#06FFF5"), Color.parseColor("#02FE71")).intoBackground();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Acts for types 1 and 2 only; for type 3 the department field is hidden and this watcher
        // changes nothing.
        editDepartment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (type == 1) {
                    if (replaceAllSpace(editSchool.getText().toString()).isEmpty() || replaceAllSpace(editMajor.getText().toString()).isEmpty() || replaceAllSpace(s.toString()).isEmpty()) {
                        confirm.setEnabled(false);
                        confirm.setTextColor(Color.parseColor("#5A5A5A"));
                        confirm.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor("#A1A1A1"), Color.parseColor("#A1A1A1")).intoBackground();
                    } else {
                        confirm.setEnabled(true);
                        confirm.setTextColor(Color.parseColor("#000000"));
                        confirm.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor("#06FFF5"), Color.parseColor("#02FE71")).intoBackground();
                    }
                } else if (type == 2) {
                    // Type 2 needs only department and major, since the school field is hidden.
                    if (replaceAllSpace(editMajor.getText().toString()).isEmpty() || replaceAllSpace(s.toString()).isEmpty()) {
                        confirm.setEnabled(false);
                        confirm.setTextColor(Color.parseColor("#5A5A5A"));
                        confirm.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor("#A1A1A1"), Color.parseColor("#A1A1A1")).intoBackground();
                    } else {
                        confirm.setEnabled(true);
                        confirm.setTextColor(Color.parseColor("#000000"));
                        confirm.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor("#06FFF5"), Color.parseColor("#02FE71")).intoBackground();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The only watcher that acts for all three types, so for type 3 it alone controls the
        // button.
        editMajor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (type == 1) {
                    if (replaceAllSpace(editDepartment.getText().toString()).isEmpty() || replaceAllSpace(editSchool.getText().toString()).isEmpty() || replaceAllSpace(s.toString()).isEmpty()) {
                        confirm.setEnabled(false);
                        confirm.setTextColor(Color.parseColor("#5A5A5A"));
                        confirm.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor("#A1A1A1"), Color.parseColor("#A1A1A1")).intoBackground();
                    } else {
                        confirm.setEnabled(true);
                        confirm.setTextColor(Color.parseColor("#000000"));
                        confirm.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor("#06FFF5"), Color.parseColor("#02FE71")).intoBackground();
                    }
                } else if (type == 2) {
                    if (replaceAllSpace(editDepartment.getText().toString()).isEmpty() || replaceAllSpace(s.toString()).isEmpty()) {
                        confirm.setEnabled(false);
                        confirm.setTextColor(Color.parseColor("#5A5A5A"));
                        confirm.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor("#A1A1A1"), Color.parseColor("#A1A1A1")).intoBackground();
                    } else {
                        confirm.setEnabled(true);
                        confirm.setTextColor(Color.parseColor("#000000"));
                        confirm.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor("#06FFF5"), Color.parseColor("#02FE71")).intoBackground();
                    }
                } else if (type == 3) {
                    // With only the major visible, any text left after replaceAllSpace is enough
                    // to enable the button.
                    if (replaceAllSpace(s.toString()).isEmpty()) {
                        confirm.setEnabled(false);
                        confirm.setTextColor(Color.parseColor("#5A5A5A"));
                        confirm.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor("#A1A1A1"), Color.parseColor("#A1A1A1")).intoBackground();
                    } else {
                        confirm.setEnabled(true);
                        confirm.setTextColor(Color.parseColor("#000000"));
                        confirm.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor("#06FFF5"), Color.parseColor("#02FE71")).intoBackground();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }
}
