/*
 * Maps a metric scores response and its nested metric and score models into domain models. The
 * response mapper delegates to the two nested mappers and passes a missing part through as null.
 * Its chart is converted without naming a SeriesType, unlike the block mapper.
 */
package ru.x5.dalnetra.analytics.health.data.store.mapper

import ru.x5.dalnetra.analytics.health.data.cluster.mapper.toChartDomainModel
import ru.x5.dalnetra.analytics.health.data.store.model.MetricApiModel
import ru.x5.dalnetra.analytics.health.data.store.model.MetricScoreApiModel
import ru.x5.dalnetra.analytics.health.data.store.model.MetricScoresResponse
import ru.x5.dalnetra.analytics.health.domain.model.ScoreType
import ru.x5.dalnetra.analytics.health.domain.store.model.MetricModel
import ru.x5.dalnetra.analytics.health.domain.store.model.MetricScoreModel
import ru.x5.dalnetra.analytics.health.domain.store.model.MetricScoresModel
import ru.x5.dalnetra.analytics.health.domain.store.model.MetricValueType

internal fun MetricScoresResponse.toDomain(): MetricScoresModel = MetricScoresModel(
    chartData = chart?.toChartDomainModel() ?: emptyMap(),
    metric = metric?.toDomain(),
    metricScore = metricScore?.toDomain(),
)

fun MetricApiModel.toDomain(): MetricModel = MetricModel(
    id = id,
    name = name,
    description = description,
    blockId = blockId,
    weightAmt = weightAmt,
    isInversion = isInversion,
    metricMinAmt = metricMinAmt,
    metricMaxAmt = metricMaxAmt,
    standard = standard,
    metricValueType = MetricValueType.fromString(metricValueType),
    commercialNetwork = commercialNetwork,
    scoreTypes = scoreTypes?.map { ScoreType.fromString(it) } ?: emptyList(),
    externalId = externalId,
    orderNumber = orderNumber,
)

/**
 * Copies fields one for one with nothing derived or defaulted.
 */
fun MetricScoreApiModel.toDomain(): MetricScoreModel = MetricScoreModel(
    storeId = storeId,
    metricId = metricId,
    week = week,
    value = value,
    score = score,
    scorePrevWeek = scorePrevWeek,
    valuePrevWeek = valuePrevWeek,
    scoreTrend = scoreTrend,
    valueTrend = valueTrend,
)
