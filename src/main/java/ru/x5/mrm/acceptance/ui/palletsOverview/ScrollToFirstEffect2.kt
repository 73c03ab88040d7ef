/*
 * Suspend effect: if the scrollToFirst state reads true when it runs, the photos list animates to
 * index 0; animateScrollToItem suspends until the animation finishes.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class ScrollToFirstEffect2(
    private val photosLazyListState: LazyListState,
    private val scrollToFirst: State<Boolean>
): suspend (CoroutineScope) -> Unit  {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (scrollToFirst.value) {
            photosLazyListState.animateScrollToItem(0)
        }
    }
}
