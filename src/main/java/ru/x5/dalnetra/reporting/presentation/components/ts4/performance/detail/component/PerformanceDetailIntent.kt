/*
 * Lists the user actions the performance detail component accepts, among them refreshing, opening
 * the month/week sheet, setting a filter and toggling a column sort.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformanceSort
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceOrderFieldUi

sealed interface PerformanceDetailIntent : UiIntent {
    data object Refresh : PerformanceDetailIntent
    data object OpenMonthWeekSheet : PerformanceDetailIntent
    /**
     * Sort defaults to null, so SetFilter() with no argument carries no sort.
     */
    data class SetFilter(
        val sort: PerformanceSort? = null,
    ) : PerformanceDetailIntent

    data object PullToRefresh : PerformanceDetailIntent
    data class ToggleSort(val field: PerformanceOrderFieldUi): PerformanceDetailIntent

}
