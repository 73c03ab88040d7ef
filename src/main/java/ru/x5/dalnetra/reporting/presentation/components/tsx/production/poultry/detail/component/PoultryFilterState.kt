/*
 * Carries the paging and filter parameters for the detail table: page starts at 1, pageSize
 * defaults to 30, isDone to false, and period and sort to null.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultrySortUI

data class PoultryFilterState(
    val page: Int = 1,
    val isDone: Boolean = false,
    val selectedPeriod: CalendarItemUi? = null,
    val sort: PoultrySortUI? = null,
    val pageSize: Int = 30,
)
