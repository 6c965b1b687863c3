/*
 * Callback for a clicked item, passing its view, data and position.
 */
package com.garrilix.hualu.stickylist;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T data, int position);
}
