// Stand-in for XPopup's PopupInfo (com.lxj.xpopup), which Maven Central does not serve:
// the settings an XPopup.Builder hands to its popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    public boolean autoOpenSoftInput = false;
    public boolean isMoveUpToKeyboard = true;
    public boolean enableDrag = true;
    public boolean hasBlurBg = false;
    public boolean hasStatusBarShadow = false;
    public boolean isDarkTheme = false;
    /** Width of the popup's content in pixels; 0 keeps the layout's own width. */
    public int popupWidth = 0;
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
}
