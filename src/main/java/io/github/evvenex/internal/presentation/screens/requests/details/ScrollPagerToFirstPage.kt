/*
 * Animates the pager back to its first page, index zero.
 */
package io.github.evvenex.internal.presentation.screens.requests.details

import androidx.compose.foundation.pager.PagerState

suspend fun scrollPagerToFirstPage(pager: PagerState) {
    pager.animateScrollToPage(0)
}
