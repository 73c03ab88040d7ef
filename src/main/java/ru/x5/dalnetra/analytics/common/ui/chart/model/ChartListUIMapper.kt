/*
 * Turns a date-keyed map of values into chart values.
 */
package ru.x5.dalnetra.analytics.common.ui.chart.model

import kotlinx.datetime.LocalDate

object ChartListUIMapper {
    operator fun invoke(domain: Map<LocalDate, Float?>): ChartListUI {
        // Null values are dropped with their dates, so the list can be shorter than the map and
        // follows the map's iteration order.
        return ChartListUI(domain.entries.mapNotNull { it.value })
    }
}
