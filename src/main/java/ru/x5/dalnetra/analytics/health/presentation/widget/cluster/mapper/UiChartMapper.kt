/*
 * Turns a date-keyed map of chart values into a chart list, keeping only the non-null values in
 * map iteration order.
 */
package ru.x5.dalnetra.analytics.health.presentation.widget.cluster.mapper

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiChartList

internal object UiChartMapper  {
    operator fun invoke(domain: Map<LocalDate, Float?>): UiChartList {
        // Dates are dropped and nulls removed, so the list can be shorter than the map.
        val list = domain.values.filterNotNull()
        return UiChartList(list)
    }

}
