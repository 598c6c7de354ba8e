/*
 * Builds its layout in code: a vertical LinearLayout with a TitleBar on top and a JLWebView under
 * it, then loads the address taken from the intent. The bar's left view finishes the activity at
 * once, while the back key first steps back through the web view's history. start() writes the
 * Url, Title and isShowClose extras that onCreate reads back.
 */
package com.garrilix.common.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * Shows one web page under a title bar. Extras: "Url" (or the answer pages' "web_url"), "Title" and
 * "isShowClose" (whether the bar shows its close view). Back walks the page history before closing.
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var webView: JLWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleBar = TitleBar(this, null).setTitle(intent.getStringExtra("Title"))
        // With no isShowClose extra, the close view is shown.
        titleBar.leftView.visibility = if (intent.getBooleanExtra("isShowClose", true)) View.VISIBLE else View.GONE
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) = finish()
        })
        webView = JLWebView(this, null)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleBar)
            // Zero height with weight 1 lets the page fill all the height the bar leaves.
            addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        // Url wins over web_url. With neither extra, an empty address is loaded.
        webView.loadUrl(intent.getStringExtra("Url") ?: intent.getStringExtra("web_url") ?: "")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Example: after following two links, back returns twice through the pages, and only a
        // third back closes the activity.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The web view is destroyed first, while the activity is still being torn down, so its
        // resources are released with the page.
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, url: String?, title: String?, isShowClose: Boolean) {
            context.startActivity(Intent(context, WebViewActivity::class.java)
                .putExtra("Url", url).putExtra("Title", title).putExtra("isShowClose", isShowClose))
        }
    }
}
