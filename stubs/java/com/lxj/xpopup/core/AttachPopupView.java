// Stand-in for XPopup (com.lxj.xpopup), which is not served on Maven Central.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * A popup placed next to the builder's {@code atView}: below it when there is room, otherwise
 * above, left-aligned with it when it lies in the left half of the screen, otherwise
 * right-aligned, shifted by the builder's offsets.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    LayoutParams containerLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View atView = popupInfo.atView;
        if (atView == null) {
            return;
        }
        int[] anchor = new int[2];
        int[] self = new int[2];
        atView.getLocationOnScreen(anchor);
        getLocationOnScreen(self);
        int ax = anchor[0] - self[0];
        int ay = anchor[1] - self[1];
        int width = right - left;
        int height = bottom - top;
        int cw = popupContainer.getMeasuredWidth();
        int ch = popupContainer.getMeasuredHeight();
        int x = ax + atView.getWidth() / 2 <= width / 2
                ? ax + popupInfo.offsetX
                : ax + atView.getWidth() - cw - popupInfo.offsetX;
        int y = ay + atView.getHeight() + popupInfo.offsetY;
        if (y + ch > height) {
            y = ay - ch - popupInfo.offsetY;
        }
        x = Math.max(0, Math.min(x, width - cw));
        y = Math.max(0, Math.min(y, height - ch));
        popupContainer.layout(x, y, x + cw, y + ch);
    }
}
