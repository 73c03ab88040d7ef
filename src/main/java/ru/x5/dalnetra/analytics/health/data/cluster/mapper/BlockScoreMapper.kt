/*
 * Maps a block score response to a HealthStoreGroup named by the block's id and name.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.mapper

import ru.x5.dalnetra.analytics.health.data.cluster.model.BlockScoresResponse
import ru.x5.dalnetra.analytics.health.domain.model.HealthStoreGroup
import ru.x5.dalnetra.analytics.health.domain.model.MetricKey

public fun BlockScoresResponse.toDomain(): HealthStoreGroup {
    // A missing block gives id 0 and an empty title; a missing chart, score or score week gives an
    // empty map.
    return HealthStoreGroup(
        mrmId = block?.id ?: 0,
        title = block?.name.orEmpty(),
        chartData = chart?.toChartDomainModel() ?: emptyMap(),
        metrics = blockScore?.toDomainModel()?.let { mapOf(MetricKey.Health to it) } ?: emptyMap(),
    )
}
