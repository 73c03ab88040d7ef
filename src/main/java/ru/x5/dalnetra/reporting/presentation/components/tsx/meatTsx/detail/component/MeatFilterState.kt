/*
 * Carries the paging, completion flag, chosen period, sort and page size for the meat detail list,
 * starting at page 1 with 30 items per page.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatSortUI

data class MeatFilterState(
    val page: Int = 1,
    val isDone: Boolean = false,
    val selectedPeriod: CalendarItemUi? = null,
    val sort: MeatSortUI? = null,
    val pageSize: Int = 30
)
