/*
 * Converts a block scores response into the domain block model. Identity comes from block and
 * score figures from blockScore. Two chart series are drawn from the same chart, selected by
 * SeriesType.
 */
package ru.x5.dalnetra.analytics.health.data.store.mapper

import ru.x5.dalnetra.analytics.health.data.cluster.mapper.toChartDomainModel
import ru.x5.dalnetra.analytics.health.data.cluster.model.BlockScoresResponse
import ru.x5.dalnetra.analytics.health.data.cluster.model.SeriesType
import ru.x5.dalnetra.analytics.health.domain.model.ScoreType
import ru.x5.dalnetra.analytics.health.domain.store.model.BlockScoresModel

fun BlockScoresResponse.toDomain(): BlockScoresModel {
    // A missing block or blockScore leaves its fields null. A missing chart or scoreTypes gives an
    // empty map or list instead of null.
    return BlockScoresModel(
        id = block?.id,
        name = block?.name,
        score = blockScore?.score,
        scoreTrend = blockScore?.trend,
        deltaAnalogue = blockScore?.scoreAnalogueTrend,
        chartData = chart?.toChartDomainModel(SeriesType.SCORE) ?: emptyMap(),
        chartAnalogueData = chart?.toChartDomainModel(SeriesType.SCORE_ANALOGUE) ?: emptyMap(),
        scoreTypes = block?.scoreTypes?.map { ScoreType.fromString(it) } ?: emptyList(),
    )
}
