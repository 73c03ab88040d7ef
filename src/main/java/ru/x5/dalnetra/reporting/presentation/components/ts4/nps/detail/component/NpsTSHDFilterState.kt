/*
 * Holds the immutable settings for a paged detail query: page number and size, a completion flag,
 * several optional month values and an optional sort.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model.NpsTSHDSortUI

/**
 * Defaults begin at page 1 with 30 rows, nothing selected and no sort; changes are made through
 * copy.
 */
data class NpsTSHDFilterState(
    val page: Int = 1,
    val isCompleted: Boolean = false,
    val selectedPeriod: CalendarItemUi? = null,
    val currentMonth: CalendarItemUi? = null,
    val startMonth: CalendarItemUi? = null,
    val month: CalendarItemUi? = null,
    val pageSize: Int = 30,
    val sort: NpsTSHDSortUI? = null
)
