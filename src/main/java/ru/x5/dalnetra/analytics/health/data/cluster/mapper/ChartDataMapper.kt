package ru.x5.dalnetra.analytics.health.data.cluster.mapper

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.analytics.health.data.cluster.model.ChartResponse
import ru.x5.dalnetra.analytics.health.data.cluster.model.SeriesType

/**
 * Returns null on any failure, so callers fall back to an empty map.
 */
internal fun ChartResponse.toChartDomainModel(id: SeriesType = SeriesType.SCORE): Map<LocalDate, Float>? {
    return runCatching {
        val xAxis = xAxis.data
        // first throws when no series has this id; runCatching turns that into null.
        val yAxis = series.first { it.id == id.value }.data
        // zip stops at the shorter list, absent points are skipped, and a repeated date keeps its
        // last value.
        xAxis.zip(yAxis)
            .mapNotNull { (date, value) -> date?.let { d -> value?.let { d to it } } }
            .toMap()
    }.getOrNull()
}
