package com.garrilix.common.utils

import androidx.fragment.app.Fragment
import com.garrilix.common.app.AppManager
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

/** Opens a page by its route path over the current activity; each route is a fragment class. */
object RouterUtils {
    private val ROUTES = mapOf(
        "/b_walk_feed/NewWithDrawDataActivity" to "com.garrilix.answer.mvvm.ui.fragment.NewWithDrawDataFragment",
        "/b_walk_feed/AtmWithDrawActivity" to "com.garrilix.walk.home.fragment.AtmWithDrawFragment",
    )

    /** As with a router, a path without a page (or whose page is not in this build) opens nothing. */
    @JvmStatic
    fun navigate(path: String) {
        val page = ROUTES[path]?.let { runCatching { Class.forName(it) }.getOrNull() } ?: return
        BaseReplaceFragmentActivity.startFragment(page.newInstance() as Fragment, AppManager.getInstance().currentActivity())
    }
}
