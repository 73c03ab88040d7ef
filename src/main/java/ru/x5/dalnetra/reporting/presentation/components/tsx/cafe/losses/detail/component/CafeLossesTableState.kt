/*
 * Closed set of table states: loading, error, empty when there is nothing to list, or content
 * holding the table data. A when over it must cover all four.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesTableUi

sealed interface CafeLossesTableState {
    data object Loading : CafeLossesTableState

    data object Error : CafeLossesTableState

    data object Empty : CafeLossesTableState

    data class Content(
        val data: CafeLossesTableUi
    ) : CafeLossesTableState
}
