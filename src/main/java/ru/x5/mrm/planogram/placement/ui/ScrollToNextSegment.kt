/*
 * Animates the segment pager one page forward from the page it currently shows.
 */
package ru.x5.mrm.planogram.placement.ui

import androidx.compose.foundation.pager.PagerState

internal class ScrollToNextSegment(
    private val pagerState: PagerState,
) {
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(page = pagerState.currentPage + 1)
    }
}
