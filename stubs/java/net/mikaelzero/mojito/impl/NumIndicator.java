/*
 * Stand-in for mojito's NumIndicator (net.mikaelzero.mojito:mojito), which is not served on Maven
 * Central.
 */
package net.mikaelzero.mojito.impl;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.mikaelzero.mojito.interfaces.IIndicator;

/**
 * A "2/5" counter at the top of the viewer, hidden when there is only one image.
 */
public class NumIndicator implements IIndicator {

    private TextView textView;

    @Override
    public void attach(FrameLayout parent) {
        textView = new TextView(parent.getContext());
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (parent.getResources().getDisplayMetrics().density * 36);
        parent.addView(textView, lp);
    }

    @Override
    public void onShow(int position, int total) {
        if (textView == null) {
            return;
        }
        textView.setText((position + 1) + "/" + total);
        textView.setVisibility(total > 1 ? TextView.VISIBLE : TextView.GONE);
    }
}
