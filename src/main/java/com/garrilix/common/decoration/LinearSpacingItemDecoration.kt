package com.garrilix.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Vertical list spacing: [spacing] between items, [sideSpacing] left and right, and at both ends too when [includeEdge]. */
class LinearSpacingItemDecoration(private val spacing: Int, private val sideSpacing: Int, private val includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(sideSpacing, if (position > 0 || includeEdge) spacing else 0, sideSpacing,
            if (includeEdge && position == state.itemCount - 1) spacing else 0)
    }
}
