/*
 * Binds a RecyclerView backed by a DiffAdapter so that a list update can be followed by a smooth
 * scroll. init must run after the adapter and layout manager are set and before updateItems,
 * because updateItems reads both lateinit fields. When a new list is submitted, the scroll waits
 * in the observer until the adapter's first change notification; otherwise it starts at once.
 */
package ru.x5.mrm.core.adapter.diff

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class DiffRecyclerWrapper(private val recyclerView: RecyclerView) {

    private lateinit var adapter: DiffAdapter
    private lateinit var layoutManager: RecyclerView.LayoutManager

    private val dataObserver = DataObserver()

    fun init(): DiffRecyclerWrapper {
        if (recyclerView.adapter == null) {
            throw IllegalArgumentException("adapter must be set before init " + javaClass.simpleName)
        }
        // An adapter that is not a DiffAdapter throws ClassCastException here rather than the
        // IllegalArgumentException above.
        adapter = recyclerView.adapter as DiffAdapter
        if (recyclerView.layoutManager == null) {
            throw IllegalArgumentException("layoutManager must be set before init " + javaClass.simpleName)
        }
        layoutManager = recyclerView.layoutManager!!
        adapter.registerAdapterDataObserver(dataObserver)
        return this
    }

    fun updateItems(
        items: List<AdapterItem>?,
        smoothScrollToPosition: Int? = null,
        onScrollEnd: (() -> Unit)? = null
    ) {
        // A null list, or one equal element by element to the current list, is not submitted, so a
        // requested scroll then starts immediately instead of waiting for a change callback.
        if (items != null && adapter.items != items) {
            if (smoothScrollToPosition != null) {
                // Stored before the items are assigned, so it is in place for the adapter's
                // notification. It replaces any earlier pending scroll, and it stays pending if
                // the update dispatches no change.
                dataObserver.onDataLoaded = {
                    layoutManager.startSmoothScroll(getSmoothScroller(smoothScrollToPosition, onScrollEnd))
                }
            }
            adapter.items = items
        } else if (smoothScrollToPosition != null) {
            layoutManager.startSmoothScroll(getSmoothScroller(smoothScrollToPosition, onScrollEnd))
        }
    }

    private fun getSmoothScroller(position: Int, onScrollStop: (() -> Unit)?): RecyclerView.SmoothScroller {
        return object : LinearSmoothScroller(recyclerView.context) {
            /**
             * Invokes the caller's callback when the scroller stops.
             */
            override fun onStop() {
                super.onStop()
                onScrollStop?.invoke()
            }
        }.apply { targetPosition = position }
    }

    private class DataObserver : RecyclerView.AdapterDataObserver() {

        /**
         * Every callback runs this and then clears it, so one update triggers the scroll at most
         * once.
         */
        var onDataLoaded: (() -> Unit)? = null

        override fun onChanged() {
            super.onChanged()
            onDataLoaded?.invoke()
            onDataLoaded = null
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            onDataLoaded?.invoke()
            onDataLoaded = null
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            onDataLoaded?.invoke()
            onDataLoaded = null
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            onDataLoaded?.invoke()
            onDataLoaded = null
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            onDataLoaded?.invoke()
            onDataLoaded = null
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            onDataLoaded?.invoke()
            onDataLoaded = null
        }
    }
}
