/*
 * Every Unit collected triggers an animated pager scroll back to page index 0; the emitted value
 * itself carries nothing.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.flow.FlowCollector

internal class ScrollToFirstPageCollector(
    private val pagerState: PagerState
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        pagerState.animateScrollToPage(0)
    }
}
