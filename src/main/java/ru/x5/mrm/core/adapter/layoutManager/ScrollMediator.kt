/*
 * Reports through a listener whether the list's first item is fully visible. It checks after every
 * scroll event and calls back only when that state flips.
 */
package ru.x5.mrm.core.adapter.layoutManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Класс нужен для контроля видимости первого элемента списка
 *
 * @param recyclerView [RecyclerView]
 * @param layoutManager [LinearLayoutManager]
 */

class ScrollMediator(
    recyclerView: RecyclerView,
    layoutManager: LinearLayoutManager
) {

    // Видимость первого элемента
    internal var isFirstElementVisible = false

    /**
     * Not called for the initial false state, because it fires only on a change; set it before
     * scrolling starts to receive the first true.
     */
    var isFirstElementVisibleListener: ((Boolean) -> Unit)? = null

    init {
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    when (layoutManager.findFirstCompletelyVisibleItemPosition()) {
                        // Any other result, including NO_POSITION on an empty list, counts as not
                        // visible.
                        0 -> true
                        else -> false
                    }.let { tempIsFirstElementVisible ->
                        if (tempIsFirstElementVisible != isFirstElementVisible) {
                            isFirstElementVisible = tempIsFirstElementVisible
                            isFirstElementVisibleListener?.invoke(isFirstElementVisible)
                        }
                    }
                }
            }
        )
    }
}
