package unnamed

import android.webkit.JavascriptInterface

/** Page script's way to close the web page's host: `close()` runs [onClose] (on the script's thread). */
class JsBridge(private val onClose: () -> Unit) {
    @JavascriptInterface
    fun close() = onClose()
}
