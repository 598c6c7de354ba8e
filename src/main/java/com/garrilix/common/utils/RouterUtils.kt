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

    @JvmStatic
    fun navigate(path: String) {
        val page = ROUTES[path] ?: return
        BaseReplaceFragmentActivity.startFragment(Class.forName(page).newInstance() as Fragment, AppManager.getInstance().currentActivity())
    }
}
