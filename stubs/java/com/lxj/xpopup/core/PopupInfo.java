// Stand-in for XPopup (com.lxj.xpopup), which is not served on Maven Central.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Options of one popup, filled by {@code XPopup.Builder}.
 */
public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    /** Whether the popup's own buttons dismiss it after their action. */
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public View atView;
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
    public boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public boolean isMoveUpToKeyboard = true;
    public boolean enableDrag = true;
    public boolean isViewMode = false;
    public boolean isDarkTheme = false;
    public int offsetX;
    public int offsetY;
}
