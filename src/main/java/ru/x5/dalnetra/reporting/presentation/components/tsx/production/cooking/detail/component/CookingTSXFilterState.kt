/*
 * Immutable filter and paging settings; with no arguments it means page 1, page size 30, not
 * completed, and no period, sort or program filter.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.component

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXSortUI

data class CookingTSXFilterState(
    val page: Int = 1,
    val isCompleted: Boolean = false,
    val selectedPeriod: CalendarItemUi? = null,
    val sort: CookingTSXSortUI? = null,
    val programs: List<String> = emptyList(),
    val pageSize: Int = 30
)
