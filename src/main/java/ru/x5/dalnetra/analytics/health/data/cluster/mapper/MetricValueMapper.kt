/*
 * Wraps one block score and its trend in a single-entry map keyed by its week.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.mapper

import ru.x5.dalnetra.analytics.health.data.cluster.model.BlockScoreResponse
import ru.x5.dalnetra.analytics.health.domain.model.MetricValueModel
import ru.x5.dalnetra.analytics.health.domain.model.Week

internal fun BlockScoreResponse.toDomainModel(): Map<Week, MetricValueModel>? {
    // Returns null when the week is absent, and both group mappers turn that into an empty metrics
    // map.
    return week?.let {
        mapOf(
            Week(it) to MetricValueModel(
                value = score,
                trend = trend,
            )
        )
    }
}
