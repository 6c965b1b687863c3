/*
 * Static helpers wrap the system clipboard service obtained from the application context. copy
 * stores non-empty text as a plain-text clip, paste reads the text of the first item of the
 * current clip, and clear overwrites the clip with an empty plain-text one. The methods share no
 * state, and each call looks up the clipboard service anew.
 */
package com.garrilix.hualu.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.garrilix.hualu.MyApplication;

public class ClipBoardUtil {

    /**
     * 复制
     */
    public static void copy(String content) {
        // Null or empty content is ignored, so any existing clip is left in place rather than
        // replaced.
        if (!TextUtils.isEmpty(content)) {
            ClipboardManager clipboardManager = (ClipboardManager) MyApplication.getAppContext().getSystemService
                    (Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(null, content);
            clipboardManager.setPrimaryClip(clipData);
        }
    }

    public static String paste() {
        String result = "";
        ClipboardManager clipboardManager = (ClipboardManager) MyApplication.getAppContext().getSystemService
                (Context.CLIPBOARD_SERVICE);
        // Returns "" when there is no service, no clip, or a clip with zero items; past this check
        // only the first item is read.
        if (clipboardManager == null ||
                !clipboardManager.hasPrimaryClip()||
                clipboardManager.getPrimaryClip().getItemCount() <= 0) {
            return result;
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        ClipData.Item item = clipData.getItemAt(0);
        CharSequence sequence = item.getText();
        // 非文本内容时 getText() 为 null
        result = sequence == null ? "" : String.valueOf(sequence);
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        return "";
    }

    public static void clear() {
        ClipboardManager mClipboardManager = (ClipboardManager) MyApplication.getAppContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (mClipboardManager != null) {
            // Any exception thrown while replacing the clip is printed and swallowed, so callers
            // never see a failure.
            try {
                ClipData newPData = mClipboardManager.getPrimaryClip();
                mClipboardManager.setPrimaryClip(newPData);
                ClipData mClipData = ClipData.newPlainText("", "");
                mClipboardManager.setPrimaryClip(mClipData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
