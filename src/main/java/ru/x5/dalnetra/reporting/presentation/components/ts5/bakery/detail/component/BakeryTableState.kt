/*
 * Models the four states a bakery detail table can be in: loaded content with its table data,
 * loading, error and empty.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryDetailTableUi

sealed interface BakeryTableState {
    data class Content(val data: BakeryDetailTableUi) : BakeryTableState
    object Loading : BakeryTableState
    object Error : BakeryTableState
    object Empty : BakeryTableState
}
