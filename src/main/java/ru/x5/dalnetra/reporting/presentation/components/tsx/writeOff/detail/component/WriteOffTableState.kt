/*
 * Models the write-off table's UI states: three placeholder states with no data, and a Content
 * state that carries the loaded rows, optional totals and paging data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model.WriteOffCategoryUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model.WriteOffTotalsUi

/**
 * Представление состояния таблицы для UI
 */
sealed interface WriteOffTableState {

    data object Loading : WriteOffTableState
    data object Empty : WriteOffTableState
    data object Error : WriteOffTableState

    /**
     * nextUrl and endReached describe whether more pages exist; isPaging and isRefreshing default
     * to false unless a load is under way.
     */
    data class Content(
        val items: List<WriteOffCategoryUi>,
        val totals: WriteOffTotalsUi?,
        val nextUrl: String?,
        val endReached: Boolean,
        val isPaging: Boolean = false,
        val isRefreshing: Boolean = false
    ) : WriteOffTableState
}
