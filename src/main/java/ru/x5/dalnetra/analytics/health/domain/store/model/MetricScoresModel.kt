/*
 * Bundles a metric, its score record and chart values keyed by date.
 */
package ru.x5.dalnetra.analytics.health.domain.store.model

import kotlinx.datetime.LocalDate

data class MetricScoresModel(
    val chartData: Map<LocalDate, Float> = mapOf(),
    val metric: MetricModel? = null,
    val metricScore: MetricScoreModel? = null
)
