/*
 * Holds one store's health scores: an optional name and id, a chart series keyed by date, and
 * metric values keyed first by metric and then by week.
 */
package ru.x5.dalnetra.analytics.health.domain.store.model

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.domain.model.MetricKey
import ru.x5.dalnetra.analytics.health.domain.model.MetricValueModel
import ru.x5.dalnetra.analytics.health.domain.model.Week

/**
 * Every property has a default, so StoreHealthScoresModel() gives a null name and id with empty
 * maps.
 */
data class StoreHealthScoresModel (
    val name: String? = null,
    val storeId: Int? = null,
    val chartData: Map<LocalDate, Float> = mapOf(),
    val metrics: Map<MetricKey, Map<Week, MetricValueModel>> = mapOf()
)
