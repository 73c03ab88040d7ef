/*
 * Holds the paging and period filters for the detail screen: page defaults to 1, page size to 30,
 * and no period is selected at first.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.component

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi

data class OnlineSalesFilterState(
    val page: Int = 1,
    val isCompleted: Boolean = false,
    val selectedPeriod: CalendarItemUi? = null,
    val pageSize: Int = 30
)
