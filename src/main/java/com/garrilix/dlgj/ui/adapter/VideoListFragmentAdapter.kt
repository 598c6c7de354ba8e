package com.garrilix.dlgj.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * A pager page per item, built by [getData]. Each item gets its own id, so pages of a replaced list
 * are built anew instead of keeping the old items' pages.
 */
class VideoListFragmentAdapter<T>(
    fragment: Fragment,
    private val getData: (position: Int, item: T) -> Fragment
) : FragmentStateAdapter(fragment) {
    private val items = ArrayList<T>()
    private val ids = ArrayList<Long>()
    private var nextId = 0L

    fun setList(list: List<T>) {
        items.clear()
        ids.clear()
        append(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<T>) {
        append(list)
        notifyItemRangeInserted(items.size - list.size, list.size)
    }

    private fun append(list: List<T>) {
        items.addAll(list)
        list.forEach { _ -> ids.add(nextId++) }
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = ids[position]

    override fun containsItem(itemId: Long) = ids.contains(itemId)

    override fun createFragment(position: Int) = getData(position, items[position])
}
