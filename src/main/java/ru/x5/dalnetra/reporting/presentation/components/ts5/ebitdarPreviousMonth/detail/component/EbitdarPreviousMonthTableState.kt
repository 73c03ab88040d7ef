/*
 * Models the table's lifecycle as one of four states; only Content carries the category rows, and
 * Empty is its own case that holds no data.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.model.EbitdarPreviousMonthCategoryUi

sealed interface EbitdarPreviousMonthTableState {

    data object Loading : EbitdarPreviousMonthTableState

    data object Error : EbitdarPreviousMonthTableState

    data object Empty : EbitdarPreviousMonthTableState

    data class Content(val items: List<EbitdarPreviousMonthCategoryUi>) : EbitdarPreviousMonthTableState
}
