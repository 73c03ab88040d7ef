/*
 * Fires a load-more callback when a lazy list's last visible item comes within a buffer of its
 * end. It does this by collecting a snapshot flow of the list layout inside an effect keyed on the
 * list state and the buffer.
 */
package ru.x5.dalnetra.analytics.common.tracker

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Вызывает [onLoadMore], когда пользователь подбирается к концу списка: индекс последнего
 * видимого элемента становится >= `totalItemsCount - 1 - buffer`.
 */
@Composable
internal fun OnListEndReached(
    lazyListState: LazyListState,
    buffer: Int = 2,
    onLoadMore: () -> Unit,
) {
    // Holding the lambda in updated state lets the running effect call the newest callback without
    // being keyed on it.
    val latestOnLoadMore = rememberUpdatedState(onLoadMore)

    LaunchedEffect(lazyListState, buffer) {
        snapshotFlow {
            val layoutInfo = lazyListState.layoutInfo
            val totalItems = layoutInfo.totalItemsCount
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            // Only changes of count or last index get past distinctUntilChanged. With 20 items and
            // buffer 2 the threshold is 17, so the callback fires at index 17 and again at 18 and
            // 19.
            totalItems to lastVisibleIndex
        }
            .distinctUntilChanged()
            .collect { (totalItems, lastVisibleIndex) ->
                if (totalItems > 0 && lastVisibleIndex >= totalItems - 1 - buffer) {
                    latestOnLoadMore.value.invoke()
                }
            }
    }
}
