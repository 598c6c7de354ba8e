/*
 * A WebView with scripts and DOM storage on that relays every page, error, progress and title
 * event to one optional WebLoadingListener. The init block installs a WebViewClient and a
 * WebChromeClient that only forward callbacks. Because a WebViewClient is set and URL loading
 * isn't overridden, tapped links load inside this view. curLoadUrl is written twice per load: by
 * loadUrl when a load is requested, and again by onPageStarted once the page begins.
 */
package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.WebLoadingListener

/** The app's WebView: scripts and DOM storage on, pages open inside it, loading events go to one listener. */
@SuppressLint("SetJavaScriptEnabled")
class JLWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    constructor(context: Context, activity: Activity) : this(context, null as AttributeSet?)

    /** The address of the page being shown (the last one started). */
    var curLoadUrl: String = ""
        private set

    private var listener: WebLoadingListener? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                // A null url is stored as empty so the field stays non-null. This also records
                // page changes not started through loadUrl, such as links tapped in the page.
                curLoadUrl = url ?: ""
                listener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                listener?.onPageFinished(view, url)
            }

            override fun onLoadResource(view: WebView, url: String?) {
                listener?.onLoadResource(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
                listener?.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                listener?.onReceivedHttpError(view, request, errorResponse)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                listener?.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                listener?.onReceivedTitle(view, title)
            }
        }
    }

    /**
     * Records the address before the load starts, so curLoadUrl is already correct before
     * onPageStarted fires.
     */
    override fun loadUrl(url: String) {
        curLoadUrl = url
        super.loadUrl(url)
    }

    /**
     * Replaces any earlier listener. Null stops the forwarding, since every callback uses a safe
     * call on the field.
     */
    fun setWebLoadingListener(listener: WebLoadingListener?) {
        this.listener = listener
    }
}
