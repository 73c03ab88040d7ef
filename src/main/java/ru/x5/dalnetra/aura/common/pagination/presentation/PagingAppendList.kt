/*
 * Shows a paged lazy list that asks for the next page as the user scrolls near its end.
 * AppendEffect watches the list layout and calls onAppend. rememberPagingItems builds the rows,
 * padding them with null placeholders. pagingContent then receives the current event together with
 * those rows. The placeholder count is added to the trigger distance, so trailing placeholder rows
 * do not push loading further away.
 */
package ru.x5.dalnetra.aura.common.pagination.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState

private const val DEFAULT_PLACEHOLDERS_REFRESH = 20
private const val DEFAULT_PLACEHOLDERS_APPEND = 1
private const val DEFAULT_APPEND_DISTANCE = 5

@Composable
fun <T> PagingAppendList(
    pagingUiState: PagingUiState<T>,
    lazyListState: LazyListState,
    appendDistance: Int = DEFAULT_APPEND_DISTANCE,
    placeholdersOnRefresh: Int = DEFAULT_PLACEHOLDERS_REFRESH,
    placeholdersOnAppend: Int = DEFAULT_PLACEHOLDERS_APPEND,
    onAppend: () -> Unit,
    pagingContent: @Composable (PagingEvent, SnapshotStateList<T>) -> Unit,
) {
    lazyListState.AppendEffect(
        pagingUiState = pagingUiState,
        appendDistance = appendDistance,
        placeholdersOnAppend = placeholdersOnAppend,
        onAppend = onAppend
    )

    val pagingItems = rememberPagingItems(
        pagingUiState = pagingUiState,
        placeholdersOnRefresh = placeholdersOnRefresh,
        placeholdersOnAppend = placeholdersOnAppend
    )

    // The event is passed along with the rows so the content can draw loading or error states next
    // to them.
    pagingContent(pagingUiState.event, pagingItems)
}

@Composable
fun <T> LazyListState.AppendEffect(
    pagingUiState: PagingUiState<T>,
    appendDistance: Int = DEFAULT_APPEND_DISTANCE,
    placeholdersOnAppend: Int = DEFAULT_PLACEHOLDERS_APPEND,
    onAppend: () -> Unit
) {
        val hasNextPage = pagingUiState.event.hasNextPage()
        // The derived state reads layoutInfo, so it re-evaluates while scrolling, but it is only
        // recreated when hasNextPage changes.
        val shouldAppend by remember(hasNextPage) {
            derivedStateOf {
                // Distance from the last visible item to the end of the list, -1 when nothing is visible
                val lastVisibleItemIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index
                val diff = lastVisibleItemIndex?.let { lastVisibleItemIndex ->
                    layoutInfo.totalItemsCount - lastVisibleItemIndex
                } ?: -1

                // Example: 30 items with index 24 last visible gives diff 6; with appendDistance 5
                // and one placeholder the limit is 6, so an append is due. A fully visible end
                // gives diff 1.
                diff != -1 &&
                        diff <= (appendDistance + placeholdersOnAppend)
                        && pagingUiState.event.hasNextPage()
            }
        }

        // The effect restarts only when shouldAppend changes value, so onAppend runs once per
        // change from false to true, and not on every scroll frame.
        LaunchedEffect(shouldAppend) {
            if (shouldAppend && !pagingUiState.event.isAppendLoading) {
                onAppend()
            }
        }
}
