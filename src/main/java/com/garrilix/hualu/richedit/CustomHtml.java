package com.garrilix.hualu.richedit;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.Locale;

/**
 * Turns the editor's styled text into the HTML stored for a note, which Html.fromHtml reads back.
 * Unlike Html.toHtml it writes no &lt;p&gt; blocks: line breaks become &lt;br&gt;, so reading the HTML
 * back and saving again does not add blank lines each time.
 */
public class CustomHtml {

    private CustomHtml() {
    }

    /**
     * Bold and italic become &lt;b&gt; and &lt;i&gt;, underline &lt;u&gt;, strike-through &lt;del&gt;, colours
     * &lt;span style="color:#RRGGBB;"&gt;; sizes are not written. option is accepted for the
     * Html.toHtml signature and not used.
     */
    public static String toHtml(Spanned text, int option) {
        StringBuilder out = new StringBuilder();
        int len = text.length();
        int next;
        for (int i = 0; i < len; i = next) {
            next = text.nextSpanTransition(i, len, CharacterStyle.class);
            CharacterStyle[] styles = text.getSpans(i, next, CharacterStyle.class);
            StringBuilder close = new StringBuilder();
            for (CharacterStyle style : styles) {
                // Empty spans and the keyboard's composing underline are not content.
                if (text.getSpanStart(style) == text.getSpanEnd(style)
                        || (text.getSpanFlags(style) & Spanned.SPAN_COMPOSING) != 0) {
                    continue;
                }
                String tag = openTag(style);
                if (tag != null) {
                    out.append(tag);
                    close.insert(0, closeTag(style));
                }
            }
            escape(out, text, i, next);
            out.append(close);
        }
        return out.toString();
    }

    private static String openTag(CharacterStyle style) {
        if (style instanceof StyleSpan) {
            int s = ((StyleSpan) style).getStyle();
            if ((s & Typeface.BOLD) != 0 && (s & Typeface.ITALIC) != 0) {
                return "<b><i>";
            } else if ((s & Typeface.BOLD) != 0) {
                return "<b>";
            } else if ((s & Typeface.ITALIC) != 0) {
                return "<i>";
            }
            return null;
        } else if (style instanceof UnderlineSpan) {
            return "<u>";
        } else if (style instanceof StrikethroughSpan) {
            return "<del>";
        } else if (style instanceof ForegroundColorSpan) {
            int color = ((ForegroundColorSpan) style).getForegroundColor();
            return String.format(Locale.US, "<span style=\"color:#%06X;\">", 0xFFFFFF & color);
        }
        return null;
    }

    private static String closeTag(CharacterStyle style) {
        if (style instanceof StyleSpan) {
            int s = ((StyleSpan) style).getStyle();
            if ((s & Typeface.BOLD) != 0 && (s & Typeface.ITALIC) != 0) {
                return "</i></b>";
            }
            return (s & Typeface.BOLD) != 0 ? "</b>" : "</i>";
        } else if (style instanceof UnderlineSpan) {
            return "</u>";
        } else if (style instanceof StrikethroughSpan) {
            return "</del>";
        }
        return "</span>";
    }

    private static void escape(StringBuilder out, CharSequence text, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                out.append("<br>");
            } else if (c == '<') {
                out.append("&lt;");
            } else if (c == '>') {
                out.append("&gt;");
            } else if (c == '&') {
                out.append("&amp;");
            } else if (c == ' ' && i + 1 < end && text.charAt(i + 1) == ' ') {
                // Runs of spaces would collapse to one in HTML.
                out.append("&nbsp;");
            } else if (Character.isHighSurrogate(c) && i + 1 < end && Character.isLowSurrogate(text.charAt(i + 1))) {
                out.append("&#").append(Character.toCodePoint(c, text.charAt(i + 1))).append(';');
                i++;
            } else if (c > 0x7E || c < ' ') {
                out.append("&#").append((int) c).append(';');
            } else {
                out.append(c);
            }
        }
    }
}
