/*
 * Holds the performance table's render states; only Content carries data, and the other three
 * cases are objects without fields.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceTableItemUI

sealed interface PerformanceTableState {
    data class Content(val data: PerformanceTableItemUI): PerformanceTableState
    data object Loading: PerformanceTableState
    /**
     * Kept apart from Error, so a load with nothing to show can be drawn differently.
     */
    data object Empty: PerformanceTableState
    data object Error: PerformanceTableState
}
