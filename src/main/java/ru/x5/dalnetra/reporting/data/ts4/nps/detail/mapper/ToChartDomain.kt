/*
 * Builds chart data from a monthly NPS response: metric points keyed by parsed date, x-axis period
 * labels, and a two-value y-axis range.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.detail.mapper

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.reporting.data.ts4.nps.detail.model.NpsTSHDChartResponse
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDChartModel

fun NpsTSHDChartResponse.toDomain(): NpsTSHDChartModel {
    val dataItems = result?.data ?: emptyList()
    // With no rows the default model is returned and any axis data in the response is ignored.
    if (dataItems.isEmpty()) {
        return NpsTSHDChartModel()
    }

    return NpsTSHDChartModel(
        chartData = dataItems.mapNotNull { model ->
            val date = model.firstDayOfMonthDt
                ?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
                ?: return@mapNotNull null
            // Rows with a missing or unparseable date or a missing metric are skipped, and the map
            // keeps response order.
            val metric = model.metricAmt?.toFloat() ?: return@mapNotNull null
            date to metric
        }
            .toMap(LinkedHashMap()),
        periods = result?.chart?.xAxis?.data?.mapNotNull { it } ?: emptyList(),
        intervals = listOf(result?.chart?.yAxis?.min ?: 0f, result?.chart?.yAxis?.max ?: 100f)
    )
}
