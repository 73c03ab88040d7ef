/*
 * Animates the pager to its second page, which is index one.
 */
package io.github.evvenex.internal.presentation.screens.requests.details

import androidx.compose.foundation.pager.PagerState

suspend fun scrollPagerToSecondPage(pager: PagerState) {
    pager.animateScrollToPage(1)
}
