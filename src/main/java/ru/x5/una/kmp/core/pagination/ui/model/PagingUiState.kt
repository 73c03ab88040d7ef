/*
 * Pairs a paging event with a Compose snapshot-state list of items, which defaults to a new empty
 * list.
 */
package ru.x5.una.kmp.core.pagination.ui.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.una.kmp.core.pagination.base.PagingEvent

public data class PagingUiState<T>(
    val event: PagingEvent,
    val items: SnapshotStateList<T> = mutableStateListOf()
)
