/*
 * Makes a segment's ZoomState the selected one when that segment is the pager's current page. For
 * every other segment the delegate is left unchanged.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

import ru.x5.dalnetra.platform.core.ui.utils.compose.zoom.ZoomState

private suspend fun syncSelectedZoomableState(
    pagerState: PagerState,
    segmentIndex: Int,
    zoomableState: ZoomState,
    selectedZoomableStateDelegate: MutableState<ZoomState>,
) {
    if (pagerState.currentPage == segmentIndex) {
        selectedZoomableStateDelegate.value = zoomableState
    }
}
