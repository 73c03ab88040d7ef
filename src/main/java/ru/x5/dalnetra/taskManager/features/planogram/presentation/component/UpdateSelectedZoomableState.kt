/*
 * Marks a segment's zoom state as the selected one only when the pager's current page is that
 * segment's index.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

import ru.x5.dalnetra.platform.core.ui.utils.compose.zoom.ZoomState

internal fun updateSelectedZoomableState(
    pagerState: PagerState,
    segmentIndex: Int,
    zoomableState: ZoomState,
    selectedZoomableState: MutableState<ZoomState>,
) {
    // For a segment index other than the current page, the selected state is left as it was.
    if (pagerState.currentPage == segmentIndex) {
        selectedZoomableState.value = zoomableState
    }
}
