/*
 * Pairs the current paging event with an observable Compose list of loaded items.
 */
package ru.x5.mrm.pagination.ui.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.mrm.pagination.base.PagingEvent

data class PagingUiState<T : Any>(
    val event: PagingEvent,
    val items: SnapshotStateList<T> = mutableStateListOf()
)
