// Stand-in for XPopup's XPopupCallback (com.lxj.xpopup), which Maven Central does not serve:
// the popup's life events. The stand-in reports creation, showing, dismissing and back presses;
// it has no keyboard watcher and no dragging, so the last three are never called.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    /** Returns true when the callback handled the back press itself. */
    boolean onBackPressed(BasePopupView popupView);

    void onKeyBoardStateChanged(BasePopupView popupView, int height);

    void onDragChange(BasePopupView popupView, int value, float percent, boolean upOrLeft);

    void onDismissWith(BasePopupView popupView);
}
