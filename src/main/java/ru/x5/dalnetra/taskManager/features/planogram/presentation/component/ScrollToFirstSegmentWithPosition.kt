/*
 * Jumps the pager without animation to the first segment with a position; the state must be
 * Content, or the cast throws ClassCastException.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToFirstSegmentWithPosition(
    pagerState: PagerState,
    uiState: PlanogramComponent.State,
) {
    pagerState.scrollToPage((uiState as PlanogramComponent.State.Content).firstSegmentWithPositionIndex)
}
