/*
 * Stand-in for MNPasswordEditText (com.github.maning0303:MNPasswordEditText), which is not served on
 * Maven Central.
 */
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A six-box password field. The typed text itself is hidden; each box shows its character in
 * input mode 4, and a dot in any other mode (mode 1 by default).
 */
public class MNPasswordEditText extends AppCompatEditText {

    /** Told on every change; complete when all six boxes are filled. */
    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }

    /** {@link #setInputMode} value that shows the characters. */
    public static final int MODE_VISIBLE = 4;
    private static final int LENGTH = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int borderColor = 0xFF727272;
    private int inputMode = 1;
    private OnTextChangeListener onTextChangeListener;

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * Unlike the library, whose widget takes its box settings from layout attributes, this stub
     * reads none of its own XML attributes. Border colour and input mode come only from the
     * defaults here and from the setters, and the length is fixed at six.
     */
    public MNPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getTextSize());
        setTextColor(Color.TRANSPARENT);
        setCursorVisible(false);
        setBackground(null);
        setLongClickable(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(s.toString(), s.length() == LENGTH);
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    /** 4 shows the characters, other values show dots. */
    public void setInputMode(int inputMode) {
        this.inputMode = inputMode;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float gap = 8 * density;
        float side = Math.min((getWidth() - gap * (LENGTH - 1)) / LENGTH, getHeight() - boxPaint.getStrokeWidth());
        float left = (getWidth() - side * LENGTH - gap * (LENGTH - 1)) / 2f;
        float top = (getHeight() - side) / 2f;
        String text = getText() == null ? "" : getText().toString();
        boxPaint.setColor(borderColor);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < LENGTH; i++) {
            box.set(left, top, left + side, top + side);
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint);
            if (i < text.length()) {
                if (inputMode == MODE_VISIBLE) {
                    canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), box.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
                } else {
                    canvas.drawCircle(box.centerX(), box.centerY(), side / 8f, textPaint);
                }
            }
            left += side + gap;
        }
    }
}
