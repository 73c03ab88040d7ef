/*
 * Converts the deprecated UiChartList to the common ChartListUI by handing over its value list.
 */
@file:JvmName("UiChartListKt")

package ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model

import ru.x5.dalnetra.analytics.common.ui.chart.model.ChartListUI

fun UiChartList.toCommon(): ChartListUI {
    return ChartListUI(this.value)
}
