package com.garrilix.hualu.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers. Each does nothing when the input method service is unavailable.
 */
public class KeyboardUtils {

    /**
     * Show the soft keyboard
     *
     * @param view The currently focused view, which would like to receive soft keyboard input
     */
    public static void showKeyboard(View view) {
        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view takes focus first, since showSoftInput acts on the focused view.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Hide the soft keyboard
     *
     * @param view view
     */
    public static void hideKeyboard(View view) {
        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so the view must be attached to a window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Toggle soft keyboard
     *
     * @param view view
     */
    public static void toggleSoftInput(View view) {
        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Toggles whatever input is active. The view only supplies the context.
            imm.toggleSoftInput(0, 0);
        }
    }
}
