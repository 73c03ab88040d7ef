/*
 * Builds an append-only paged list for Compose: it turns the paging state into a snapshot list of
 * items padded with null placeholders, hands that list and the event to the caller's content, and
 * watches scrolling to request the next page. The list depends only on the items and the event.
 * The append trigger reads the LazyListState layout inside derivedStateOf, so it recomputes as the
 * user scrolls, and onAppend runs from a LaunchedEffect that relaunches only when that trigger
 * changes.
 */
package ru.x5.mrm.pagination.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.mrm.pagination.base.PagingEvent
import ru.x5.mrm.pagination.base.PagingLoadState
import ru.x5.mrm.pagination.ui.model.PagingUiState

/**
 * Rows from the end of the list within which an append is requested, counted on top of the append
 * placeholders.
 */
private const val DEFAULT_APPEND_DISTANCE = 5
/**
 * Null rows shown while the first page loads; the append count is added after loaded items while
 * another page is expected.
 */
private const val DEFAULT_PLACEHOLDERS_REFRESH = 20
private const val DEFAULT_PLACEHOLDERS_APPEND = 1

@Composable
fun <T: Any> PagingAppendList(
    pagingUiState: PagingUiState<T>,
    lazyListState: LazyListState,
    appendDistance: Int = DEFAULT_APPEND_DISTANCE,
    placeholdersOnRefresh: Int = DEFAULT_PLACEHOLDERS_REFRESH,
    placeholdersOnAppend: Int = DEFAULT_PLACEHOLDERS_APPEND,
    onAppend: () -> Unit,
    pagingContent: @Composable (event: PagingEvent, items: SnapshotStateList<T?>) -> Unit,
) {
    val items = pagingUiState.items
    // The list is rebuilt when the items reference or the event changes.
    val list = remember(items, pagingUiState.event) {
        mutableStateListOf<T?>().apply {
            when (val event = pagingUiState.event) {
                is PagingEvent.Refresh -> {
                    // On a refresh error nothing is added, so the content receives an empty list.
                    when (val loadState = event.loadState) {
                        is PagingLoadState.Error -> {
                        }
                        is PagingLoadState.Loading -> {
                            repeat(placeholdersOnRefresh) {
                                add(null)
                            }
                        }
                        is PagingLoadState.Success -> {
                            addAll(pagingUiState.items)
                            if (loadState.hasNextPage) {
                                repeat(placeholdersOnAppend) {
                                    add(null)
                                }
                            }
                        }
                    }
                }

                is PagingEvent.Append -> {
                    when (val loadState = event.loadState) {
                        is PagingLoadState.Error -> {
                            // A failed append keeps the loaded items but adds no trailing
                            // placeholder.
                            addAll(pagingUiState.items)
                        }
                        is PagingLoadState.Loading -> {
                            addAll(pagingUiState.items)
                            repeat(placeholdersOnAppend) {
                                add(null)
                            }
                        }
                        is PagingLoadState.Success -> {
                            addAll(pagingUiState.items)
                            if (loadState.hasNextPage) {
                                repeat(placeholdersOnAppend) {
                                    add(null)
                                }
                            }
                        }
                    }
                }

                is PagingEvent.Prepend -> {
                    // Thrown during composition, so callers may only feed refresh and append
                    // events.
                    throw UnsupportedOperationException("PagingAppendList not supported prepend operation")
                }
            }
        }
    }

    val hasNextPage = pagingUiState.event.hasNextPage()
    // Keyed on hasNextPage so the derived state is rebuilt when the end of paging is reached or
    // lifted.
    val shouldAppendState = remember(hasNextPage) {
        derivedStateOf {
            // Distance from the last visible item to the end of the list; -1 while nothing is visible
            val lastVisibleItem = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            val visibleItems = if (lastVisibleItem == null) {
                -1
            } else {
                // Example: 30 rows in total and last visible index 27 give 3; with the defaults 3
                // ≤ 5 + 1, so an append is wanted.
                lazyListState.layoutInfo.totalItemsCount - lastVisibleItem
            }
            visibleItems != -1 && visibleItems <= appendDistance + placeholdersOnAppend && pagingUiState.event.hasNextPage()
        }
    }

    val shouldAppend = shouldAppendState.value
    LaunchedEffect(shouldAppend) {
        // Re-checks the live value and skips while an append is already loading, so the same
        // trigger does not start a second load.
        if (shouldAppendState.value && !pagingUiState.event.isAppendLoading()) {
            onAppend()
        }
    }

    // Null entries in the list mark placeholder rows for the content to draw.
    pagingContent(pagingUiState.event, list)
}
