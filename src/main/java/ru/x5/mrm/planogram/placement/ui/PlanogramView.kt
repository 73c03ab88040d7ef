package ru.x5.mrm.planogram.placement.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import ru.x5.mrm.composeUiComponents.zoom.ZoomState

internal fun planogramViewPagerSync(
    pagerState: PagerState,
    segmentIndex: Int,
    zoomableState: ZoomState,
    selectedZoomableState: MutableState<ZoomState>
) {
    // Only the segment on the current pager page publishes its zoom state; other pages leave the
    // selection untouched.
    if (pagerState.currentPage == segmentIndex) {
        selectedZoomableState.value = zoomableState
    }
}
