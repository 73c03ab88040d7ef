/*
 * Animates the pager to the page before the current one.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPreviousPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage - 1)
}
