/*
 * Centered popup with one text field for naming a time table, optionally prefilled through
 * setTitle. onCreate wires up cancel, confirm and a TextWatcher. The watcher caps the trimmed text
 * at 12 characters. Confirm rejects blank input with a toast; otherwise it dismisses and passes
 * the text, trimmed and run through StringUtil.replaceAllBlank, to the OnClickListener. The
 * setters must be called before the popup is created, because only onCreate reads the fields.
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

public class CustomClassTimeNameDialog extends CenterPopupView {

    private String classTimeName; // 接收传来的时间表名称
    private OnClickListener listener; // 监听接口

    // 传递标题
    public CustomClassTimeNameDialog setTitle(String classTimeName){
        this.classTimeName = classTimeName;
        return this;
    }

    // 传递监听
    public CustomClassTimeNameDialog setOnClickListener(OnClickListener listener){
        this.listener = listener;
        return this;
    }

    public CustomClassTimeNameDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        EditText editName = findViewById(R.id.editName);

        // 传递一个标题显示出来
        if(classTimeName != null){
            editName.setText(classTimeName);
            // The cursor moves to the end so typing appends to the prefilled name.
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
                // The confirm logic runs only when XClickUtil.isFastDoubleClick(view, 1000)
                // returns true.
                if(XClickUtil.isFastDoubleClick(view,1000)){
                    // Input made only of spaces counts as empty, because the check runs on the
                    // trimmed text.
                    if(editName.getText().toString().trim().isEmpty()){
                        ToastUtils.show("请输入时间表名称");
                    }else{
                        // Without a listener a non-blank confirm does nothing and the popup stays
                        // open.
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
                // Removes the last character of the trimmed text, which need not be the one just
                // typed. setText fires this method again, so a paste reaching 15 characters is cut
                // to 14, 13 and then 12 over nested calls, each showing the toast; leading and
                // trailing spaces are dropped as well.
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
        return R.layout.dialog_edit_class_time_name;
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
