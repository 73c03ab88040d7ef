/*
 * Builds the domain store scores model from a response. It converts the chart and puts the score's
 * single-week value map under MetricKey.Health.
 */
package ru.x5.dalnetra.analytics.health.data.store.mapper

import ru.x5.dalnetra.analytics.health.data.cluster.mapper.toChartDomainModel
import ru.x5.dalnetra.analytics.health.data.store.model.StoreScoresResponse
import ru.x5.dalnetra.analytics.health.domain.model.MetricKey
import ru.x5.dalnetra.analytics.health.domain.store.model.StoreHealthScoresModel

fun StoreScoresResponse.toDomain(): StoreHealthScoresModel {
    return StoreHealthScoresModel(
        name = store?.name,
        storeId = score?.storeId,
        chartData = chart?.toChartDomainModel() ?: emptyMap(),
        metrics = score?.toDomain()
            ?.let { mapOf(MetricKey.Health to it) }
            ?: emptyMap(),
    )
}
