/*
 * Scrolls the list to position 0 on every item-range change, but not on inserts, removals or
 * moves.
 */
package ru.x5.mrm.core.adapter.data

import androidx.recyclerview.widget.RecyclerView

class AutoScrollToTopDataObserver(private val recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
        recyclerView.scrollToPosition(0)
}
