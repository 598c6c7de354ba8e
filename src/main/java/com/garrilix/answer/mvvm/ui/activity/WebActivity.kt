package com.garrilix.answer.mvvm.ui.activity

/** The answer pages' web page (extra "web_url"): the app's one web page activity. */
typealias WebActivity = com.garrilix.common.webview.WebViewActivity
