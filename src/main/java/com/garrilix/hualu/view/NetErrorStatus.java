/*
 * Supplies the network-error page for a multi-state container. It inflates layout_net_error, fills
 * its text from the stored message, optionally paints the background, and exposes error_button as
 * the retry view with reload enabled. The message and colour are read only when the view is
 * created, so their setters must run before that.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrilix.hualu.R;
import com.zy.multistatepage.MultiState;
import com.zy.multistatepage.MultiStateContainer;

public class NetErrorStatus extends MultiState {

    private String errorMsg = "";
    private int color;
    private View errorButton;
    private TextView errorText;

    @Override
    public View onCreateMultiStateView(Context context, LayoutInflater inflater, MultiStateContainer container) {
        return inflater.inflate(R.layout.layout_net_error, container, false);
    }


    @Override
    public void onMultiStateViewCreate(View view) {
        errorButton = view.findViewById(R.id.error_button);
        errorText = view.findViewById(R.id.errorText);
        errorText.setText(errorMsg);
        // Zero is the field default and means no colour was set, so the layout's own background is
        // kept.
        if(color!=0){
            view.setBackgroundColor(color);
        }
    }


    @Override
    public View bindRetryView() {
        return errorButton;
    }

    public void setErrorMsg(String errorMsg){
        this.errorMsg = errorMsg;
    }

    public void setBackgroundColor(int color){
        this.color = color;
    }

    @Override
    public boolean enableReload() {
        return true;
    }
}
