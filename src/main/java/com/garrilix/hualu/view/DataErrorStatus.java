/*
 * Builds the default-styled data-error page for the MultiState container. onCreateMultiStateView
 * inflates its layout, and onMultiStateViewCreate then applies the stored message and background
 * color and keeps the retry button.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrilix.hualu.R;
import com.zy.multistatepage.MultiState;
import com.zy.multistatepage.MultiStateContainer;

public class DataErrorStatus extends MultiState {
    public View errorButton;
    private TextView errorText;
    /**
     * A value of 0 means no color was set, and the layout's own background stays.
     */
    private int color;

    private String errorMsg="";
    @Override
    public View onCreateMultiStateView(Context context, LayoutInflater inflater, MultiStateContainer container) {
        return inflater.inflate(R.layout.layout_data_error, container, false);
    }

    @Override
    public void onMultiStateViewCreate(View view) {
        errorButton = view.findViewById(R.id.error_button);
        errorText=view.findViewById(R.id.errorText);
        errorText.setText(errorMsg);
        if (color!=0) {
            view.setBackgroundColor(color);
        }
    }

    /**
     * This only stores the text, so it must be called before onMultiStateViewCreate to reach the
     * view.
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setBackgroundColor(int color) {
        this.color=color;
    }

    /**
     * Returns the button found in onMultiStateViewCreate, which is null before that method runs.
     */
    @Override
    public View bindRetryView() {
        return errorButton;
    }

    /**
     * Default use base reload, if you set false will remove this function
     */
    @Override
    public boolean enableReload() {
        return true;
    }
}
