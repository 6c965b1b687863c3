/*
 * Blanks the hint while the field has focus and puts it back when focus leaves. On focus gain the
 * current hint is stashed in savedHint, and on focus loss savedHint is restored.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.hjq.shape.view.ShapeEditText;

public class HintHideEditText  extends ShapeEditText {

    private CharSequence savedHint;

    public HintHideEditText(Context context) {
        super(context);
    }

    public HintHideEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HintHideEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Runs before the superclass handler, so focus listeners reached through it already see
        // the swapped hint.
        validateHint(focused);
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    public CharSequence getSavedHint() {
        return savedHint;
    }

    public void setSavedHint(CharSequence savedHint) {
        this.savedHint = savedHint;
        // When unfocused, the new hint shows at once. When focused, it waits in savedHint until
        // focus is lost.
        if (!hasFocus())
            validateHint(false);
    }

    public void setSavedHint(int resId){
        setSavedHint(getContext().getResources().getText(resId));
    }

    private void validateHint(final boolean focused) {
        if(focused)
            savedHint = getHint();
        setHint(focused?"":savedHint);
    }

}
