/*
 * Holds the current filter settings of the performance table: paging, sort, selected calendar item
 * and period granularity.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.component

import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformancePeriod
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceSortUi

/**
 * Defaults give page 1 with 30 rows, no sort, no selected period and weekly periods.
 */
data class PerformanceFilterState(
    val page: Int = 1,
    val sort: PerformanceSortUi? = null,
    val selectedPeriod: CalendarItemUi? = null,
    val currentPeriod: PerformancePeriod = PerformancePeriod.WEEKS,
    val pageSize: Int = 30,
)
