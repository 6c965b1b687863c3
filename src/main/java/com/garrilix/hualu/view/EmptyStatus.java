/*
 * A multi-state page for empty results that shows a message and an optional button. Its setters
 * only store values, and onMultiStateViewCreate applies them once the layout is inflated. This
 * means each setter must be called before the state's view is created.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrilix.hualu.R;
import com.zy.multistatepage.MultiState;
import com.zy.multistatepage.MultiStateContainer;

public class EmptyStatus extends MultiState {
    private String errorMsg="";
    private TextView errorText;
    private TextView errorButton;
    /**
     * This is passed straight to View.setVisibility. Its default of 0 equals View.VISIBLE, so the
     * button shows unless it is set otherwise.
     */
    private int visibility;
    private String buttonText="";
    private int color;


    @Override
    public View onCreateMultiStateView(Context context, LayoutInflater inflater, MultiStateContainer container) {
        return inflater.inflate(R.layout.layout_empty, container, false);
    }

    @Override
    public void onMultiStateViewCreate(View view) {
        errorText = view.findViewById(R.id.errorText);
        errorButton = view.findViewById(R.id.error_button);
        errorText.setText(errorMsg);
        errorButton.setVisibility(visibility);
        errorButton.setText(buttonText);
        // A colour of 0 means none was set, so the layout keeps its own background.
        if (color!=0){
            view.setBackgroundColor(color);
        }

    }
    @Override
    public View bindRetryView() {
        // This is the inflated button, so it is null until onMultiStateViewCreate has run.
        return errorButton;
    }

    @Override
    public boolean enableReload() {
        return true;
    }

    public void setErrorMsg(String errorMsg){
        this.errorMsg=errorMsg;
    }
    public void setButtonVisibility(int visibility){
        this.visibility=visibility;
    }
    public void setButtonText(String buttonText){
        this.buttonText=buttonText;
    }

    public void setBackgroundColor(int color){
        this.color=color;
    }
}
