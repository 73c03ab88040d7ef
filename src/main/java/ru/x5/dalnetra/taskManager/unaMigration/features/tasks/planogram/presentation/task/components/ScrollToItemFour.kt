package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.components

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls to the item at index 4 within the list.
 *
 * @param lazyListState The LazyListState of the list to scroll.
 * @param scrollOffset The additional offset to apply to the scroll position.
 */

internal suspend fun scrollToItemFour(lazyListState: LazyListState, scrollOffset: Int) {
    // Suspends until the animation ends. scrollOffset is in pixels past the start of item 4.
    lazyListState.animateScrollToItem(4, scrollOffset)
}
