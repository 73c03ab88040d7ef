/*
 * Maps a store group score response to a HealthStoreGroup with its id, title, weekly chart and
 * health score.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.mapper

import ru.x5.dalnetra.analytics.health.data.cluster.model.GroupScoresResponse
import ru.x5.dalnetra.analytics.health.domain.model.HealthStoreGroup
import ru.x5.dalnetra.analytics.health.domain.model.MetricKey

public fun GroupScoresResponse.toDomainModel(): HealthStoreGroup {
    // A chart that cannot be read, including one without the score series, or a score without a
    // week yields an empty map.
    return HealthStoreGroup(
        mrmId = storeGroup.mrmId,
        title = storeGroup.title,
        chartData = chart.toChartDomainModel() ?: emptyMap(),
        metrics = score.toDomainModel()?.let { mapOf(MetricKey.Health to it) } ?: emptyMap(),
    )
}
