/*
 * Suspend effect that animates the photos list back to its first item when the scrollToFirst flag
 * is set.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class ScrollToFirstEffect(
    private val photosLazyListState: LazyListState,
    private val scrollToFirst: State<Boolean>
): suspend (CoroutineScope) -> Unit  {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // When false, the list position is left untouched.
        if (scrollToFirst.value) {
            photosLazyListState.animateScrollToItem(0)
        }
    }
}
