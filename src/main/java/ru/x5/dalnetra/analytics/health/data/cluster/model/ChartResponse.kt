/*
 * Serializable chart payload pairing series of nullable floats with a week-based x-axis.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.model

import kotlinx.serialization.Serializable

@Serializable
data class ChartResponse(
    val series: List<SeriesResponse<Float?>>,
    val xAxis: WeeksResponse,
)
