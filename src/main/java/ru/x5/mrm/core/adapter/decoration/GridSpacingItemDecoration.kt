package ru.x5.mrm.core.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Private to this file, so only code here can use it.
 */
private const val WITHOUT_OFFSET = 0

/**
 * Spaces the items of a grid of [spanCount] columns [spacing] pixels apart: the gap between columns shared by the items
 * on both sides, and a gap above every row but the first.
 */
class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        outRect.top = if (position < spanCount) WITHOUT_OFFSET else spacing
    }
}
