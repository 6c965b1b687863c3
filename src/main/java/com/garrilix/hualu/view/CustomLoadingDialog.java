/*
 * A centred loading popup with an optional title line that can be changed while the popup is
 * showing.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrilix.hualu.R;

public class CustomLoadingDialog extends CenterPopupView {
    public CustomLoadingDialog(Context context) {
        super(context);
    }
    private String title;
    public CustomLoadingDialog setData(String data) {
        this.title = data;
        return this;
    }
    private TextView tvTitle;
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_custom_loading;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tvTitle);
        // A null or empty title hides the text with INVISIBLE rather than GONE, so the layout
        // keeps its space.
        if (title != null && !title.isEmpty()) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.INVISIBLE);
        }

    }
    /**
     * Does nothing until onCreate has found tvTitle, and it does not change visibility, so a title
     * hidden at creation stays hidden.
     */
    public void upTitle(String title) {
        if (tvTitle != null) tvTitle.setText(title);
    }
    public interface OnProgressListener{
        void onProgress(TextView tvTitle);
    }
    private OnProgressListener listener;
    public CustomLoadingDialog setOnProgressListener(OnProgressListener listener){
        this.listener = listener;
        return this;
    }
}
