/*
 * Compose helpers for grid pagination. PagingAppendGrid attaches an append trigger to the
 * LazyGridState and hands the paging event and the list from rememberPagingItems to the caller's
 * content. AppendEffect watches the grid layout and calls onAppend when the last visible item
 * nears the end while a next page exists and no append is loading.
 */
package ru.x5.dalnetra.aura.common.pagination.presentation

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState

private const val DEFAULT_APPEND_DISTANCE = 5
private const val DEFAULT_PLACEHOLDERS_APPEND = 1
private const val DEFAULT_PLACEHOLDERS_REFRESH = 20

@Composable
fun <T> PagingAppendGrid(
    pagingUiState: PagingUiState<T>,
    lazyGridState: LazyGridState,
    appendDistance: Int = DEFAULT_APPEND_DISTANCE,
    placeholdersOnRefresh: Int = DEFAULT_PLACEHOLDERS_REFRESH,
    placeholdersOnAppend: Int = DEFAULT_PLACEHOLDERS_APPEND,
    onAppend: () -> Unit,
    pagingContent: @Composable (PagingEvent, SnapshotStateList<T>) -> Unit
) {
    lazyGridState.AppendEffect(pagingUiState, appendDistance, placeholdersOnAppend, onAppend)

    val pagingItems = rememberPagingItems(pagingUiState, placeholdersOnRefresh, placeholdersOnAppend)

    pagingContent(pagingUiState.event, pagingItems)
}

@Composable
fun <T> LazyGridState.AppendEffect(
    pagingUiState: PagingUiState<T>,
    appendDistance: Int = DEFAULT_APPEND_DISTANCE,
    placeholdersOnAppend: Int = DEFAULT_PLACEHOLDERS_APPEND,
    onAppend: () -> Unit,
) {
    val hasNextPage = pagingUiState.event.hasNextPage()

    // Keying on hasNextPage rebuilds the derived state whenever that flag changes.
    val shouldAppend by remember(hasNextPage) {
        derivedStateOf {
            // Items left after the last visible one; -1 when nothing is visible
            val diff = layoutInfo.visibleItemsInfo.lastOrNull()?.index?.let { lastIndex ->
                layoutInfo.totalItemsCount - lastIndex
            } ?: -1
            // Example: with 40 items and the defaults, the threshold is 5 + 1 = 6. Last visible
            // index 33 gives a diff of 7, so nothing happens; index 34 gives 6 and triggers an
            // append.
            diff != -1 && diff <= (appendDistance + placeholdersOnAppend) && pagingUiState.event.hasNextPage()
        }
    }

    // The effect runs on first composition and whenever shouldAppend changes, so onAppend fires
    // once per switch to true rather than on every scroll frame.
    LaunchedEffect(shouldAppend) {
        if (shouldAppend && !pagingUiState.event.isAppendLoading) {
            onAppend()
        }
    }
}
