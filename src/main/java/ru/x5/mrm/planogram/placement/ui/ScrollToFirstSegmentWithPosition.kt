package ru.x5.mrm.planogram.placement.ui

import androidx.compose.foundation.pager.PagerState
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIState

internal class ScrollToFirstSegmentWithPosition(
    private val pagerState: PagerState,
    // The screen's UI state is private to it, so it is read through this provider.
    private val uiState: () -> PlanogramPlacementUIState,
) {
    suspend operator fun invoke() {
        // Jumps without animation, reading the index from the state current at call time.
        pagerState.scrollToPage(page = uiState().firstSegmentWithPositionIndex)
    }
}
