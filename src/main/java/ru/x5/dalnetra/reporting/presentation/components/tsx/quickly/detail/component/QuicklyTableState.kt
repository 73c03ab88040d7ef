/*
 * Models the table's four states; beyond the header's set it adds Empty, which
 * QuicklyDetailTableBlock renders as a stub with a retry action.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklyTableUi

sealed interface QuicklyTableState {
    data class Content(val data: QuicklyTableUi) : QuicklyTableState
    data object Loading : QuicklyTableState
    data object Error : QuicklyTableState
    data object Empty : QuicklyTableState
}
