// Stand-in for XPopup's OnCancelListener (com.lxj.xpopup), which Maven Central does not serve.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
