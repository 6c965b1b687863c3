/*
 * Supplies the row views of the base linkage adapter. onCreateItemView builds a bare TextView row
 * 44dp high with 16dp side padding. onBindItemView fills in the entry's name and picks its colour
 * from the selected flag the base adapter passes.
 */
package com.garrilix.hualu.login;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.address.BaseLinkageItemAdapter;
import com.garrilix.hualu.address.LinkageItem;

/**
 * Rows of the dark address picker: one line of text per entry, the selected entry lighter than
 * the others (the same two greys as the picker's tabs).
 */
public class MyLinkageItemAdapter extends BaseLinkageItemAdapter {

    public MyLinkageItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected View onCreateItemView(@NonNull ViewGroup parent) {
        // The row is the TextView itself, so onBindItemView can cast itemView straight back to it.
        TextView textView = new TextView(parent.getContext());
        // dp is converted to px with the parent's display density and the cast truncates, so 44dp
        // at density 2.75 gives 121px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                parent.getResources().getDisplayMetrics());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                parent.getResources().getDisplayMetrics());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return textView;
    }

    @Override
    protected void onBindItemView(@NonNull View itemView, LinkageItem item, boolean selected) {
        TextView textView = (TextView) itemView;
        textView.setText(item.getLinkageName());
        // The colour is set on every bind, so a recycled row never keeps the previous entry's
        // selection shade.
        textView.setTextColor(selected ? Color.parseColor("#D0D0D0") : Color.parseColor("#898989"));
    }
}
