package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.components

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls to the item at index 5 within the list.
 *
 * @param lazyListState The LazyListState of the list to scroll.
 * @param scrollOffset The additional offset to apply to the scroll position.
 */

internal suspend fun scrollToItemFive(lazyListState: LazyListState, scrollOffset: Int) {
    // Works like scrollToItemFour but targets index 5. The caller's coroutine stays suspended
    // until scrolling settles.
    lazyListState.animateScrollToItem(5, scrollOffset)
}
