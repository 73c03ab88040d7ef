/*
 * Turns paging state into a nullable item list for a lazy list, where null entries are loading
 * placeholders, and requests the next page when the user scrolls near the end. The list is rebuilt
 * whenever the items or the event change. A scroll-derived flag restarts a launched effect that
 * calls onAppend. The event and the built list are then passed to pagingContent for rendering.
 */
package ru.x5.una.kmp.pagination.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.una.kmp.pagination.base.PagingEvent
import ru.x5.una.kmp.pagination.base.PagingLoadState
import ru.x5.una.kmp.pagination.ui.model.PagingUiState

private const val DEFAULT_APPEND_DISTANCE = 5
private const val DEFAULT_PLACEHOLDERS_REFRESH = 20
private const val DEFAULT_PLACEHOLDERS_APPEND = 1

@Composable
fun <T> PagingAppendList(
    pagingUiState: PagingUiState<T>,
    lazyListState: LazyListState,
    appendDistance: Int = DEFAULT_APPEND_DISTANCE,
    placeholdersOnRefresh: Int = DEFAULT_PLACEHOLDERS_REFRESH,
    placeholdersOnAppend: Int = DEFAULT_PLACEHOLDERS_APPEND,
    onAppend: () -> Unit,
    pagingContent: @Composable (PagingEvent, SnapshotStateList<T?>) -> Unit
) {
    // null entries stand for loading placeholders
    val finalItemList = remember(pagingUiState.items, pagingUiState.event) {
        val resultList: SnapshotStateList<T?> = mutableStateListOf()

        when (val pagingEvent = pagingUiState.event) {
            is PagingEvent.Refresh -> {
                when (val state = pagingEvent.loadState) {
                    is PagingLoadState.Loading -> {
                        // While a refresh is loading, only placeholders are shown (20 nulls by
                        // default); a refresh error leaves the list empty.
                        repeat(placeholdersOnRefresh) {
                            resultList.add(null)
                        }
                    }

                    is PagingLoadState.Success -> {
                        resultList.addAll(pagingUiState.items)

                        if (state.hasNextPage) {
                            repeat(placeholdersOnAppend) {
                                resultList.add(null)
                            }
                        }
                    }

                    is PagingLoadState.Error -> Unit
                }
            }

            is PagingEvent.Append -> {
                when (val state = pagingEvent.loadState) {
                    is PagingLoadState.Loading -> {
                        resultList.addAll(pagingUiState.items)

                        repeat(placeholdersOnAppend) {
                            resultList.add(null)
                        }
                    }

                    is PagingLoadState.Success -> {
                        resultList.addAll(pagingUiState.items)

                        if (state.hasNextPage) {
                            repeat(placeholdersOnAppend) {
                                resultList.add(null)
                            }
                        }
                    }

                    is PagingLoadState.Error -> {
                        // An append error keeps the loaded items but drops the trailing
                        // placeholder.
                        resultList.addAll(pagingUiState.items)
                    }
                }
            }

            is PagingEvent.Prepend -> {
                // A prepend event throws during composition.
                throw UnsupportedOperationException("PagingAppendList not supported prepend operation")
            }
        }

        resultList
    }

    val hasNextPage = pagingUiState.event.hasNextPage

    // Recreated only when hasNextPage changes; the derived value then recomputes as the list's
    // layout info changes while scrolling.
    val shouldAppend by remember(hasNextPage) {
        derivedStateOf {
            // Despite the name, this is the distance from the end: with 50 items and last visible
            // index 45 it is 5, and -1 when nothing is visible.
            val lastVisibleItemIndex = lazyListState.layoutInfo.visibleItemsInfo
                .lastOrNull()?.index
                ?.let { lazyListState.layoutInfo.totalItemsCount - it } ?: -1

            // The trailing placeholder is counted in the threshold, so with the defaults (5 + 1)
            // an append triggers once the distance is 6 or less.
            lastVisibleItemIndex != -1 &&
                    lastVisibleItemIndex <= appendDistance + placeholdersOnAppend &&
                    pagingUiState.event.hasNextPage
        }
    }

    LaunchedEffect(shouldAppend) {
        // The effect restarts only when shouldAppend flips, so onAppend fires once per crossing,
        // and not while an append is already loading.
        if (shouldAppend && !pagingUiState.event.isAppendLoading) {
            onAppend.invoke()
        }
    }

    pagingContent.invoke(pagingUiState.event, finalItemList)
}
