// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup), which Maven Central does not serve:
// the show animations the app asks for; the stand-in's dialogs appear without animating.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromBottom
}
