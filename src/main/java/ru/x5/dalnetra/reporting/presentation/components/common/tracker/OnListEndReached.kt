package ru.x5.dalnetra.reporting.presentation.components.common.tracker

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Tracks when the user scrolls near the end of the list
 * and invokes [onLoadMore] if more items should be loaded.
 *
 * This utility is designed for pagination or infinite scrolling
 * based on [LazyListState].
 *
 * @param lazyListState [LazyListState] instance used by the list.
 * @param buffer Number of items left after the last visible one at which [onLoadMore] is triggered.
 * @param onLoadMore Callback invoked when the end-of-list threshold is reached.
 */
@Composable
fun OnListEndReached(
    lazyListState: LazyListState,
    buffer: Int = 2,
    onLoadMore: () -> Unit,
) {
    // Keeps the newest callback without restarting the effect when the caller passes a new lambda.
    val latestOnLoadMore by rememberUpdatedState(onLoadMore)
    LaunchedEffect(lazyListState, buffer) {
        snapshotFlow {
            val layoutInfo = lazyListState.layoutInfo
            val total = layoutInfo.totalItemsCount
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            total to (lastVisible >= total - 1 - buffer)
        }
            .distinctUntilChanged()
            .collect { (total, reached) ->
                if (total > 0 && reached) {
                    // Fires once per item count when the last visible index reaches or passes
                    // total - 1 - buffer, e.g. 20 items with buffer 2 fire at index 17 or later.
                    latestOnLoadMore()
                }
            }
    }
}
