package com.garrilix.hualu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.core.AttachPopupView;
import com.garrilix.hualu.R;

/**
 * Share / edit / delete menu in a speech bubble next to the tapped view. The bubble (colour,
 * corner radius, arrow size) is drawn here behind the menu; its arrow points at the anchor,
 * up when the menu sits below it and down when above. A tap reports to the listener first and
 * then closes the menu, so the caller's onDismiss sees what was chosen.
 */
public class CustomBubbleAttachPopup extends AttachPopupView {

    private OnMenuClickListener onMenuClickListener;
    private final BubbleDrawable bubble = new BubbleDrawable();

    public interface OnMenuClickListener {
        void onShare();

        void onEdit();

        void onDelete();
    }

    public CustomBubbleAttachPopup(@NonNull Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        bubble.color = 0xE6000000;
        bubble.radius = 8 * density;
        bubble.arrowWidth = 24 * density;
        bubble.arrowHeight = 10 * density;
    }

    public CustomBubbleAttachPopup setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
        return this;
    }

    public CustomBubbleAttachPopup setBubbleBgColor(int color) {
        bubble.color = color;
        return this;
    }

    /** Width of the arrow's base in pixels. */
    public CustomBubbleAttachPopup setArrowWidth(int width) {
        bubble.arrowWidth = width;
        return this;
    }

    /** Height of the arrow in pixels. */
    public CustomBubbleAttachPopup setArrowHeight(int height) {
        bubble.arrowHeight = height;
        return this;
    }

    /** Corner radius of the bubble in pixels. */
    public CustomBubbleAttachPopup setBubbleRadius(int radius) {
        bubble.radius = radius;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bubble_menu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Room for the arrow on both sides: which side it is drawn on is known only after layout.
        int arrow = (int) bubble.arrowHeight;
        popupContainer.setPadding(0, arrow, 0, arrow);
        popupContainer.setBackground(bubble);
        findViewById(R.id.shareLayout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMenuClickListener != null) {
                    onMenuClickListener.onShare();
                }
                dismiss();
            }
        });
        findViewById(R.id.edit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMenuClickListener != null) {
                    onMenuClickListener.onEdit();
                }
                dismiss();
            }
        });
        findViewById(R.id.delete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMenuClickListener != null) {
                    onMenuClickListener.onDelete();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View atView = popupInfo.atView;
        if (atView == null) {
            bubble.arrowUp = true;
            bubble.arrowX = popupContainer.getWidth() / 2f;
        } else {
            int[] anchor = new int[2];
            int[] self = new int[2];
            atView.getLocationOnScreen(anchor);
            getLocationOnScreen(self);
            float anchorCenterX = anchor[0] - self[0] + atView.getWidth() / 2f;
            float anchorTop = anchor[1] - self[1];
            bubble.arrowUp = popupContainer.getTop() >= anchorTop;
            bubble.arrowX = anchorCenterX - popupContainer.getLeft();
        }
        bubble.invalidateSelf();
    }

    /**
     * Rounded rectangle with a triangular arrow on its top or bottom edge, inset by the arrow's
     * height on both edges.
     */
    private static class BubbleDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF rect = new RectF();
        int color;
        float radius;
        float arrowWidth;
        float arrowHeight;
        boolean arrowUp = true;
        float arrowX;

        @Override
        public void draw(@NonNull Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            rect.set(0, arrowHeight, w, h - arrowHeight);
            paint.setColor(color);
            canvas.drawRoundRect(rect, radius, radius, paint);
            float half = arrowWidth / 2;
            float x = Math.max(radius + half, Math.min(arrowX, w - radius - half));
            path.reset();
            if (arrowUp) {
                path.moveTo(x - half, arrowHeight);
                path.lineTo(x, 0);
                path.lineTo(x + half, arrowHeight);
            } else {
                path.moveTo(x - half, h - arrowHeight);
                path.lineTo(x, h);
                path.lineTo(x + half, h - arrowHeight);
            }
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
