/*
 * Stand-in for ViewPagerIndicator's IndicatorView (com.github.zhpanvip:viewpagerindicator), which
 * is not served on Maven Central.
 */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.zhpan.indicator.base.BaseIndicatorView;

/**
 * A row of sliders, the checked one in the checked colour and width. Style 0 draws circles, any
 * other style rounded bars.
 */
public class IndicatorView extends BaseIndicatorView {

    /** {@link #setIndicatorStyle} value for circles. */
    public static final int STYLE_CIRCLE = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isCircle() {
        return getIndicatorStyle() == STYLE_CIRCLE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pages = getPageSize();
        int width = pages <= 0 ? 0 : (pages - 1) * (getNormalSliderWidth() + getSliderGap()) + getCheckedSliderWidth();
        int height = isCircle() ? Math.max(getNormalSliderWidth(), getCheckedSliderWidth()) : getSliderHeight();
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int pages = getPageSize();
        if (pages <= 1) {
            return;
        }
        float left = getPaddingLeft();
        float height = isCircle() ? Math.max(getNormalSliderWidth(), getCheckedSliderWidth()) : getSliderHeight();
        float top = getPaddingTop();
        for (int i = 0; i < pages; i++) {
            boolean checked = i == getCurrentPosition();
            float w = checked ? getCheckedSliderWidth() : getNormalSliderWidth();
            paint.setColor(checked ? getCheckedColor() : getNormalColor());
            // Every non-circle style comes out as a rounded bar in this stub, while the library's
            // dash style draws bars with square corners.
            if (isCircle()) {
                canvas.drawCircle(left + w / 2f, top + height / 2f, w / 2f, paint);
            } else {
                rect.set(left, top, left + w, top + height);
                canvas.drawRoundRect(rect, height / 2f, height / 2f, paint);
            }
            left += w + getSliderGap();
        }
    }
}
