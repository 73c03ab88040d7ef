/*
 * Turns a paging UI state into a snapshot list of real items plus null placeholder rows, chosen by
 * event type and load state. A refresh that is loading shows only placeholders. A refresh that
 * fails shows an empty list. Success shows the items, plus placeholders when more pages exist. An
 * append keeps the current items, adds placeholders while loading or while pages remain, and drops
 * them on error. Prepend is rejected.
 */
package ru.x5.dalnetra.aura.common.pagination.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState

@Composable
fun <T> rememberPagingItems(
    pagingUiState: PagingUiState<T>,
    placeholdersOnRefresh: Int,
    placeholdersOnAppend: Int
): SnapshotStateList<T> {
    // Rebuilt when items or event changes.
    return remember(pagingUiState.items, pagingUiState.event) {
        // The list is built as T? so that nulls can be added, then cast to SnapshotStateList<T>,
        // so callers must still expect null elements at the placeholder positions.
        mutableStateListOf<T?>().apply {
            when (pagingUiState.event) {
                is PagingEvent.Refresh -> {
                    when (val loadState = pagingUiState.event.loadState) {
                        is PagingLoadState.Loading -> {
                            // With the default of 20 this yields 20 nulls and no real items, so
                            // earlier items are not shown during a refresh.
                            repeat(placeholdersOnRefresh) {
                                add(null)
                            }
                        }
                        is PagingLoadState.Success -> {
                            addAll(pagingUiState.items)
                            // Example: 10 items with hasNextPage and one placeholder give 11
                            // entries; on the last page there are only the 10 items.
                            if (loadState.hasNextPage) {
                                repeat(placeholdersOnAppend) {
                                    add(null)
                                }
                            }
                        }
                        is PagingLoadState.Error -> {
                            //nothing
                        }
                    }
                }
                is PagingEvent.Append -> {
                    when (val loadState = pagingUiState.event.loadState) {
                        is PagingLoadState.Loading -> {
                            addAll(pagingUiState.items)
                            // Placeholders are added whenever an append is loading, whatever
                            // hasNextPage says, so a loading row appears after the existing items.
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
                        is PagingLoadState.Error -> {
                            // On append failure the items stay but no placeholder follows, so the
                            // trailing loading row disappears.
                            addAll(pagingUiState.items)
                        }
                    }
                }
                is PagingEvent.Prepend -> throw UnsupportedOperationException("PagingAppendList not supported prepend operation")
            }
        } as SnapshotStateList<T>
    }
}
