/*
 * Centered popup with one text field for naming a course schedule, optionally prefilled through
 * setTitle. The cancel button dismisses. The TextWatcher keeps the trimmed text at 12 characters
 * or fewer. Confirm shows a toast for blank input; otherwise it dismisses and hands
 * StringUtil.replaceAllBlank of the trimmed text to the OnClickListener. Setters take effect only
 * if called before onCreate, the only place the fields are read.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.util.StringUtil;
import com.garrilix.hualu.util.XClickUtil;

public class CustomEditClassFormDialog extends CenterPopupView {

    private String classFormName; // 接收传来的课程表名称
    private OnClickListener listener; // 监听接口

    // 传递标题
    public CustomEditClassFormDialog setTitle(String classFormName){
        this.classFormName = classFormName;
        return this;
    }

    // 传递监听
    public CustomEditClassFormDialog setOnClickListener(OnClickListener listener){
        this.listener = listener;
        return this;
    }

    public CustomEditClassFormDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        EditText editName = findViewById(R.id.editName);

        // 传递一个标题显示出来
        if(classFormName != null){
            editName.setText(classFormName);
            // The cursor is placed after the prefilled name so editing continues from its end.
            editName.setSelection(editName.getText().toString().length());
        }

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The validation and callback run only when XClickUtil.isFastDoubleClick(view,
                // 1000) returns true.
                if(XClickUtil.isFastDoubleClick(view,1000)){
                    if(editName.getText().toString().trim().isEmpty()){
                        ToastUtils.show("请输入课程表名称");
                    }else{
                        // A missing listener leaves the popup open after a non-blank confirm.
                        if(null != listener) {
                            dismiss();
                            listener.onClick(StringUtil.replaceAllBlank(editName.getText().toString().trim()));
                        }
                    }
                }
            }
        });

        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming, then cutting one character from the end, triggers this watcher again
                // through setText; pasting 14 characters into an empty field ends at 12 after two
                // passes and two toasts. The removed character is always the last one, wherever
                // the cursor was.
                if (s.toString().trim().length() > 12) {
                    editName.setText(s.toString().trim().substring(0, s.toString().trim().length() - 1));
                    editName.setSelection(editName.getText().toString().trim().length());
                    ToastUtils.show("最多输入12个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        // onCreate looks up editName, cancel and confirm in this layout by id.
        return R.layout.dialog_edit_class_form;
    }

    // 弹出窗减0
    @Override
    protected int getMaxWidth() {
        return 0;
    }

    // 监听回调
    public interface OnClickListener{
        void onClick(String code);
    }
}
