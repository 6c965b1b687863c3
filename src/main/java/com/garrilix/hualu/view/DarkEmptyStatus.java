/*
 * Builds a dark-styled empty-data page for the MultiState container. onCreateMultiStateView
 * inflates its layout, and onMultiStateViewCreate then applies the stored message, button
 * visibility, button text and background color.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrilix.hualu.R;
import com.zy.multistatepage.MultiState;
import com.zy.multistatepage.MultiStateContainer;

//深色样式的空数据状态页
public class DarkEmptyStatus extends MultiState {
    private TextView errorButton;
    private TextView errorText;
    /**
     * A value of 0 means no color was set, and the layout's own background stays.
     */
    private int color;

    private String errorMsg="";
    /**
     * The default of 0 equals View.VISIBLE, so the button shows unless setButtonVisibility is
     * called with GONE or INVISIBLE.
     */
    private int visibility;
    /**
     * The default is empty, so a visible button with no setButtonText call has no label.
     */
    private String buttonText="";

    @Override
    public View onCreateMultiStateView(Context context, LayoutInflater inflater, MultiStateContainer container) {
        return inflater.inflate(R.layout.layout_dark_empty, container, false);
    }

    @Override
    public void onMultiStateViewCreate(View view) {
        errorText=view.findViewById(R.id.errorText);
        errorButton=view.findViewById(R.id.error_button);
        errorText.setText(errorMsg);
        errorButton.setVisibility(visibility);
        errorButton.setText(buttonText);
        if (color!=0) {
            view.setBackgroundColor(color);
        }
    }

    /**
     * Like the other setters, this only stores a value. onMultiStateViewCreate applies the values,
     * so call them before the state view is created.
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setButtonVisibility(int visible) {
        this.visibility=visible;
    }

    public void setButtonText(String buttonText) {
        this.buttonText=buttonText;
    }

    public void setBackgroundColor(int color) {
        this.color=color;
    }

    /**
     * Returns the button bound in onMultiStateViewCreate, which is null before that method runs.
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
