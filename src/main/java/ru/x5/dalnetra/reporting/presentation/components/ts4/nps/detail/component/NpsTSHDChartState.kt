/*
 * Describes the chart block as loading, failed, empty, or holding content; only Content carries
 * data.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component

import ru.x5.dalnetra.analytics.common.ui.chart.model.ChartListUI

sealed interface NpsTSHDChartState {
    object Loading : NpsTSHDChartState
    object Error : NpsTSHDChartState
    object Empty : NpsTSHDChartState
    /**
     * Every field has a default, so Content() is valid with no chart and empty lists.
     */
    data class Content(val chart: ChartListUI? = null, val periods: List<String> = emptyList(), val intervals: List<Float> = emptyList()) : NpsTSHDChartState
}
