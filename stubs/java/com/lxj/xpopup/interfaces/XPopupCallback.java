// Stand-in for XPopup (com.lxj.xpopup), which is not served on Maven Central.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Life-cycle callbacks of a popup, set through {@code XPopup.Builder.setPopupCallback}.
 */
public interface XPopupCallback {

    /** After the popup's content is inflated and its onCreate ran. */
    void onCreated(BasePopupView popupView);

    /** Just before the popup becomes visible. */
    void beforeShow(BasePopupView popupView);

    /** After the popup became visible. */
    void onShow(BasePopupView popupView);

    /** After the popup was removed. */
    void onDismiss(BasePopupView popupView);

    /** Just before the popup is removed. */
    void beforeDismiss(BasePopupView popupView);

    /**
     * The back key was pressed while the popup showed.
     *
     * @return true to consume the key, so the popup stays
     */
    boolean onBackPressed(BasePopupView popupView);

    /** The soft keyboard height changed while the popup showed. */
    void onKeyBoardStateChanged(BasePopupView popupView, int height);

    /** The popup is being dragged. */
    void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);

    /** A touch landed outside the popup's content. */
    void onClickOutside(BasePopupView popupView);
}
