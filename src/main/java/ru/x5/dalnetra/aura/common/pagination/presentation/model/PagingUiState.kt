/*
 * Holds the current paging event and an observable item list; each instance built with the default
 * gets its own empty list.
 */
package ru.x5.dalnetra.aura.common.pagination.presentation.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent

data class PagingUiState<T>(
    val event: PagingEvent,
    val items: SnapshotStateList<T> = mutableStateListOf()
)
