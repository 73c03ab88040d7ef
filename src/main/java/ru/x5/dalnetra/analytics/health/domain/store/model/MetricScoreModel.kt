/*
 * One store's value and score for one metric in one week, with previous-week figures and trends.
 */
package ru.x5.dalnetra.analytics.health.domain.store.model

import kotlinx.datetime.LocalDate

data class MetricScoreModel(
    val storeId: Int? = null,
    val metricId: Int? = null,
    val week: LocalDate? = null,
    val value: Float? = null,
    val score: Float? = null,
    val scorePrevWeek: Float? = null,
    val valuePrevWeek: Float? = null,
    val scoreTrend: Float? = null,
    val valueTrend: Float? = null
)
