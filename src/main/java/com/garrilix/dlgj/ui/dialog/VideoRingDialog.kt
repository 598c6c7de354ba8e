/*
 * Hosts a full-screen web page for ringUrl inside the popup and ties the page's lifetime to the
 * popup. onCreate adjusts the host window's soft-input handling, builds the JLWebView through
 * initWebView, and installs an XPopupCallback whose back-press handler routes to goBackOrClose, so
 * back first walks the page history. Page scripts can close the popup through the JsBridge object,
 * and download links are handed out as ACTION_VIEW intents. On dismissal close is invoked, then
 * the web view is destroyed and detached, and the webView field goBackOrClose reads is cleared.
 */
package com.garrilix.dlgj.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.LinearLayout
import com.garrilix.common.webview.JLWebView
import com.garrilix.dlgj.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import java.net.URLDecoder
import unnamed.JsBridge
import unnamed.WebLoadingListener
import com.lxj.xpopup.interfaces.XPopupCallback

@SuppressLint("ViewConstructor")
class VideoRingDialog(
    private val activity: Activity,
    private val ringUrl: String,
    private val close: () -> Unit
) : FullScreenPopupView(activity), WebLoadingListener,
    DownloadListener {


    /**
     * Null before initWebView runs and after destroyWebView; goBackOrClose then simply closes.
     */
    private var webView: JLWebView? = null

    private fun closeDialog() {
        dismiss()
    }

    private fun postCloseDialog(webView: JLWebView) {
        // View.post queues dismiss onto the UI thread, whatever thread the bridge callback runs
        // on.
        webView.post { closeDialog() }
    }

    private fun goBackOrClose() {

        val view = webView
        // A missing web view or an empty history closes the popup directly.
        if (view?.canGoBack() == true) {
            // Decoding lets a percent-encoded current URL match the raw ringUrl, so "%2F" in
            // curLoadUrl compares equal to "/" in ringUrl; on the ring start page, or when either
            // URL is empty, the popup closes even though history exists.
            val url = URLDecoder.decode(view.curLoadUrl)
            // 当前页面不是铃声首页时返回上一页，否则关闭弹窗
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(ringUrl) && ringUrl != url) {
                view.goBack()
            } else {
                closeDialog()
            }

        } else {
            closeDialog()
        }
    }


    private fun initWebView() {
        val webView = JLWebView(activity, activity)
        // Registered before loadUrl so scripts on the first page already see the bridge; the
        // callback captures this new web view for postCloseDialog.
        webView.addJavascriptInterface(JsBridge { postCloseDialog(webView) }, "KuYinExt")
        webView.setWebLoadingListener(this)
        webView.setDownloadListener(this)
        // Third-party cookie acceptance is a per-WebView setting, so it is set on this instance.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView.setBackgroundColor(Color.TRANSPARENT)
        this.webView = webView
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // Needs a LinearLayout with id dialogContentLay in the dialog_empty_view layout; the web
        // view fills it.
        findViewById<LinearLayout>(R.id.dialogContentLay).addView(this.webView, layoutParams)
        this.webView?.loadUrl(ringUrl)
    }


    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }



    override fun onPageFinished(view: WebView?, url: String?) {
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
    }

    private fun destroyWebView() {
        // The field is cleared before destroy, so a second call returns early and goBackOrClose no
        // longer touches the destroyed view.
        val webView = webView ?: return
        this.webView = null
        webView.destroy()
        // Detaching is guarded by the parent type check, so a view without a ViewGroup parent is
        // only destroyed.
        val parent = webView.parent
        if (parent is ViewGroup) {
            parent.removeView(webView)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_empty_view
    }


    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // Null or empty download URLs are ignored; anything else opens in whichever activity
        // handles the URI.
        if (TextUtils.isEmpty(url)) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        activity.startActivity(intent)
    }

    override fun onDismiss() {
        super.onDismiss()
        // The close callback runs before the web view is torn down.
        close()
        destroyWebView()
    }

    override fun onCreate() {
        super.onCreate()
        getHostWindow().apply {
            // Clearing this flag lets the popup window interact with the input method, so page
            // text fields can raise the keyboard; ADJUST_RESIZE shrinks the layout when it shows.
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // Called after super.onCreate, when the popup layout holding dialogContentLay already
        // exists.
        initWebView()
        // Assigning here replaces any callback set when the popup was built; only onBackPressed
        // has behavior.
        popupInfo.xPopupCallback = object : XPopupCallback {
            override fun onCreated(popupView: BasePopupView?) {
            }

            override fun beforeShow(popupView: BasePopupView?) {
            }

            override fun onShow(popupView: BasePopupView?) {
            }

            override fun onDismiss(popupView: BasePopupView?) {
            }

            override fun beforeDismiss(popupView: BasePopupView?) {
            }

            override fun onBackPressed(popupView: BasePopupView?): Boolean {
                goBackOrClose()
                // Returning true marks the back press as handled, leaving goBackOrClose to decide
                // between navigating back and dismissing.
                return true
            }

            override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
            }

            override fun onDragChange(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {
            }

            override fun onDismissWith(popupView: BasePopupView?) {
            }
        }


    }
}
