package com.garrilix.hualu.richedit;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.garrilix.hualu.richedit.bean.FontStyle;

/**
 * Editor that styles what the user types: text entered after setBold, setFontColor or setFontSize
 * takes that weight, colour and size as spans (text put in with setText keeps its own spans).
 * Moving the cursor reports the selection and, when the style at the cursor differs from the last
 * one reported, that style.
 */
public class RichEditText extends AppCompatEditText {

    private int fontSize = FontStyle.NORMAL;
    private int fontColor;
    private boolean bold;
    /**
     * True while setText runs, so replaced content is not restyled.
     */
    private boolean settingText;
    private OnSelectChangeListener onSelectChangeListener;
    private FontStyle lastStyle;

    public RichEditText(Context context) {
        this(context, null);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fontColor = getCurrentTextColor();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!settingText && count > 0 && s instanceof Editable) {
                    applyStyle((Editable) s, start, start + count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Size in sp for text typed from now on.
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * Colour (ARGB) for text typed from now on.
     */
    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    /**
     * Bold or regular for text typed from now on.
     */
    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        settingText = true;
        try {
            super.setText(text, type);
        } finally {
            settingText = false;
        }
    }

    private void applyStyle(Editable s, int start, int end) {
        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        s.setSpan(new ForegroundColorSpan(fontColor), start, end, flags);
        s.setSpan(new AbsoluteSizeSpan(fontSize, true), start, end, flags);
        if (bold) {
            s.setSpan(new StyleSpan(Typeface.BOLD), start, end, flags);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Also called from the super constructor, before the fields are set.
        if (onSelectChangeListener == null) {
            return;
        }
        onSelectChangeListener.onSelect(selStart, selEnd);
        FontStyle style = styleAt(selStart);
        if (lastStyle == null || !sameStyle(lastStyle, style)) {
            lastStyle = style;
            onSelectChangeListener.onFontStyleChang(style);
        }
    }

    /**
     * Style of the character just before position (the one the cursor follows).
     */
    private FontStyle styleAt(int position) {
        FontStyle style = new FontStyle();
        style.fontSize = FontStyle.NORMAL;
        style.color = getCurrentTextColor();
        Editable text = getText();
        if (text == null || position <= 0 || position > text.length()) {
            return style;
        }
        int from = position - 1;
        for (Object span : text.getSpans(from, position, Object.class)) {
            if (text.getSpanStart(span) > from || text.getSpanEnd(span) < position) {
                continue;
            }
            if (span instanceof ForegroundColorSpan) {
                style.color = ((ForegroundColorSpan) span).getForegroundColor();
            } else if (span instanceof AbsoluteSizeSpan) {
                style.fontSize = ((AbsoluteSizeSpan) span).getSize();
            } else if (span instanceof StyleSpan) {
                int s = ((StyleSpan) span).getStyle();
                style.isBold |= (s & Typeface.BOLD) != 0;
                style.isItalic |= (s & Typeface.ITALIC) != 0;
            } else if (span instanceof UnderlineSpan) {
                style.isUnderline = true;
            } else if (span instanceof StrikethroughSpan) {
                style.isStreak = true;
            }
        }
        return style;
    }

    private static boolean sameStyle(FontStyle a, FontStyle b) {
        return a.fontSize == b.fontSize && a.color == b.color && a.isBold == b.isBold
                && a.isItalic == b.isItalic && a.isUnderline == b.isUnderline && a.isStreak == b.isStreak;
    }

    public interface OnSelectChangeListener {
        void onSelect(int selectionStart, int selectionEnd);

        /**
         * The style at the cursor changed.
         */
        void onFontStyleChang(FontStyle fontStyle);
    }
}
