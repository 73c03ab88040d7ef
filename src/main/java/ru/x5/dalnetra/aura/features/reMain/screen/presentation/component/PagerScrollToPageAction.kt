/*
 * Binds a PagerState to one target page index; invoking it suspends the calling coroutine while
 * the pager animates to that page.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope

internal class PagerScrollToPageAction(
    private val pagerState: PagerState,
    private val index: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(index)
    }
}
