/*
 * Pairs the latest paging event with a Compose snapshot list of loaded items that recomposition
 * can observe.
 */
package ru.x5.una.kmp.pagination.ui.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.una.kmp.pagination.base.PagingEvent

data class PagingUiState<T>(
    val event: PagingEvent,
    val items: SnapshotStateList<T> = mutableStateListOf()
)
