package com.garrilix.mvvm.magic

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Shows one fragment per registered tab in [containerId]: a tab's fragment is created the first
 * time it is selected, then hidden and shown again. The listener hears of a selection before the
 * new fragment is added, so it can leave state for that fragment to read.
 */
class NavHelper<T>(
    private val activity: FragmentActivity?,
    private val containerId: Int,
    private val fragmentManager: FragmentManager,
    private val listener: OnNavChangeListener<T>
) {
    private val items = SparseArray<NavItem<T>>()
    private var current: NavItem<T>? = null

    fun add(index: Int, item: NavItem<T>): NavHelper<T> {
        items.put(index, item)
        return this
    }

    /** An index that was never added, or the tab already shown, changes nothing. */
    fun select(index: Int) {
        val item = items.get(index) ?: return
        val old = current
        if (item === old || activity == null) return
        current = item
        listener.onTabSelected(item, old)
        val transaction = fragmentManager.beginTransaction()
        old?.fragment?.let { transaction.hide(it) }
        val fragment = item.fragment
        if (fragment == null) {
            item.fragment = item.clazz.newInstance().also { transaction.add(containerId, it) }
        } else {
            transaction.show(fragment)
        }
        transaction.commit()
    }

    class NavItem<T>(val clazz: Class<out Fragment>, val extra: T) {
        internal var fragment: Fragment? = null
    }

    interface OnNavChangeListener<T> {
        fun onTabSelected(newItem: NavItem<T>?, oldItem: NavItem<T>?)
    }
}
