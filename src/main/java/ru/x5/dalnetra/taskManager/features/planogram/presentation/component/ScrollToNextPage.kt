/*
 * Animates the pager one page forward, suspending the caller until the scroll finishes.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToNextPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}
