/*
 * Decodes a response pairing a chart with a metric and its score, read from metric_score; missing
 * keys become null.
 */
package ru.x5.dalnetra.analytics.health.data.store.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.analytics.health.data.cluster.model.ChartResponse

@Serializable
data class MetricScoresResponse(
    val chart: ChartResponse? = null,
    val metric: MetricApiModel? = null,
    @SerialName("metric_score") val metricScore: MetricScoreApiModel? = null,
)
