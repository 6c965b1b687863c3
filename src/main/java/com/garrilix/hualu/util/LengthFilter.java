/*
 * Caps an input field's length in weighted units: chars below 128 count 1 and all others count 2.
 * The filter accepts, trims or rejects incoming text, and shows a toast whenever the cap is hit.
 */
package com.garrilix.hualu.util;

import android.text.InputFilter;
import android.text.Spanned;

import com.hjq.toast.ToastUtils;

/**
 * @description: 输入框长度过滤器， 中文算2个字符
 */
public class LengthFilter  implements InputFilter {
    private final int maxLength;

    public LengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }
    /**
     * 用于在TextView输入字符时被调用，用于过滤或修改输入的字符。
     *
     * @param source 即将输入的字符串
     * @param start 即将输入的字符的开始位置
     * @param end 即将输入的字符的结束位置
     * @param dest 当前显示的内容
     * @param dstart 当前输入光标开始位置
     * @param dend 当前输入光标结束位置
     * @return 返回null表示接收原始输入，返回空字符串表示不接受输入，可以返回修改的结果
     */
    @Override
    public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
        // length weighs the incoming text. minLength weighs what remains of the current text,
        // skipping the dstart..dend range that the input replaces.
        int length = 0;
        int minLength = 0;
        for (int i = start; i < end; i++) {
            length += source.charAt(i) < 128 ? 1 : 2;
        }
        for (int i = 0, len = dest.length(); i < len; i++) {
            if (i < dstart || i >= dend) {
                minLength += dest.charAt(i) < 128 ? 1 : 2;
            }
        }
        // Nothing fits because the kept text already fills the cap, so the input is rejected
        // entirely.
        if ((maxLength - minLength) <= 0) {
            ToastUtils.show("最多输入"+maxLength+"个字符哦");
            return "";
        } else if ((maxLength - minLength) >= length) {
            return null;
        } else {
            ToastUtils.show("最多输入"+maxLength+"个字符哦");
            // Keeps the longest prefix that fits. For example, with maxLength 10, three ASCII
            // chars kept and four non-ASCII chars typed, the room is 7. The fourth char takes it
            // to -1, so the first three (6 units) are returned.
            int newLen = maxLength - minLength;
            for (int i = start; i < end; i++) {
                newLen -= source.charAt(i) < 128 ? 1 : 2;
                if (newLen < 0) {
                    return source.subSequence(start, i);
                }
            }
        }
        return null;
    }

}
