// Stand-in for XPopup (com.lxj.xpopup), which is not served on Maven Central.
package com.lxj.xpopup.enums;

/**
 * Show animations of a popup. Only the one the app asks for is present.
 */
public enum PopupAnimation {
    /** Fades in while scaling up from the centre. */
    ScaleAlphaFromCenter
}
