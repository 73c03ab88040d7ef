/*
 * Holds the paging, sort and period choices for a detail screen, starting at page 1 with 30 rows
 * per page.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.component

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model.RtoCompleteSortUi

/**
 * Sort and period default to null, so a freshly made state carries neither.
 */
data class RtoCompleteFilterState(
    val page: Int = 1,
    val sort: RtoCompleteSortUi? = null,
    val selectedPeriod: CalendarItemUi? = null,
    val pageSize: Int = 30
)
