// Stand-in for the TitleBar library's OnTitleBarListener (com.hjq.bar), which Maven Central does not serve.
package com.hjq.bar;

public interface OnTitleBarListener {

    /** The left (back) view was clicked. */
    void onLeftClick(TitleBar titleBar);
}
