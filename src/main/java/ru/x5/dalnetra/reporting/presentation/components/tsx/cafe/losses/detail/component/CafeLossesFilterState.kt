/*
 * Filter and paging settings kept in the detail state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.component

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesSortUi

/**
 * Paging starts at page 1 with 30 items per page, and sort and period start as null.
 */
data class CafeLossesFilterState(
    val page: Int = 1,
    val sort: CafeLossesSortUi? = null,
    val selectedPeriod: CalendarItemUi? = null,
    val pageSize: Int = 30,
)
