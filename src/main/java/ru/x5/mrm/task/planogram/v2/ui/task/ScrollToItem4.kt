/*
 * Suspends while animating the list to item index 4, offset by scrollOffset pixels.
 */
package ru.x5.mrm.task.planogram.v2.ui.task

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToItem4(state: LazyListState, scrollOffset: Int) =
    state.animateScrollToItem(4, scrollOffset)
