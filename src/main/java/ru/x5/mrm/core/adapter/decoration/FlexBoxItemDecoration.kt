package ru.x5.mrm.core.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a wrapping flexbox list: [horizontalOffset] pixels after each item in its
 * line (on the end side of the layout direction) and [verticalOffset] pixels below it, so
 * neighbouring items and wrapped lines stay apart.
 */
class FlexBoxItemDecoration(
    private val horizontalOffset: Int,
    private val verticalOffset: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) outRect.left = horizontalOffset else outRect.right = horizontalOffset
        outRect.bottom = verticalOffset
    }
}
