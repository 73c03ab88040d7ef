/*
 * Moves the pager without animation to the first segment that has a position, using the index held
 * in the state.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToFirstSegment(
    pagerState: PagerState,
    uiState: PlanogramPlacementComponent.State
) {
    pagerState.scrollToPage(uiState.firstSegmentWithPositionIndex)
}
