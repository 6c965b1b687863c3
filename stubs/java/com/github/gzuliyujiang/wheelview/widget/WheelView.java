/*
 * Stand-in for AndroidPicker's WheelView (com.github.gzu-liyujiang.AndroidPicker:WheelView), which
 * is not served on Maven Central.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.TextProvider;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: the selected one in the middle row, its neighbours above and below.
 * Dragging moves it item by item; a tap on a neighbour selects that neighbour.
 */
public class WheelView extends View {

    /** {@link #setCurtainCorner} values: which corners of the curtain are rounded. */
    public static final int CORNER_NONE = 0;
    public static final int CORNER_ALL = 1;
    public static final int CORNER_TOP = 2;
    public static final int CORNER_BOTTOM = 3;
    public static final int CORNER_LEFT = 4;
    public static final int CORNER_RIGHT = 5;

    private final List<Object> data = new ArrayList<>();
    private int currentPosition;
    private int visibleItemCount = 5;
    private float textSize;
    private float selectedTextSize;
    private int textColor = 0xFF888888;
    private int selectedTextColor = 0xFF000000;
    private boolean selectedTextBold;
    private boolean curtainEnabled;
    private int curtainColor = 0x88FFFFFF;
    private float curtainRadius;
    private int curtainCorner = CORNER_NONE;
    private boolean atmosphericEnabled;
    private WheelFormatter formatter;
    private OnWheelChangedListener onWheelChangedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float downY;
    private float lastY;
    private float dragOffset;
    private int downPosition;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        textSize = 15 * scaled;
        selectedTextSize = 15 * scaled;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Replaces the items and selects the first. */
    public void setData(List<?> newData) {
        setData(newData, 0);
    }

    public void setData(List<?> newData, int defaultPosition) {
        data.clear();
        if (newData != null) {
            data.addAll(newData);
        }
        currentPosition = clampPosition(defaultPosition);
        requestLayout();
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    public int getItemCount() {
        return data.size();
    }

    @SuppressWarnings("unchecked")
    public <T> T getItem(int position) {
        return position >= 0 && position < data.size() ? (T) data.get(position) : null;
    }

    /** The selected item, or null when there are none. */
    public <T> T getCurrentItem() {
        return getItem(currentPosition);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setDefaultPosition(int position) {
        currentPosition = clampPosition(position);
        invalidate();
    }

    /** Selects the item equal to value, or whose text equals value's text. */
    public void setDefaultValue(Object value) {
        int index = findPosition(value);
        if (index >= 0) {
            setDefaultPosition(index);
        }
    }

    /** Position of the item equal to value or with the same text, or -1. */
    public int findPosition(Object value) {
        if (value == null) {
            return -1;
        }
        for (int i = 0; i < data.size(); i++) {
            if (value.equals(data.get(i))) {
                return i;
            }
        }
        String text = formatItem(value);
        for (int i = 0; i < data.size(); i++) {
            if (text.equals(formatItem(data.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    /** The text shown for item. */
    public String formatItem(Object item) {
        if (item == null) {
            return "";
        }
        if (formatter != null) {
            return formatter.formatItem(item);
        }
        if (item instanceof TextProvider) {
            return ((TextProvider) item).provideText();
        }
        return item.toString();
    }

    public String formatItem(int position) {
        return formatItem(getItem(position));
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.onWheelChangedListener = listener;
    }

    public void setVisibleItemCount(int count) {
        this.visibleItemCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        requestLayout();
        invalidate();
    }

    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        invalidate();
    }

    public void setSelectedTextBold(boolean bold) {
        this.selectedTextBold = bold;
        invalidate();
    }

    public void setCurtainEnabled(boolean enabled) {
        this.curtainEnabled = enabled;
        invalidate();
    }

    public void setCurtainColor(int curtainColor) {
        this.curtainColor = curtainColor;
        invalidate();
    }

    public void setCurtainRadius(float curtainRadius) {
        this.curtainRadius = curtainRadius;
        invalidate();
    }

    /** One of the CORNER_ values. */
    public void setCurtainCorner(int curtainCorner) {
        this.curtainCorner = curtainCorner;
        invalidate();
    }

    /** Fades the items the further they are from the middle. */
    public void setAtmosphericEnabled(boolean enabled) {
        this.atmosphericEnabled = enabled;
        invalidate();
    }

    private int clampPosition(int position) {
        return data.isEmpty() ? 0 : Math.max(0, Math.min(position, data.size() - 1));
    }

    private float itemHeight() {
        return Math.max(textSize, selectedTextSize) * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(Math.max(textSize, selectedTextSize));
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, paint.measureText(formatItem(item)));
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight() + (int) textSize;
        int height = (int) (itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        if (curtainEnabled) {
            rect.set(0, centerY - itemHeight / 2f, getWidth(), centerY + itemHeight / 2f);
            float r = curtainRadius;
            float[] radii;
            switch (curtainCorner) {
                case CORNER_ALL:
                    radii = new float[]{r, r, r, r, r, r, r, r};
                    break;
                case CORNER_TOP:
                    radii = new float[]{r, r, r, r, 0, 0, 0, 0};
                    break;
                case CORNER_BOTTOM:
                    radii = new float[]{0, 0, 0, 0, r, r, r, r};
                    break;
                case CORNER_LEFT:
                    radii = new float[]{r, r, 0, 0, 0, 0, r, r};
                    break;
                case CORNER_RIGHT:
                    radii = new float[]{0, 0, r, r, r, r, 0, 0};
                    break;
                default:
                    radii = new float[8];
                    break;
            }
            path.reset();
            path.addRoundRect(rect, radii, Path.Direction.CW);
            paint.setColor(curtainColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
        }
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = currentPosition + i;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + dragOffset;
            boolean selected = i == 0;
            paint.setTextSize(selected ? selectedTextSize : textSize);
            paint.setFakeBoldText(selected && selectedTextBold);
            paint.setColor(selected ? selectedTextColor : textColor);
            if (atmosphericEnabled && !selected) {
                float fade = 1f - Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f + 1));
                paint.setAlpha((int) (Math.max(0.2f, fade) * Color.alpha(paint.getColor())));
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(formatItem(data.get(position)), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = lastY = event.getY();
                downPosition = currentPosition;
                dragOffset = 0;
                dragging = false;
                return true;
            // The wheel always stops at its first and last item in this stub, unlike
            // AndroidPicker's WheelView, which can wrap round when cyclic scrolling is enabled.
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                if (Math.abs(event.getY() - downY) > itemHeight / 4) {
                    dragging = true;
                }
                while (dragOffset > itemHeight / 2 && currentPosition > 0) {
                    currentPosition--;
                    dragOffset -= itemHeight;
                }
                while (dragOffset < -itemHeight / 2 && currentPosition < data.size() - 1) {
                    currentPosition++;
                    dragOffset += itemHeight;
                }
                invalidate();
                return true;
            // On release the wheel settles at once with no fling, unlike AndroidPicker's
            // WheelView, which keeps scrolling with the release speed before it settles on an
            // item.
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    currentPosition = clampPosition(currentPosition + steps);
                }
                dragOffset = 0;
                invalidate();
                getParent().requestDisallowInterceptTouchEvent(false);
                if (currentPosition != downPosition && onWheelChangedListener != null) {
                    onWheelChangedListener.onWheelSelected(this, currentPosition);
                }
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                if (currentPosition != downPosition && onWheelChangedListener != null) {
                    onWheelChangedListener.onWheelSelected(this, currentPosition);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
