package com.garrilix.hualu.rongim.combinebitmap.listener;

/**
 * Told which avatar of the combined image was tapped (its index in the URL list).
 */
public interface OnSubItemClickListener {

    void onSubItemClick(int position);
}
