/*
 * Holds the immutable UI state of a metric health screen: the sapCode and blockId it was opened
 * with, plus separate states for the weeks selector, its bottom sheet, header, chart, table and
 * sorting. The three data sections each start as Loading, so they can load and fail independently.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component

import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.HealthWidgetType
import ru.x5.dalnetra.analytics.health.presentation.common.bottomsheet.state.WeeksBottomSheetState
import ru.x5.dalnetra.analytics.health.presentation.common.buttons.weeks.state.HealthWeeksState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class MetricHealthState(
    val sapCode: String,
    val blockId: Int,
    val isAnalogueEnabled: Boolean? = null,
    val title: String? = null,
    val weeksState: HealthWeeksState = HealthWeeksState.Loading,
    val weeksBottomSheetState: WeeksBottomSheetState = WeeksBottomSheetState(),
    val headerState: MetricHealthHeaderState = MetricHealthHeaderState.Loading,
    val chartState: MetricHealthChartState = MetricHealthChartState.Loading,
    val tableState: MetricHealthTableState = MetricHealthTableState.Loading,
    val sortState: MetricHealthSortState = MetricHealthSortState(),
    val pullRefreshing: Boolean = false,
    val widgetType: CommonWidgetType = HealthWidgetType.STORE_METRICS_HEALTH_TSX,
    val isOrientationUnlocked: Boolean = false
) : UiState {
    companion object {
        /**
         * Only the two identifiers are set, so every other field takes its default: weeks, header,
         * chart and table Loading, refreshing and orientation unlock false, widget type
         * STORE_METRICS_HEALTH_TSX.
         */
        fun initial(sapCode: String, blockId: Int) = MetricHealthState(
            sapCode = sapCode,
            blockId = blockId
        )
    }
}
