/*
 * Hosts a WebView that loads the "url" argument and exposes a JavaScript bridge named "android".
 * Through that bridge the page can close the host activity or read values that pass straight
 * through to WebAppBridge. A progress bar follows page loading and hides itself at 100. The back
 * key walks the page history before leaving. onResume and onPause are forwarded to the WebView so
 * it pauses and resumes along with the fragment.
 */
package com.garrilix.dlgj.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.garrilix.common.webview.WebAppBridge
import com.garrilix.dlgj.databinding.ToolFragmentConstellationWebBinding
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.widget.LoadingHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.StatusBarUtils
import unnamed.WebLoadingListener
import unnamed.WindowUtils

class ToolConstellationWebFragment :
    BaseDbFragment<BaseViewModel, ToolFragmentConstellationWebBinding>() {

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        mDatabind.webView.apply {
            // Registered under the name "android", so page scripts reach it as window.android.
            // Each override repeats @JavascriptInterface because annotations on an overridden
            // method are not inherited, and without the annotation the page could not call the
            // method.
            addJavascriptInterface(object : WebAppBridge(mActivity) {
                @JavascriptInterface
                override fun close() {
                    // Uses activity?. so that a call arriving after the fragment is detached does
                    // nothing.
                    this@ToolConstellationWebFragment.activity?.finish()
                }

                @JavascriptInterface
                override fun getAppId(): String {
                    return super.getAppId()
                }

                @JavascriptInterface
                override fun getCurHost(): String {
                    return super.getCurHost()
                }

                @JavascriptInterface
                override fun getUid(): String {
                    return super.getUid()
                }

                @JavascriptInterface
                override fun getVersion(): String {
                    return super.getVersion()
                }

            }, "android")


            // Page load progress, start and finish are reported here. Load errors, HTTP errors and
            // resource loads are received and ignored.
            setWebLoadingListener(object : WebLoadingListener {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    mDatabind.progressBar.apply {
                        progress = newProgress
                        // Only full progress hides the bar; any later value below 100, such as at
                        // the start of a new navigation, shows it again.
                        visibility = if (newProgress >= 100)
                            View.GONE
                        else
                            View.VISIBLE
                    }
                }

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    view.url?.let { Log.d("网页onPageStarted", it) }
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    view.title?.let { Log.d("网页onPageFinished", it) }
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                }

                override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                }

                override fun onLoadResource(view: WebView?, url: String?) {
                }

            })
        }
    }

    /**
     * The WebView takes focus so that key events, including back, reach the key listener set in
     * initView.
     */
    override fun initData() {
        mDatabind.webView.requestFocusFromTouch()
        mDatabind.webView.requestFocus()
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowUtils.hideStatusBar(mActivity)
        StatusBarUtils.setLightStatusBar(mActivity)
        LoadingHelper.attach(mActivity).show()
        initWebView()
        // If no arguments are set, nothing is loaded.
        arguments?.getString("url", "")?.let {
            mDatabind.webView.loadUrl(it)
        }
        mDatabind.webView.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && mDatabind.webView.canGoBack()) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    mDatabind.webView.goBack()
                }
                true
            } else {
                false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the WebView's DOM and JavaScript processing, which onPause suspended.
        mDatabind.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.webView.onPause()
    }

}
