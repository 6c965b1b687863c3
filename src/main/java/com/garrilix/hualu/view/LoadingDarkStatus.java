package com.garrilix.hualu.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.garrilix.hualu.R;
import com.zy.multistatepage.MultiState;
import com.zy.multistatepage.MultiStateContainer;

/**
 * Full-page loading state of the dark screens, inflated from layout_dark_loading. The dark bases
 * show it for the first request of a screen; it has no retry view.
 */
public class LoadingDarkStatus extends MultiState {

    @Override
    public View onCreateMultiStateView(Context context, LayoutInflater inflater, MultiStateContainer container) {
        return inflater.inflate(R.layout.layout_dark_loading, container, false);
    }

    @Override
    public void onMultiStateViewCreate(View view) {
    }

    @Override
    public View bindRetryView() {
        return null;
    }

    @Override
    public boolean enableReload() {
        return false;
    }
}
